/*
 * Immutable result of a frequent-route list request: success flag, API result code, the returned
 * routes and whether more remain. The result code has no getter and is visible only through
 * toString.
 */
package com.dradetor.eunkecity4shipper.a;

import com.dradetor.eunkecity4shipper.bean.FrequentRoute;

import java.util.List;

public class FrequentRoutesListEvent {
	private boolean successful;
    private int resultCode;
	private List<FrequentRoute> routes;
	private boolean hasMore;

    public FrequentRoutesListEvent(boolean successful, int resultCode, List<FrequentRoute> routes, boolean hasMore) {
        this.successful = successful;
        this.resultCode = resultCode;
		this.routes = routes;
		this.hasMore = hasMore;
    }

	public boolean isSuccessful() {
		return successful;
	}
	
	public List<FrequentRoute> getRoutes() {
		return routes;
	}

	public boolean hasMore() {
		return hasMore;
	}

	@Override
	public String toString() {
		// The label printed here differs from the class name, so log searches must use
		// ListFrequentRoutesEvent.
		return "ListFrequentRoutesEvent{" +
				"successful=" + successful +
                ", resultCode=" + resultCode +
                ", routes=" + routes +
				", hasMore=" + hasMore +
				'}';
	}
}
