/*
 * Downloads the province and city list, posts the raw response on the default EventBus, then
 * rebuilds the local city table from it. run sends the request, flattens the hot cities and each
 * province's cities into City rows, deletes every stored row and inserts the new ones in one
 * transaction.
 */
package com.dradetor.eunkecity4shipper.activity;

import com.dradetor.eunkecity4shipper.DradetorCityApp;
import com.dradetor.eunkecity4shipper.api.ApiResponse;
import com.dradetor.eunkecity4shipper.api.ListDistrict.ListCityInfo;
import com.dradetor.eunkecity4shipper.api.ListDistrict.ListDistrictRequest;
import com.dradetor.eunkecity4shipper.api.ListDistrict.ListDistrictResponse;
import com.dradetor.eunkecity4shipper.bean.CityBean;
import com.dradetor.eunkecity4shipper.bean.Province;
import com.dradetor.eunkecity4shipper.dao.City;
import com.dradetor.eunkecity4shipper.dao.CityDao;
import com.dradetor.eunkecity4shipper.dao.DaoFactory;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

class CityListLoader implements Runnable {
	final CityPickerActivity activity;

	CityListLoader(CityPickerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		ListDistrictRequest request = new ListDistrictRequest();
		try {
			ListDistrictResponse response = request
					.execute(ListDistrictResponse.class);
			// A null response, a non-success code or an empty message ends the run here, before
			// anything is posted or deleted, so the stored cities stay as they were.
			if (response == null || response.getResultCode() != ApiResponse.SUCCESS
					|| response.getMessage() == null) {
				return;
			}
			EventBus.getDefault().post(response);
			List<City> cities = new LinkedList<City>();
			ListCityInfo data = response.getMessage();
			// Hot cities keep their own province and are flagged true, while cities nested under a
			// province below take that province's name and are flagged false.
			if (data.getHotCities() != null && data.getHotCities().size() > 0) {
				for (CityBean hot : data.getHotCities()) {
					cities.add(new City(hot.getName(), hot.getProvince(), hot
							.getCode(), true));
				}
			}
			if (data.getProvs() != null && data.getProvs().size() > 0) {
				for (Province province : data.getProvs()) {
					if (province.getCities() != null) {
						for (CityBean city : province.getCities()) {
							cities.add(new City(city.getName(), province
									.getName(), city.getCode(), false));
						}
					}
				}
			}
			CityDao dao = DaoFactory.getInstance(DradetorCityApp.getContext())
					.getDao(CityDao.class);
			dao.deleteAll();
			dao.insertOrReplaceInTx(cities);
		} catch (IOException e) {
		}
	}
}
