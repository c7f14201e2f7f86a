/*
 * Debounced click handler that forwards a tap to LoginActivity.viewPolicy and filters out quick
 * repeat taps.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class PolicyClickListener extends DebouncingOnClickListener {
	final LoginActivity activity;

	PolicyClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.viewPolicy();
	}
}
