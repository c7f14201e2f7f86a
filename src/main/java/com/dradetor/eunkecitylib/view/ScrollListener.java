/*
 * Callbacks for a scroll beginning and coming to rest, with positions.
 */
package com.dradetor.eunkecitylib.view;

public interface ScrollListener {
    void onScrollStart(int scrollX, int scrollY);

    void onScrollSettled(int scrollX, int scrollY);
}
