/*
 * Shows hot cities in a grid and the other cities grouped by province in an expandable list, and
 * selectCity hands the chosen city back to the caller as city and city_code extras. onCreate
 * submits two tasks to the app's task executor. Data reaches the screen through two EventBus
 * handlers, one for a ListDistrictResponse and one for a list of City rows. Both rebuild the
 * shared hotCities and provinceCities lists in place and then notify the adapters. The current
 * code and name come from the intent or saved state, change in selectCity, and are saved as a
 * frequent city on destroy when the user is logged in.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.GridView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dradetor.eunkecity4shipper.DradetorCityApp;
import com.dradetor.eunkecity4shipper.FrequentRouteManager;
import com.dradetor.eunkecity4shipper.R;
import com.dradetor.eunkecity4shipper.api.ListDistrict.ListCityInfo;
import com.dradetor.eunkecity4shipper.api.ListDistrict.ListDistrictResponse;
import com.dradetor.eunkecity4shipper.bean.CityBean;
import com.dradetor.eunkecity4shipper.bean.Province;
import com.dradetor.eunkecity4shipper.dao.City;
import com.dradetor.eunkecitylib.activity.BaseActivity;

import de.greenrobot.event.EventBus;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import android.widget.TextView;

public class CityPickerActivity extends BaseActivity {
    @InjectView(R.id.city_layout)
    GridView mHotCityView;
    @InjectView(R.id.city_list)
    ExpandableListView mCityListView;

    @InjectView(R.id.hot_city_label)
    View mHotCityLabelTv;
    @InjectView(R.id.city_list_label)
    View mCityListLabelTv;

    /**
     * These lists are cleared and refilled rather than replaced, so anything holding a reference
     * to them sees the current data.
     */
    List<List<CityBean>> provinceCities = new LinkedList<>();
    List<CityBean> hotCities = new LinkedList<>();
    String cityCode;
    private String cityName;

    /**
     * The adapters are built with this activity when the field is initialised, before onCreate,
     * and are attached to the views only after injection.
     */
    private ProvinceCityAdapter provinceAdapter = new ProvinceCityAdapter(this);
    private HotCityAdapter hotCityAdapter = new HotCityAdapter(this);

    /**
     * start opens the picker without expecting a result, while startForResult delivers the choice
     * back under the given request code.
     */
    public static void start(Activity activity, String cityCode, String cityName) {
        Intent intent = new Intent(activity, CityPickerActivity.class);
        intent.putExtra("city_code", cityCode);
        intent.putExtra("city", cityName);
        activity.startActivity(intent);
    }

    public static void startForResult(Activity activity, String cityCode, String cityName, int
            requestCode) {
        Intent intent = new Intent(activity, CityPickerActivity.class);
        intent.putExtra("city_code", cityCode);
        intent.putExtra("city", cityName);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_picker);
        ButterKnife.inject(this);

        mCityListView.setAdapter(provinceAdapter);
        // The hot-city label stays hidden until refreshHotCities finds at least one hot city.
        mHotCityLabelTv.setVisibility(View.GONE);
        mHotCityView.setAdapter(hotCityAdapter);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        Intent intent = getIntent();
        if (intent != null) {
            cityCode = intent.getStringExtra("city_code");
            cityName = intent.getStringExtra("city");
        }

        if (savedInstanceState != null) {
            cityCode = savedInstanceState.getString("city_code");
            cityName = intent.getStringExtra("city");
        }
        // The activity is registered before the two tasks are submitted, so it is already
        // listening when they run.
        EventBus.getDefault().register(this);
        loadProvinces();
        loadHotCities();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.putString("city_code", cityCode);
            outState.putString("city", cityName);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Saves whatever city is current at destroy time: the one from the intent, or the one
        // selectCity just picked.
        if (DradetorCityApp.getInstance().isLoggedIn()) {
            FrequentRouteManager.getInstance(this).saveCity(cityCode, cityName);
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        if (item.getItemId() == android.R.id.home) {
            finish();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    private void refreshHotCities() {
        // An empty list leaves the label hidden; otherwise the label is shown and the grid is
        // refreshed.
        if (hotCities.size() > 0) {
            mHotCityLabelTv.setVisibility(View.VISIBLE);

            String[] cities = new String[hotCities.size()];
            int i = 0;
            for (CityBean city : hotCities) {
                cities[i] = city.getName();
                i++;
            }
            hotCityAdapter.notifyDataSetChanged();
        }
    }

    public void onEventMainThread(ListDistrictResponse response) {
        // Hot cities are replaced only when the response contains some, so an empty or null list
        // keeps the current ones.
        ListCityInfo info = response.getMessage();
        if (info.getHotCities() != null && info.getHotCities().size() > 0) {
            hotCities.clear();
            hotCities.addAll(info.getHotCities());
            refreshHotCities();
        }

        // Provinces whose cities are null are skipped, so the groups follow only the provinces
        // that have a list. Each city is tagged with its province name before its list is added.
        if (info.getProvs() != null && info.getProvs().size() > 0) {
            provinceCities.clear();
            for (Province p : info.getProvs()) {
                if (p.getCities() != null) {
                    for (CityBean city : p.getCities()) {
                        city.setProvince(p.getName());
                    }
                    provinceCities.add(p.getCities());
                }
            }
            provinceAdapter.notifyDataSetChanged();
            mCityListLabelTv.setVisibility(View.VISIBLE);
        } else {
            // With no provinces, the old groups stay in provinceCities but their label is hidden.
            mCityListLabelTv.setVisibility(View.GONE);
        }
    }

    // 城市列表查询结果，可能为空列表
    public void onEventMainThread(List<City> cities) {
        // A null or empty list leaves everything unchanged.
        if (cities != null && cities.size() > 0) {
            provinceCities.clear();
            hotCities.clear();

            List<City> hotCityRows = new LinkedList<>();
            // Hot cities are collected and then removed from cities, so they do not appear again
            // under their province; this changes the list that the event carried.
            for (City city : cities) {
                if (city.getIsHot()) {
                    hotCityRows.add(city);
                    hotCities.add(new CityBean(city.getProvince(), city.getName(), city.getCityCode()));
                }
            }
            cities.removeAll(hotCityRows);
            // LinkedHashMap keeps provinces in the order each first appears, so rows from
            // provinces P, Q, P give the groups P with two cities and Q with one.
            Map<String, List<CityBean>> provinceMap = new LinkedHashMap<>();
            for (City c : cities) {
                List<CityBean> beans = provinceMap.get(c.getProvince());
                if (beans == null) {
                    beans = new LinkedList<>();
                }
                beans.add(new CityBean(c.getProvince(), c.getName(), c.getCityCode()));
                // Putting a key again just stores the same list, so only the first put adds a
                // group.
                provinceMap.put(c.getProvince(), beans);
            }

            for (List<CityBean> beans : provinceMap.values()) {
                provinceCities.add(beans);
            }

            // Unlike the ListDistrictResponse handler, this one leaves mCityListLabelTv as it is.
            refreshHotCities();
            provinceAdapter.notifyDataSetChanged();
        }
    }

    private void loadProvinces() {
        DradetorCityApp.getTaskExecutor().execute(new CityListLoadTask(this));
    }

    private void loadHotCities() {
        DradetorCityApp.getTaskExecutor().execute(new
        CityListLoader(this));
    }

    /**
     * Updates cityCode and cityName first, so onDestroy saves this city, then returns RESULT_OK
     * with the same extra keys the launchers use and closes.
     */
    void selectCity(CityBean city) {
        cityCode = city.getCode();
        cityName = city.getName();
        Intent intent = new Intent();
        intent.putExtra("city", cityName);
        intent.putExtra("city_code", cityCode);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Row holders filled through their injectors; CityHolder and HotCityHolder both look up
     * city_name.
     */
    public static class CityHolder {
        @InjectView(R.id.city_name)
        TextView cityNameTv;
    }

    public static class GroupHolder {
        @InjectView(R.id.province_name)
        TextView provinceNameTv;
    }

    public static class HotCityHolder {
        @InjectView(R.id.city_name)
        TextView cityNameTv;
    }
}
