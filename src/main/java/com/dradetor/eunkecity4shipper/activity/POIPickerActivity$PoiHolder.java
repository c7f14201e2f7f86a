package com.dradetor.eunkecity4shipper.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dradetor.eunkecity4shipper.R;

/**
 * Row holder for the place list. It keeps the item view as rootView, and its three views are
 * filled by injection in the constructor.
 */
class POIPickerActivity$PoiHolder
  extends RecyclerView.ViewHolder
{
  @InjectView(R.id.poi_picker_item_name)
  TextView mNameTv;
  @InjectView(R.id.poi_picker_item_detail)
  TextView mAddressTv;
  @InjectView(R.id.poi_indicator)
  ImageView mPoiIndicatorIv;
  View rootView;
  
  public POIPickerActivity$PoiHolder(View itemView)
  {
    super(itemView);
    rootView = itemView;
    // Must follow super(itemView). Until this runs, the annotated fields are null.
    ButterKnife.inject(this, itemView);
  }
}
