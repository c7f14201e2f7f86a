package com.dradetor.eunkecity4shipper.bean;

/**
 * A service offered beside the transport itself.
 */
public class ExtraService {
}
