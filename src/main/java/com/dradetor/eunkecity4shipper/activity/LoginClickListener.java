/*
 * Debounced click handler that passes the login button tap to LoginActivity.login and filters out
 * quick repeat taps.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class LoginClickListener extends DebouncingOnClickListener {
	final LoginActivity activity;

	LoginClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.login();
	}
}
