package org.fourthline.cling.model.meta;

/**
 * Stand-in for the UPnP library's remote device, which is not served: a device found on the
 * network, with the identity that logs print.
 */
public class RemoteDevice extends Device {
    private final String identity;

    public RemoteDevice(String type, String identity) {
        super(type);
        this.identity = identity;
    }

    /**
     * Returns a String here, unlike Cling's RemoteDeviceIdentity.
     */
    public String getIdentity() {
        return identity;
    }
}
