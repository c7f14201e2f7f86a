package com.dradetor.eunkecity4shipper;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.dradetor.eunkecity4shipper.location.PoiSearcher;
import com.dradetor.eunkecitylib.TaskExecutor;

/**
 * The application: owns the preferences and the place searcher. Account values are read from
 * AppPreferences.
 */
public class DradetorCityApp extends Application {

    private static DradetorCityApp instance;
    private static PoiSearcher poiSearcher;
    private AppPreferences preferences;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        poiSearcher = new PoiSearcher();
        preferences = new AppPreferences();
        preferences.init(this);
        preferences.scheduleSysConfigLoad();
    }

    public static DradetorCityApp getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static AppPreferences getPreferences() {
        return instance.preferences;
    }

    public static TaskExecutor getTaskExecutor() {
        return TaskExecutor.getInstance();
    }

    public static PoiSearcher getPoiSearcher() {
        return poiSearcher;
    }

    public boolean isLoggedIn() {
        return preferences.isLoggedIn();
    }

    public String getToken() {
        return preferences.getSessionKey();
    }

    public void setClientId(String clientId) {
        preferences.setPushClientId(clientId);
    }

    /**
     * The city the user stored, or null before one is.
     */
    public String getCity() {
        return preferences.prefStore.getString(R.string.pref_city, null);
    }

    public String getCityCode() {
        return preferences.getCityCode();
    }

    public String getPriceTemplateJson() {
        return preferences.getPriceTemplate();
    }

    public void setPriceTemplateJson(String json) {
        preferences.setPriceTemplate(json);
    }

    /**
     * Price templates are kept per city.
     */
    public String getPriceTemplateId() {
        return preferences.getCityCode();
    }

    public void setRouteJson(String routeJson) {
        preferences.setLastRoute(routeJson);
    }

    public long getOrderTimeoutMinutes() {
        return preferences.getOrderExpireTime();
    }

    public long getVerifyCodeSentTime() {
        return preferences.getLastVerifyCodeTime();
    }

    public int getLaunchedVersionCode() {
        return preferences.getGuideVersion();
    }

    public void setLaunchedVersionCode(int versionCode) {
        preferences.setGuideVersion(versionCode);
    }

    /**
     * With a session, hands the push client id to the server.
     */
    public void initLoginState() {
        String clientId = preferences.getPushClientId();
        if (!TextUtils.isEmpty(clientId)) {
            FrequentRouteManager.getInstance(this).uploadClientId(clientId);
        }
    }

    public void runInBackground(Runnable task) {
        TaskExecutor.getInstance().execute(task);
    }
}
