package com.dradetor.eunkecity4shipper.activity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.dradetor.eunkecity4shipper.model.CityDetectEvent;

import de.greenrobot.event.EventBus;

class MainLocationListener implements AMapLocationListener {
    final MainActivity activity;

    MainLocationListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * One fix is enough: offers the phone's city when it is not the one the title shows.
     */
    @Override
    public void onLocationChanged(AMapLocation location) {
        activity.locationClient.stopLocation();
        if (location.getErrorCode() == 0 && !location.getCity().equals(activity.city)) {
            EventBus.getDefault().post(new CityDetectEvent(location.getCity(), location.getCityCode()));
        }
    }
}
