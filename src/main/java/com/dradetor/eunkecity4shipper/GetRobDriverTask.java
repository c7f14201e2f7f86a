/*
 * Asks the server for the drivers bidding on an order and turns each entry into a CandidateDriver.
 * It then posts an ItemListEvent with the list on success, or with a null list and the code from
 * resultCodeOf on failure. Distance, estimated minutes, driver id and price always come from the
 * entry. Name, the getHeadImg300 image URL and vehicle type are set only when the nested driver or
 * car object is present.
 */
package com.dradetor.eunkecity4shipper;

import com.dradetor.eunkecity4shipper.a.ItemListEvent;
import com.dradetor.eunkecity4shipper.a.ResponseCodes;
import com.dradetor.eunkecity4shipper.api.ApiResponse;
import com.dradetor.eunkecity4shipper.api.BaseApiRequest;
import com.dradetor.eunkecity4shipper.api.GetRobDriver;
import com.dradetor.eunkecity4shipper.bean.CandidateDriver;
import com.dradetor.eunkecity4shipper.bean.Driver;
import com.dradetor.eunkecity4shipper.bean.Vehicle;
import com.dradetor.eunkecitylib.util.Logger;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

class GetRobDriverTask implements Runnable {

    final OrderManager service;
    final String orderId;

    GetRobDriverTask(OrderManager service, String orderId) {
        this.service = service;
        this.orderId = orderId;
    }

    @Override
    public void run() {
        // 发送网络请求
        BaseApiRequest robDriverListRequest = new GetRobDriver.GetRobDriverRequest(orderId);
        GetRobDriver.GetRobDriverResponse robDriverListResponse = null;
        try {
            robDriverListResponse = robDriverListRequest.execute(GetRobDriver.GetRobDriverResponse.class);
            if (robDriverListResponse != null && robDriverListResponse.getResultCode() == ApiResponse.SUCCESS && robDriverListResponse.getMessage() != null) {
                // Created before the loop, so a successful reply with no entries still posts
                // success with an empty list.
                List<CandidateDriver> candidateDriverList = new LinkedList<CandidateDriver>();
                GetRobDriver.RobDriverInfoList driverInfoList = robDriverListResponse.getMessage();
                List<GetRobDriver.RobDriverInfo> robDriverInfos = driverInfoList.getList();
                if (robDriverInfos != null && robDriverInfos.size() > 0) {
                    for (GetRobDriver.RobDriverInfo robDriverInfo : robDriverInfos) {
                        Logger.log("robDriverInfo: " + robDriverInfo);
                        CandidateDriver candidateDriver = new CandidateDriver();
                        candidateDriver.setDistance(robDriverInfo.getDistance());
                        // The server's cost-minute value becomes the candidate's estimated time.
                        candidateDriver.setEstimateTime(robDriverInfo.getCostMinute());
                        candidateDriver.setDriverId(robDriverInfo.getDriverId());
                        candidateDriver.setPrice(robDriverInfo.getPrice());
                        Driver driver = robDriverInfo.getDriver();
                        // A missing driver object leaves name and image unset instead of failing,
                        // and the candidate is still added.
                        if (driver != null) {
                            candidateDriver.setHeadImgURL(driver.getHeadImg300());
                            candidateDriver.setName(driver.getName());
                        }
                        Vehicle vehicle = robDriverInfo.getCar();
                        // Likewise, a missing car leaves the vehicle type unset.
                        if (vehicle != null) {
                            candidateDriver.setVehicleType(vehicle.getCarType());
                        }
                        candidateDriverList.add(candidateDriver);
                    }
                }
                // The success event uses SUCCESS directly, since the checks above proved the code.
                EventBus.getDefault().post(new ItemListEvent(true, ApiResponse.SUCCESS, candidateDriverList));
            } else {
                EventBus.getDefault().post(new ItemListEvent(false, ResponseCodes.resultCodeOf(robDriverListResponse), null));
            }
        } catch (IOException e) {
            EventBus.getDefault().post(new ItemListEvent(false, ResponseCodes.resultCodeOf(robDriverListResponse), null));
        }

    }

}
