/*
 * Dialog button handler that saves a detected city as the user's city, but only for a logged-in
 * user who has no city stored yet.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.dradetor.eunkecity4shipper.DradetorCityApp;
import com.dradetor.eunkecity4shipper.FrequentRouteManager;
import com.dradetor.eunkecity4shipper.model.CityDetectEvent;

class MainCityConfirmListener implements DialogInterface.OnClickListener {
    final MainActivity activity;
    final CityDetectEvent cityEntry;

    MainCityConfirmListener(MainActivity activity, CityDetectEvent cityEntry) {
        this.activity = activity;
        this.cityEntry = cityEntry;
    }

    @Override
    public void onClick(final DialogInterface dialog, int which) {
        // A non-empty token means the user is logged in, and an empty stored city means none is
        // chosen, so confirming never overwrites a city that is already set.
        if (!TextUtils.isEmpty(DradetorCityApp.getInstance().getToken()) && TextUtils.isEmpty(DradetorCityApp.getInstance().getCity())) {
            FrequentRouteManager.getInstance(DradetorCityApp.getContext()).updateCity(cityEntry.getCityName(), cityEntry.getCityCode());
        }
    }
}
