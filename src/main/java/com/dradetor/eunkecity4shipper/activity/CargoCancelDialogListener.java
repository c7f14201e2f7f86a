/*
 * Reacts to a choice in the cargo cancel dialog. Only the first option does anything, and only
 * when an order is loaded and the network check passes; it then shows a cancelling message and
 * asks the activity to cancel the order.
 */
package com.dradetor.eunkecity4shipper.activity;

import com.dradetor.eunkecity4shipper.R;
import com.dradetor.eunkecity4shipper.dialog.OptionSelectListener;

class CargoCancelDialogListener implements OptionSelectListener {
    final CargoStatusActivity activity;

    CargoCancelDialogListener(CargoStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(int index) {
        if (index == 0 && activity.order != null
                && activity.checkNetwork(true)) {
            activity.showProgress(null,
                    activity.getString(R.string.cargo_cancelling), true);
            activity.cancelOrder();
        }
    }
}
