/*
 * Request and response types for listing the shipper's saved routes page by page and for deleting
 * one by id. The list request carries page and size, and its response wraps a FrequentRouteList of
 * FrequentRoute beans plus a hasMore flag. The delete request carries a routeId, and its response
 * has an untyped payload.
 */
package com.dradetor.eunkecity4shipper.api;

import com.dradetor.eunkecity4shipper.bean.FrequentRoute;
import com.dradetor.eunkecitylib.annotation.Alias;
import com.dradetor.eunkecitylib.annotation.Flag;
import com.dradetor.eunkecitylib.annotation.Preload;
import com.dradetor.eunkecitylib.annotation.Route;
import com.dradetor.eunkecitylib.annotation.Tag;

import java.util.List;

/**
 * 常用路线
 */
public class FrequentRoutes {

    public static class FrequentRouteList {
        private List<FrequentRoute> list;
        private boolean hasMore;

        public List<FrequentRoute> getList() {
            return list;
        }

        public boolean isHasMore() {
            return hasMore;
        }
    }

    /**
     * Empty subclass that fixes the payload type; the type argument stays readable at runtime
     * through the class's generic superclass, where an instance's argument would be erased.
     */
    public static class ListFrequentRoutesResponse extends ApiResponse<FrequentRouteList> {
    }

    public static class DeleteFrequentRouteResponse extends ApiResponse<Object> {
    }

    @Flag(true)
    @Preload(true)
    @Route("route")
    @Tag("list")
    public static class ListFrequentRoutesRequest extends BaseApiRequest {
        @Alias("page")
        private int page;
        @Alias("size")
        private int size;

        public ListFrequentRoutesRequest(int page, int size) {
            this.page = page;
            this.size = size;
        }
    }

    @Flag(true)
    @Preload(true)
    @Route("route")
    @Tag("delete")
    public static class DeleteFrequentRouteRequest extends BaseApiRequest {
        @Alias("routeId")
        private long routeId;

        public DeleteFrequentRouteRequest(long routeId) {
            this.routeId = routeId;
        }
    }
}
