/*
 * Callback receiving the confirmed time as epoch milliseconds.
 */
package com.dradetor.eunkecity4shipper.dialog;

public interface TimeSelectListener {
    public void onTimeSelected(long time);
}
