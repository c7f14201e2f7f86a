/*
 * Runnable that reads the stored cities through the CityDao and posts the list on the default
 * EventBus, so the city picker receives it as an event rather than as a return value.
 */
package com.dradetor.eunkecity4shipper.activity;

import com.dradetor.eunkecity4shipper.dao.City;
import com.dradetor.eunkecity4shipper.dao.CityDao;
import com.dradetor.eunkecity4shipper.dao.DaoFactory;
import com.dradetor.eunkecitylib.util.Logger;

import de.greenrobot.event.EventBus;

import java.util.List;

class CityListLoadTask implements Runnable {
    final CityPickerActivity activity;

    CityListLoadTask(CityPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 如果有本地数据的话就直接用本地数据
        CityDao cityDao = DaoFactory.getInstance(activity.getApplicationContext())
                .getDao(CityDao.class);

        List<City> cities = cityDao.loadAll();
        if (cities != null) {
            // The event is posted on whatever thread runs this task, and each subscriber's thread
            // mode decides where it is handled.
            EventBus.getDefault().post(cities);
        }
        
        Logger.log("---------------------load local cites--------------------");
        StringBuilder sb = new StringBuilder();
        for (City c : cities) {
            sb.append(c.getName()).append("\t").append(c.getIsHot());
        }
    }
}
