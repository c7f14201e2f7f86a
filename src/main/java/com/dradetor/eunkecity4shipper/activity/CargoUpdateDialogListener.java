/*
 * On the first dialog option, with an order loaded and the network check passing, shows an
 * updating message and asks the OrderManager singleton to set the order's status to 6.
 */
package com.dradetor.eunkecity4shipper.activity;

import com.dradetor.eunkecity4shipper.OrderManager;
import com.dradetor.eunkecity4shipper.R;
import com.dradetor.eunkecity4shipper.dialog.OptionSelectListener;

class CargoUpdateDialogListener implements OptionSelectListener {
    final CargoStatusActivity activity;

    CargoUpdateDialogListener(CargoStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(int index) {
        if (index == 0 && activity.order != null
                && activity.checkNetwork(true)) {
            activity.showProgress(null,
                    activity.getString(R.string.shipping_updating_order), true);
            // This call only starts the update; nothing in this listener dismisses the progress
            // shown above.
            OrderManager.getInstance(activity).updateStatus(
                    activity.order.getOrderId(),
                    6);
        }
    }
}
