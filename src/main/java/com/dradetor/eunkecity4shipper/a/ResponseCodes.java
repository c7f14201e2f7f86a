/*
 * Turns a possibly null ApiResponse into a result code, mapping null to ApiResponse.LOCAL_ERROR.
 */
package com.dradetor.eunkecity4shipper.a;

import com.dradetor.eunkecity4shipper.api.ApiResponse;

public class ResponseCodes {
	
	public static int resultCodeOf(ApiResponse response) {
		return response == null ? ApiResponse.LOCAL_ERROR : response.getResultCode();
	}
}
