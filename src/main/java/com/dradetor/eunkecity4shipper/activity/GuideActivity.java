/*
 * Shows a guide as a swipeable pager of full images. onCreate inflates one page per drawable, in
 * array order. It hands the list of pages to a pager adapter and attaches a page-change listener
 * that is given the activity.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dradetor.eunkecity4shipper.R;
import com.dradetor.eunkecitylib.base.BasePlainActivity;

import java.util.LinkedList;
import java.util.List;

public class GuideActivity extends BasePlainActivity {
	@InjectView(R.id.guide_views)
	ViewPager mViewPager;

	public static void start(Activity activity) {
		Intent intent = new Intent(activity, GuideActivity.class);
		activity.startActivity(intent);
	}

	/**
	 * Four drawables give four pages, in this order.
	 */
	static final int guideImages[] = { R.drawable.guide_1, R.drawable.guide_2,
			R.drawable.guide_3, R.drawable.guide_4 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);
		ButterKnife.inject(this);
        List<View> viewList = new LinkedList<View>();
        for (int resourceId : guideImages) {
            // Inflated with no parent; each page view is added to the pager by its adapter.
            View v = View.inflate(this, R.layout.guide_view, null);
            ImageView imageView = (ImageView) v.findViewById(R.id.guide_image);
            imageView.setImageResource(resourceId);
            viewList.add(v);
        }
        mViewPager.setAdapter(new GuidePagerAdapter(viewList));
        mViewPager.setOnPageChangeListener(new GuidePageChangeListener(this));
	}

	int position = 0;
}
