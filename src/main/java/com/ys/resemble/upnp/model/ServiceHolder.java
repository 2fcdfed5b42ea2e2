/*
 * Holds one shared UpnpRegistry behind ServiceProvider; getInstance creates the instance lazily
 * without locking, and getService returns null until setService has been called.
 */
package com.ys.resemble.upnp.model;

import upnp.core.control.registry.UpnpRegistry;

public class ServiceHolder implements ServiceProvider<UpnpRegistry> {

    private static ServiceHolder instance;
    private UpnpRegistry service;

    private ServiceHolder() {
    }

    public static ServiceHolder getInstance() {
        if (instance == null) {
            instance = new ServiceHolder();
        }
        return instance;
    }

    @Override
    public UpnpRegistry getService() {
        return service;
    }

    public void setService(UpnpRegistry service) {
        this.service = service;
    }

}
