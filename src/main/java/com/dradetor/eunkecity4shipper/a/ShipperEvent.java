/*
 * Holds a shipper result with a success flag and API result code; all three fields are private and
 * have no getters.
 */
package com.dradetor.eunkecity4shipper.a;

import com.dradetor.eunkecity4shipper.bean.Shipper;

public class ShipperEvent {
	private boolean successful;
	private int resultCode;
	private Shipper shipper;

	public ShipperEvent(boolean successful, int resultCode, Shipper shipper) {
		this.successful = successful;
        this.resultCode = resultCode;
		this.shipper = shipper;
	}
}
