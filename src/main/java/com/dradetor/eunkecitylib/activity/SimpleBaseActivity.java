/*
 * Adds checkLogin to BaseActivity, reading the login state from the application singleton. The
 * login screen starts asynchronously, so the caller still receives false and must stop its own
 * action.
 */
package com.dradetor.eunkecitylib.activity;

import com.dradetor.eunkecity4shipper.DradetorCityApp;
import com.dradetor.eunkecity4shipper.activity.LoginActivity;

/**
 * Base activity that can tell whether a shipper is logged in.
 */
public class SimpleBaseActivity extends BaseActivity {

    /**
     * True when a session is stored. Otherwise, when showLogin is set, the login screen opens.
     */
    public boolean checkLogin(boolean showLogin) {
        boolean loggedIn = DradetorCityApp.getInstance().isLoggedIn();
        if (!loggedIn && showLogin) {
            LoginActivity.start(this, getClass().getName());
        }
        return loggedIn;
    }
}
