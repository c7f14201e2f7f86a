/*
 * Immutable result of a payment status request carrying WXPayInfo, a success flag and an API
 * result code; the result code has no getter.
 */
package com.dradetor.eunkecity4shipper.a;

import com.dradetor.eunkecity4shipper.bean.WXPayInfo;

public class WxPayStatusEvent {
	private boolean successful;
	private WXPayInfo payInfo;

	private int resultCode;

	public WxPayStatusEvent(boolean successful, int resultCode, WXPayInfo payInfo) {
		this.successful = successful;
        this.resultCode = resultCode;
		this.payInfo = payInfo;
	}
	public boolean isSuccessful() {
		return successful;
	}
	
	public WXPayInfo getPayInfo() {
		return payInfo;
	}

}
