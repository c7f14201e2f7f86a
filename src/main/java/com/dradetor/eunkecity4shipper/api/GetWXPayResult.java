/*
 * Asks for the WX pay result of an order by its id; the response carries a WXPayInfo, the same
 * payload type GetWXPrePayId returns.
 */
package com.dradetor.eunkecity4shipper.api;

import com.dradetor.eunkecity4shipper.bean.WXPayInfo;
import com.dradetor.eunkecitylib.annotation.Alias;
import com.dradetor.eunkecitylib.annotation.Flag;
import com.dradetor.eunkecitylib.annotation.Preload;
import com.dradetor.eunkecitylib.annotation.Route;
import com.dradetor.eunkecitylib.annotation.Tag;

public class GetWXPayResult {

    public static class GetWXPayResultResponse extends ApiResponse<WXPayInfo> {
    }

    @Flag(true)
    @Preload(true)
    @Route("pay")
    @Tag("wxResult")
    public static class GetWXPayResultRequest extends BaseApiRequest {
        @Alias("orderId")
        private String orderId;

        /**
         * orderId is stored as given, with no null check.
         */
        public GetWXPayResultRequest(String orderId) {
            this.orderId = orderId;
        }
    }
}
