/*
 * Option-dialog handler that dials the stored number directly when the first option is chosen and
 * does nothing for any other choice.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.content.Intent;
import android.net.Uri;

import com.dradetor.eunkecity4shipper.dialog.OptionSelectListener;

class MoreCallDialogListener implements OptionSelectListener {
    final MoreActivity activity;
    final String phone;

    MoreCallDialogListener(MoreActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onSelected(int position) {
        switch (position) {
            case 0:
                // ACTION_CALL places the call without a dialer confirmation and needs the
                // CALL_PHONE permission; for example, phone "123" becomes "tel:123".
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                activity.startActivity(intent);
                break;
            default:
        }
    }
}
