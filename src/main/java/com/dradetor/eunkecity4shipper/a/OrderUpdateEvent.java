package com.dradetor.eunkecity4shipper.a;

import com.dradetor.eunkecity4shipper.bean.Order;

/**
 * Outcome of an order update. The type is the action the update was sent for.
 */
public class OrderUpdateEvent {
    private boolean successful;
    private int resultCode;
    private Order order;
    private int type;

    public OrderUpdateEvent(boolean successful, int resultCode, Order order, int type) {
        this.successful = successful;
        this.resultCode = resultCode;
        this.order = order;
        this.type = type;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public int getResultCode() {
        return resultCode;
    }

    public Order getOrder() {
        return order;
    }

    public int getType() {
        return type;
    }
}
