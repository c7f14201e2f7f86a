/*
 * Toggles the selection of one driver row. Tapping the selected row resets the selection to -1,
 * tapping any other row selects it, and the adapter then redraws.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.view.View;

class DriverItemClickListener implements View.OnClickListener {
    final DriverListAdapter adapter;
    final int position;

    DriverItemClickListener(DriverListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.selectedPosition == position) {
            adapter.selectedPosition = -1;
        } else {
            adapter.selectedPosition = position;
        }

        adapter.notifyDataSetChanged();
    }
}
