/*
 * Option-dialog handler for cancelling a dispatched order: choosing the first option shows a
 * cancelling progress dialog and then sends the status update.
 */
package com.dradetor.eunkecity4shipper.activity;

import com.dradetor.eunkecity4shipper.R;
import com.dradetor.eunkecity4shipper.dialog.OptionSelectListener;

class OrderDispatchCancelListener implements OptionSelectListener {
    final OrderDispatchActivity activity;

    OrderDispatchCancelListener(OrderDispatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(int position) {
        switch (position) {
            case 0:
                // Skipped when no order is loaded or the network check fails, so a progress dialog
                // is never left open without a request behind it.
                if (activity.order != null && activity.checkNetwork(true)) {
                    activity.showProgress(null, activity.getString(R.string.cargo_cancelling), true);
                    activity.sendStatusUpdate();
                }
                break;
            default:
        }
    }
}
