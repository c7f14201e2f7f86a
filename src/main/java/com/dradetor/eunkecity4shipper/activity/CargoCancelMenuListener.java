/*
 * Opens the cargo cancel dialog from the menu item, but only when an order is loaded and its
 * status is 1, 2 or 3.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.view.MenuItem;

class CargoCancelMenuListener implements MenuItem.OnMenuItemClickListener {
    final CargoStatusActivity activity;

    CargoCancelMenuListener(CargoStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (activity.order != null
                && (activity.order.getStatus() == 1
                || activity.order.getStatus() == 2 || activity.order
                .getStatus() == 3)) {
            activity.showCancelDialog();
        }
        // Consumes the click even when no dialog opens.
        return true;
    }
}
