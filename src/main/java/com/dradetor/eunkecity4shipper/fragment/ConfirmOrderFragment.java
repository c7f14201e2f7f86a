/*
 * Shows one pending order and sends the request that confirms it. The order travels in the
 * arguments bundle under "order": onCreate reads it and onSaveInstanceState writes it back.
 * onCreateView binds the views and picks a price template, then onActivityCreated turns the
 * caption into two links and calls updateViews. While attached, the fragment listens on the
 * EventBus. The reserve button sends a confirm request through OrderManager or, when nobody is
 * logged in, opens LoginActivity with this class name as target, so a matching LoginResultEvent
 * sends the same request. The resulting OrderUpdateEvent closes the screen on success.
 */
package com.dradetor.eunkecity4shipper.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dradetor.eunkecity4shipper.DradetorCityApp;
import com.dradetor.eunkecity4shipper.OrderManager;
import com.dradetor.eunkecity4shipper.R;
import com.dradetor.eunkecity4shipper.activity.LoginActivity;
import com.dradetor.eunkecity4shipper.activity.MainActivity;
import com.dradetor.eunkecity4shipper.api.ApiResponse;
import com.dradetor.eunkecity4shipper.analytics.EventLogger;
import com.dradetor.eunkecity4shipper.bean.ExtraService;
import com.dradetor.eunkecity4shipper.bean.Order;
import com.dradetor.eunkecity4shipper.bean.PriceTemplate;
import com.dradetor.eunkecity4shipper.bean.Vehicle;
import com.dradetor.eunkecity4shipper.a.LoginResultEvent;
import com.dradetor.eunkecity4shipper.a.OrderUpdateEvent;
import com.dradetor.eunkecity4shipper.a.PriceTemplateEvent;
import com.dradetor.eunkecitylib.fragment.LoadingFragment;
import com.dradetor.eunkecitylib.util.FormatUtils;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ConfirmOrderFragment extends LoadingFragment {

    @InjectView(R.id.confirm_order_time)
    TextView mExpectTimeTv;
    @InjectView(R.id.confirm_from)
    TextView mFromTv;
    @InjectView(R.id.confirm_to)
    TextView mToTv;
    @InjectView(R.id.confirm_distance)
    TextView mDistanceTv;
    @InjectView(R.id.confirm_vehicle_type)
    TextView mVehicleTypeTv;
    @InjectView(R.id.confirm_shipping_price)
    TextView mShippingPriceTv;
    @InjectView(R.id.confirm_service_price_without_elevator)
    TextView mCarryPriceWithoutElevatorTv;
    @InjectView(R.id.confirm_service_section)
    View mServiceSectionView;
    @InjectView(R.id.confirm_service)
    TextView mServiceTv;
    @InjectView(R.id.shipping_cost_detail)
    TextView mProtocolTv;

    private static List<ExtraService> extraServices = new LinkedList<>();
    private static Map<String, Boolean> serviceCheckStates = new HashMap<>();
    private Order order = null;

    /**
     * Chosen in onCreateView and replaced by every successful PriceTemplateEvent, which also
     * redraws the views.
     */
    private PriceTemplate priceTemplate;

    /**
     * The order is stored under the same "order" key that onCreate and onSaveInstanceState use.
     */
    public static ConfirmOrderFragment newInstance(Order order) {
        ConfirmOrderFragment fragment = new ConfirmOrderFragment();
        Bundle args = new Bundle();
        args.putParcelable("order", order);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            order = getArguments().getParcelable("order");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (outState != null) {
            outState.putParcelable("order", order);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_confirm_order,
                container, false);
        ButterKnife.inject(this, view);

        // TextUtils.isEmpty treats null and the empty string alike, so any missing cache falls
        // back to PriceTemplate.DEFAULT.
        String cachedJson = DradetorCityApp.getInstance().getPriceTemplateJson();
        if (!TextUtils.isEmpty(cachedJson)) {
            priceTemplate = PriceTemplate.parseFromJson(cachedJson);
        } else {
            priceTemplate = PriceTemplate.DEFAULT;
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        String protocolText = getString(R.string.shipping_protocol);
        String priceTableText = getString(R.string.shipping_price_table);

        // The caption comes from the layout text, and both link texts are located in it by their
        // first occurrence.
        String protocolCaption = mProtocolTv.getText().toString();
        SpannableStringBuilder builder = new SpannableStringBuilder(protocolCaption);
        int protocolStart = protocolCaption.indexOf(protocolText);
        // The agreement link covers exactly the protocol text.
        builder.setSpan(new AgreementSpan(this, protocolText),
                protocolStart, protocolStart + protocolText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The city id in the link comes from the order, or from the app's current city when there
        // is no order.
        String priceTableURL = "http://m.citycargo.example/city/details.html?cityId="
                + (order == null ? DradetorCityApp.getInstance().getCityCode() : order.getCityCode());
        int priceTableStart = protocolCaption.indexOf(priceTableText);
        // The price table link runs from its text to the end of the caption. For a caption of 30
        // characters with the text at index 22, the span covers 22 to 30.
        builder.setSpan(new PriceTableSpan(this, priceTableURL, priceTableText),
                priceTableStart, protocolCaption.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod lets the spans in the text receive taps; without it they are drawn
        // but do not react.
        mProtocolTv.setMovementMethod(LinkMovementMethod.getInstance());
        mProtocolTv.setText(builder);

        updateViews();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The fragment is registered from attach to detach, so no event reaches it before onAttach
        // or after onDetach.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(PriceTemplateEvent event) {
        if (event.isSuccessful()) {
            priceTemplate = event.getPriceTemplate();
            updateViews();
        }
    }

    /**
     * Does nothing while order is null. Distance keeps up to three decimals and prices up to two,
     * with trailing zeros dropped: a distance of 12.5 shows as "12.5" and a price of 40.0 as "40".
     */
    private void updateViews() {
        if (order != null) {
            mExpectTimeTv.setText(FormatUtils.formatDateTime(order.getExpectPickupTime()));
            mFromTv.setText(order.getStart().getName());
            mToTv.setText(order.getDestination().getName());
            DecimalFormat distanceFormat = new DecimalFormat("#.###");
            mDistanceTv.setText(String.format(getString(R.string.confirm_distance_format),
                    distanceFormat.format(order.getDistance())));

            int vehicleTypeTextId = Vehicle.parseTextId(order.getExpectCarType());
            // A text id of 0 means there is no known vehicle text, and the view then keeps
            // whatever text it had.
            if (vehicleTypeTextId != 0) {
                mVehicleTypeTv.setText(vehicleTypeTextId);
            }
            // price
            DecimalFormat priceFormat = new DecimalFormat("#.##");
            mShippingPriceTv.setText(String.format(getString(R.string.confirm_shipping_price_format),
                    priceFormat.format(order.getPrice()) + getString(R.string.price_unit)));

            // service
            List<String> selectedServices = order.getExtraServices();
            // Selected services are joined with ", ", so ["A", "B", "C"] shows as "A, B, C". With
            // no services, the section's height is set to 0 to hide it.
            if (selectedServices != null && selectedServices.size() > 0) {
                mServiceSectionView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                StringBuilder builder = new StringBuilder();
                builder.append(selectedServices.get(0));
                for (int idx = 1; idx < selectedServices.size(); ++idx) {
                    builder.append(", ").append(selectedServices.get(idx));
                }
                mServiceTv.setText(builder.toString());

            } else {
                mServiceSectionView.getLayoutParams().height = 0;
            }
        }
    }

    public void onEventMainThread(OrderUpdateEvent event) {
        // Progress is dismissed before any filtering, so even an ignored event ends the wait.
        dismissProgress();

        Activity activity = getActivity();

        // Only type 3 events that carry an order are handled; all others return here.
        if (activity == null || event == null || event.getType() != 3
                || event.getOrder() == null)
            return;

        // A result for another order id counts as a failure, the same as an unsuccessful one. An
        // invalid session sends the user to log in with this class name as target, so the
        // LoginResultEvent handler can retry the request.
        if (!event.isSuccessful() || event.getOrder().getOrderId() == null
                || !event.getOrder().getOrderId().equals(order.getOrderId())) {
            if (event.getResultCode() == ApiResponse.ANOTHER_INVALID_SESSION_KEY) {
                showToast(R.string.error_session_expired);
                LoginActivity.start(activity, getClass().getName());
            } else {
                showToast(R.string.shipping_confirm_order_failure);
            }
            return;
        }

        // On success the returned order replaces the local one before it is logged with its car
        // and service type.
        order = event.getOrder();
        showToast(R.string.shipping_confirm_order_success);
        activity.finish();

        EventLogger.logEvent(getActivity(), "create_order", "carType", order.getExpectCarType() + "", "service", order.getServiceType() + "");
        MainActivity.start(getActivity());
    }

    public void onEventMainThread(LoginResultEvent event) {
        // Only login results aimed at this class name are taken, and only while an activity is
        // attached. A failed login changes nothing.
        if (event == null || !getClass().getName().equals(event.getTarget()) || getActivity() == null) {
            return;
        }

        if (!event.isSuccessful()) {
            return;
        }

        showProgress(null, getString(R.string.shipping_confirming_order), true);
        OrderManager orderManager = OrderManager.getInstance(getActivity());
        orderManager.confirmOrder(order.getOrderId(), 1, order.getServiceType());
    }

    /**
     * When not logged in, LoginActivity is started with this class name and the request waits for
     * LoginResultEvent. Otherwise the request is sent now, and progress shows until the
     * OrderUpdateEvent handler dismisses it.
     */
    @OnClick(R.id.shipping_reserve)
    public void confirmOrder(View view) {
        if (!DradetorCityApp.getInstance().isLoggedIn()) {
            LoginActivity.start(getActivity(), getClass().getName());
            return;
        }

        showProgress(null, getString(R.string.shipping_confirming_order), true);
        OrderManager orderManager = OrderManager.getInstance(getActivity());
        orderManager.confirmOrder(order.getOrderId(), 1, order.getServiceType());
    }
}
