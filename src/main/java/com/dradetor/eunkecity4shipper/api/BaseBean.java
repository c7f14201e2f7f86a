package com.dradetor.eunkecity4shipper.api;

/**
 * Base of the beans that travel in API answers.
 */
public class BaseBean {
}
