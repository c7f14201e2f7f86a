/*
 * Debounced click handler that forwards a submit tap to EvaluateActivity.submit and filters out
 * quick repeat taps.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class EvaluateSubmitListener extends DebouncingOnClickListener {
	final EvaluateActivity activity;

	EvaluateSubmitListener(EvaluateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.submit();
	}
}
