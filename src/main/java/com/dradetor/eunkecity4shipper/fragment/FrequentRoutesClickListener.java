/*
 * Forwards each click on the profile screen to the fragment's frequentRoutes method, with Butter
 * Knife's debouncing dropping rapid repeat taps.
 */
package com.dradetor.eunkecity4shipper.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class FrequentRoutesClickListener extends DebouncingOnClickListener {
    final ProfileFragment fragment;

    FrequentRoutesClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.frequentRoutes();
    }
}
