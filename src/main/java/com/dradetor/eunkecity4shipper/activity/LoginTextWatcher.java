/*
 * Text watcher used by LoginActivity that ignores the before and during callbacks and forwards
 * only the finished Editable to LoginActivity.afterTextChanged.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class LoginTextWatcher implements TextWatcher {
	final LoginActivity activity;

	LoginTextWatcher(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.afterTextChanged(s);
	}
}
