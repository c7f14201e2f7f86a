package com.dradetor.eunkecity4shipper.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.dradetor.eunkecity4shipper.R;

/**
 * Row holder for one order. bindOrder fills these views on every bind, because the holders are
 * reused across orders.
 */
class OrderListFragment$OrderHolder extends RecyclerView.ViewHolder
{
  @InjectView(R.id.order_extra_label)
  TextView mExtraServiceLabel;

  @InjectView(R.id.order_extra_service_container)
  LinearLayout mExtraServiceContainer;

  @InjectView(R.id.order_extra_service_divider)
  View mExtraServiceDivider;

  @InjectView(R.id.order_cost)
  TextView mOrderPriceTv;

  @InjectView(R.id.order_cost_label)
  TextView mOrderPriceLabelTv;

  @InjectView(R.id.order_status)
  TextView mOrderStatus;

  @InjectView(R.id.order_route_container)
  LinearLayout mRouteContainer;

  @InjectView(R.id.order_time)
  TextView mOrderTimeTv;

  @InjectView(R.id.order_type)
  TextView mOrderTypeTv;
  /**
   * Holds the same view that is passed to super, and it is used as the click target for the whole
   * row.
   */
  View itemView;

  public OrderListFragment$OrderHolder(View view)
  {
    super(view);
    this.itemView = view;
  }
}
