/*
 * Fetches one page of orders and posts a single OrderListEvent. On success the event holds the
 * orders converted by OrderManager.convertOrder, in the server's order, together with the server's
 * has-more flag and the page index. On failure it holds only the result code.
 */
package com.dradetor.eunkecity4shipper;

import com.dradetor.eunkecity4shipper.a.OrderListEvent;
import com.dradetor.eunkecity4shipper.a.ResponseCodes;
import com.dradetor.eunkecity4shipper.api.ApiResponse;
import com.dradetor.eunkecity4shipper.api.BaseApiRequest;
import com.dradetor.eunkecity4shipper.api.GetOrderList;
import com.dradetor.eunkecity4shipper.api.OrderInfo;
import com.dradetor.eunkecity4shipper.bean.Order;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

class GetOrderListTask implements Runnable {

    final OrderManager service;
    /**
     * Passed straight to the request and echoed in the success event through setCount.
     */
    final int pageIndex;
    final int pageSize;

    GetOrderListTask(OrderManager service, int pageIndex, int pageSize) {
        this.service = service;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    @Override
    public void run() {
        BaseApiRequest orderListRequest = new GetOrderList.GetOrderListRequest(pageIndex, pageSize);
        GetOrderList.GetOrderListResponse orderListResponse = null;
        try {
            orderListResponse = orderListRequest.execute(GetOrderList.GetOrderListResponse.class);
            if (orderListResponse != null && orderListResponse.getResultCode() == ApiResponse.SUCCESS && orderListResponse.getMessage() != null) {
                GetOrderList.OrderListInfo orderListInfo = orderListResponse.getMessage();
                List<OrderInfo> orderInfoList = orderListInfo.getList();
                // A successful reply with a null or empty list still posts success, with an empty
                // list rather than a failure.
                List<Order> orderList = new LinkedList<Order>();
                if (orderInfoList != null && orderInfoList.size() > 0) {
                    for (OrderInfo orderInfo : orderInfoList) {
                        Order order = service.convertOrder(orderInfo);
                        orderList.add( order );
                    }
                }

                // The success event uses ApiResponse.SUCCESS directly instead of resultCodeOf,
                // since the check above already proved the code.
                OrderListEvent orderListEvent = new OrderListEvent(true, ApiResponse.SUCCESS);
                orderListEvent.setHasMore(orderListResponse.getMessage().isHasMore());
                orderListEvent.setCount(pageIndex);
                orderListEvent.setOrders(orderList);
                EventBus.getDefault().post(orderListEvent);
            } else {
                // A null response, a non-success code or a missing message all post failure with
                // no orders. The catch posts the same event when execute throws IOException.
                EventBus.getDefault().post(new OrderListEvent(false, ResponseCodes.resultCodeOf(orderListResponse)));
            }
        } catch (IOException e) {
            EventBus.getDefault().post(new OrderListEvent(false, ResponseCodes.resultCodeOf(orderListResponse)));
        }

    }

}
