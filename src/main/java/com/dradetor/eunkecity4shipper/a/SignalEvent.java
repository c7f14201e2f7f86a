/*
 * Empty class whose instances carry no data beyond their type.
 */
package com.dradetor.eunkecity4shipper.a;

public class SignalEvent {
}
