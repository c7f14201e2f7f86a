/*
 * City list download: the request has no fields, and its ListCityInfo payload holds hot cities
 * apart from provinces, each Province with its own CityBean list.
 */
package com.dradetor.eunkecity4shipper.api;

import com.dradetor.eunkecity4shipper.bean.CityBean;
import com.dradetor.eunkecity4shipper.bean.Province;
import com.dradetor.eunkecitylib.annotation.Route;
import com.dradetor.eunkecitylib.annotation.Tag;

import java.util.List;

/**
 * 城市列表
 */
public class ListDistrict {

    public static class ListCityInfo {
        /**
         * Hot cities are CityBean values kept apart from the provinces, so one city may appear in
         * both lists.
         */
        private List<CityBean> hotCities;
        private List<Province> provs;

        public List<CityBean> getHotCities() {
            return hotCities;
        }

        public List<Province> getProvs() {
            return provs;
        }
    }

    public static class ListDistrictResponse extends ApiResponse<ListCityInfo> {
    }

    @Route("config")
    @Tag("districts")
    public static class ListDistrictRequest extends BaseApiRequest {
    }
}
