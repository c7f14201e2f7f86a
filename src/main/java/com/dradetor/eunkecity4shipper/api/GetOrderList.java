/*
 * Paged order listing: the request carries a page number and a size, and the response carries an
 * OrderListInfo with one page of OrderInfo entries and a hasMore flag.
 */
package com.dradetor.eunkecity4shipper.api;

import com.dradetor.eunkecitylib.annotation.Alias;
import com.dradetor.eunkecitylib.annotation.Flag;
import com.dradetor.eunkecitylib.annotation.Preload;
import com.dradetor.eunkecitylib.annotation.Route;
import com.dradetor.eunkecitylib.annotation.Tag;

import java.util.List;

/**
 * 订单列表
 */
public class GetOrderList {

    public static class OrderListInfo {
        private List<OrderInfo> list;
        /**
         * Private with no setter, so it keeps Java's default false unless set reflectively.
         */
        private boolean hasMore;

        public List<OrderInfo> getList() {
            return list;
        }

        public boolean isHasMore() {
            return hasMore;
        }
    }

    public static class GetOrderListResponse extends ApiResponse<OrderListInfo> {
    }

    @Flag(true)
    @Preload(true)
    @Route("order")
    @Tag("list")
    public static class GetOrderListRequest extends BaseApiRequest {
        @Alias("page")
        private int page;
        @Alias("size")
        private int size;

        /**
         * page and size are stored unchecked, so zero or negative values go out as given.
         */
        public GetOrderListRequest(int page, int size) {
            this.page = page;
            this.size = size;
        }
    }
}
