/*
 * Result of a request for candidate drivers, holding a success flag, an API result code and the
 * returned list.
 */
package com.dradetor.eunkecity4shipper.a;

import com.dradetor.eunkecity4shipper.bean.CandidateDriver;

import java.util.List;

public class ItemListEvent {
	private boolean successful;
	private int resultCode;

	public ItemListEvent(boolean successful, int resultCode, List<CandidateDriver> items) {
		this.successful = successful;
        this.resultCode = resultCode;
		this.items = items;
	}
	
	public boolean isSuccessful() {
		return successful;
	}
	
	public List<CandidateDriver> getItems() {
		return items;
	}

	/**
	 * Package-private and non-final, so classes in this package can replace the list after
	 * construction.
	 */
	List<CandidateDriver> items;
}
