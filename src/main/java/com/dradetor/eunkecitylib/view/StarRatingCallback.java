/*
 * Receives the rating a tap just chose; StartPickerView sends 1 to 5.
 */
package com.dradetor.eunkecitylib.view;

public interface StarRatingCallback {
    void onStarChanged(int star);
}
