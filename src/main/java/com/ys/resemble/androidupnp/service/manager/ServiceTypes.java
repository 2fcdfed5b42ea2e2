/*
 * Holds the UPnP device-type URN of a media renderer as a shared constant.
 */
package com.ys.resemble.androidupnp.service.manager;

public class ServiceTypes {
    /**
     * The media-renderer device type, the only kind of device that can be cast to.
     */
    public static final String DEVICE_TYPE = "urn:schemas-upnp-org:device:MediaRenderer:1";
}
