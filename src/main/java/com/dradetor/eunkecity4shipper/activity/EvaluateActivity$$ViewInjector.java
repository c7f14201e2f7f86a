/*
 * Binds the evaluation screen's five views into the activity's fields by resource id, and wires
 * the submit view's clicks to a listener that is given the activity. The reset method clears the
 * same fields so the activity stops holding the views.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.dradetor.eunkecity4shipper.R;
import com.dradetor.eunkecitylib.view.StartPickerView;

public class EvaluateActivity$$ViewInjector {
  public static void inject(Finder finder, final EvaluateActivity target, Object source) {
    View view;
    // Each lookup is required, so a layout without one of these ids fails here rather than leaving
    // a null field; the text names the field in that failure.
    view = finder.findRequiredView(source, R.id.evaluate_driver_head_img, "field 'mDriverHeadImgIv'");
    target.mDriverHeadImgIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.evaluate_driver_name, "field 'mDriverNameTv'");
    target.mDriverNameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.evaluate_licence_number, "field 'mLicenceTv'");
    target.mLicenceTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.evaluate_stars, "field 'mStarView'");
    target.mStarView = (StartPickerView) view;
    view = finder.findRequiredView(source, R.id.evaluate_submit, "field 'mEvaluateTv' and method 'submit'");
    target.mEvaluateTv = (TextView) view;
    view.setOnClickListener(
      new EvaluateSubmitListener(target));
  }

  /**
   * Resets exactly the fields set by inject and does not remove the click listener.
   */
  public static void reset(EvaluateActivity target) {
    target.mDriverHeadImgIv = null;
    target.mDriverNameTv = null;
    target.mLicenceTv = null;
    target.mStarView = null;
    target.mEvaluateTv = null;
  }
}
