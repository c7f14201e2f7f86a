package com.dradetor.eunkecity4shipper;

import com.dradetor.eunkecity4shipper.api.UpdateOrder;

class ConfirmOrderTask implements Runnable {

    final OrderManager service;
    final String orderId;
    final int resultCode;
    final int priceType;

    ConfirmOrderTask(OrderManager service, String orderId, int resultCode, int priceType) {
        this.service = service;
        this.orderId = orderId;
        this.resultCode = resultCode;
        this.priceType = priceType;
    }

    @Override
    public void run() {
        // resultCode goes into the request and is also the value logged on status -1. Action 3 is
        // the same as cancel, status update and pay.
        UpdateOrder.ConfirmOrderRequest cancelOrderRequest = new UpdateOrder.ConfirmOrderRequest(orderId, resultCode, priceType);
        service.executeUpdate(cancelOrderRequest, 3, resultCode);
    }
}
