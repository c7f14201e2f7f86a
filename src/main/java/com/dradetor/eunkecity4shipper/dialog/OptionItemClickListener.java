/*
 * Handles a tap on one option: closes the popup, then reports the option's position to the popup's
 * listener if one is set.
 */
package com.dradetor.eunkecity4shipper.dialog;

import android.view.View;

class OptionItemClickListener implements View.OnClickListener {
    final OptionsPopupWindow popup;
    final int index;

    OptionItemClickListener(OptionsPopupWindow popup, int index) {
        this.popup = popup;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
        if (popup.listener != null) {
            popup.listener.onSelected(this.index);
        }
    }

}
