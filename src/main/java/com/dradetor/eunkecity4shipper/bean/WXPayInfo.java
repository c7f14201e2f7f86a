/*
 * Holds the data of one payment record. The signing fields are partnerId, nonceStr, timeStamp and
 * sig. The rest describe the payment: order id, paying and receiving user ids, pay type, channel,
 * payment id, status and amount. The class has only getters and no constructor with arguments, so
 * no code in it assigns these fields. toString prints every field.
 */
package com.dradetor.eunkecity4shipper.bean;

import com.dradetor.eunkecity4shipper.api.BaseBean;

public class WXPayInfo extends BaseBean {
    /**
     * 合作伙伴id
     */
    private String partnerId;
    /**
     * 随机串
     */
    private String nonceStr;
    /**
     * 时间戳
     */
    private String timeStamp;
    /**
     * 签名
     */
    private String sig;

    /**
     * The order id is a String, while the two user ids below are ints.
     */
    private String orderId;
    private int fromUserId;
    private int toUserId;

    private int payType;
    private int payChannel;
    private String payId;

    private int status;
    private int amount;
    
    public String getPartnerId() {
        return partnerId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSig() {
        return sig;
    }

    public String getOrderId() {
        return orderId;
    }
    
    public int getFromUserId() {
        return fromUserId;
    }

    public int getToUserId() {
        return toUserId;
    }

    public int getPayType() {
        return payType;
    }

    public int getPayChannel() {
        return payChannel;
    }

    public String getPayId() {
        return payId;
    }

    public int getStatus() {
        return status;
    }

    public int getAmount() {
        return amount;
    }

    /**
     * Prints the order and payment fields first, then the four signing fields, with string values
     * in single quotes.
     */
    @Override
    public String toString() {
        return "WXPayInfo{" +
            "orderId='" + orderId + '\'' +
            ", fromUserId=" + fromUserId +
            ", toUserId=" + toUserId +
            ", payType=" + payType +
            ", payChannel=" + payChannel +
            ", payId='" + payId + '\'' +
            ", status=" + status +
            ", amount=" + amount +
            ", partnerId='" + partnerId + '\'' +
            ", nonceStr='" + nonceStr + '\'' +
            ", timeStamp='" + timeStamp + '\'' +
            ", sig='" + sig + '\'' +
            '}';
    }
}
