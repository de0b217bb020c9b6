/*
 * Stand-in for the Baidu location SDK's BDLocationListener (com.baidu.location; location is a device
 * service, the SDK is not served by Maven Central): told each location the client finds.
 */
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
