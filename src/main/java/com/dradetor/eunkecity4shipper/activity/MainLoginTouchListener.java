/*
 * Touch handler that opens the login screen, passing the main screen's class name, when a user
 * without a token lifts a finger on the view.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.dradetor.eunkecity4shipper.DradetorCityApp;

class MainLoginTouchListener implements View.OnTouchListener {
    final MainActivity activity;

    MainLoginTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 未登录时抬起手指，弹出登陆界面
        boolean goLogin = event.getAction() == MotionEvent.ACTION_UP && TextUtils.isEmpty(DradetorCityApp.getInstance().getToken());
        if (goLogin) {
            LoginActivity.start(activity, MainActivity.class.getName());
        }
        // True only for that lift, so logged-in users and other touch phases fall through to the
        // view's normal handling.
        return goLogin;
    }
}
