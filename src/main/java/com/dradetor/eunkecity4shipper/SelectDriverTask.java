/*
 * Sends the chosen driver's id for an order through OrderManager.executeUpdate as action 1, with
 * logged status 2. Its OrderUpdateEvent can therefore be told apart from the action 3 updates.
 */
package com.dradetor.eunkecity4shipper;

import com.dradetor.eunkecity4shipper.api.UpdateOrder;

class SelectDriverTask implements Runnable {

    final OrderManager service;
    final String orderId;
    final long driverId;

    SelectDriverTask(OrderManager service, String orderId, long driverId) {
        this.service = service;
        this.orderId = orderId;
        this.driverId = driverId;
    }

    @Override
    public void run() {
        UpdateOrder.SelectDriverRequest selectDriverRequest = new UpdateOrder.SelectDriverRequest(orderId, driverId);
        service.executeUpdate(selectDriverRequest, 1, 2);
    }

}
