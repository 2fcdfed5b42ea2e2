package org.fourthline.cling.model.meta;

/**
 * Stand-in for the UPnP library's device, which is not served under this name: a device and its
 * type, no more. The UPnP stack is not rebuilt here.
 */
public class OooO0O0_2 {
    private final String type;

    public OooO0O0_2(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
