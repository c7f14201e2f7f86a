/*
 * Step screen where the shipper turns a carry service on or off for an order and sees its prices.
 * The order comes from the fragment arguments. Prices come from the app's cached price-template
 * JSON, or from the default template when none is cached, and a successful PriceTemplateEvent on
 * the EventBus replaces them. Pressing next writes the service type into the order, then either
 * opens login or reports step 3 as completed to the host activity through StepCallback.
 */
package com.dradetor.eunkecity4shipper.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dradetor.eunkecity4shipper.DradetorCityApp;
import com.dradetor.eunkecity4shipper.R;
import com.dradetor.eunkecity4shipper.a.PriceTemplateEvent;
import com.dradetor.eunkecity4shipper.activity.LoginActivity;
import com.dradetor.eunkecity4shipper.bean.Order;
import com.dradetor.eunkecity4shipper.bean.PriceTemplate;

import com.dradetor.eunkecitylib.fragment.LoadingFragment;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;

public class SelectDriverServiceFragment extends LoadingFragment {

    @InjectView(R.id.carry_service_switch)
    View mCarrySwitchView;
    @InjectView(R.id.carry_price_with_elevator)
    TextView mPriceWithElevatorTv;
    @InjectView(R.id.carry_price_without_elevator)
    TextView mPriceWithoutElevatorTv;
    @InjectView(R.id.carry_service_desc_content)
    TextView mDescriptionTv;
    /**
     * Null when the fragment has no arguments; the switch then starts off and no service type is
     * recorded.
     */
    private Order order;

    /**
     * Assigned in onCreateView before updatePrices first reads it.
     */
    private PriceTemplate priceTemplate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            order = args.getParcelable("order");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_service, container, false);
        ButterKnife.inject(this, view);

        String templateJson = DradetorCityApp.getInstance().getPriceTemplateJson();
        if (!TextUtils.isEmpty(templateJson)) {
            priceTemplate = PriceTemplate.parseFromJson(templateJson);
        } else {
            priceTemplate = PriceTemplate.DEFAULT;
        }
        // Must run after ButterKnife.inject, because it writes into the injected TextViews.
        updatePrices();
        // Type 2 is the value updateOrder writes for a selected switch, so returning to this step
        // restores the earlier choice.
        if (order!=null&&order.getServiceType() == 2) {
            mCarrySwitchView.setSelected(true);
        } else {
            mCarrySwitchView.setSelected(false);
        }
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Registration spans attach to detach, so onEventMainThread receives PriceTemplateEvent on
        // the main thread for that whole period.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.shipping_step_next)
    public void updateOrder() {
        // Switch state maps to 2 when selected and 0 otherwise; it is written, when there is an
        // order, even when the user must log in first.
        int serviceType = mCarrySwitchView.isSelected() ? 2 : 0;
        if (order != null) {
            order.setServiceType(serviceType);
        }
        if (!DradetorCityApp.getInstance().isLoggedIn()) {
            LoginActivity.start(getActivity(), this.getClass().getName());
        } else {
            // The host activity must implement StepCallback, or this cast throws
            // ClassCastException.
            StepCallback callback = (StepCallback) getActivity();
            callback.onStepCompleted(3, this, order);
        }
    }

    @OnClick({R.id.carry_service_switch})
    public void selectCarryService() {
        // Only flips the selected state; the order is not changed until updateOrder runs.
        mCarrySwitchView.setSelected(!mCarrySwitchView.isSelected());

    }

    /**
     * A failed event leaves the current template and the displayed prices unchanged.
     */
    public void onEventMainThread(PriceTemplateEvent event) {
        if (event.isSuccessful()) {
            priceTemplate = event.getPriceTemplate();
            updatePrices();
        }
    }

    /**
     * Formats prices with #.##, which prints at most two decimals and drops trailing zeros, so
     * 30.0 shows as 30 and 12.5 as 12.5.
     */
    private void updatePrices() {
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        mPriceWithElevatorTv.setText(
                String.format(getString(R.string.extra_service_price_with_elevator),
                        decimalFormat.format(priceTemplate.getCarryWithLiftPrice())));
        mPriceWithoutElevatorTv.setText(
                String.format(getString(R.string.extra_service_price_without_elevator),
                        decimalFormat.format(priceTemplate.getCarryWithoutPrice())));
        // Uses the template's own description when it is non-empty; otherwise builds four lines
        // from string resources, the middle two filled with the with-lift price and the last with
        // the without-lift price.
        if (!TextUtils.isEmpty(priceTemplate.getCarryServiceIllustrate())) {
            mDescriptionTv.setText(priceTemplate.getCarryServiceIllustrate());
        } else {
            String desc_1 = getString(R.string.extra_service_price_desc1);
            String priceWithElevator = decimalFormat.format(priceTemplate.getCarryWithLiftPrice());
            String priceWithoutElevator = decimalFormat.format(priceTemplate.getCarryWithoutPrice());
            String desc_2 = String.format(getString(R.string.extra_service_price_desc2), priceWithElevator);
            String desc_3 = String.format(getString(R.string.extra_service_price_dest3), priceWithElevator);
            String desc_4 = String.format(getString(R.string.extra_service_price_dest4), priceWithoutElevator);
            mDescriptionTv.setText(desc_1 + '\n' + desc_2 + '\n' + desc_3 + '\n' + desc_4);
        }
    }
}
