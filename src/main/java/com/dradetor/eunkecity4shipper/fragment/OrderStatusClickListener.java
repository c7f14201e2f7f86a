/*
 * Sends a tap on an order to the screen for its current status, or shows an expired message
 * instead. The fragment supplies the activity used to start each screen and also shows the toast.
 * The order is fixed when the listener is created, so a status that changes later is not seen
 * until a new listener is made.
 */
package com.dradetor.eunkecity4shipper.fragment;

import android.view.View;

import com.dradetor.eunkecity4shipper.R;
import com.dradetor.eunkecity4shipper.activity.CargoStatusActivity;
import com.dradetor.eunkecity4shipper.activity.EvaluateActivity;
import com.dradetor.eunkecity4shipper.activity.OrderDispatchActivity;
import com.dradetor.eunkecity4shipper.activity.PayActivity;
import com.dradetor.eunkecity4shipper.activity.SelectDriverActivity;
import com.dradetor.eunkecity4shipper.activity.ShipActivity;
import com.dradetor.eunkecity4shipper.bean.Order;
import com.dradetor.eunkecitylib.util.Logger;

class OrderStatusClickListener implements View.OnClickListener {
    final OrderListFragment fragment;
    final Order order;

    OrderStatusClickListener(OrderListFragment fragment, Order order) {
        this.fragment = fragment;
        this.order = order;
    }

    @Override
    public void onClick(View view) {
        Logger.log("OrderSTATUS=" + order.getStatus());
        // opens the screen that matches the order's status code
        switch (order.getStatus()) {
            // Status -2 opens no screen and only shows a toast. Any code not listed here, -1
            // included, does nothing on tap.
            case -2:
                fragment.showToast(R.string.order_expired);
                break;
            case 0:
                ShipActivity.start(fragment.getActivity(), order);
                break;
            case 1:
                OrderDispatchActivity.start(fragment.getActivity(), order);
                break;
            case 2:
                SelectDriverActivity.start(fragment.getActivity(), order);
                break;
            // Statuses 3, 4 and 5 all open the same cargo status screen, and 6 and 7 both open the
            // payment screen.
            case 3:
                CargoStatusActivity.start(fragment.getActivity(), order);
                break;
            case 4:
                CargoStatusActivity.start(fragment.getActivity(), order);
                break;
            case 5:
                CargoStatusActivity.start(fragment.getActivity(), order);
                break;
            case 6:
                PayActivity.start(fragment.getActivity(), order);
                break;
            case 7:
                PayActivity.start(fragment.getActivity(), order);
                break;
            case 8:
                EvaluateActivity.start(fragment.getActivity(), order);
                break;
        }
    }
}
