/*
 * Immutable result of a single-order API call: success flag, the order and the API result code,
 * each exposed by a getter.
 */
package com.dradetor.eunkecity4shipper.a;

import com.dradetor.eunkecity4shipper.bean.Order;

public class OrderEvent {
	private boolean successful;
	private Order order;
    private int resultCode;

    /**
     * Argument order is flag, result code, order, which differs from the field declaration order.
     */
    public OrderEvent(boolean successful, int resultCode, Order order) {
		this.successful = successful;
		this.order = order;
        this.resultCode = resultCode;
    }

	public boolean isSuccessful() {
		return successful;
	}
	
	public Order getOrder() {
		return order;
	}
	
	public int getResultCode() {
		return resultCode;
	}
}
