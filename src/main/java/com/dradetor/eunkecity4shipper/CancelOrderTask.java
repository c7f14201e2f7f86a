package com.dradetor.eunkecity4shipper;

import com.dradetor.eunkecity4shipper.api.UpdateOrder;

class CancelOrderTask implements Runnable {

    final OrderManager service;
    final String orderId;
    final int status;

    CancelOrderTask(OrderManager service, String orderId, int status) {
        this.service = service;
        this.orderId = orderId;
        this.status = status;
    }

    @Override
    public void run() {
        // Always requests status -1. The caller's status is not sent to the server. It is only
        // logged under cancel_order.
        UpdateOrder.UpdateStatusRequest cancelOrderRequest = new UpdateOrder.UpdateStatusRequest(orderId, -1);
        service.executeUpdate(cancelOrderRequest, 3, status);
    }
}
