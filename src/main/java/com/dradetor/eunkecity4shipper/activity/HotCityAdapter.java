/*
 * List adapter over CityPickerActivity.hotCities that shows each hot city's name, highlights the
 * city whose code matches the activity's cityCode, and sends taps back to the activity through
 * HotCityClickListener.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

import com.dradetor.eunkecity4shipper.R;
import com.dradetor.eunkecity4shipper.activity.CityPickerActivity.HotCityHolder;
import com.dradetor.eunkecity4shipper.bean.CityBean;

class HotCityAdapter extends BaseAdapter {
	final CityPickerActivity activity;

	HotCityAdapter(CityPickerActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.hotCities.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.hotCities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated and its holder injected only when no recycled view is offered,
		// while a recycled row reuses the holder stored in its tag.
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.hot_city_item, null);
			HotCityHolder holder = new HotCityHolder();
			ButterKnife.inject(holder, convertView);
			convertView.setTag(holder);
		}
		HotCityHolder holder = (HotCityHolder) convertView.getTag();
		final CityBean city = activity.hotCities.get(position);
		holder.cityNameTv.setText(city.getName());

		// highlight the currently chosen city
		holder.cityNameTv
				.setSelected(!TextUtils.isEmpty(city.getCode())
						&& city.getCode().equals(activity.cityCode));
		// The listener is replaced on every bind because a recycled row may now show a different
		// city.
		convertView.setOnClickListener(new HotCityClickListener(this, city));
		return convertView;
	}
}
