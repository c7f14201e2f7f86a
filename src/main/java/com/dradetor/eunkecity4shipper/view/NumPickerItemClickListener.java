/*
 * Click listener for one picker item: it marks the item at its fixed position as selected, then
 * passes that position to the picker's listener if one is set.
 */
package com.dradetor.eunkecity4shipper.view;

import android.view.View;

class NumPickerItemClickListener implements View.OnClickListener {
	final NumPickerView view;
	final int position;

	NumPickerItemClickListener(NumPickerView view, int position) {
		this.view = view;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		view.selectItem(position);
		if (view.itemSelectedListener != null) {
			view.itemSelectedListener.onItemSelected(position);
		}
	}
}
