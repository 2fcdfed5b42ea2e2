/*
 * Callback for devices added to or removed from the registry, passed as raw ValueHolder wrappers.
 */
package com.ys.resemble.upnp.registry;

import com.ys.resemble.upnp.model.ValueHolder;

public interface DeviceListener {
    void onDeviceAdded(ValueHolder device);
    void onDeviceRemoved(ValueHolder device);
}
