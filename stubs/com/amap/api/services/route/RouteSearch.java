/*
 * Stand-in for the AMap route SDK (not served by any registry). A driving route is made of
 * great-circle legs from the start through each waypoint to the end: one path, its distance in
 * metres and a duration at 30 km/h. It answers on a thread of its own with code 0.
 */
package com.amap.api.services.route;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RouteSearch {

    public static final int DrivingDefault = 0;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);
    }

    public static class FromAndTo {
        final LatLonPoint from;
        final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class DriveRouteQuery {
        final FromAndTo fromAndTo;
        final List<LatLonPoint> passedBy;

        /**
         * mode, avoidPolygons and avoidRoad are dropped here, while AMap plans the route with that
         * strategy and keeps clear of those areas and that road.
         */
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedBy,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.passedBy = passedBy;
        }
    }

    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateDriveRouteAsyn(final DriveRouteQuery query) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<LatLonPoint> points = new ArrayList<>();
                points.add(query.fromAndTo.from);
                if (query.passedBy != null) {
                    points.addAll(query.passedBy);
                }
                points.add(query.fromAndTo.to);
                double metres = 0;
                for (int i = 1; i < points.size(); i++) {
                    metres += greatCircleMetres(points.get(i - 1), points.get(i));
                }
                DrivePath path = new DrivePath((float) metres, (long) (metres / (30000.0 / 3600)));
                listener.onDriveRouteSearched(new DriveRouteResult(Collections.singletonList(path)), 0);
            }
        }).start();
    }

    static double greatCircleMetres(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
