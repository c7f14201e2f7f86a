/*
 * Stand-in for the AMap search SDK (not served by any registry). Searches the small place file
 * standin/places.tsv (name, address, city, lat, lng) for places in the query's city whose name or
 * address holds the keyword, one page at a time (pages count from 0), on a thread of its own.
 */
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);
    }

    public static class Query {
        final String keyword;
        final String city;
        int pageSize = 20;
        int pageNum = 0;

        /**
         * type is dropped here, while AMap's query also filters by that place category.
         */
        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    listener.onPoiSearched(new PoiResult(search()), 0);
                } catch (IOException e) {
                    listener.onPoiSearched(null, 27);
                }
            }
        }).start();
    }

    private ArrayList<PoiItem> search() throws IOException {
        ArrayList<PoiItem> page = new ArrayList<>();
        int matched = 0;
        int first = query.pageNum * query.pageSize;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                PoiSearch.class.getResourceAsStream("/standin/places.tsv"), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null && page.size() < query.pageSize) {
                String[] f = line.split("\t");
                // Only a prefix of the city name matches here, while AMap also accepts a city code
                // or adcode as the city.
                boolean inCity = query.city == null || query.city.isEmpty() || f[2].startsWith(query.city);
                if (inCity && (f[0].contains(query.keyword) || f[1].contains(query.keyword)) && matched++ >= first) {
                    page.add(new PoiItem(f[0], f[1], f[2],
                            new LatLonPoint(Double.parseDouble(f[3]), Double.parseDouble(f[4]))));
                }
            }
        }
        return page;
    }
}
