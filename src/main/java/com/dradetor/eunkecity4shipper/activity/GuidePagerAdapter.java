/*
 * Pager adapter over its own copy of the guide view list, adding a page's view to the pager when
 * it is needed and removing it when the pager discards it.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.LinkedList;
import java.util.List;

class GuidePagerAdapter extends PagerAdapter {
	private List<View> views = new LinkedList<View>();

	GuidePagerAdapter(List<View> views) {
		this.views.clear();
		this.views.addAll(views);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public int getCount() {
		// The count comes from GuideActivity.guideImages, so the views list must hold at least
		// that many entries or views.get fails.
		return GuideActivity.guideImages.length;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(views.get(position));
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(views.get(position));
		return views.get(position);
	}
}
