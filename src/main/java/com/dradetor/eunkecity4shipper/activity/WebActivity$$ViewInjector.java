/*
 * Binds WebActivity's progress bar field to the progress_bar view, failing if the layout lacks
 * that view; reset clears the field again.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife.Finder;

import com.dradetor.eunkecity4shipper.R;

/** Generated class from Butter Knife. Do not modify! */
public class WebActivity$$ViewInjector {
  public static void inject(Finder finder, final WebActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
    target.mProgressBar = (ProgressBar) view;
  }

  public static void reset(WebActivity target) {
    target.mProgressBar = null;
  }
}
