/*
 * Click listener that opens POIPickerActivity for a result with request code 1, first recording on
 * the fragment which Poi and which TextView this pick belongs to.
 */
package com.dradetor.eunkecity4shipper.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dradetor.eunkecity4shipper.activity.POIPickerActivity;
import com.dradetor.eunkecity4shipper.bean.Poi;

class PoiPickClickListener implements View.OnClickListener {

    private TextView textView;
    private Poi poi;
    final CreateOrderFragment fragment;

    PoiPickClickListener(CreateOrderFragment fragment, Poi poi, TextView textView) {
        this.fragment = fragment;
        this.poi = poi;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        // These fields on the shared fragment are overwritten by whichever address row was clicked
        // last, before the picker starts.
        fragment.selectedPoi = poi;
        fragment.addressTv = textView;
        Intent pickLocationIntent = new Intent(fragment.getActivity(), POIPickerActivity.class);
        fragment.startActivityForResult(pickLocationIntent, 1);
    }
}
