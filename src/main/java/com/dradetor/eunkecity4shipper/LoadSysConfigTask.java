/*
 * Fetches the server's system config list and copies each key/value pair into the shared
 * preference store. It is scheduled by AppPreferences.scheduleSysConfigLoad and makes a blocking
 * request inside run.
 */
package com.dradetor.eunkecity4shipper;

import com.dradetor.eunkecity4shipper.api.ApiResponse;
import com.dradetor.eunkecity4shipper.api.BaseApiRequest;
import com.dradetor.eunkecity4shipper.api.LoadSysConfig;

import java.io.IOException;

class LoadSysConfigTask implements Runnable {
    final AppPreferences prefs;

    LoadSysConfigTask(AppPreferences prefs) {
        this.prefs = prefs;
    }

	@Override
	public void run() {
		BaseApiRequest request = new LoadSysConfig.LoadSysConfigRequest();
		try {
			LoadSysConfig.LoadSystemConfigResponse response = request.execute(LoadSysConfig.LoadSystemConfigResponse.class);
			// Entries are written only when a response exists, reports SUCCESS and carries a list;
			// any other outcome, including an IOException, leaves stored values unchanged.
			if (response != null && response.getResultCode() == ApiResponse.SUCCESS && response.getMessage() != null) {
				for(LoadSysConfig.Config config : response.getMessage()) {
					// Uses the server's key string directly rather than a resource id.
					prefs.prefStore.setStringByKey(config.getConfKey(), config.getConfValue());
				}
			}
		} catch (IOException e) {
		}
	}
}
