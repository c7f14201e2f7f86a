/*
 * Result of an order list request: the constructor fixes the success flag and result code, while
 * orders, total count and hasMore are filled in later through setters. Until set, orders is null,
 * count is 0 and hasMore is false.
 */
package com.dradetor.eunkecity4shipper.a;

import com.dradetor.eunkecity4shipper.bean.Order;

import java.util.List;

public class OrderListEvent {
	private boolean successful;
	private List<Order> orders;
	private int count;
	private boolean hasMore;

	private int resultCode;

	public OrderListEvent(boolean successful, int resultCode) {
		this.successful = successful;
        this.resultCode = resultCode;
	}
	
	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public boolean hasMore() {
		return hasMore;
	}

	public void setHasMore(boolean hasMore) {
		this.hasMore = hasMore;
	}
	
	public boolean isSuccessful() {
		return successful;
	}
	
	public List<Order> getOrders() {
		return orders;
	}
	
	public void setOrders(List<Order> orders) {
		this.orders = orders;
	}
}
