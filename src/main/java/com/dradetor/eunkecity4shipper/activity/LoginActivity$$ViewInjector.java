/*
 * Binds the login screen's views into the activity's fields and connects three of them to
 * listeners that each get the activity. The policy and submit views get click listeners, and the
 * mobile field gets a text watcher. The reset method clears the five fields but leaves the
 * listeners in place.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.dradetor.eunkecity4shipper.R;

public class LoginActivity$$ViewInjector {
  public static void inject(Finder finder, final LoginActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.register_policy, "field 'mPolicyTv' and method 'viewPolicy'");
    target.mPolicyTv = (TextView) view;
    view.setOnClickListener(
      new PolicyClickListener(target));
    view = finder.findRequiredView(source, R.id.register_mobile, "field 'mMobileEt' and method 'afterTextChanged'");
    target.mMobileEt = (TextView) view;
    ((TextView) view).addTextChangedListener(
      new LoginTextWatcher(target));
    view = finder.findRequiredView(source, R.id.register_register, "field 'mRegisterTv' and method 'login'");
    target.mRegisterTv = (TextView) view;
    view.setOnClickListener(
      new LoginClickListener(target));
    view = finder.findRequiredView(source, R.id.register_inviter, "field 'mInviterEt'");
    target.mInviterEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.register_inviter_container, "field 'mInviterContainerView'");
    // The inviter container is kept as a plain View, since the activity only changes its
    // visibility.
    target.mInviterContainerView = view;
  }

  public static void reset(LoginActivity target) {
    target.mPolicyTv = null;
    target.mMobileEt = null;
    target.mRegisterTv = null;
    target.mInviterEt = null;
    target.mInviterContainerView = null;
  }
}
