/*
 * Lets a shipper build an order: a start, optional stops, a destination, a pickup time, one
 * vehicle type and any extra services. The route field survives recreation through the saved-state
 * bundle, can be replaced by a sticky Route event, and is drawn by refreshRouteViews. Pressing
 * next runs createOrder, which checks login, network and addresses; searchRoute then requests a
 * driving route. The DriveRouteEvent handler sums the distance and passes route, time and flags to
 * OrderManager, and the OrderEvent handler opens ShipActivity with the returned order.
 */
package com.dradetor.eunkecity4shipper.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.RouteSearch.FromAndTo;
import com.dradetor.eunkecity4shipper.DradetorCityApp;
import com.dradetor.eunkecity4shipper.OrderManager;
import com.dradetor.eunkecity4shipper.R;
import com.dradetor.eunkecity4shipper.a.OrderEvent;
import com.dradetor.eunkecity4shipper.a.OrderUpdateEvent;
import com.dradetor.eunkecity4shipper.a.LoginResultEvent;
import com.dradetor.eunkecity4shipper.a.PriceTemplateEvent;
import com.dradetor.eunkecity4shipper.activity.LoginActivity;
import com.dradetor.eunkecity4shipper.activity.ShipActivity;
import com.dradetor.eunkecity4shipper.activity.WebActivity;
import com.dradetor.eunkecity4shipper.api.ApiResponse;
import com.dradetor.eunkecity4shipper.bean.Order;
import com.dradetor.eunkecity4shipper.bean.Poi;
import com.dradetor.eunkecity4shipper.bean.PriceTemplate;
import com.dradetor.eunkecity4shipper.bean.Route;
import com.dradetor.eunkecity4shipper.bean.Vehicle;
import com.dradetor.eunkecity4shipper.analytics.EventLogger;
import com.dradetor.eunkecity4shipper.dialog.TimePickerPopupWindow;
import com.dradetor.eunkecity4shipper.dialog.TimeSelectListener;
import com.dradetor.eunkecitylib.fragment.LoadingFragment;
import com.dradetor.eunkecitylib.util.FormatUtils;
import com.dradetor.eunkecitylib.util.Logger;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import android.widget.ImageView;

public class CreateOrderFragment extends LoadingFragment implements TimeSelectListener {
    /**
     * Never null after onCreate: it is either restored from state or replaced with an empty start,
     * an empty destination and an empty stop list.
     */
    Route route = null;
    @InjectView(R.id.shipping_route_stops)
    protected LinearLayout mRouteContainer;
    @InjectView(R.id.shipping_route_start)
    protected View mRouteStart;
    @InjectView(R.id.shipping_route_destination)
    protected View mRouteDestination;
    @InjectView(R.id.shipping_step_next)
    protected View mNextStepView;

    /**
     * Defaults to the creation time, and onTimeSelected overwrites it. A value of 0 is displayed
     * as the now option.
     */
    private long expectTime = System.currentTimeMillis();
    private PriceTemplate priceTemplate;

    /**
     * No method of this class assigns addressTv or selectedPoi. onActivityResult writes into them
     * only when they are non-null.
     */
    TextView addressTv;
    Poi selectedPoi;
    /**
     * Holds the start row's views. It is injected once in onCreateView and reused by every
     * refreshRouteViews call.
     */
    private AddressHolder startHolder = new AddressHolder();
    /**
     * Only set by restoring saved state. When it is null, vehicleDetails falls back to the app's
     * city code and onTimeSelected skips it.
     */
    private Order order = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            route = savedInstanceState.getParcelable("route");
            order = savedInstanceState.getParcelable("order");
        }

        // This check also covers a bundle without a route entry, so route is never null past this
        // point.
        route = route == null ? new Route(new Poi(), new Poi(),
                new ArrayList<Poi>()) : route;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both values go into the bundle as Parcelables; order may be null here.
        outState.putParcelable("route", route);
        outState.putParcelable("order", order);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_new_order,
                container, false);
        // The fragment's own fields must be injected first, because the next call needs
        // mRouteStart as the root for the start row's holder.
        ButterKnife.inject(this, v);

        // Bind route views
        ButterKnife.inject(startHolder, mRouteStart);

        // inject only fills annotated fields, so itemView is set by hand; refreshRouteViews
        // attaches the row's click listener to it.
        startHolder.itemView = mRouteStart;

        // Bind price template
        String priceTemplateJson = DradetorCityApp.getInstance().getPriceTemplateJson();
        // An empty or missing stored JSON falls back to PriceTemplate.DEFAULT. A later successful
        // PriceTemplateEvent replaces either one.
        if (!TextUtils.isEmpty(priceTemplateJson)) {
            priceTemplate = PriceTemplate.parseFromJson(priceTemplateJson);
        } else {
            priceTemplate = PriceTemplate.DEFAULT;
        }
        bindVehiclePrices();

        // Minibus starts selected, so getVehicleFlags includes its constant until the user picks
        // another type.
        mVehicleMinibusView.setSelected(true);

        return v;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Registration lasts from attach to detach, so the onEventMainThread handlers below also
        // receive events while the fragment is paused.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // A Route posted as a sticky event replaces the current route. Removing it before applying
        // it stops the next onResume from applying it again.
        Route updatedRoute = EventBus.getDefault().getStickyEvent(Route.class);
        if (updatedRoute != null) {
            Logger.log("There is a sticky route: " + updatedRoute);
            EventBus.getDefault().removeStickyEvent(Route.class);
            route = updatedRoute;
            refreshRouteViews();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The time picker popup is shown over this fragment's root view, so it is closed when the
        // fragment pauses.
        dismissTimePicker();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Draws the route rows once the activity exists; onResume draws them again only if a
        // sticky route arrived.
        refreshRouteViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1 is handled; cancelled results and results without data are ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            Poi poi = data.getParcelableExtra("poi");

            if (poi != null) {
                if (selectedPoi != null) {

                    // The fields are copied into the existing Poi instead of replacing it. The
                    // route that holds this Poi therefore sees the new place without being
                    // reassigned.
                    selectedPoi.setAddress(poi.getAddress());
                    selectedPoi.setLatitude(poi.getLatitude());
                    selectedPoi.setLongitude(poi.getLongitude());
                    selectedPoi.setName(poi.getName());
                    selectedPoi.setThumbURL(poi.getThumbURL());
                    selectedPoi.setCity(poi.getCity());
                }
                if (addressTv != null) {
                    addressTv.setText(poi.getName());
                }

                // Re-evaluated because a start or destination name may have just become non-empty.
                updateNextStepButton();
            }

        }
    }

    public void onEventMainThread(PriceTemplateEvent event) {
        // A failed price fetch keeps the prices already shown.
        if (event.isSuccessful()) {
            priceTemplate = event.getPriceTemplate();
            bindVehiclePrices();
        }
    }

    public void onEventMainThread(OrderEvent event) {
        // Dismissed first, so the progress shown by searchRoute goes away on success and on
        // failure alike.
        dismissProgress();

        FragmentActivity activity = getActivity();
        if (activity != null) {
            if (event == null || !event.isSuccessful()) {
                // An expired session reopens login tagged with this class name. The
                // LoginResultEvent handler matches that tag and retries createOrder.
                if (event != null && event.getResultCode() == ApiResponse.ANOTHER_INVALID_SESSION_KEY) {
                    showToast(R.string.error_session_expired);
                    LoginActivity.start(activity, getClass().getName());
                } else {
                    showToast(R.string.shipping_create_order_failure);
                }
                return;
            }

            Order newOrder = event.getOrder();

            // The vehicle flags are read from the current selection when the event arrives, not
            // from when the request was sent.
            newOrder.setExpectCarType(this.getVehicleFlags());

            ShipActivity.start(activity, newOrder);
        }
    }

    public void onEventMainThread(OrderUpdateEvent event) {
        if (event.isSuccessful() && event.getOrder() != null) {
            Order updatedOrder = event.getOrder();
            // Status 1 resets the form: an empty route, only minibus selected, and redrawn rows.
            // Service selections and expectTime are kept; other statuses change nothing here.
            if (updatedOrder.getStatus() == 1) {
                route = new Route(new Poi(), new Poi(), new ArrayList<Poi>());
                resetVehicleSelection();
                mVehicleMinibusView.setSelected(true);
                refreshRouteViews();
            }
        }
    }

    public void onEventMainThread(LoginResultEvent event) {
        // Only a successful login started by this class resumes the order, through the same
        // checks as the next button.
        if (event != null && this.getClass().getName().equals(event.getTarget())
                && getActivity() != null && event.isSuccessful()) {
            createOrder();

        }
    }

    /**
     * A resultCode of 0 leads to the distance sum and the order request; any other value, or a
     * null path list, shows the failure toast.
     */
    public void onEventMainThread(DriveRouteEvent event) {
        Logger.log("start search Route: " + event.resultCode + ", result=" + event.toString());
        dismissProgress();
        if (event.resultCode != 0) {
            // search Route failed
            showToast(R.string.shipping_create_order_failure);
        } else {
            // search Route succ
            List<DrivePath> drivePaths = event.result.getPaths();
            if (drivePaths != null) {
                // Sums the distance of every returned path: paths of 1200 and 800 give 2000. The
                // total is stored on route before the order request is made.
                float distance = 0.f;
                for (DrivePath p : drivePaths) {
                    Logger.log("---distance: " + p.getDistance());
                    distance += p.getDistance();
                }
                Logger.log("distance: " + distance);

                route.setDistance(distance);
                // The request carries route with its new distance, expectTime, and the vehicle and
                // service flags as they are selected at this moment.
                OrderManager.getInstance(getActivity()).createOrder(route, expectTime, getVehicleFlags(), getServiceFlags());
            } else {
                showToast(R.string.shipping_create_order_failure);
            }
        }
    }

    /**
     * Enabled only when both start and destination exist and have non-empty names; stops do not
     * affect it.
     */
    private void updateNextStepButton() {
        if (route.getStart() != null && route.getDestination() != null &&
                !TextUtils.isEmpty(route.getStart().getName()) &&
                !TextUtils.isEmpty(route.getDestination().getName())) {
            mNextStepView.setEnabled(true);
        } else {
            mNextStepView.setEnabled(false);
        }
    }

    /**
     * Rebuilds every route row from route. The start and destination rows are rebound in place,
     * and the stop rows are recreated. Each row gets a PoiPickClickListener holding the Poi it
     * edits and the label that shows it.
     */
    final void refreshRouteViews() {
        updateNextStepButton();
        PoiPickClickListener pickStartLocationListener = new PoiPickClickListener(this, route.getStart(), startHolder.mAddressDetailTv);
        startHolder.mAddressTypeTv.setText(R.string.shipping_route_start);
        startHolder.mAddressDetailTv.setText(route.getStart().getName());
        startHolder.itemView.setOnClickListener(pickStartLocationListener);
        // The start and destination rows cannot be removed, so their delete controls are hidden.
        startHolder.mAddressDeleteView.setVisibility(View.GONE);

        // Bind destination
        AddressHolder addressHolder = new AddressHolder();
        ButterKnife.inject(addressHolder, mRouteDestination);
        addressHolder.itemView = mRouteDestination;

        PoiPickClickListener pickDestinationLocationListener = new PoiPickClickListener(this, route.getDestination(), addressHolder.mAddressDetailTv);
        addressHolder.mAddressTypeTv.setText(R.string.shipping_route_destination);
        addressHolder.mAddressDetailTv.setText(route.getDestination().getName());
        addressHolder.itemView.setOnClickListener(pickDestinationLocationListener);
        addressHolder.mAddressDeleteView.setVisibility(View.GONE);

        // Old stop rows are removed before inflating, so repeated refreshes do not duplicate rows.
        mRouteContainer.removeAllViews();
        if (route.getStops() != null) {
            for (Poi stop : route.getStops()) {
                // Inflated without a parent, then added with explicit MATCH_PARENT width and
                // WRAP_CONTENT height.
                View stopView = View.inflate(getActivity(), R.layout.shipping_address_view, null);
                AddressHolder stopHolder = new AddressHolder();
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                mRouteContainer.addView(stopView, lp);
                ButterKnife.inject(stopHolder, stopView);
                stopHolder.itemView = stopView;
                stopHolder.mAddressTypeTv.setText(R.string.shipping_route_stop);
                stopHolder.mAddressDetailTv.setText(stop.getName());

                PoiPickClickListener pickStopLocationListener = new PoiPickClickListener(this, stop, stopHolder.mAddressDetailTv);
                stopHolder.itemView.setOnClickListener(pickStopLocationListener);
                // Only stop rows keep a delete control, and each one is wired to its own stop.
                stopHolder.mAddressDeleteView.setOnClickListener(new StopRemoveClickListener(this, stop));
            }
        }
    }

    @OnClick(R.id.shipping_step_next)
    protected void createOrder() {
        // An empty token starts login tagged with this class name. A successful LoginResultEvent
        // with that tag calls createOrder again.
        if (TextUtils.isEmpty(DradetorCityApp.getInstance().getToken())) {
            LoginActivity.start(getActivity(), getClass().getName());
        } else {
            if (checkNetwork(true)) {
                if (route.getStart() == null || TextUtils.isEmpty(route.getStart().getName())) {
                    showToast(R.string.shipping_start_not_null);
                    return;
                }

                if (route.getDestination() == null || TextUtils.isEmpty(route.getDestination().getName())) {
                    showToast(R.string.shipping_destination_not_null);
                    return;
                }

                // Lists start, then stops in order, then destination, so that neighbouring entries
                // can be compared pairwise.
                List<Poi> addresses = new LinkedList<Poi>();
                addresses.add(route.getStart());
                if (route.getStops() != null) {
                    for (Poi p : route.getStops()) {
                        addresses.add(p);
                    }
                }
                addresses.add(route.getDestination());

                // Only neighbours are compared. Start, A, A, end is rejected, but start, A, B, A,
                // end passes; a null name never matches.
                for (int i = 1; i < addresses.size(); i++) {
                    if (isSameAddress(addresses.get(i - 1), addresses.get(i))) {
                        showToast(R.string.shipping_invalid);
                        return;
                    }
                }

                searchRoute(route);
            }
        }
    }

    /**
     * Equality is by name only and coordinates are ignored, so two places with the same name count
     * as the same.
     */
    private boolean isSameAddress(Poi poi1, Poi poi2) {
        return poi1 != null && poi2 != null
                && poi1.getName() != null && poi2.getName() != null
                && poi1.getName().equals(poi2.getName());
    }

    /**
     * Builds an asynchronous driving-route query from start to destination through the named
     * stops. The result goes to a DriveRouteSearchListener holding this fragment, and progress is
     * shown while it runs.
     */
    private void searchRoute(Route route) {
        Logger.log("start search Route");
        //初始化route搜索对象

        RouteSearch routeSearch = new RouteSearch(getActivity());
        routeSearch.setRouteSearchListener(new DriveRouteSearchListener(this));

        Poi start = route.getStart();
        Poi destination = route.getDestination();
        //查询参数中传入起点、终点坐标和算路策略即可
        LatLonPoint fromLatLonPoint = new LatLonPoint(start.getLatitude(), start
                .getLongitude());
        LatLonPoint toLatLonPoint = new LatLonPoint(destination.getLatitude(),
                destination.getLongitude());
        final FromAndTo fromAndTo = new FromAndTo(fromLatLonPoint, toLatLonPoint);
        List<LatLonPoint> points = new LinkedList<LatLonPoint>();
        List<Poi> stops = route.getStops();
        if (stops != null) {
            for (Poi stop : stops) {
                // Stops with empty names are left out of the waypoints, although createOrder still
                // compared them as neighbours.
                if (!TextUtils.isEmpty(stop.getName())) {
                    points.add(new LatLonPoint(stop.getLatitude(), stop.getLongitude()));
                }
            }
        }

        // Uses the default driving strategy, with the collected stops as waypoints in route order.
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo,
                RouteSearch.DrivingDefault, points,
                null, null);

        routeSearch.calculateDriveRouteAsyn(query);//开始算路

        // Shown after the asynchronous call is started; the event handlers call dismissProgress.
        showProgress(null, null, true);
    }

    @OnClick(R.id.shipping_time)
    void pickExpectTime() {
        // Closes an open picker first so at most one is on screen and tracked.
        dismissTimePicker();

        timePicker = new TimePickerPopupWindow(getActivity());
        timePicker.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        timePicker.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        timePicker.setFocusable(true);
        timePicker.setOutsideTouchable(true);
        // The popup is given a non-null background drawable together with setOutsideTouchable.
        timePicker.setBackgroundDrawable(new BitmapDrawable());
        timePicker.showAtLocation(mRootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        // The listener is attached after showing; a choice reaches onTimeSelected.
        timePicker.setOnTimeSelectListener(this);
    }

    @Override
    public void onTimeSelected(long time) {
        expectTime = time;
        // 0 is displayed as the now option, and any other value is formatted as a date and time.
        // Both branches copy the time to order when one exists.
        if (expectTime == 0) {
            mShippingTimeTv.setText(R.string.time_picker_now);
            if (order != null) {
                order.setExpectPickupTime(time);
            }
        } else {
            mShippingTimeTv.setText(FormatUtils.formatDateTime(time));
            if (order != null) {
                order.setExpectPickupTime(time);
            }
        }
    }

    @OnClick(R.id.shipping_vehicle_type_detail)
    void vehicleDetails() {
        StringBuilder sb = new StringBuilder();
        sb.append("http://m.citycargo.example/city/details.html?cityId=");
        // The city id comes from the restored order if there is one; otherwise it comes from the
        // app's current city code.
        sb.append(order == null ? DradetorCityApp.getInstance().getCityCode() : order.getCityCode());
        EventLogger.logEvent(getActivity(), "view_price_table", "page", "create_order");
        WebActivity.start(getActivity(), sb.toString(), getString(R.string.shipping_vehicle_detail));
    }

    @InjectView(R.id.vehicle_minubus)
    protected View mVehicleMinibusView;
    @InjectView(R.id.vehicle_bus)
    protected View mVehicleBusView;
    @InjectView(R.id.vehicle_van)
    protected View mVehicleVanView;

    @InjectView(R.id.driver_service_furniture)
    protected View mServiceFurnitureView;
    @InjectView(R.id.driver_service_air_conditioner)
    protected View mServiceAirConditionerView;
    @InjectView(R.id.driver_service_bulky_goods)
    protected View mServiceBulkyGoodsView;

    @InjectView(R.id.root_view)
    protected View mRootView;
    @InjectView(R.id.shipping_time)
    protected TextView mShippingTimeTv;

    /**
     * Only one picker is tracked. dismissTimePicker nulls it only if it was showing.
     */
    private TimePickerPopupWindow timePicker;

    /**
     * Clears all three vehicle options; each caller then selects exactly one.
     */
    private void resetVehicleSelection() {
        mVehicleBusView.setSelected(false);
        mVehicleMinibusView.setSelected(false);
        mVehicleVanView.setSelected(false);
    }

    @OnClick(R.id.vehicle_minubus)
    public void onClickMiniBus() {
        resetVehicleSelection();
        // After the reset this view is always unselected, so the toggle always selects it. Exactly
        // one vehicle stays selected, and clicking the chosen one keeps it.
        mVehicleMinibusView.setSelected(!mVehicleMinibusView.isSelected());
    }

    @OnClick(R.id.vehicle_bus)
    public void onClickBus() {
        resetVehicleSelection();
        mVehicleBusView.setSelected(!mVehicleBusView.isSelected());
    }

    @OnClick(R.id.vehicle_van)
    public void onClickVan() {
        resetVehicleSelection();
        mVehicleVanView.setSelected(!mVehicleVanView.isSelected());
    }

    @OnClick(R.id.driver_service_furniture)
    public void onClickFurnitureService() {
        // Services toggle independently, so any combination, including none, is possible.
        mServiceFurnitureView.setSelected(!mServiceFurnitureView.isSelected());
    }

    @OnClick(R.id.driver_service_air_conditioner)
    public void onClickAirConditionerService() {
        mServiceAirConditionerView.setSelected(!mServiceAirConditionerView.isSelected());
    }

    @OnClick(R.id.driver_service_bulky_goods)
    public void onClickBulkyGoodsService() {
        mServiceBulkyGoodsView.setSelected(!mServiceBulkyGoodsView.isSelected());
    }

    private void dismissTimePicker() {
        if (timePicker != null && timePicker.isShowing()) {
            timePicker.dismiss();
            timePicker = null;
        }
    }

    /**
     * One holder is re-injected onto each vehicle view in turn. Each view must be filled before
     * the next inject overwrites the holder's fields.
     */
    private void bindVehiclePrices() {
        VehicleHolder vehicleHolder = new VehicleHolder();
        ButterKnife.inject(vehicleHolder, mVehicleMinibusView);
        vehicleHolder.mTypeTv.setText(R.string.vehicle_type_minibus);
        vehicleHolder.mTypeThumbIv.setImageResource(R.drawable.vehicle_minibus);

        if (priceTemplate != null) {
            // Minibus uses the template's set 1 values, bus set 2 and van set 8.
            bindPriceTemplate(vehicleHolder.mPriceTv, vehicleHolder.mUnitPriceTv, vehicleHolder.mStartDistanceTv,
                    priceTemplate.getStartingPrice1(), priceTemplate.getStartingDistance1(), priceTemplate.getUnitPrice1());
        }

        ButterKnife.inject(vehicleHolder, mVehicleBusView);
        vehicleHolder.mTypeTv.setText(R.string.vehicle_type_bus);

        vehicleHolder.mTypeThumbIv.setImageResource(R.drawable.vehicle_bus);

        if (priceTemplate != null) {
            bindPriceTemplate(vehicleHolder.mPriceTv, vehicleHolder.mUnitPriceTv, vehicleHolder.mStartDistanceTv,
                    priceTemplate.getStartingPrice2(), priceTemplate.getStartingDistance2(), priceTemplate.getUnitPrice2());
        }

        ButterKnife.inject(vehicleHolder, mVehicleVanView);
        vehicleHolder.mTypeTv.setText(R.string.vehicle_type_van);

        vehicleHolder.mTypeThumbIv.setImageResource(R.drawable.vehicle_van);

        if (priceTemplate != null) {
            bindPriceTemplate(vehicleHolder.mPriceTv, vehicleHolder.mUnitPriceTv, vehicleHolder.mStartDistanceTv,
                    priceTemplate.getStartingPrice8(), priceTemplate.getStartingDistance8(), priceTemplate.getUnitPrice8());
        }

    }

    private void bindPriceTemplate(TextView priceTv, TextView unitPriceTv, TextView distanceTv,
            double price, double distance, double unitPrice) {
        // The base price and distance are cast to int, which truncates, so 19.9 shows as 19. The
        // unit price keeps at most two decimals and drops trailing zeros: 2.50 shows as 2.5 and
        // 3.0 as 3.
        priceTv.setText(String.format(getString(R.string.price_template_base_price), (int) price));

        distanceTv.setText(String.format(getString(R.string.price_template_base_distance),
                (int) distance));

        unitPriceTv.setText(String.format(getString(R.string.price_template_unit_price),
                new DecimalFormat("#.##").format(unitPrice)));
    }

    /**
     * Each selected service ORs in its own bit: furniture 4, air conditioner 0x20, bulky goods
     * 0x40. Furniture plus bulky goods gives 0x44 (68), and no selection gives 0.
     */
    private int getServiceFlags() {
        int flags = 0;
        if (mServiceFurnitureView.isSelected()) {
            flags = flags | 4;
        }
        if (mServiceAirConditionerView.isSelected()) {
            flags = flags | 0x20;
        }
        if (mServiceBulkyGoodsView.isSelected()) {
            flags = flags | 0x40;
        }
        return flags;
    }

    /**
     * ORs in the Vehicle constant of each selected option. The click handlers and the status reset
     * keep exactly one selected, so the result is one constant.
     */
    private int getVehicleFlags() {
        int flags = 0;
        if (mVehicleMinibusView.isSelected()) {
            flags = flags | Vehicle.VEHICLE_TYPE_MINIBUS;
        }
        if (mVehicleBusView.isSelected()) {
            flags = flags | Vehicle.VEHICLE_TYPE_BUS;
        }
        if (mVehicleVanView.isSelected()) {
            flags = flags | Vehicle.VEHICLE_TYPE_VAN;
        }
        return flags;
    }

    /**
     * Views of one address row. inject fills the three annotated fields, and itemView is assigned
     * by hand afterwards.
     */
    static class AddressHolder {
        @InjectView(R.id.shipping_address_type)
        TextView mAddressTypeTv;
        @InjectView(R.id.shipping_address_detail)
        TextView mAddressDetailTv;
        @InjectView(R.id.shipping_address_delete)
        View mAddressDeleteView;
        View itemView;
    }

    /**
     * Slots for one vehicle option's views, filled by inject and replaced on each re-inject.
     */
    public static class VehicleHolder {
            @InjectView(R.id.vehicle_type_name)
            TextView mTypeTv;
            @InjectView(R.id.vehicle_type_thumb)
            ImageView mTypeThumbIv;
            @InjectView(R.id.vehicle_type_base_price)
            TextView mPriceTv;
            @InjectView(R.id.vehicle_type_addon_price)
            TextView mUnitPriceTv;
            @InjectView(R.id.vehicle_type_start_distance)
            TextView mStartDistanceTv;
        }
}
