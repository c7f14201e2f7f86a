/*
 * Menu handler that opens the cancel-order dialog for any item it is attached to and returns true
 * to mark the click as consumed.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.view.MenuItem;

class OrderDispatchMenuListener implements MenuItem.OnMenuItemClickListener {
    final OrderDispatchActivity activity;

    OrderDispatchMenuListener(OrderDispatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        activity.showCancelDialog();
        return true;
    }
}
