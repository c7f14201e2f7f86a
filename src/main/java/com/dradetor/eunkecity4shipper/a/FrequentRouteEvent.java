/*
 * Immutable result carrying one frequent route, a success flag and an API result code; the result
 * code is stored but has no getter.
 */
package com.dradetor.eunkecity4shipper.a;

import com.dradetor.eunkecity4shipper.bean.FrequentRoute;

public class FrequentRouteEvent {
	private boolean successful;
    private int resultCode;
	private FrequentRoute route;
    public FrequentRouteEvent(boolean successful, int resultCode, FrequentRoute route) {
        this.successful = successful;
        this.resultCode = resultCode;
        this.route = route;
    }

	public boolean isSuccessful() {
		return successful;
	}
	
	public FrequentRoute getRoute() {
		return route;
	}
}
