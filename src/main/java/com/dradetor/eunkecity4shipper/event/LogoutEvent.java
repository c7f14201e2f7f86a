/*
 * An empty type with no fields or methods, so it carries no data.
 */
package com.dradetor.eunkecity4shipper.event;

public class LogoutEvent {
}
