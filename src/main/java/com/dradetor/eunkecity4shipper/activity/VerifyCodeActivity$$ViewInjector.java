/*
 * Binds the verify-code screen's five views to its fields and wires up their handlers. inject
 * looks up each id in source and stores the cast view. It attaches a text watcher that calls
 * verifyCodeChanged after each edit of the code field, and debounced clicks that call
 * resendVerifyCode and login. findRequiredView fails when an id is missing, so the layout must
 * hold all five views. reset nulls the same fields when the views are no longer needed.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.dradetor.eunkecity4shipper.R;

/** Generated class from Butter Knife. Do not modify! */
public class VerifyCodeActivity$$ViewInjector {
  public static void inject(Finder finder, final VerifyCodeActivity target, Object source) {
    View view;
    // The last argument only names the field and method for the failure message.
    view = finder.findRequiredView(source, R.id.verify_code_note, "field 'mNoteTv'");
    target.mNoteTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.verify_code_mobile, "field 'mMobileTv'");
    target.mMobileTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.verify_code, "field 'mVerifyCodeEt' and method 'verifyCodeChanged'");
    target.mVerifyCodeEt = (EditText) view;
    ((TextView) view).addTextChangedListener(
      new TextWatcher() {
        @Override public void onTextChanged(
          CharSequence text,
          int start,
          int before,
          int count
        ) {
        }
        @Override public void beforeTextChanged(
          CharSequence text,
          int start,
          int count,
          int after
        ) {
        }
        @Override public void afterTextChanged(
          Editable editable
        ) {
          target.verifyCodeChanged(editable);
        }
      });
    view = finder.findRequiredView(source, R.id.verify_code_resend, "field 'mResendBtn' and method 'resendVerifyCode'");
    target.mResendBtn = (Button) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.resendVerifyCode();
        }
      });
    view = finder.findRequiredView(source, R.id.verify_code_login, "field 'mLoginTv' and method 'login'");
    target.mLoginTv = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.login();
        }
      });
  }

  /**
   * Clears each field that inject set so the views can be collected; it does not remove the
   * listeners those views still hold.
   */
  public static void reset(VerifyCodeActivity target) {
    target.mNoteTv = null;
    target.mMobileTv = null;
    target.mVerifyCodeEt = null;
    target.mResendBtn = null;
    target.mLoginTv = null;
  }
}
