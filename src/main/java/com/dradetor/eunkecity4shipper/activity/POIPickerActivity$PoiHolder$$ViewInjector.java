/*
 * Fills a PoiHolder's indicator image, name and address fields by looking up their ids in the item
 * view passed as source; reset nulls the same three fields.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dradetor.eunkecity4shipper.R;

public class POIPickerActivity$PoiHolder$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, POIPickerActivity.PoiHolder holder, Object source)
  {
    // Each lookup is required, so the item layout must hold all three ids.
    holder.mPoiIndicatorIv = ((ImageView)finder.findRequiredView(source, R.id.poi_indicator, "field 'mPoiIndicatorIv'"));
    holder.mNameTv = ((TextView)finder.findRequiredView(source, R.id.poi_picker_item_name, "field 'mNameTv'"));
    holder.mAddressTv = ((TextView)finder.findRequiredView(source, R.id.poi_picker_item_detail, "field 'mAddressTv'"));
  }
  
  public static void reset(POIPickerActivity.PoiHolder holder)
  {
    holder.mPoiIndicatorIv = null;
    holder.mNameTv = null;
    holder.mAddressTv = null;
  }
}
