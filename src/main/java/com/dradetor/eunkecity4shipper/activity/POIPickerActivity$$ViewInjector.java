/*
 * Binds POIPickerActivity's keyword field, search button, history list and empty view from the
 * given source by resource id. It routes the field's after-text-changed callback to textChanged
 * and the button's click to onSearchClicked. inject must run once the layout is set and before any
 * of these fields are read. reset nulls the four fields but leaves the listeners on the views.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dradetor.eunkecity4shipper.R;

public class POIPickerActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final POIPickerActivity activity, Object source)
  {
    View view = finder.findRequiredView(source, R.id.poi_picker_poi_name, "field 'mPoiNameEt' and method 'textChanged'");
    activity.mPoiNameEt = ((EditText)view);
    ((TextView)view).addTextChangedListener(new TextWatcher()
    {
      public void afterTextChanged(Editable editable)
      {
        activity.textChanged(editable);
      }
      
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {}
      
      public void onTextChanged(CharSequence text, int start, int before, int count) {}
    });
    view = finder.findRequiredView(source, R.id.poi_picker_search, "field 'mSearchBt' and method 'onSearchClicked'");
    activity.mSearchBt = ((Button)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View clicked)
      {
        activity.onSearchClicked();
      }
    });
    activity.mSearchHistoryLv = ((RecyclerView)finder.findRequiredView(source, R.id.poi_picker_search_history, "field 'mSearchHistoryLv'"));
    // mEmptyView is a plain View field, so no cast is applied.
    activity.mEmptyView = finder.findRequiredView(source, R.id.empty_list_view, "field 'mEmptyView'");
  }
  
  public static void reset(POIPickerActivity activity)
  {
    activity.mPoiNameEt = null;
    activity.mSearchBt = null;
    activity.mSearchHistoryLv = null;
    activity.mEmptyView = null;
  }
}
