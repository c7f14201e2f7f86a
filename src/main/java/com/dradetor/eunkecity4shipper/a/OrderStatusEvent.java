package com.dradetor.eunkecity4shipper.a;

/**
 * A pushed change of an order's status.
 */
public class OrderStatusEvent {
    private String orderId;
    private int status;

    public OrderStatusEvent(String orderId, int status) {
        this.orderId = orderId;
        this.status = status;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getStatus() {
        return status;
    }
}
