/*
 * Moves from the guide pager to MainActivity once the user drags on past its last page.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;

class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
	final GuideActivity activity;

	GuidePageChangeListener(GuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		// swiping on beyond the last guide page opens the main screen, once
		if (position == GuideActivity.guideImages.length - 1
				&& activity.position == (GuideActivity.guideImages.length - 1) && !activity.isFinishing()) {
			// With four images, the first callback at index 3 only stores 3 in activity.position,
			// a later callback at 3 launches, and isFinishing blocks any repeat launch.
			Intent intent = new Intent(activity, MainActivity.class);
			activity.startActivity(intent);
			activity.finish();
		} else {
			activity.position = position;
		}
	}

	@Override
	public void onPageSelected(int position) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
