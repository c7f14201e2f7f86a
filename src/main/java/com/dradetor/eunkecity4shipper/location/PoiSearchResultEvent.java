/*
 * Carries one page of a keyword place search from PoiSearcher to event bus subscribers. success is
 * false when the search failed, and PoiSearcher then sends an empty list, not null. keyword and
 * page identify which request the page answers.
 */
package com.dradetor.eunkecity4shipper.location;

import com.dradetor.eunkecity4shipper.bean.Poi;

import java.util.List;

/**
 * One page of places found for a keyword.
 */
public class PoiSearchResultEvent {
    private boolean success;
    private String keyword;
    private int page;
    private List<Poi> pois;

    public PoiSearchResultEvent(boolean success, String keyword, int page, List<Poi> pois) {
        this.success = success;
        this.keyword = keyword;
        this.page = page;
        this.pois = pois;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getPage() {
        return page;
    }

    public List<Poi> getPois() {
        return pois;
    }

    @Override
    public String toString() {
        return "PoiSearchResultEvent{success=" + success + ", keyword='" + keyword + "', page=" + page
                + ", pois=" + (pois == null ? 0 : pois.size()) + '}';
    }
}
