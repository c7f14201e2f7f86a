/*
 * Sends a pay request for an order with status code 8, the chosen channel and the amount. It goes
 * through OrderManager.executeUpdate with action 3 and logged status 6.
 */
package com.dradetor.eunkecity4shipper;

import com.dradetor.eunkecity4shipper.api.UpdateOrder;

import java.math.BigDecimal;

class PayOrderTask implements Runnable {

    final OrderManager service;
    final String orderId;
    final int payChannel;
    final BigDecimal amount;

    PayOrderTask(OrderManager service, String orderId, int payChannel, BigDecimal amount) {
        this.service = service;
        this.orderId = orderId;
        this.payChannel = payChannel;
        this.amount = amount;
    }

    @Override
    public void run() {
        UpdateOrder.PayRequest payRequest = new UpdateOrder.PayRequest(orderId, 8, payChannel, amount);
        service.executeUpdate(payRequest, 3, 6);
    }

}
