/*
 * Keeps the toolbar title in step with the selected tab: the shipping tab shows the current city
 * with a location marker, and every other tab shows its own tag with no drawable.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.widget.TabHost;

import com.dradetor.eunkecity4shipper.R;

class MainTabChangeListener implements TabHost.OnTabChangeListener {
    final MainActivity activity;

    MainTabChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * 根据当前标签修改标题
     */
    @Override
    public void onTabChanged(String tabSpec) {
        // Tabs are matched by tag text against the string resource, so tab tags must equal their
        // display labels.
        if (tabSpec.equals(activity.getString(R.string.tab_shipping))) {
            activity.mTitleTv.setText(activity.city);
            activity.mTitleTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.toolbar_location_indicator, 0);
        } else {
            activity.mTitleTv.setText(tabSpec);
            activity.mTitleTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }
}
