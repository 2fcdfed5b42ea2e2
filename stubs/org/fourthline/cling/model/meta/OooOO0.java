package org.fourthline.cling.model.meta;

/**
 * Stand-in for the UPnP library's local device, which is not served under this name: a device
 * that this host announces.
 */
public class OooOO0 extends OooO0O0_2 {

    public OooOO0(String type) {
        super(type);
    }
}
