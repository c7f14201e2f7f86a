package com.dradetor.eunkecity4shipper.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.dradetor.eunkecity4shipper.AppPreferences;
import com.dradetor.eunkecity4shipper.DradetorCityApp;
import com.dradetor.eunkecity4shipper.R;
import com.dradetor.eunkecity4shipper.bean.Route;
import com.dradetor.eunkecity4shipper.event.OrderRefreshEvent;
import com.dradetor.eunkecity4shipper.fragment.CreateOrderFragment;
import com.dradetor.eunkecity4shipper.fragment.OrderListFragment;
import com.dradetor.eunkecity4shipper.fragment.ProfileFragment;
import com.dradetor.eunkecity4shipper.model.CityDetectEvent;
import com.dradetor.eunkecitylib.activity.BaseActivity;

import de.greenrobot.event.EventBus;

/**
 * The main screen: shipping, orders and profile tabs under a title that shows the city.
 */
public class MainActivity extends BaseActivity {

    private static final int REQUEST_CITY = 1;

    TextView mTitleTv;
    View orderUpdateIndicator;
    String city;
    AMapLocationClient locationClient;
    private FragmentTabHost mTabHost;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    /**
     * Opens the shipping tab with the route filled in.
     */
    public static void startWithRoute(Activity activity, Route route) {
        EventBus.getDefault().postSticky(route);
        start(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.main_title);
        mTitleTv = (TextView) getSupportActionBar().getCustomView();
        mTitleTv.setOnClickListener(new ChangeCityClickListener(this));
        city = DradetorCityApp.getPreferences().getCity();

        mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        mTabHost.setup(this, getSupportFragmentManager(), R.id.main_content);
        mTabHost.setOnTabChangedListener(new MainTabChangeListener(this));
        addTab(R.string.tab_shipping, CreateOrderFragment.class);
        View ordersTab = addTab(R.string.tab_orders, OrderListFragment.class);
        orderUpdateIndicator = ordersTab.findViewById(R.id.tab_indicator);
        ordersTab.setOnTouchListener(new MainHideTipTouchListener(this));
        addTab(R.string.tab_profile, ProfileFragment.class).setOnTouchListener(new MainLoginTouchListener(this));
        new MainTabChangeListener(this).onTabChanged(mTabHost.getCurrentTabTag());
        EventBus.getDefault().register(this);
        locationClient = new AMapLocationClient(getApplicationContext());
        locationClient.setLocationListener(new MainLocationListener(this));
        locationClient.startLocation();
    }

    private View addTab(int titleId, Class<?> fragmentClass) {
        String title = getString(titleId);
        View tab = View.inflate(this, R.layout.main_tab, null);
        ((TextView) tab.findViewById(R.id.tab_title)).setText(title);
        mTabHost.addTab(mTabHost.newTabSpec(title).setIndicator(tab), fragmentClass, null);
        return tab;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (EventBus.getDefault().getStickyEvent(Route.class) != null) {
            mTabHost.setCurrentTab(0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        locationClient.stopLocation();
        EventBus.getDefault().unregister(this);
    }

    final void changeCity() {
        CityPickerActivity.startForResult(this, DradetorCityApp.getInstance().getCityCode(), city, REQUEST_CITY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CITY && resultCode == RESULT_OK && data != null) {
            city = data.getStringExtra("city");
            AppPreferences preferences = DradetorCityApp.getPreferences();
            preferences.setCity(city);
            preferences.setCityCode(data.getStringExtra("city_code"));
            new MainTabChangeListener(this).onTabChanged(mTabHost.getCurrentTabTag());
        }
    }

    public void onEventMainThread(OrderRefreshEvent event) {
        orderUpdateIndicator.setVisibility(View.VISIBLE);
    }

    public void onEventMainThread(CityDetectEvent event) {
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.main_city_detected, event.getCityName()))
                .setPositiveButton(R.string.confirm, new MainCityConfirmListener(this, event))
                .setNeutralButton(R.string.main_city_pick, new MainCityPickListener(this, event))
                .setNegativeButton(R.string.cancel, new MainDismissListener(this))
                .show();
    }
}
