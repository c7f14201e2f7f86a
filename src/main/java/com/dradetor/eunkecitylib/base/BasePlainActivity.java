/*
 * Forwards onResume and onPause to the Umeng analytics agent after the framework calls, so every
 * subclass is tracked without its own code.
 */
package com.dradetor.eunkecitylib.base;

import android.app.Activity;

import com.umeng.analytics.MobclickAgent;

/**
 * Activity without an action bar, for full-screen pages.
 */
public class BasePlainActivity extends Activity {

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
