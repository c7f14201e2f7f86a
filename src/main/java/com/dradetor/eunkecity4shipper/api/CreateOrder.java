package com.dradetor.eunkecity4shipper.api;

import com.dradetor.eunkecitylib.annotation.Alias;
import com.dradetor.eunkecitylib.annotation.BindField;
import com.dradetor.eunkecitylib.annotation.Flag;
import com.dradetor.eunkecitylib.annotation.Preload;
import com.dradetor.eunkecitylib.annotation.Route;
import com.dradetor.eunkecitylib.annotation.Tag;

/**
 * 创建订单
 */
public class CreateOrder {

    public static class CreateOrderResponse extends ApiResponse<OrderInfo> {
    }

    @Flag(true)
    @Preload(true)
    @Route("order")
    @Tag("create")
    public static class CreateOrderRequest extends BaseApiRequest {
        @Alias("startLocation")
        private String startLocation;
        @Alias("startLat")
        private double startLat;
        @Alias("startLng")
        private double startLng;
        @Alias("endLocation")
        private String endLocation;
        @Alias("endLat")
        private double endLat;
        @Alias("endLng")
        private double endLng;
        @Alias("distance")
        private float distance;
        @BindField("city")
        private String city;
        @BindField("passby1")
        private String passby1;
        @BindField("passby2")
        private String passby2;
        @BindField("passby3")
        private String passby3;
        @Alias("pickupTime")
        private long pickupTime;
        @Alias("carType")
        private int carType;
        @Alias("serviceType")
        private int serviceType;

        public CreateOrderRequest(String startLocation, double startLat, double startLng, String endLocation,
                                  double endLat, double endLng, float distance, String city) {
            this.startLocation = startLocation;
            this.startLat = startLat;
            this.startLng = startLng;
            this.endLocation = endLocation;
            this.endLat = endLat;
            this.endLng = endLng;
            this.distance = distance;
            this.city = city;
        }

        public void setPassby1(String passby1) {
            this.passby1 = passby1;
        }

        public void setPassby2(String passby2) {
            this.passby2 = passby2;
        }

        public void setPassby3(String passby3) {
            this.passby3 = passby3;
        }

        public void setPickupTime(long pickupTime) {
            this.pickupTime = pickupTime;
        }

        public void setCarType(int carType) {
            this.carType = carType;
        }

        public void setServiceType(int serviceType) {
            this.serviceType = serviceType;
        }
    }
}
