/*
 * Shipping order bean carried between Android components as a Parcel, with a static helper mapping
 * status codes to string resources. writeToParcel and the Parcel constructor walk the same twenty
 * fields in the same order, nesting Route, Poi and Driver as parcelables. The five-argument
 * constructor sets id, route, endpoints and status; it leaves counts, times and prices at zero and
 * driver null until setters run. Identity rests only on orderId, so equals, hashCode and
 * collections ignore every other field.
 */
package com.dradetor.eunkecity4shipper.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dradetor.eunkecity4shipper.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A shipping order. Two orders are equal when their ids are.
 */
public class Order implements Parcelable {
    private String orderId;
    private Route route;
    private Poi start;
    private Poi destination;
    private int status;
    private int personCount;
    private long expectPickupTime;
    private int payChannel;
    private long createTime;
    private long updateTime;
    private float price;
    private int dealPrice;
    private int serviceType;
    private int expectCarType;
    private String cityCode;
    /**
     * The estimate bounds, like personCount, payChannel and updateTime, have setters but no
     * getters; they are read back only through the Parcel.
     */
    private float maxEstimatePrice;
    private float minEstimatePrice;
    private float distance;
    /**
     * Initialised here so the list exists even after the five-argument constructor; because field
     * initialisers run before a constructor body, the Parcel constructor can read into it.
     */
    private List<String> extraServices = new ArrayList<>();
    private Driver driver;

    public Order(String orderId, Route route, Poi start, Poi destination, int status) {
        this.orderId = orderId;
        this.route = route;
        this.start = start;
        this.destination = destination;
        this.status = status;
    }

    /**
     * Each read must match the write at the same position in writeToParcel; inserting or
     * reordering one field shifts every later value.
     */
    public Order(Parcel in) {
        orderId = in.readString();
        // Each nested parcelable is read with its own class loader to resolve the written class; a
        // null written on the other side comes back as null.
        route = in.readParcelable(Route.class.getClassLoader());
        start = in.readParcelable(Poi.class.getClassLoader());
        destination = in.readParcelable(Poi.class.getClassLoader());
        status = in.readInt();
        personCount = in.readInt();
        expectPickupTime = in.readLong();
        payChannel = in.readInt();
        createTime = in.readLong();
        updateTime = in.readLong();
        price = in.readFloat();
        // dealPrice goes out and comes back as an int, so no fraction survives a round trip.
        dealPrice = in.readInt();
        serviceType = in.readInt();
        expectCarType = in.readInt();
        cityCode = in.readString();
        maxEstimatePrice = in.readFloat();
        minEstimatePrice = in.readFloat();
        distance = in.readFloat();
        // Fills the list created by the field initialiser, and relies on that list not being null.
        in.readStringList(extraServices);
        driver = in.readParcelable(Driver.class.getClassLoader());
    }

    public static final Parcelable.Creator<Order> CREATOR = new OrderCreator();

    /**
     * The label of an order status; unknown statuses read as invalid.
     */
    public static int getStatusResId(int status) {
        // Example: status 3 yields order_status_driver_selected, while 9 or -3 fall to the default
        // and yield order_status_invalid.
        switch (status) {
            case -2:
                return R.string.order_status_expired;
            case -1:
                return R.string.order_status_cancelled;
            case 0:
                return R.string.order_status_created;
            case 1:
                return R.string.order_status_dispatching;
            case 2:
                return R.string.order_status_bidding;
            case 3:
                return R.string.order_status_driver_selected;
            case 4:
                return R.string.order_status_picked_up;
            case 5:
                return R.string.order_status_delivered;
            case 6:
                return R.string.order_status_received;
            case 7:
                return R.string.order_status_paying;
            case 8:
                return R.string.order_status_paid;
            default:
                return R.string.order_status_invalid;
        }
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public Route getRoute() {
        return route;
    }

    public Poi getStart() {
        return start;
    }

    public Poi getDestination() {
        return destination;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setPersonCount(int personCount) {
        this.personCount = personCount;
    }

    public long getExpectPickupTime() {
        return expectPickupTime;
    }

    public void setExpectPickupTime(long expectPickupTime) {
        this.expectPickupTime = expectPickupTime;
    }

    public void setPayChannel(int payChannel) {
        this.payChannel = payChannel;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    /**
     * The agreed price in fen.
     */
    public int getDealPrice() {
        return dealPrice;
    }

    public void setDealPrice(int dealPrice) {
        this.dealPrice = dealPrice;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public int getExpectCarType() {
        return expectCarType;
    }

    public void setExpectCarType(int expectCarType) {
        this.expectCarType = expectCarType;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setMaxEstimatePrice(float maxEstimatePrice) {
        this.maxEstimatePrice = maxEstimatePrice;
    }

    public void setMinEstimatePrice(float minEstimatePrice) {
        this.minEstimatePrice = minEstimatePrice;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    /**
     * Returns the live list, not a copy, so callers that add to it change this order and what
     * writeToParcel sends.
     */
    public List<String> getExtraServices() {
        return extraServices;
    }

    public Driver getDriver() {
        return driver;
    }

    public void setDriver(Driver driver) {
        this.driver = driver;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals a plain Order,
        // even with the same orderId.
        if (o == null || getClass() != o.getClass()) return false;
        Order other = (Order) o;
        // Two orders whose orderId is null count as equal.
        return orderId != null ? orderId.equals(other.orderId) : other.orderId == null;
    }

    @Override
    public int hashCode() {
        // Hashes only orderId, matching equals; a null id hashes to 0.
        return orderId != null ? orderId.hashCode() : 0;
    }

    @Override
    public String toString() {
        // Shows only id, status, route and price; the route text comes from Route's toString, or
        // reads null.
        return "Order{orderId='" + orderId + "', status=" + status + ", route=" + route + ", price=" + price + '}';
    }

    @Override
    public int describeContents() {
        // Zero, as none of the written values are file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderId);
        dest.writeParcelable(route, flags);
        dest.writeParcelable(start, flags);
        dest.writeParcelable(destination, flags);
        dest.writeInt(status);
        dest.writeInt(personCount);
        dest.writeLong(expectPickupTime);
        dest.writeInt(payChannel);
        dest.writeLong(createTime);
        dest.writeLong(updateTime);
        dest.writeFloat(price);
        dest.writeInt(dealPrice);
        dest.writeInt(serviceType);
        dest.writeInt(expectCarType);
        dest.writeString(cityCode);
        dest.writeFloat(maxEstimatePrice);
        dest.writeFloat(minEstimatePrice);
        dest.writeFloat(distance);
        // writeStringList keeps list order, and an empty list reads back empty.
        dest.writeStringList(extraServices);
        // Written last, matching the final read in the Parcel constructor.
        dest.writeParcelable(driver, flags);
    }
}
