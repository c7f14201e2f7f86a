/*
 * Debounced click handler that hands a tap straight to MainActivity.changeCity and filters out
 * quick repeat taps.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ChangeCityClickListener extends DebouncingOnClickListener {
	final MainActivity activity;

	ChangeCityClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.changeCity();
	}
}
