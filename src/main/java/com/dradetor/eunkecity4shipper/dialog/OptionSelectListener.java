/*
 * Callback receiving the list position of the option the user tapped.
 */
package com.dradetor.eunkecity4shipper.dialog;

public interface OptionSelectListener {
    public void onSelected(int index);
}
