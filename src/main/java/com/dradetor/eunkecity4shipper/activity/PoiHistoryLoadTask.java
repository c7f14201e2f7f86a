/*
 * Loads the ten most recently saved history places, newest first by their time field, and posts
 * the list on the default EventBus for the place picker.
 */
package com.dradetor.eunkecity4shipper.activity;

import com.dradetor.eunkecity4shipper.DradetorCityApp;
import com.dradetor.eunkecity4shipper.dao.DaoFactory;
import com.dradetor.eunkecity4shipper.dao.HistoryPoi;
import com.dradetor.eunkecity4shipper.dao.HistoryPoiDao;

import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.event.EventBus;

import java.util.List;

class PoiHistoryLoadTask implements Runnable {
    final POIPickerActivity activity;

    PoiHistoryLoadTask(POIPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        HistoryPoiDao historyPoiDao = DaoFactory.getInstance(DradetorCityApp.getContext())
                .getDao(HistoryPoiDao.class);
        QueryBuilder<HistoryPoi> poiQB = historyPoiDao
                .queryBuilder();
        // Descending time plus a limit of 10 keeps only the latest entries; with fewer rows
        // stored, the list is simply shorter.
        poiQB.orderDesc(HistoryPoiDao.Properties.time);
        poiQB.limit(10);
        List<HistoryPoi> pois = poiQB.build().list();
        // 将历史查询结果发送出去
        EventBus.getDefault().post(pois);
    }
}
