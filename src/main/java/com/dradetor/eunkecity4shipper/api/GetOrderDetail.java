/*
 * Request that names one order by its id, and the response type whose payload is a single
 * OrderInfo.
 */
package com.dradetor.eunkecity4shipper.api;

import com.dradetor.eunkecitylib.annotation.Alias;
import com.dradetor.eunkecitylib.annotation.Flag;
import com.dradetor.eunkecitylib.annotation.Preload;
import com.dradetor.eunkecitylib.annotation.Route;
import com.dradetor.eunkecitylib.annotation.Tag;

public class GetOrderDetail {

    public static class GetOrderDetailResponse extends ApiResponse<OrderInfo> {
    }

    @Flag(true)
    @Preload(true)
    @Route("order")
    @Tag("detail")
    public static class GetOrderDetailRequest extends BaseApiRequest {
        @Alias("orderId")
        private String orderId;

        /**
         * orderId is stored as given; no check for null or empty is made here.
         */
        public GetOrderDetailRequest(String orderId) {
            this.orderId = orderId;
        }
    }
}
