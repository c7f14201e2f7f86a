/*
 * Builds a create-order request from a route and booking options and sends it. On a successful
 * reply it turns the returned order data into an Order through OrderManager.convertOrder, saves a
 * route rebuilt from that reply as JSON in the app object, and posts an OrderEvent. Every other
 * outcome posts a failed OrderEvent with no order. OrderManager.createOrder only builds this task
 * after checking that the route, its start and its destination are non-null, and run relies on
 * that because it reads them without testing.
 */
package com.dradetor.eunkecity4shipper;

import android.text.TextUtils;

import com.dradetor.eunkecity4shipper.a.OrderEvent;
import com.dradetor.eunkecity4shipper.a.ResponseCodes;
import com.dradetor.eunkecity4shipper.api.ApiResponse;
import com.dradetor.eunkecity4shipper.api.CreateOrder;
import com.dradetor.eunkecity4shipper.api.OrderInfo;
import com.dradetor.eunkecity4shipper.bean.Order;
import com.dradetor.eunkecity4shipper.bean.Poi;
import com.dradetor.eunkecity4shipper.bean.Route;
import com.google.gson.GsonBuilder;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class CreateOrderTask implements Runnable {

    final OrderManager service;
    final Route route;
    final long pickupTime;
    final int carType;
    final int serviceType;

    CreateOrderTask(OrderManager service, Route route, long pickupTime, int carType, int serviceType) {
        this.service = service;
        this.route = route;
        this.pickupTime = pickupTime;
        this.carType = carType;
        this.serviceType = serviceType;
    }

    @Override
    public void run() {
        Poi start = route.getStart();
        Poi destination = route.getDestination();
        // The distance is divided by 1000 as a float, so 2500 becomes 2.5. The start's city is the
        // only city sent.
        CreateOrder.CreateOrderRequest createOrderRequest = new CreateOrder.CreateOrderRequest(
                start.getName(),
                start.getLatitude(),
                start.getLongitude(),
                destination.getName(),
                destination.getLatitude(),
                destination.getLongitude(),
                route.getDistance() / 1000.0f,
                start.getCity());

        // At most three stops map to pass-by fields, in list order, and a null or empty list sets
        // none. With stops A, B, C, D, passby1 to passby3 get A, B and C, and D is not sent.
        List<Poi> stops = route.getStops();
        if (stops != null) {
            if (stops.size() > 0) {
                createOrderRequest.setPassby1(stops.get(0).getName());
            }

            if (stops.size() > 1) {
                createOrderRequest.setPassby2(stops.get(1).getName());
            }

            if (stops.size() > 2) {
                createOrderRequest.setPassby3(stops.get(2).getName());
            }
        }

        createOrderRequest.setPickupTime(pickupTime);
        createOrderRequest.setCarType(carType);
        createOrderRequest.setServiceType(serviceType);

        // Declared outside the try so the IOException branch can still hand it to resultCodeOf; it
        // is still null if execute threw.
        CreateOrder.CreateOrderResponse createOrderResponse = null;
        try {
            createOrderResponse = createOrderRequest.execute(CreateOrder.CreateOrderResponse.class);
            // All three checks must hold. A non-success code or a missing message falls to the
            // else branch.
            if (createOrderResponse != null && createOrderResponse.getResultCode() == ApiResponse.SUCCESS && createOrderResponse.getMessage() != null) {
                OrderInfo orderInfo = createOrderResponse.getMessage();
                // The stored route is rebuilt from the server's reply, not from the submitted
                // route. Pass-by stops keep only their names, with coordinates 0.
                Poi startPoint = new Poi("", orderInfo.getStartLocation(), "", orderInfo.getStartLat(), orderInfo.getStartLng(), "");
                Poi endPoint = new Poi("", orderInfo.getEndLocation(), "", orderInfo.getEndLat(), orderInfo.getEndLng(), "");
                ArrayList<Poi> pois = new ArrayList<Poi>();
                if (!TextUtils.isEmpty(orderInfo.getPassby1())) {
                    pois.add(new Poi("", orderInfo.getPassby1(), "", 0, 0, ""));
                }
                if (!TextUtils.isEmpty(orderInfo.getPassby2())) {
                    pois.add(new Poi("", orderInfo.getPassby2(), "", 0, 0, ""));
                }
                if (!TextUtils.isEmpty(orderInfo.getPassby3())) {
                    pois.add(new Poi("", orderInfo.getPassby3(), "", 0, 0, ""));
                }
                Route storedRoute = new Route(startPoint, endPoint, pois);
                Order order = service.convertOrder(orderInfo);
                OrderEvent orderEvent = new OrderEvent(true, ResponseCodes.resultCodeOf(createOrderResponse), order);
                // The route JSON is saved before the event is posted, so a listener reacting to
                // the event can read it. HTML escaping is off, so characters such as < and & in
                // place names are written as they are.
                DradetorCityApp.getInstance().setRouteJson(new GsonBuilder().disableHtmlEscaping().create().toJson(storedRoute));
                EventBus.getDefault().post(orderEvent);
            } else {
                EventBus.getDefault().post(new OrderEvent(false, ResponseCodes.resultCodeOf(createOrderResponse), null));
            }
        } catch (IOException e) {
            EventBus.getDefault().post(new OrderEvent(false, ResponseCodes.resultCodeOf(createOrderResponse), null));
        }
    }
}
