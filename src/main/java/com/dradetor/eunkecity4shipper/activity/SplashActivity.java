/*
 * Shows the splash layout while starting app services: push registration, analytics settings, an
 * update check and loading the price template. A navigation task is posted to run after three
 * seconds and is removed if the screen is destroyed first. The session sync runs only with a
 * stored token, and login state is set up only when checkLogin(false) passes.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.dradetor.eunkecity4shipper.DradetorCityApp;
import com.dradetor.eunkecity4shipper.FrequentRouteManager;
import com.dradetor.eunkecity4shipper.OrderManager;
import com.dradetor.eunkecity4shipper.R;
import com.dradetor.eunkecitylib.activity.SimpleBaseActivity;
import com.igexin.sdk.PushManager;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

public class SplashActivity extends SimpleBaseActivity {

	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);

		// 注冊个推
		PushManager.getInstance().initialize(getApplicationContext());
		// SplashNavigationTask runs after 3000 ms unless onDestroy removes it first.
		handler.postDelayed(new SplashNavigationTask(this), 3000);
		// 同步个人信息
		syncSession();
		// 初始化应用登录状态
		initApp();
		// Turns off automatic activity duration tracking and enables encryption for analytics.
		MobclickAgent.openActivityDurationTrack(false);
		AnalyticsConfig.enableEncrypt(true);

		// 获取自动升级信息
		UmengUpdateAgent.update(this);
		// The stored template id is passed on as it is, even when empty.
		String priceTemplateId = DradetorCityApp.getInstance().getPriceTemplateId();
		OrderManager.getInstance(this).loadPriceTemplate(priceTemplateId);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		handler.removeCallbacksAndMessages(null);
	}

    /**
     * Route sync runs only when a token is stored.
     */
    private void syncSession() {
		// 如果已经登录，网络上同步个人信息
		if (!TextUtils.isEmpty(DradetorCityApp.getInstance().getToken())) {
			FrequentRouteManager routeManager = FrequentRouteManager.getInstance(this);
			routeManager.sync();
		}

	}

	/**
	 * initLoginState runs only when checkLogin(false) returns true.
	 */
	private void initApp() {
        // 初始化和登录相关的内容
        if (checkLogin(false)) {
			DradetorCityApp.getInstance().initLoginState();
        }
	}


}
