/*
 * Asks the server for the payment result of an order and posts one WxPayEvent. The event's flag
 * and code are the same on every path, and only the payload differs. The payload is the server
 * message after a successful reply that has a message, and null after a bad reply or an
 * IOException. Listeners can therefore tell the outcomes apart only by whether the payload is
 * null.
 */
package com.dradetor.eunkecity4shipper;

import com.dradetor.eunkecity4shipper.a.WxPayEvent;
import com.dradetor.eunkecity4shipper.api.ApiResponse;
import com.dradetor.eunkecity4shipper.api.BaseApiRequest;
import com.dradetor.eunkecity4shipper.api.GetWXPayResult;

import de.greenrobot.event.EventBus;

import java.io.IOException;

class GetWxPayResultTask implements Runnable {

    final OrderManager service;
    final String orderId;

    GetWxPayResultTask(OrderManager service, String orderId) {
        this.service = service;
        this.orderId = orderId;
    }

    @Override
    public void run() {
        BaseApiRequest getWXPayResultRequest = new GetWXPayResult.GetWXPayResultRequest(orderId);
        try {
            // The response is local to the try, since no event here reads a result code from it.
            GetWXPayResult.GetWXPayResultResponse getWXPayResultResponse = getWXPayResultRequest.execute(GetWXPayResult.GetWXPayResultResponse.class);
            if (getWXPayResultResponse != null && getWXPayResultResponse.getResultCode() == ApiResponse.SUCCESS && getWXPayResultResponse.getMessage() != null) {
                EventBus.getDefault().post(new WxPayEvent(true, ApiResponse.SUCCESS, getWXPayResultResponse.getMessage()));
            } else {
                EventBus.getDefault().post(new WxPayEvent(true, ApiResponse.SUCCESS, null));
            }
        } catch (IOException ex) {
            EventBus.getDefault().post(new WxPayEvent(true, ApiResponse.SUCCESS, null));
        }
    }
}
