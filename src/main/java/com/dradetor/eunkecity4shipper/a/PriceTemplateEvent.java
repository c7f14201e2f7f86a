/*
 * Immutable result of a price-template fetch for one city code, holding a success flag and the
 * template. cityCode has no getter and appears only in toString.
 */
package com.dradetor.eunkecity4shipper.a;

import com.dradetor.eunkecity4shipper.bean.PriceTemplate;

public class PriceTemplateEvent {
	private boolean successful;
	private String cityCode;
	private PriceTemplate priceTemplate;

	public PriceTemplateEvent(boolean successful, String cityCode, PriceTemplate priceTemplate) {
		this.successful = successful;
		this.cityCode = cityCode;
		this.priceTemplate = priceTemplate;
	}
	
	public boolean isSuccessful() {
		return successful;
	}
	
	public PriceTemplate getPriceTemplate() {
		return priceTemplate;
	}

	@Override
	public String toString() {
		// Prints cityCode and the template but not the success flag, under the label
		// GetPriceTemplateEvent.
		return "GetPriceTemplateEvent{" +
				"cityCode='" + cityCode + '\'' +
				", priceTemplate=" + priceTemplate +
				'}';
	}
}
