/*
 * ButterKnife view binding for SelectDriverServiceFragment: inject looks up four views into the
 * fragment's fields and attaches debounced listeners to the carry switch and the next-step button,
 * while reset nulls the four fields. findRequiredView fails with the quoted description when an id
 * is missing, so the layout must contain every id.
 */
package com.dradetor.eunkecity4shipper.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.dradetor.eunkecity4shipper.R;

public class SelectDriverServiceFragment$$ViewInjector {
  public static void inject(Finder finder, final com.dradetor.eunkecity4shipper.fragment.SelectDriverServiceFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.carry_service_switch, "field 'mCarrySwitchView' and method 'selectCarryService'");
    target.mCarrySwitchView = view;
    view.setOnClickListener(new CarryServiceClickListener(target));
    view = finder.findRequiredView(source, R.id.carry_price_with_elevator, "field 'mPriceWithElevatorTv'");
    target.mPriceWithElevatorTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.carry_price_without_elevator, "field 'mPriceWithoutElevatorTv'");
    target.mPriceWithoutElevatorTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.carry_service_desc_content, "field 'mDescriptionTv'");
    target.mDescriptionTv = (TextView) view;
    // The next-step button only receives a listener and is not stored in any field, so reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.shipping_step_next, "method 'updateOrder'");
    view.setOnClickListener(new UpdateOrderClickListener(target));
  }

  public static void reset(com.dradetor.eunkecity4shipper.fragment.SelectDriverServiceFragment target) {
    target.mCarrySwitchView = null;
    target.mPriceWithElevatorTv = null;
    target.mPriceWithoutElevatorTv = null;
    target.mDescriptionTv = null;
  }
}
