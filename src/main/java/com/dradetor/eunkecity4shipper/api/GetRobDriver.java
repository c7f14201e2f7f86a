/*
 * Lists the drivers bidding on an order. The request names the order id, and the response carries
 * a RobDriverInfoList: a flat list with no paging flag, whose RobDriverInfo entries each hold a
 * bid's price, distance and minutes plus the bidder's Driver and Vehicle.
 */
package com.dradetor.eunkecity4shipper.api;

import com.dradetor.eunkecity4shipper.bean.Driver;
import com.dradetor.eunkecity4shipper.bean.Vehicle;
import com.dradetor.eunkecitylib.annotation.Alias;
import com.dradetor.eunkecitylib.annotation.Flag;
import com.dradetor.eunkecitylib.annotation.Preload;
import com.dradetor.eunkecitylib.annotation.Route;
import com.dradetor.eunkecitylib.annotation.Tag;

import java.util.List;

public class GetRobDriver {

    public static class RobDriverInfoList {
        private List<RobDriverInfo> list;

        public List<RobDriverInfo> getList() {
            return list;
        }
    }

    /**
     * A driver's bid for an order.
     */
    public static class RobDriverInfo {
        /**
         * driverId sits beside the nested Driver, which keeps its own id; nothing here ties the
         * two together.
         */
        private long driverId;
        private float price;
        private float distance;
        private int costMinute;
        private Driver driver;
        /**
         * Driver also has a car field, so a vehicle may arrive in two places; this one is read
         * through getCar.
         */
        private Vehicle car;

        public long getDriverId() {
            return driverId;
        }

        public float getPrice() {
            return price;
        }

        public float getDistance() {
            return distance;
        }

        public int getCostMinute() {
            return costMinute;
        }

        public Driver getDriver() {
            return driver;
        }

        public Vehicle getCar() {
            return car;
        }
    }

    public static class GetRobDriverResponse extends ApiResponse<RobDriverInfoList> {
    }

    @Flag(true)
    @Preload(true)
    @Route("order")
    @Tag("robDrivers")
    public static class GetRobDriverRequest extends BaseApiRequest {
        @Alias("orderId")
        private String orderId;

        public GetRobDriverRequest(String orderId) {
            this.orderId = orderId;
        }
    }
}
