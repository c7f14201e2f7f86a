package com.dradetor.eunkecity4shipper.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.dradetor.eunkecity4shipper.R;

/**
 * Views of one route row. itemView is the whole row and is set by hand after injection.
 */
class CreateOrderFragment$AddressHolder {
    @InjectView(R.id.shipping_address_type)
    TextView mAddressTypeTv;
    @InjectView(R.id.shipping_address_detail)
    TextView mAddressDetailTv;
    @InjectView(R.id.shipping_address_delete)
    View mAddressDeleteView;
    /**
     * Not injected. The caller assigns it and uses it as the row's click target.
     */
    View itemView;
}
