/*
 * Wraps a PreferenceHelper in typed getters and setters for the app's stored settings: session key
 * and secret, city and city code, shipper profile, push client id, price template, guide version
 * and timestamps. Each accessor reads or writes one resource-id key in prefStore, so init must run
 * before any accessor other than the two session getters, which return null while prefStore is
 * unset. isLoggedIn builds on those getters, and scheduleSysConfigLoad hands this object to a
 * background task that writes into the same store.
 */
package com.dradetor.eunkecity4shipper;

import android.content.Context;
import android.text.TextUtils;

import com.dradetor.eunkecitylib.PreferenceHelper;

public class AppPreferences {
	/**
	 * Null until init runs; only the session getters check for this, every other accessor
	 * dereferences it directly.
	 */
	PreferenceHelper prefStore = null;

	AppPreferences() {
	}

	/**
	 * Keeps the application context rather than the one passed in, so the helper does not hold a
	 * shorter-lived context such as an activity.
	 */
	void init(Context appContext) {
		this.prefStore = new PreferenceHelper(appContext.getApplicationContext());
	}
	
	public boolean isLoggedIn(){
		// True only when both values are non-empty; before init both getters return null, so this
		// yields false instead of throwing.
		return !TextUtils.isEmpty(getSessionKey())
				&& !TextUtils.isEmpty(getSessionSecret());
	}
	
	public void setCity(String city) {
		prefStore.setString(R.string.pref_city, city);
	}
	
	public String getCity() {
		return prefStore.getString(R.string.pref_city, "北京");
	}
	
	public void setSessionKey(String session_key) {
		prefStore.setString(R.string.pref_sk, session_key);
	}
	
	public String getSessionKey() {
		return prefStore != null ? prefStore.getString(R.string.pref_sk, null) : null;
	}
	
	public void setSessionSecret(String secret) {
		prefStore.setString(R.string.pref_ss, secret);
	}
	
	public String getSessionSecret() {
		return prefStore != null ? prefStore.getString(R.string.pref_ss, null) : null;
	}
	
	public void setUserId(String userId) {
		prefStore.setString(R.string.pref_user_id, userId);
	}

	public void setLastVerifyCodeTime(long time){
		prefStore.setLong(R.string.pref_last_verify_code_time, time);
	}
	
	public long getLastVerifyCodeTime(){
		return prefStore.getLong(R.string.pref_last_verify_code_time, 0L);
	}
	
	public void setShipperId(int id){
		prefStore.setInteger(R.string.pref_shipper_id, id);
	}
	
	public void setShipperName(String name){
		prefStore.setString(R.string.pref_shipper_name, name);
	}
	
	public String getShipperMobile(){
		return prefStore.getString(R.string.pref_shipper_mobile, "");
	}
	
	public void setShipperMobile(String mobile){
		prefStore.setString(R.string.pref_shipper_mobile, mobile);
	}
	
	public void setShipperHeadImg(String url) {
		prefStore.setString(R.string.pref_shipper_headImg, url);
	}
	public String getShipperHeadImgSmall() {
		return prefStore.getString(R.string.pref_shipper_head_img_small, "");
	}
	public long getOrderExpireTime() {
		// Stored as text: a missing entry reads as "0", and text Long.parseLong rejects, such as
		// "12a", leaves time at 0.
		String timeString = prefStore.getString(R.string.pref_order_expire_time, "0");
		long time = 0;
		try {
			time = Long.parseLong(timeString);
		} catch (NumberFormatException e) {
		}
		return time;
	}
	public void setShipperHeadImgSmall(String url) {
		prefStore.setString(R.string.pref_shipper_head_img_small, url);
	}

	public void setLastRoute(String routeJson) {
		prefStore.setString(R.string.pref_last_route, routeJson);
	}
	
	public void setPushClientId(String clientID) {
		prefStore.setString(R.string.pref_push_client_id, clientID);
	}
	
	public void setCityCode(String code) {
		prefStore.setString(R.string.pref_city_code, code);
	}
	
	public String getCityCode() {
		return prefStore.getString(R.string.pref_city_code, "010");
	}
	
	public String getPushClientId() {
		return prefStore.getString(R.string.pref_push_client_id, "");
	}
	
	public String getPriceTemplate() {
		return prefStore.getString(R.string.pref_price_template, "");
	}
	
	public int getGuideVersion() {
		return prefStore.getInt(R.string.pref_guide_version, 0);
	}
	
	public void setGuideVersion(int value) {
		prefStore.setInteger(R.string.pref_guide_version, value);
	}
	
	public void setPriceTemplate(String value) {
		prefStore.setString(R.string.pref_price_template, value);
	}
	
	public void setHasSetCity(boolean value) {
		prefStore.setBoolean(R.string.pref_has_set_city, value);
	}

	public void scheduleSysConfigLoad() {
		// The task keeps a reference to this object and writes through its prefStore from the
		// background thread.
		DradetorCityApp.getInstance().runInBackground(new LoadSysConfigTask(this));
	}
}
