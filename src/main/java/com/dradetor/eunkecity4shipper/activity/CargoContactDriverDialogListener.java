/*
 * When the first dialog option is chosen, logs a contact_driver event tagged with the current
 * order status, then starts a phone call to the number given at construction.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.content.Intent;
import android.net.Uri;

import com.dradetor.eunkecity4shipper.analytics.EventLogger;
import com.dradetor.eunkecity4shipper.dialog.OptionSelectListener;

class CargoContactDriverDialogListener implements OptionSelectListener {
    final CargoStatusActivity activity;
    final String phone;

    CargoContactDriverDialogListener(CargoStatusActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onSelected(int index) {
        if (index == 0) {
            // 记录统计
            EventLogger.logEvent(activity, "contact_driver",
                    "status", "" + activity.order.getStatus());

            // ACTION_CALL dials at once instead of opening the dialer, so it needs the call-phone
            // permission.
            Intent intent = new Intent(Intent.ACTION_CALL,
                    Uri.parse("tel:" + phone));
            activity.startActivity(intent);
        }
    }
}
