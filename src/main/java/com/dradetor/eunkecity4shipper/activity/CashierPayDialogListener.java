/*
 * Confirms payment from a dialog. Choosing the first option, when an order exists and the network
 * check passes, shows a progress message and sends a pay request through the OrderManager
 * singleton.
 */
package com.dradetor.eunkecity4shipper.activity;

import com.dradetor.eunkecity4shipper.OrderManager;
import com.dradetor.eunkecity4shipper.R;
import com.dradetor.eunkecity4shipper.dialog.OptionSelectListener;

/**
 * 支付
 */
class CashierPayDialogListener implements OptionSelectListener {
    final CashierActivity activity;

    CashierPayDialogListener(CashierActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(int index) {
        // Any other option index is ignored.
        if (index == 0) {
            // Both checks run before the progress shows, so an offline device gets neither a
            // spinner nor a request.
            if (activity.order != null && activity.checkNetwork(true)) {
                activity.showProgress(null,
                        activity.getString(R.string.shipping_updating_order),
                        true);
                // Pays the order through channel 1 with the amount the activity holds at the
                // moment of the click.
                OrderManager.getInstance(activity).payOrder(
                        activity.order.getOrderId(), 1,
                        activity.getPriceAmount());
            }
        }
    }
}
