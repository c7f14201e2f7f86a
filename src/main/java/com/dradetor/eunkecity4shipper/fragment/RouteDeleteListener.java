/*
 * Option-dialog callback that acts only on the first option, index 0, and only when the network
 * check passes: it then shows a progress indicator and asks FrequentRouteManager to delete the
 * route.
 */
package com.dradetor.eunkecity4shipper.fragment;

import com.dradetor.eunkecity4shipper.FrequentRouteManager;
import com.dradetor.eunkecity4shipper.R;
import com.dradetor.eunkecity4shipper.bean.FrequentRoute;
import com.dradetor.eunkecity4shipper.dialog.OptionSelectListener;

class RouteDeleteListener implements OptionSelectListener {
    final FrequentRoutesFragment fragment;
    final FrequentRoute route;

    RouteDeleteListener(FrequentRoutesFragment fragment, FrequentRoute route) {
        this.fragment = fragment;
        this.route = route;
    }

    @Override
    public void onSelected(int which) {
        // Because && short-circuits, checkNetwork is not called at all for any other option index.
        if (which == 0 && fragment.checkNetwork(true)) {
            fragment.showProgress(null, fragment.getString(R.string.frequent_deleting), true);
            FrequentRouteManager.getInstance(fragment.getActivity()).delete(route);
        }
    }
}
