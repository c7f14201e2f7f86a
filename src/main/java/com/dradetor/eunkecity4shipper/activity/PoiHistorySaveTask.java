/*
 * Records a picked place in the history table with its name, address, city, coordinates and the
 * current time, so PoiHistoryLoadTask can list it by recency.
 */
package com.dradetor.eunkecity4shipper.activity;

import com.dradetor.eunkecity4shipper.DradetorCityApp;
import com.dradetor.eunkecity4shipper.bean.Poi;
import com.dradetor.eunkecity4shipper.dao.DaoFactory;
import com.dradetor.eunkecity4shipper.dao.HistoryPoi;
import com.dradetor.eunkecity4shipper.dao.HistoryPoiDao;

class PoiHistorySaveTask implements Runnable {
    final POIPickerActivity activity;
    final Poi poi;

    PoiHistorySaveTask(POIPickerActivity activity, Poi poi) {
        this.activity = activity;
        this.poi = poi;
    }

    @Override
    public void run() {
        // 保存到历史记录
        HistoryPoiDao historyPoiDao = DaoFactory.getInstance(DradetorCityApp.getContext())
                .getDao(HistoryPoiDao.class);
        // A row with the same key is replaced rather than duplicated, all inside one transaction.
        historyPoiDao.insertOrReplaceInTx(new HistoryPoi(poi.getName(), poi
                .getAddress(), poi.getCity(), poi.getLongitude(), poi
                .getLatitude(), System.currentTimeMillis()));
    }
}
