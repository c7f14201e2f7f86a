/*
 * Click handler for one city row in the province list: it keeps that row's CityBean and passes it
 * to the picker activity's selectCity through the adapter.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.view.View;

import com.dradetor.eunkecity4shipper.bean.CityBean;

class CityClickListener implements View.OnClickListener {
	final ProvinceCityAdapter adapter;
	final CityBean city;

	CityClickListener(ProvinceCityAdapter adapter, CityBean city) {
		this.adapter = adapter;
		this.city = city;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.selectCity(city);
	}
}
