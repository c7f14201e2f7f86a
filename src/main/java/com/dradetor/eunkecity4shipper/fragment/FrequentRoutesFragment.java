/*
 * Lists the user's saved routes in a paged RecyclerView with pull-to-refresh and an edit mode for
 * deleting. loadNextPage bumps page and asks FrequentRouteManager for ten routes. The answer comes
 * back as a FrequentRoutesListEvent, which replaces the list for page 1 and appends to it
 * otherwise. The edit menu item toggles the adapter's selection mode. RouteViewHolder.bind takes a
 * delete flag that turns its button into a delete button. A delete goes through a confirmation
 * popup, and its result, a FrequentRouteEvent, removes the route. Outside delete mode, the button
 * opens MainActivity with the route.
 */
package com.dradetor.eunkecity4shipper.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dradetor.eunkecity4shipper.FrequentRouteManager;
import com.dradetor.eunkecity4shipper.R;
import com.dradetor.eunkecity4shipper.bean.FrequentRoute;
import com.dradetor.eunkecity4shipper.dialog.OptionsPopupWindow;
import com.dradetor.eunkecity4shipper.a.FrequentRouteEvent;
import com.dradetor.eunkecity4shipper.a.FrequentRoutesListEvent;
import com.dradetor.eunkecitylib.fragment.LoadingFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Button;
import android.widget.LinearLayout;
import butterknife.OnClick;
import com.dradetor.eunkecity4shipper.activity.MainActivity;
import com.dradetor.eunkecity4shipper.bean.Poi;
import com.dradetor.eunkecity4shipper.bean.Route;
import com.dradetor.eunkecitylib.activity.BaseActivity;

public class FrequentRoutesFragment extends LoadingFragment implements SwipeRefreshLayout.OnRefreshListener {
    @InjectView(R.id.frequent_routes)
    RecyclerView mRoutesLv;
    @InjectView(R.id.routes_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @InjectView(R.id.root_view)
    View mRootView;

    /**
     * Filled by page events and shrunk by delete results; adapter.notifyDataSetChanged follows
     * each of these changes.
     */
    List<FrequentRoute> routes = new ArrayList<>();

    RecyclerView.LayoutManager layoutManager = null;

    private FrequentRoutesAdapter adapter = null;
    /**
     * Number of the last page requested, 0 before any request. loadNextPage increments it first,
     * so the first request asks for page 1.
     */
    int page = 0;
    /**
     * hasMore is copied from each successful page; loading is cleared whenever a page result
     * arrives.
     */
    boolean hasMore = false, loading = false;
    // edit menu item
    public MenuItem editMenuItem;
    /**
     * At most one popup is kept, because showDeletePopup closes the previous one before making a
     * new one.
     */
    private OptionsPopupWindow deletePopup = null;

    public static FrequentRoutesFragment newInstance() {
        return new FrequentRoutesFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_frequent_routes,
                container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Views and listeners are set up before loadNextPage, so the first page's event finds the
        // adapter in place.
        layoutManager = new LinearLayoutManager(getActivity());
        mRoutesLv.setLayoutManager(layoutManager);
        adapter = new FrequentRoutesAdapter(this);
        mRoutesLv.setAdapter(adapter);
        setHasOptionsMenu(true);

        mRefreshLayout.setOnRefreshListener(this);
        mRoutesLv.setOnScrollListener(new RoutesLoadMoreListener(this));
        loadNextPage();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The item is removed before it is added again, so repeated calls don't add a second item
        // with Menu.FIRST.
        menu.removeItem(Menu.FIRST);

        editMenuItem = menu.add(Menu.NONE, Menu.FIRST, 0, R.string.actionbar_edit);
        editMenuItem
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        if (item.getItemId() == Menu.FIRST) {
            // The title is set from the mode read back from the adapter after toggling, not from
            // the local flag.
            boolean selectionMode = adapter.getSelectionMode();
            adapter.setSelectionMode(!selectionMode);
            selectionMode = adapter.getSelectionMode();
            editMenuItem.setTitle(selectionMode ? R.string.actionbar_edit_finish : R.string.actionbar_edit);
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public void onPause() {
        // Leaving the screen closes the popup, ends selection mode and hides the edit item. The
        // next onCreateOptionsMenu puts in a fresh item.
        super.onPause();
        dismissDeletePopup();
        adapter.setSelectionMode(false);

        if (editMenuItem != null) {
            editMenuItem.setTitle(R.string.actionbar_edit);
            editMenuItem.setVisible(false);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        // Resetting to 0 makes loadNextPage ask for page 1, and the page-1 result clears the old
        // list before adding to it.
        page = 0;
        loadNextPage();
    }

    public void onEventMainThread(FrequentRoutesListEvent event) {
        // The refresh indicator is stopped only while an activity is attached; the page
        // bookkeeping below runs either way.
        Activity activity = getActivity();
        if (activity != null) {
            mRefreshLayout.setRefreshing(false);
        }

        loading = false;
        if (activity == null || event == null || !event.isSuccessful()) {
            // A failed page is asked for again by the next load.
            page--;
            return;
        }

        // Page 1 replaces the list and later pages append. After a refresh, a page 1 with 10
        // routes leaves 10, and a page 2 with 4 routes makes 14.
        if (page == 1) {
            routes.clear();
        }
        hasMore = event.hasMore();
        routes.addAll(event.getRoutes());

        adapter.notifyDataSetChanged();
    }

    public void onEventMainThread(FrequentRouteEvent event) {
        dismissProgress();
        // remove drops the first entry equal to the event's route. If no entry is equal, the list
        // stays unchanged but is still redrawn.
        if (event.isSuccessful()) {
            showToast(R.string.frequent_delete_success);
            routes.remove(event.getRoute());
            adapter.notifyDataSetChanged();

        } else {
            showToast(R.string.frequent_delete_failure);
        }
    }

    /**
     * Called by a RouteViewHolder in delete mode after its network check passes.
     */
    void requestDelete(FrequentRoute route) {
        showDeletePopup(route);
    }

    /**
     * Pages are asked for in sizes of 10. The increment comes first, and the list event handler
     * undoes it when a page fails.
     */
    final void loadNextPage() {
        page++;
        FrequentRouteManager.getInstance(getActivity()).loadRoutes(page, 10);
    }

    private void showDeletePopup(FrequentRoute route) {
        dismissDeletePopup();

        // Option 0 is the confirm choice on a red background and option 1 the decline choice on
        // gray. The listener is built with this fragment and the route to delete.
        deletePopup = new OptionsPopupWindow(getActivity(),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        deletePopup.setTitle(R.string.frequent_delete_hint);
        deletePopup.addOption(0, getString(R.string.cargo_cancel_yes), R.drawable.btn_red_bg);
        deletePopup.addOption(1, getString(R.string.cargo_cancel_no), R.drawable.btn_gray_bg);
        deletePopup.setFocusable(true);
        deletePopup.setOutsideTouchable(true);
        deletePopup.setOnOptionSelectListener(new RouteDeleteListener(this, route));
        deletePopup.showAtLocation(mRootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void dismissDeletePopup() {
        if (deletePopup != null && deletePopup.isShowing()) {
            deletePopup.dismiss();
            deletePopup = null;
        }
    }

    /**
     * Holds the two views of one address row; addPoiRow fills it once and then drops it.
     */
    static class RouteHolder {

        @InjectView(R.id.route_item_indicator)
        ImageView mIndicatorIv;
        @InjectView(R.id.route_item_address)
        TextView mAddressTv;
    }

    /**
     * Keeps the route and delete flag from the last bind, because operate acts on them when the
     * button is tapped.
     */
    static class RouteViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.route_container)
        LinearLayout mRouteContainer;
        @InjectView(R.id.route_operate)
        Button mOperateBt;

        private Activity activity;
        private FrequentRoutesFragment fragment;
        private FrequentRoute route;
        private boolean deleteMode = false;

        public RouteViewHolder(Activity activity, FrequentRoutesFragment fragment, View view) {
            super(view);

            this.activity = activity;
            this.fragment = fragment;

            ButterKnife.inject(this, view);
        }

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

            // Old rows are removed first, because a recycled holder would otherwise keep the
            // previous route's addresses.
            mRouteContainer.removeAllViews();

            // Rows go in the order start, each stop in turn, then destination. A route with 2
            // stops gets 4 rows; with null stops it gets 2.
            addPoiRow(mRouteContainer, route.getStart(), R.drawable.route_start_indicator);
            if (route.getStops() != null) {
                for (Poi passby : route.getStops()) {
                    addPoiRow(mRouteContainer, passby, R.drawable.route_passby_indicator);
                }
            }
            addPoiRow(mRouteContainer, route.getDestination(), R.drawable.route_destination_indicator);
        }

        private void addPoiRow(LinearLayout container, Poi poi, int indicatorResId) {
            // The row is inflated with no parent, so it gets explicit full-width, wrap-height
            // params when added.
            View view = View.inflate(activity, R.layout.route_item, null);
            RouteHolder routeHolder = new RouteHolder();
            ButterKnife.inject(routeHolder, view);
            routeHolder.mIndicatorIv.setImageResource(indicatorResId);
            routeHolder.mAddressTv.setText(poi.getName());
            container.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        @OnClick(R.id.route_operate)
        public void operate() {
            if (deleteMode) {
                // Delete first checks the network through BaseActivity, so the activity must be
                // one. A failed check skips the request.
                if (((BaseActivity) activity).checkNetwork(true)) {
                    fragment.requestDelete(route);
                }
            } else {
                // Shipping copies only the start and destination into a new Route; stops are left
                // out.
                Route activeRoute = new Route();
                activeRoute.setStart(route.getStart());
                activeRoute.setDestination(route.getDestination());
                MainActivity.startWithRoute(activity, activeRoute);
            }
        }
    }
}
