/*
 * Saved route bean holding start, intermediate stops and destination as Poi values, identified by
 * routeId.
 */
package com.dradetor.eunkecity4shipper.bean;

import java.util.List;

/**
 * A route the shipper has sent goods along before. Routes are equal when their ids are.
 */
public class FrequentRoute {
    private long routeId;
    private Poi start;
    private List<Poi> stops;
    private Poi destination;

    public long getRouteId() {
        return routeId;
    }

    public Poi getStart() {
        return start;
    }

    public List<Poi> getStops() {
        return stops;
    }

    public Poi getDestination() {
        return destination;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof lets a subclass equal a FrequentRoute with the same id; null is never equal.
        return o instanceof FrequentRoute && ((FrequentRoute) o).routeId == routeId;
    }

    @Override
    public int hashCode() {
        // Same mix as Long.hashCode, with the high and low halves xored; for example, routeId
        // 1L<<32 hashes to 1.
        return (int) (routeId ^ (routeId >>> 32));
    }
}
