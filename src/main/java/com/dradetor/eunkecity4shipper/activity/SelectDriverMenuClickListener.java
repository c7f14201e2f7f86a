/*
 * Opens the cancel dialog whenever the menu item is clicked, without checking for an order here,
 * and returns true so the click counts as handled.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.view.MenuItem;

class SelectDriverMenuClickListener implements MenuItem.OnMenuItemClickListener {
    final SelectDriverActivity activity;

    SelectDriverMenuClickListener(SelectDriverActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        activity.showCancelDialog();
        return true;
    }
}
