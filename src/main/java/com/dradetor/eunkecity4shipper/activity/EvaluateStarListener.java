/*
 * Rating callback that shows the chosen star count in the evaluate screen's label, for example 4
 * followed by the evaluate_star string resource.
 */
package com.dradetor.eunkecity4shipper.activity;

import com.dradetor.eunkecity4shipper.R;
import com.dradetor.eunkecitylib.view.StarRatingCallback;

class EvaluateStarListener implements StarRatingCallback {
	final EvaluateActivity activity;

	EvaluateStarListener(EvaluateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStarChanged(int star) {
		activity.mEvaluateTv.setText(star
				+ activity.getString(R.string.evaluate_star));
	}
}
