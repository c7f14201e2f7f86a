/*
 * Field-less event; its type alone is the signal and it carries no data.
 */
package com.dradetor.eunkecity4shipper.a;

public class PlainEventP {
	
	public PlainEventP() {
		
	}

}
