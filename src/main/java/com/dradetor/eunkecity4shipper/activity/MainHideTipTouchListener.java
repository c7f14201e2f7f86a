/*
 * Touch handler for the main screen that hides the order-update indicator on every touch event and
 * sends a user without a token to login when the finger lifts.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.dradetor.eunkecity4shipper.DradetorCityApp;

class MainHideTipTouchListener implements View.OnTouchListener {
    final MainActivity activity;

    MainHideTipTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.orderUpdateIndicator.setVisibility(View.GONE);
        // 未登录时抬起手指，弹出登陆界面
        boolean goLogin = event.getAction() == MotionEvent.ACTION_UP && TextUtils.isEmpty(DradetorCityApp.getInstance().getToken());
        if (goLogin) {
            LoginActivity.start(activity, MainActivity.class.getName());
        }
        // Returns true, consuming the lift, only when login was opened; otherwise the view handles
        // the touch as usual.
        return goLogin;
    }
}
