/*
 * Binds the type label, detail label and delete control of one route address row to an
 * AddressHolder, casting the two labels to TextView. reset nulls the three fields. The fragment
 * uses this for the start row, the destination row and each stop row it inflates; itemView is not
 * touched here.
 */
package com.dradetor.eunkecity4shipper.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.dradetor.eunkecity4shipper.R;

public class CreateOrderFragment$AddressHolder$$ViewInjector {
  public static void inject(Finder finder, final com.dradetor.eunkecity4shipper.fragment.CreateOrderFragment.AddressHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shipping_address_type, "field 'mAddressTypeTv'");
    target.mAddressTypeTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.shipping_address_detail, "field 'mAddressDetailTv'");
    target.mAddressDetailTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.shipping_address_delete, "field 'mAddressDeleteView'");
    target.mAddressDeleteView = view;
  }

  public static void reset(com.dradetor.eunkecity4shipper.fragment.CreateOrderFragment.AddressHolder target) {
    target.mAddressTypeTv = null;
    target.mAddressDetailTv = null;
    target.mAddressDeleteView = null;
  }
}
