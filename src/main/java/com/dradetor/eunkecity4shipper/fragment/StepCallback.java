/*
 * Implemented by the host activity; SelectDriverServiceFragment calls it with step 3 and its
 * order.
 */
package com.dradetor.eunkecity4shipper.fragment;

import android.support.v4.app.Fragment;

/**
 * 步骤页面完成后回调宿主Activity
 */
public interface StepCallback {

    public void onStepCompleted(int step, Fragment currentFragment, Object data);
}
