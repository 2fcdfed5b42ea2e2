/*
 * Wraps a Cling Device so it can be stored in DeviceRegistry and handed to listeners as a
 * ValueHolder.
 */
package com.ys.resemble.upnp.model;

import org.fourthline.cling.model.meta.Device;

public class DeviceWrapper implements ValueHolder<Device> {

    private Device device;

    public DeviceWrapper(Device device) {
        this.device = device;
    }

    @Override
    public Device getValue() {
        return device;
    }

    public void setActive(boolean active) {

    }
}
