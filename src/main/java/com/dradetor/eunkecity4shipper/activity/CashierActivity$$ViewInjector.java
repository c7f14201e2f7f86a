/*
 * Binds the cashier screen's views onto CashierActivity fields by resource id, and wires three
 * click targets to its payment and navigation methods. reset clears those fields again. inject
 * must run before the activity uses any of these fields, because none of them is set until then.
 * findRequiredView fails when an id is missing from the layout, and the quoted text names the
 * field or method in that error.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dradetor.eunkecity4shipper.R;

public class CashierActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dradetor.eunkecity4shipper.activity.CashierActivity target, Object source) {
    // view is reused for each view that also gets a click listener, so every listener is attached
    // right after its own lookup.
    View view;
    target.mWeixinLabelTv = (TextView) finder.findRequiredView(source, R.id.cashier_weixin_label, "field 'mWeixinLabelTv'");
    target.mRootView = finder.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    target.mPriceTv = (TextView) finder.findRequiredView(source, R.id.cashier_price, "field 'mPriceTv'");
    target.mPricePanel = finder.findRequiredView(source, R.id.cashier_price_panel, "field 'mPricePanel'");
    view = finder.findRequiredView(source, R.id.cashier_pay_weixin, "field 'mPricePayWX' and method 'payViaWeixin'");
    target.mPricePayWX = view;
    // DebouncingOnClickListener guards against rapid repeat clicks, so a quick double tap calls
    // payViaWeixin only once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.payViaWeixin();
      }
    });
    target.mOtherPayTypeLabel = finder.findRequiredView(source, R.id.other_pay_type, "field 'mOtherPayTypeLabel'");
    view = finder.findRequiredView(source, R.id.cashier_pay_cash, "field 'mPayCash' and method 'payViaCash'");
    target.mPayCash = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.payViaCash();
      }
    });
    target.mSuccessView = finder.findRequiredView(source, R.id.cashier_success_view, "field 'mSuccessView'");
    // view_order is bound only for its click and no field keeps it, which is why reset leaves it
    // out.
    view = finder.findRequiredView(source, R.id.view_order, "method 'viewOrder'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.viewOrder();
      }
    });
  }

  /**
   * Nulls every field that inject set, so the activity stops holding those views; the click
   * listeners stay on the views themselves.
   */
  public static void reset(com.dradetor.eunkecity4shipper.activity.CashierActivity target) {
    target.mWeixinLabelTv = null;
    target.mRootView = null;
    target.mPriceTv = null;
    target.mPricePanel = null;
    target.mPricePayWX = null;
    target.mOtherPayTypeLabel = null;
    target.mPayCash = null;
    target.mSuccessView = null;
  }
}
