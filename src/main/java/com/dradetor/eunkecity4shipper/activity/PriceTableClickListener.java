/*
 * Link span on the login screen that opens the price table page for the given cityId in
 * WebActivity, then logs a view_price_table event tagged with the login page.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.view.View;

import com.dradetor.eunkecity4shipper.analytics.EventLogger;
import com.dradetor.eunkecitylib.span.NoUnderlineClickSpan;

class PriceTableClickListener extends NoUnderlineClickSpan {
	final LoginActivity activity;
	final String title;
	final String cityId;

	PriceTableClickListener(LoginActivity activity, String cityId, String title) {
		this.activity = activity;
		this.cityId = cityId;
		this.title = title;
	}

	@Override
	public void onClick(View widget) {
		WebActivity.start(activity,
				"http://m.shipper-app.example/city/details.html?cityId="
						+ cityId, title);
		EventLogger.logEvent(activity, "view_price_table", "page", "login");
	}
}
