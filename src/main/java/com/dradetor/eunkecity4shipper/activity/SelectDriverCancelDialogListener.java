/*
 * On the first option of the cancel dialog in driver selection, with an order loaded and the
 * network check passing, shows a cancelling message and asks the activity to update the order
 * status.
 */
package com.dradetor.eunkecity4shipper.activity;

import com.dradetor.eunkecity4shipper.R;
import com.dradetor.eunkecity4shipper.dialog.OptionSelectListener;

class SelectDriverCancelDialogListener implements OptionSelectListener {
    final SelectDriverActivity activity;

    SelectDriverCancelDialogListener(SelectDriverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(int index) {
        if (index == 0 && activity.order != null
                && activity.checkNetwork(true)) {
            activity.showProgress(null,
                    activity.getString(R.string.cargo_cancelling), true);
            activity.updateOrderStatus();
        }
    }
}
