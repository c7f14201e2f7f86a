/*
 * Requests a prepay id for an order and pay type and posts one WxPayStatusEvent. On a successful
 * reply the event carries the server message with SUCCESS. Otherwise it carries a null payload and
 * the code from resultCodeOf.
 */
package com.dradetor.eunkecity4shipper;

import com.dradetor.eunkecity4shipper.a.ResponseCodes;
import com.dradetor.eunkecity4shipper.a.WxPayStatusEvent;
import com.dradetor.eunkecity4shipper.api.ApiResponse;
import com.dradetor.eunkecity4shipper.api.BaseApiRequest;
import com.dradetor.eunkecity4shipper.api.GetWXPrePayId;

import de.greenrobot.event.EventBus;

import java.io.IOException;

class GetWxPrepayIdTask implements Runnable {

    final OrderManager service;
    final String orderId;
    /**
     * Passed unchanged to the request along with the order id; it is not checked here.
     */
    final int payType;

    GetWxPrepayIdTask(OrderManager service, String orderId, int payType) {
        this.service = service;
        this.orderId = orderId;
        this.payType = payType;
    }

    @Override
    public void run() {
        BaseApiRequest getWXPrePayIdRequest = new GetWXPrePayId.GetWXPrePayIdRequest(orderId, payType);
        // Outside the try so both failure paths can hand it to resultCodeOf; it is null if execute
        // threw.
        GetWXPrePayId.GetWXPrePayIdResponse getWXPrePayIdResponse = null;
        try {
            getWXPrePayIdResponse = getWXPrePayIdRequest.execute(GetWXPrePayId.GetWXPrePayIdResponse.class);
            if (getWXPrePayIdResponse != null && getWXPrePayIdResponse.getResultCode() == ApiResponse.SUCCESS && getWXPrePayIdResponse.getMessage() != null) {
                EventBus.getDefault().post(new WxPayStatusEvent(true, ApiResponse.SUCCESS, getWXPrePayIdResponse.getMessage()));
            } else {
                EventBus.getDefault().post(new WxPayStatusEvent(false, ResponseCodes.resultCodeOf(getWXPrePayIdResponse), null));
            }
        } catch (IOException ex) {
            EventBus.getDefault().post(new WxPayStatusEvent(false, ResponseCodes.resultCodeOf(getWXPrePayIdResponse), null));
        }
    }
}
