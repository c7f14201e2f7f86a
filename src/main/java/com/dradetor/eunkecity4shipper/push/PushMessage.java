/*
 * Holds one push payload: id, numeric type, order id, title and content. With private fields, no
 * setters and no constructor arguments, only reflection, such as a JSON parser, can fill them.
 */
package com.dradetor.eunkecity4shipper.push;

/**
 * A push payload as the server sends it.
 */
public class PushMessage {
    private String pushId;
    private int type;
    private String orderId;
    private String title;
    private String content;

    public String getPushId() {
        return pushId;
    }

    public int getType() {
        return type;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
