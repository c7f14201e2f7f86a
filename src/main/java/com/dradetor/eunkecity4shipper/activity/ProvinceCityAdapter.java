/*
 * Expandable list adapter over CityPickerActivity.provinceCities, a list of per-province city
 * lists: each inner list is one group, and each of its cities is a child row. Group headers and
 * child rows both use the view holder pattern with ButterKnife injection. A tap on a child passes
 * its CityBean to the activity through CityClickListener.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import butterknife.ButterKnife;

import com.dradetor.eunkecity4shipper.R;
import com.dradetor.eunkecity4shipper.activity.CityPickerActivity.CityHolder;
import com.dradetor.eunkecity4shipper.activity.CityPickerActivity.GroupHolder;
import com.dradetor.eunkecity4shipper.bean.CityBean;

import java.util.List;

class ProvinceCityAdapter extends BaseExpandableListAdapter {
	final CityPickerActivity activity;

	ProvinceCityAdapter(CityPickerActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getGroupCount() {
		return activity.provinceCities.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return activity.provinceCities.get(groupPosition).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return activity.provinceCities.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return activity.provinceCities.get(groupPosition).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Ids are plain positions: a group's id is its index, and a child's id is its index inside
		// that group, so children of different groups share ids.
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		GroupHolder holder;
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.city_provice, null);
			holder = new GroupHolder();
			ButterKnife.inject(holder, convertView);
			convertView.setTag(holder);
		} else {
			holder = (GroupHolder) convertView.getTag();
		}

		List<CityBean> cities = activity.provinceCities.get(groupPosition);
		// The province name is read from the group's first city, so for a null or empty group this
		// view shows a blank header instead of failing.
		String provinceName = "";
		if (cities != null && cities.size() != 0) {
			provinceName = cities.get(0).getProvince();
		}
		holder.provinceNameTv.setText(provinceName);
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		CityHolder holder;
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.city_city, null);
			holder = new CityHolder();
			ButterKnife.inject(holder, convertView);
			convertView.setTag(holder);
		} else {
			holder = (CityHolder) convertView.getTag();
		}

		final CityBean city = activity.provinceCities.get(groupPosition).get(
				childPosition);
		holder.cityNameTv.setText(city.getName());
		// Rows are recycled, so the click listener is rebound on every call to point at the city
		// now shown.
		convertView.setOnClickListener(new CityClickListener(this, city));
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
