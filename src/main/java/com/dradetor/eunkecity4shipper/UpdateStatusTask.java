/*
 * Requests an order status change. The caller's status is the requested status, and through
 * executeUpdate with action 3 it is also the value logged if the server returns -1.
 */
package com.dradetor.eunkecity4shipper;

import com.dradetor.eunkecity4shipper.api.UpdateOrder;

class UpdateStatusTask implements Runnable {

    final OrderManager service;
    final String orderId;
    final int status;

    UpdateStatusTask( OrderManager service, String orderId, int status ) {
        this.service = service;
        this.orderId = orderId;
        this.status = status;
    }

    @Override
    public void run() {
        UpdateOrder.UpdateStatusRequest updateStatusRequest = new UpdateOrder.UpdateStatusRequest(orderId, status);
        service.executeUpdate(updateStatusRequest, 3, status);
    }

}
