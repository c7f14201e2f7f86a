package com.dradetor.eunkecity4shipper.a;

import com.dradetor.eunkecity4shipper.bean.Order;

/**
 * One order's detail, with the tag of the screen that asked for it.
 */
public class OrderDetailEvent {
    private boolean successful;
    private int resultCode;
    private Order order;
    private String sourceName;

    public OrderDetailEvent(boolean successful, int resultCode, Order order, String sourceName) {
        this.successful = successful;
        this.resultCode = resultCode;
        this.order = order;
        this.sourceName = sourceName;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public Order getOrder() {
        return order;
    }

    public String getSourceName() {
        return sourceName;
    }
}
