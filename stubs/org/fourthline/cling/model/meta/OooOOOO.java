package org.fourthline.cling.model.meta;

/**
 * Stand-in for the UPnP library's remote device, which is not served under this name: a device
 * found on the network, with the identity that logs print.
 */
public class OooOOOO extends OooO0O0_2 {
    private final String identity;

    public OooOOOO(String type, String identity) {
        super(type);
        this.identity = identity;
    }

    public String OooOOOO() {
        return identity;
    }
}
