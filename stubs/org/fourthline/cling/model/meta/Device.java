package org.fourthline.cling.model.meta;

/**
 * Stand-in for the UPnP library's device, which is not served: a device and its type, no more.
 * The UPnP stack is not rebuilt here.
 */
public class Device {
    private final String type;

    public Device(String type) {
        this.type = type;
    }

    /**
     * Returns a String here, unlike Cling's DeviceType.
     */
    public String getType() {
        return type;
    }
}
