/*
 * Callback for the picker, given the zero-based index of the tapped item.
 */
package com.dradetor.eunkecity4shipper.view;

public interface OnItemSelectedListener {
    public void onItemSelected(int position);
}
