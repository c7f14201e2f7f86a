/*
 * Implements HostnameVerifier by returning true for every host name and session, so no name is
 * ever rejected.
 */
package com.dradetor.eunkecity4shipper.api;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

/**
 * Simple {@link HostnameVerifier} that accepts every host name.
 */
class TrustAllHostnameVerifier implements HostnameVerifier {
    @Override
    public boolean verify(String hostname, SSLSession session) {
        return true;
    }
}
