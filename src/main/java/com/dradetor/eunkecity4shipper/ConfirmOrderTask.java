package com.dradetor.eunkecity4shipper;

import com.dradetor.eunkecity4shipper.api.UpdateOrder;

class ConfirmOrderTask implements Runnable {

    final OrderManager service;
    final String orderId;
    final int status;
    final int serviceType;

    ConfirmOrderTask(OrderManager service, String orderId, int status, int serviceType) {
        this.service = service;
        this.orderId = orderId;
        this.status = status;
        this.serviceType = serviceType;
    }

    @Override
    public void run() {
        // status goes into the request and is also the value logged on status -1. Action 3 is
        // the same as cancel, status update and pay.
        UpdateOrder.ConfirmOrderRequest confirmOrderRequest = new UpdateOrder.ConfirmOrderRequest(orderId, status, serviceType);
        service.executeUpdate(confirmOrderRequest, 3, status);
    }
}
