package com.ys.resemble.upnp.model;

import org.fourthline.cling.model.meta.OooO0O0_2;

/**
 * Wraps one device so it can be stored and passed to listeners.
 */
public class DeviceWrapper implements ValueHolder<OooO0O0_2> {

    private OooO0O0_2 device;

    public DeviceWrapper(OooO0O0_2 device) {
        this.device = device;
    }

    @Override
    public OooO0O0_2 getValue() {
        return device;
    }

    public void setActive(boolean active) {

    }
}
