/*
 * Logs the keyword, then starts a search on the activity's poiSearcher with that keyword, the
 * value 20 and the activity's current page.
 */
package com.dradetor.eunkecity4shipper.activity;

import com.dradetor.eunkecitylib.util.Logger;

class PoiSearchTask implements Runnable {
    final POIPickerActivity activity;
    final String keyword;

    PoiSearchTask(POIPickerActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void run() {
        Logger.log(">>>>>> Search POI: the keyword is: " + keyword);
        activity.poiSearcher.search(keyword, 20, activity.page);
    }
}
