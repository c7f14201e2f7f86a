/*
 * Call start first, to keep the application context and enable delivery, then search any number of
 * times, then stop. A search before start hands the map SDK a null context. Each search runs
 * asynchronously in the city stored in the app preferences. Its listener turns the SDK items into
 * Poi objects and posts the page on the default EventBus. started is checked only when an answer
 * arrives, so stop also discards answers already in flight.
 */
package com.dradetor.eunkecity4shipper.location;

import android.content.Context;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.dradetor.eunkecity4shipper.DradetorCityApp;
import com.dradetor.eunkecity4shipper.bean.Poi;
import com.dradetor.eunkecitylib.util.Logger;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * Searches places by keyword in the current city through the map SDK and posts each page as a
 * PoiSearchResultEvent. Results that arrive while stopped are dropped.
 */
public class PoiSearcher {

    private Context context;
    private boolean started = false;

    public void start(Context context, String tag) {
        Logger.log("PoiSearcher started by " + tag);
        this.context = context.getApplicationContext();
        started = true;
    }

    public void stop() {
        started = false;
    }

    public void search(final String keyword, int pageSize, final int page) {
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", DradetorCityApp.getPreferences().getCity());
        query.setPageSize(pageSize);
        // The page number goes to the SDK unchanged, and the same number is echoed back in the
        // event.
        query.setPageNum(page);
        PoiSearch poiSearch = new PoiSearch(context, query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int rCode) {
                if (!started) {
                    return;
                }
                List<Poi> pois = new ArrayList<>();
                // Items are converted only when rCode is 0 and a result arrived. success depends
                // on rCode alone, so rCode 0 with a null result posts success with an empty list.
                if (rCode == 0 && result != null) {
                    for (PoiItem item : result.getPois()) {
                        // Poi takes the snippet before the title and latitude before longitude,
                        // the reverse of HistoryPoi's coordinate order.
                        pois.add(new Poi(item.getSnippet(), item.getTitle(), "", item.getLatLonPoint().getLatitude(),
                                item.getLatLonPoint().getLongitude(), item.getCityName()));
                    }
                }
                EventBus.getDefault().post(new PoiSearchResultEvent(rCode == 0, keyword, page, pois));
            }
        });
        poiSearch.searchPOIAsyn();
    }
}
