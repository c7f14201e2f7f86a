/*
 * Success flag plus a message string; only the flag has an accessor.
 */
package com.dradetor.eunkecity4shipper.a;

public class MessageEvent {
	private boolean successful;
	private String message;

	public MessageEvent(boolean successful, String message) {
		this.successful = successful;
		this.message = message;
	}
	
	public boolean isSuccessful() {
		return successful;
	}
}
