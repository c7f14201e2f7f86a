/*
 * Clickable span, drawn without an underline, that opens the fixed agreement page in WebActivity
 * and passes along the title given when the span is built.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.view.View;

import com.dradetor.eunkecitylib.span.NoUnderlineClickSpan;

class AgreementClickListener extends NoUnderlineClickSpan {
	final LoginActivity activity;
	final String title;

	AgreementClickListener(LoginActivity activity, String title) {
		this.activity = activity;
		this.title = title;
	}

	@Override
	public void onClick(View widget) {
		WebActivity.start(activity,
				"http://www.shipper-app.example/city_agreement.html", title);
	}
}
