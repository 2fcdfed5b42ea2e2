package org.fourthline.cling.model.meta;

/**
 * Stand-in for the UPnP library's local device, which is not served: a device that this host
 * announces.
 */
public class LocalDevice extends Device {

    /**
     * Takes only a type, unlike Cling's constructors.
     */
    public LocalDevice(String type) {
        super(type);
    }
}
