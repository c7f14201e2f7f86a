/*
 * Groups the order requests and their shared response type. Every request is Flag(true), so it is
 * signed and its reply decrypted, and Preload(true), so a cid is always sent. The URL path is
 * built from Route and Tag: most classes post to order/update and differ only in their fields,
 * while EvaluateRequest posts to order/evaluate. Alias fields are required, so a null String or
 * BigDecimal passed to a constructor makes execute throw IllegalArgumentException before anything
 * is sent.
 */
package com.dradetor.eunkecity4shipper.api;

import com.dradetor.eunkecitylib.annotation.Alias;
import com.dradetor.eunkecitylib.annotation.Flag;
import com.dradetor.eunkecitylib.annotation.BindField;
import com.dradetor.eunkecitylib.annotation.Preload;
import com.dradetor.eunkecitylib.annotation.Route;
import com.dradetor.eunkecitylib.annotation.Tag;

import java.math.BigDecimal;

/**
 * <p>
 * 订单类
 *
 */
public class UpdateOrder {

    /**
     * <p>
     * 订单响应
     *
     */
    public static class UpdateOrderResponse extends ApiResponse<OrderInfo> {
    }

    /**
     * 更新订单接口
     */
    @Flag(true)
    @Preload(true)
    @Route("order")
    @Tag("update")
    public static class UpdateOrderRequest extends BaseApiRequest {
        /**
         * Sent under the name orderId; used by every request here to pick the order.
         */
        @Alias("orderId")
        private String orderId;
        /**
         * BindField makes these optional in principle, but as primitives they are never null, so
         * all three are always sent.
         */
        @BindField("carType")
        private int carType;
        @BindField("personCount")
        private int personCount;
        /**
         * Sent as the decimal text of the long, e.g. 1500 becomes "1500".
         */
        @BindField("pickupTime")
        private long pickupTime;

        public UpdateOrderRequest(String orderId, int carType, int personCount, long pickupTime) {
            this.orderId = orderId;
            this.carType = carType;
            this.personCount = personCount;
            this.pickupTime = pickupTime;
        }
    }

    /**
     * 更新订单状态
     */
    @Flag(true)
    @Preload(true)
    @Route("order")
    @Tag("update")
    public static class UpdateStatusRequest extends BaseApiRequest {
        @Alias("orderId")
        private String orderId;

        @Alias("status")
        private int status;

        public UpdateStatusRequest(String orderId, int status) {
            this.orderId = orderId;
            this.status = status;
        }
    }

    /**
     * 评价订单司机
     */
    @Flag(true)
    @Preload(true)
    @Route("order")
    @Tag("evaluate")
    public static class EvaluateRequest extends BaseApiRequest {
        @Alias("orderId")
        private String orderId;
        @Alias("driverScore")
        private int driverScore;
        /**
         * The empty default is overwritten by the constructor, so passing null content still
         * throws rather than sending "".
         */
        @Alias("content")
        private String content = "";

        public EvaluateRequest(String orderId, int driverScore, String content) {
            this.orderId = orderId;
            this.driverScore = driverScore;
            this.content = content;
        }
    }

    /**
     * 确认订单
     */
    @Flag(true)
    @Preload(true)
    @Route("order")
    @Tag("update")
    public static class ConfirmOrderRequest extends BaseApiRequest {
        @Alias("orderId")
        private String orderId;

        @Alias("status")
        private int status;
        /**
         * Like status, always sent; the 0 default is overwritten by the constructor.
         */
        @Alias("serviceType")
        private int serviceType = 0;

        public ConfirmOrderRequest(String orderId, int status, int serviceType) {
            this.orderId = orderId;
            this.status = status;
            this.serviceType = serviceType;
        }
    }

    /**
     * 订单支付
     */
    @Flag(true)
    @Preload(true)
    @Route("order")
    @Tag("update")
    public static class PayRequest extends BaseApiRequest {
        @Alias("orderId")
        private String orderId;

        @Alias("status")
        private int status;

        @Alias("payChannel")
        private int payChannel;

        /**
         * Sent through String.valueOf, so scale is kept: 12.5 and 12.50 are sent as different
         * text.
         */
        @Alias("dealPrice")
        private BigDecimal dealPrice;

        public PayRequest(String orderId, int status, int payChannel, BigDecimal dealPrice) {
            this.orderId = orderId;
            this.status = status;
            this.payChannel = payChannel;
            this.dealPrice = dealPrice;
        }
    }

    /**
     * 为订单选择司机
     */
    @Flag(true)
    @Preload(true)
    @Route("order")
    @Tag("update")
    public static class SelectDriverRequest extends BaseApiRequest {
        @Alias("orderId")
        private String orderId;
        /**
         * The long is sent as plain decimal text, e.g. driverId 42 becomes "42".
         */
        @Alias("driverId")
        private long driverId;

        public SelectDriverRequest(String orderId, long driverId) {
            this.orderId = orderId;
            this.driverId = driverId;
        }
    }
}
