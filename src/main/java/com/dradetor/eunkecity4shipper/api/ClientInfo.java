package com.dradetor.eunkecity4shipper.api;

/**
 * The device and app facts sent, encrypted, with every request.
 */
class ClientInfo {
    private String imei;
    private String imsi;
    private String mac;
    private String resolution;
    private String sdkVersion;
    private String appVersion;
    private String channel;

    ClientInfo(String imei, String imsi, String mac, String resolution, String sdkVersion, String appVersion,
               String channel) {
        this.imei = imei;
        this.imsi = imsi;
        this.mac = mac;
        this.resolution = resolution;
        this.sdkVersion = sdkVersion;
        this.appVersion = appVersion;
        this.channel = channel;
    }
}
