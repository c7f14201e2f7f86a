/*
 * Request for a WX prepay id on an order with a chosen pay type, answered by a WXPayInfo payload,
 * the same type GetWXPayResult returns.
 */
package com.dradetor.eunkecity4shipper.api;

import com.dradetor.eunkecity4shipper.bean.WXPayInfo;
import com.dradetor.eunkecitylib.annotation.Alias;
import com.dradetor.eunkecitylib.annotation.Flag;
import com.dradetor.eunkecitylib.annotation.Preload;
import com.dradetor.eunkecitylib.annotation.Route;
import com.dradetor.eunkecitylib.annotation.Tag;

public class GetWXPrePayId {

    public static class GetWXPrePayIdResponse extends ApiResponse<WXPayInfo> {
    }

    @Flag(true)
    @Preload(true)
    @Route("pay")
    @Tag("wxPrepay")
    public static class GetWXPrePayIdRequest extends BaseApiRequest {
        @Alias("orderId")
        private String orderId;
        @Alias("payType")
        private int payType;

        /**
         * payType is a bare int; no range is checked here, so any value is sent as given.
         */
        public GetWXPrePayIdRequest(String orderId, int payType) {
            this.orderId = orderId;
            this.payType = payType;
        }
    }
}
