package com.dradetor.eunkecity4shipper.fragment;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dradetor.eunkecity4shipper.R;
import com.dradetor.eunkecity4shipper.activity.MainActivity;
import com.dradetor.eunkecity4shipper.bean.FrequentRoute;
import com.dradetor.eunkecity4shipper.bean.Poi;
import com.dradetor.eunkecity4shipper.bean.Route;
import com.dradetor.eunkecitylib.activity.BaseActivity;

/**
 * One route card. Its button ships the route normally, or deletes it in delete mode.
 */
class FrequentRoutesFragment$RouteViewHolder extends RecyclerView.ViewHolder {
    @InjectView(R.id.route_container)
    LinearLayout mRouteContainer;
    @InjectView(R.id.route_operate)
    Button mOperateBt;

    private Activity activity;
    private FrequentRoutesFragment fragment;
    private FrequentRoute route;
    private boolean deleteMode = false;

    public FrequentRoutesFragment$RouteViewHolder(Activity activity, FrequentRoutesFragment fragment, View view) {
        super(view);

        this.activity = activity;
        this.fragment = fragment;

        ButterKnife.inject(this, view);
    }

    /**
     * The route and the mode are both set before rendering, because renderRoute reads both.
     */
    public void bind(FrequentRoute route, boolean deleteMode) {
        this.route = route;
        this.deleteMode = deleteMode;

        renderRoute();
    }

    private void renderRoute() {
        if (route == null) {
            return;
        }

        if (deleteMode) {
            mOperateBt.setText(R.string.frequent_route_delete);
            mOperateBt.setBackgroundResource(R.drawable.btn_red_bg);
        } else {
            mOperateBt.setText(R.string.frequent_route_ship);
            mOperateBt.setBackgroundResource(R.drawable.btn_blue_bg);
        }

        // Clears old rows, since a recycled holder would otherwise keep rows from the previous
        // route.
        mRouteContainer.removeAllViews();

        // Rows run start, then the stops in list order, then destination. A null stops list means
        // no stop rows.
        addPoiRow(mRouteContainer, route.getStart(), R.drawable.route_start_indicator);
        if (route.getStops() != null) {
            for (Poi passby : route.getStops()) {
                addPoiRow(mRouteContainer, passby, R.drawable.route_passby_indicator);
            }
        }
        addPoiRow(mRouteContainer, route.getDestination(), R.drawable.route_destination_indicator);
    }

    private void addPoiRow(LinearLayout container, Poi poi, int indicatorResId) {
        // Inflated with no parent, so the layout params are supplied in addView instead.
        View view = View.inflate(activity, R.layout.route_item, null);
        FrequentRoutesFragment$RouteHolder routeHolder = new FrequentRoutesFragment$RouteHolder();
        ButterKnife.inject(routeHolder, view);
        routeHolder.mIndicatorIv.setImageResource(indicatorResId);
        routeHolder.mAddressTv.setText(poi.getName());
        container.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @OnClick(R.id.route_operate)
    public void operate() {
        if (deleteMode) {
            // The host activity has to be a BaseActivity for this cast. Deletion is requested only
            // when checkNetwork passes.
            if (((BaseActivity) activity).checkNetwork(true)) {
                fragment.requestDelete(route);
            }
        } else {
            // Only start and destination go into the new Route, and stops are not copied.
            Route activeRoute = new Route();
            activeRoute.setStart(route.getStart());
            activeRoute.setDestination(route.getDestination());
            MainActivity.startWithRoute(activity, activeRoute);
        }
    }
}
