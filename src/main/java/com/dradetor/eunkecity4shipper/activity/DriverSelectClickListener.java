/*
 * Submits the chosen driver for the activity's current order. With an order present and the
 * network check passing, it shows a progress message and calls orderManager with the order id and
 * the driver id captured at bind time.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.view.View;

import com.dradetor.eunkecity4shipper.R;

class DriverSelectClickListener implements View.OnClickListener {
    final SelectDriverActivity activity;
    private long driverId;

    DriverSelectClickListener(SelectDriverActivity activity, long id) {
        this.activity = activity;
        this.driverId = id;
    }

    @Override
    public void onClick(View v) {
        if (activity.order != null && activity.checkNetwork(true)) {
            activity.showProgress("",
                    activity.getString(R.string.order_submitting_selection),
                    true);

            activity.orderManager.selectDriver(activity.order.getOrderId(),
                    driverId);
        }
    }
}
