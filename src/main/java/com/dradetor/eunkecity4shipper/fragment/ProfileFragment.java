/*
 * Shows the signed-in shipper's avatar and mobile number and sizes a grid of profile entries to
 * the screen. Profile data comes from the app preferences: loadProfile reads it when the activity
 * is created and again on every ShipperEvent, while onResume and LogoutEvent blank the header when
 * the user is signed out. Bus registration spans onAttach to onDetach, and the two click handlers
 * open further screens, with frequent routes going to login first when no session key is stored.
 */
package com.dradetor.eunkecity4shipper.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dradetor.eunkecity4shipper.AppPreferences;
import com.dradetor.eunkecity4shipper.DradetorCityApp;
import com.dradetor.eunkecity4shipper.R;
import com.dradetor.eunkecity4shipper.activity.FrequentRoutesActivity;
import com.dradetor.eunkecity4shipper.activity.LoginActivity;
import com.dradetor.eunkecity4shipper.activity.MoreActivity;
import com.dradetor.eunkecity4shipper.event.LogoutEvent;
import com.dradetor.eunkecity4shipper.a.ShipperEvent;
import com.dradetor.eunkecity4shipper.view.CornerTransformBuilder;
import com.dradetor.eunkecitylib.fragment.BaseFragment;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import de.greenrobot.event.EventBus;

public class ProfileFragment extends BaseFragment {
	@InjectView(R.id.profile_head_img)
	protected ImageView mHeadImgIv;

	@InjectView(R.id.profile_mobile)
	protected TextView mMobileTv;

	@InjectView(R.id.profile_grid)
	protected LinearLayout mGridLayout;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_profile, container, false);
		ButterKnife.inject(this, view);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		loadProfile();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Grid sizing runs on every resume, from the display size at that moment.
		adjustGridHeight();
		// Only the header views are cleared here; preferences are left as they are.
		if (!DradetorCityApp.getPreferences().isLoggedIn()) {
			mMobileTv.setText("");
			mHeadImgIv.setImageDrawable(null);
		}
	}

	public void onEventMainThread(ShipperEvent event) {
		loadProfile();
	}

	private void loadProfile() {
		if (getActivity() != null) {
			AppPreferences prefs = DradetorCityApp.getPreferences();

			String headImg = prefs.getShipperHeadImgSmall();
			// With no stored image URL the view keeps whatever it showed before.
			if (!TextUtils.isEmpty(headImg)) {
				// The radius comes from the view's current width, which is 0 before the first
				// layout pass.
				Transformation transform = new CornerTransformBuilder().borderColor(Color.WHITE).borderWidth(1.0F)
						.cornerRadius(mHeadImgIv.getWidth() / 2).oval(false).build();
				Picasso.with(getActivity()).load(headImg).transform(transform)
						.resizeDimen(R.dimen.select_driver_head_img_size, R.dimen.select_driver_head_img_size).centerCrop()
						.into(mHeadImgIv);
			}

			// The mobile number is set even when no head image is stored.
			mMobileTv.setText(prefs.getShipperMobile());
		}
	}

	public void onEventMainThread(LogoutEvent event) {
		if (getActivity() != null) {
			mHeadImgIv.setImageResource(R.drawable.profile_head_place_holder);
			mMobileTv.setText("");
		}
	}

	private void adjustGridHeight() {
		int screenWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
		int screenHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();
		if (screenWidth > 0) {
			// At 1080x1920, 1080 is not above 1440, so the grid becomes 1080 tall. At 1080x1200,
			// 1080 exceeds 900, so it becomes 720 and the bottom grids and their divider are
			// hidden.
			if (screenWidth > 0.75 * screenHeight) {
				// 宽度大于高度的0.75时，高度调整为宽度的2/3，并隐藏底部网格
				mGridLayout.getLayoutParams().height = screenWidth * 2 / 3;
				mGridLayout.findViewById(R.id.profile_bottom_grids).setVisibility(View.GONE);
				mGridLayout.findViewById(R.id.profile_bottom_grids_divider).setVisibility(View.GONE);
			} else {
				// Tall screens get a square grid as wide as the display.
				mGridLayout.getLayoutParams().height = screenWidth;
			}
		}
	}

	@OnClick(R.id.profile_frequent_routes)
	protected void frequentRoutes() {
		// An empty session key counts as signed out, and LoginActivity.start receives this
		// fragment's class name.
		if (!TextUtils.isEmpty(DradetorCityApp.getPreferences().getSessionKey())) {
			Intent intent = new Intent(getActivity(), FrequentRoutesActivity.class);
			startActivity(intent);
		} else {
			LoginActivity.start(getActivity(), getClass().getName());
		}
	}

	@OnClick(R.id.profile_more)
	protected void more() {
		// Opens the more screen with no session check.
		startActivity(new Intent(getActivity(), MoreActivity.class));
	}
}
