/*
 * Dialog button handler that opens the city picker from the main screen, seeded with the detected
 * city's code and name.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.content.DialogInterface;

import com.dradetor.eunkecity4shipper.model.CityDetectEvent;

class MainCityPickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;
    final CityDetectEvent cityEntry;

    MainCityPickListener(MainActivity activity, CityDetectEvent cityEntry) {
        this.activity = activity;
        this.cityEntry = cityEntry;
    }

    @Override
    public void onClick(final DialogInterface dialog, int which) {
        // The pressed button is ignored: any click routed to this listener opens the picker.
        CityPickerActivity.start(activity, cityEntry.getCityCode(), cityEntry.getCityName());
    }
}
