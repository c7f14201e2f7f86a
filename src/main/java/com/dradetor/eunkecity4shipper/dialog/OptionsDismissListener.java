/*
 * Closes the options popup, without a selection, when its content view is tapped.
 */
package com.dradetor.eunkecity4shipper.dialog;

import android.view.View;

class OptionsDismissListener implements View.OnClickListener {
    final OptionsPopupWindow popup;

    OptionsDismissListener(OptionsPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
