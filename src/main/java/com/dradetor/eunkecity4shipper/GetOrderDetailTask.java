/*
 * Fetches one order by id and posts an OrderDetailEvent. On success the event carries the Order
 * built by OrderManager.convertOrder; otherwise it carries a null order and the code from
 * resultCodeOf. Every event carries the caller's request tag unchanged, so a listener can match
 * each reply to the request that asked for it.
 */
package com.dradetor.eunkecity4shipper;

import com.dradetor.eunkecity4shipper.a.OrderDetailEvent;
import com.dradetor.eunkecity4shipper.a.ResponseCodes;
import com.dradetor.eunkecity4shipper.api.ApiResponse;
import com.dradetor.eunkecity4shipper.api.BaseApiRequest;
import com.dradetor.eunkecity4shipper.api.GetOrderDetail;
import com.dradetor.eunkecity4shipper.api.OrderInfo;
import com.dradetor.eunkecity4shipper.bean.Order;

import de.greenrobot.event.EventBus;

import java.io.IOException;

class GetOrderDetailTask implements Runnable {

    final OrderManager service;
    final String orderId;
    /**
     * Key from getOrderDetail. It is only echoed back in the event and is not part of the request.
     */
    final String requestTag;

    GetOrderDetailTask(OrderManager service, String orderId, String requestTag) {
        this.service = service;
        this.orderId = orderId;
        this.requestTag = requestTag;
    }

    @Override
    public void run() {
        BaseApiRequest getOrderDetailRequest = new GetOrderDetail.GetOrderDetailRequest(orderId);
        // Kept outside the try so the catch can report it; it is still null when execute threw.
        GetOrderDetail.GetOrderDetailResponse getOrderDetailResponse = null;
        try {
            getOrderDetailResponse = getOrderDetailRequest.execute(GetOrderDetail.GetOrderDetailResponse.class);
            if (getOrderDetailResponse != null && getOrderDetailResponse.getResultCode() == ApiResponse.SUCCESS && getOrderDetailResponse.getMessage() != null) {
                OrderInfo orderInfo = getOrderDetailResponse.getMessage();
                Order order = service.convertOrder(orderInfo);
                EventBus.getDefault().post(new OrderDetailEvent(true, ApiResponse.SUCCESS, order, requestTag));
            } else {
                EventBus.getDefault().post(new OrderDetailEvent(false, ResponseCodes.resultCodeOf(getOrderDetailResponse), null, requestTag));
            }
        } catch (IOException e) {
            EventBus.getDefault().post(new OrderDetailEvent(false, ResponseCodes.resultCodeOf(getOrderDetailResponse), null, requestTag));
        }
    }
}
