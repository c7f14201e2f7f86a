/*
 * Click handler for one hot city cell: it keeps that cell's CityBean and passes it to
 * CityPickerActivity.selectCity through the adapter.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.view.View;

import com.dradetor.eunkecity4shipper.bean.CityBean;

class HotCityClickListener implements View.OnClickListener {
	final HotCityAdapter adapter;
	final CityBean city;

	HotCityClickListener(HotCityAdapter adapter, CityBean city) {
		this.adapter = adapter;
		this.city = city;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.selectCity(city);
	}
}
