/*
 * Serves as the single entry point for order work. Each public method wraps its arguments in one
 * of the task Runnables and hands it to the shared TaskExecutor. Each task reports back by posting
 * an event on the default EventBus instead of returning a value. The tasks call back into two
 * package-private helpers: convertOrder, which turns server OrderInfo into the app's Order, and
 * executeUpdate, which the update-style tasks share. The instance is created once from the first
 * caller's context and keeps that context's application context.
 */
package com.dradetor.eunkecity4shipper;

import android.content.Context;
import android.text.TextUtils;

import com.dradetor.eunkecity4shipper.a.OrderUpdateEvent;
import com.dradetor.eunkecity4shipper.a.ResponseCodes;
import com.dradetor.eunkecity4shipper.api.ApiResponse;
import com.dradetor.eunkecity4shipper.api.BaseApiRequest;
import com.dradetor.eunkecity4shipper.api.DriverInfo;
import com.dradetor.eunkecity4shipper.api.OrderInfo;
import com.dradetor.eunkecity4shipper.api.UpdateOrder;
import com.dradetor.eunkecity4shipper.bean.Driver;
import com.dradetor.eunkecity4shipper.bean.Order;
import com.dradetor.eunkecity4shipper.bean.Poi;
import com.dradetor.eunkecity4shipper.bean.Route;
import com.dradetor.eunkecity4shipper.analytics.EventLogger;
import com.dradetor.eunkecitylib.TaskExecutor;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 处理与订单相关的业务请求
 */
public class OrderManager {

    /**
     * Created lazily in getInstance and never replaced afterwards.
     */
    private static OrderManager instance = null;
    /**
     * Zero-length array used only as the monitor while the instance is created.
     */
    private static final byte[] lock = new byte[0];

    /**
     * Double-checked: the outer test skips locking once the instance exists. The inner test stops
     * two threads that both passed the outer test from each building an instance. The context
     * passed on later calls is ignored.
     */
    public static OrderManager getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    // Storing the application context keeps an activity passed in here from being
                    // held for the life of the singleton.
                    instance = new OrderManager(context.getApplicationContext());
                }
            }
        }

        return instance;
    }

    /**
     * Used by convertOrder for extra-service labels and by executeUpdate for analytics logging.
     */
    private Context context;
    private TaskExecutor executor = null;

    private OrderManager(Context context) {
        this.context = context;
        this.executor = TaskExecutor.getInstance();
    }

    /**
     * 用户下单
     *
     * @param route
     * @param time  出发时间
     */
    public void createOrder(Route route, long time, int carType, int serviceType) {
        // An incomplete route is dropped without posting any event, so a caller waiting for an
        // OrderEvent gets none. CreateOrderTask depends on this check.
        if (route == null || route.getStart() == null || route.getDestination() == null) {
            return;
        }

        TaskExecutor.getInstance().execute( new CreateOrderTask( this, route, time, carType, serviceType ) );
    }

    /**
     * Shared by the select, cancel, confirm, status and pay tasks. It runs the request on the
     * calling thread and posts exactly one OrderUpdateEvent. Success needs a non-null response,
     * result code 0 and a message. action is passed through unchanged. status is used
     * only as the logged value when the returned status is -1.
     */
    void executeUpdate(BaseApiRequest request, int action, int status) {
        UpdateOrder.UpdateOrderResponse response = null;
        try {
            response = request.execute(UpdateOrder.UpdateOrderResponse.class);
            if (response != null && response.getResultCode() == ApiResponse.SUCCESS && response.getMessage() != null) {
                Order order = convertOrder(response.getMessage());
                // Only a returned status of -1 is logged. Every other status posts the event
                // without logging.
                switch (order.getStatus()) {
                    case -1:
                        EventLogger.logEvent(context, "cancel_order", "status", "" + status);
                        break;
                }
                // The event keeps the converted order and the caller's action code, so listeners
                // can tell which update it answers.
                OrderUpdateEvent orderEvent = new OrderUpdateEvent(true, ResponseCodes.resultCodeOf(response), order, action);
                EventBus.getDefault().post(orderEvent);
            } else {
                EventBus.getDefault().post(new OrderUpdateEvent(false, ResponseCodes.resultCodeOf(response), null, action));
            }
        } catch (IOException e) {
            EventBus.getDefault().post(new OrderUpdateEvent(false, ResponseCodes.resultCodeOf(response), null, action));
        }
    }

    /**
     * 请求候补司机
     *
     * @param orderId 订单ID
     */
    public void getRobDriver(String orderId) {
        executor.execute( new GetRobDriverTask( this, orderId ) );
    }

    /**
     * 选中司机
     *
     * @param orderId  订单ID
     * @param optionId
     */
    public void selectDriver(String orderId, long optionId) {
        // optionId becomes the driver id that SelectDriverTask sends.
        executor.execute( new SelectDriverTask( this, orderId, optionId ) );
    }

    /**
     * 用户取消订单
     *
     * @param orderId    订单ID
     * @param status
     */
    public void cancelOrder(String orderId, int status) {
        executor.execute( new CancelOrderTask( this, orderId, status ) );
    }


    /**
     * 用户确认订单
     *
     * @param orderId    订单ID
     * @param status
     */
    public void confirmOrder(String orderId, int status, int serviceType) {
        TaskExecutor.getInstance().execute( new ConfirmOrderTask( this, orderId, status, serviceType ) );
    }


    /**
     * 获取当前订单列表
     */
    public void getOrderList(int pageIndex, int pageSize) {
        TaskExecutor.getInstance().execute( new GetOrderListTask( this, pageIndex, pageSize ) );
    }

    /**
     * Builds an Order from server data. orderInfo must be non-null, and each caller checks the
     * response message before calling. Pass-by names become stops with coordinates 0, in the order
     * 1, 2, 3, and empty ones are skipped. For example, an empty passby1 with a set passby2 gives
     * a one-element list.
     */
    Order convertOrder(OrderInfo orderInfo) {
        String orderId = orderInfo.getOrderId();
        Poi startPoint = new Poi("", orderInfo.getStartLocation(), "", orderInfo.getStartLat(), orderInfo.getStartLng(), "");
        Poi endPoint = new Poi("", orderInfo.getEndLocation(), "", orderInfo.getEndLat(), orderInfo.getEndLng(), "");
        ArrayList<Poi> stopList = new ArrayList<>();
        if (!TextUtils.isEmpty(orderInfo.getPassby1())) {
            stopList.add(new Poi("", orderInfo.getPassby1(), "", 0, 0, ""));
        }

        if (!TextUtils.isEmpty(orderInfo.getPassby2())) {
            stopList.add(new Poi("", orderInfo.getPassby2(), "", 0, 0, ""));
        }

        if (!TextUtils.isEmpty(orderInfo.getPassby3())) {
            stopList.add(new Poi("", orderInfo.getPassby3(), "", 0, 0, ""));
        }
        Route route = new Route(startPoint, endPoint, stopList);
        Order order = new Order(orderId, route, startPoint, endPoint, orderInfo.getStatus());
        order.setPersonCount(orderInfo.getPersonCount());
        order.setExpectPickupTime(orderInfo.getExpectPickupTime());
        order.setStatus(orderInfo.getStatus());
        order.setPayChannel(orderInfo.getPayChannel());
        order.setCreateTime(orderInfo.getCreateTime());
        order.setUpdateTime(orderInfo.getUpdateTime());
        order.setPrice(orderInfo.getPrice());
        if (orderInfo.getDealPrice() != null) {
            // The deal price is scaled by 100 and truncated to an int, so 12.34 becomes 1234 and
            // 12.345 also becomes 1234. A null deal price leaves the order's value unset.
            order.setDealPrice(orderInfo.getDealPrice().multiply(BigDecimal.valueOf(100)).intValue());
        }
        order.setServiceType(orderInfo.getServiceType());
        // The form's service bits: furniture 4, air conditioner 0x20, bulky goods 0x40.
        if ((orderInfo.getServiceType() & 4) != 0) {
            order.getExtraServices().add(context.getString(R.string.shipping_service_furniture));
        }
        if ((orderInfo.getServiceType() & 0x20) != 0) {
            order.getExtraServices().add(context.getString(R.string.shipping_service_air_conditioner));
        }
        if ((orderInfo.getServiceType() & 0x40) != 0) {
            order.getExtraServices().add(context.getString(R.string.shipping_service_bulky_goods));
        }
        order.setExpectCarType(orderInfo.getCarType());
        order.setCityCode(orderInfo.getCityCode());
        order.setMaxEstimatePrice(orderInfo.getMaxPrice());
        order.setMinEstimatePrice(orderInfo.getMinPrice());
        order.setDistance(orderInfo.getDistance());
        order.setOrderId(orderInfo.getOrderId());

        // A driver is attached only when the reply has base info. The single head image URL fills
        // both the head image and the 300 field.
        if (orderInfo.getDriverBaseInfo() != null) {
            DriverInfo driverInfo = orderInfo.getDriverBaseInfo();
            Driver driver = new Driver( driverInfo.getUserId() );
            driver.setName(driverInfo.getUserName());
            driver.setHeadImg(driverInfo.getHeadImg());
            driver.setHeadImg300(driverInfo.getHeadImg());
            driver.setMobile(driverInfo.getMobile());
            driver.setDriverLicence(driverInfo.getLicence());
            driver.setCar(driverInfo.getCar());
            order.setDriver(driver);
        }
        return order;
    }

    /**
     * 获取当前订单详情
     */
    public void getOrderDetail(String orderId, String key) {
        executor.execute( new GetOrderDetailTask( this, orderId, key ) );
    }

    /**
     * 询价模板获取
     *
     * @param templateId
     */
    public void loadPriceTemplate(String templateId) {
        executor.execute( new GetPriceTemplateTask( this, templateId ) );
    }

    /**
     * 获取微信预支付ID
     *
     * @param orderId
     * @param payType
     */
    public void getWxPrepayId(String orderId, int payType) {
        executor.execute( new GetWxPrepayIdTask( this, orderId, payType ) );
    }

    /**
     * 用户更改订单状态
     *
     * @param orderId
     * @param status
     */
    public void updateStatus(String orderId, int status) {
        executor.execute( new UpdateStatusTask( this, orderId, status ) );
    }

    /**
     * 支付订单
     *
     * @param orderId
     * @param payChannel
     * @param amount     支付的钱数
     */
    public void payOrder(String orderId, int payChannel, BigDecimal amount) {
        executor.execute( new PayOrderTask( this, orderId, payChannel, amount ) );
    }

    /**
     * 支付状态查询接口
     *
     * @param orderId
     */
    public void getWxPayResult(String orderId) {
        executor.execute( new GetWxPayResultTask( this, orderId ) );
    }

    /**
     * 订单评价接口
     *
     * @param orderNo
     * @param evaluate
     * @param comment
     */
    public void updatePayInfo(String orderNo, int evaluate, String comment) {
        executor.execute( new EvaluateOrderTask( this, orderNo, evaluate, comment ) );
    }


}
