/*
 * Stand-in for the AMap route SDK (not served by any registry); this search kind is never made.
 */
package com.amap.api.services.route;

public class BusRouteResult {
}
