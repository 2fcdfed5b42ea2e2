package org.fourthline.cling.registry;

import org.fourthline.cling.model.meta.OooOO0;
import org.fourthline.cling.model.meta.OooOOOO;

/**
 * Stand-in for the UPnP library's default registry listener, which is not served under this
 * name: every event is ignored until a subclass overrides it. The UPnP stack that calls these
 * is not rebuilt here.
 */
public class OooO00o_2 {

    /** A remote device was added. */
    public void OooO0Oo(OooO0OO_2 registry, OooOOOO remoteDevice) {
    }

    /** Discovery of a remote device started. */
    public void OooO0O0(OooO0OO_2 registry, OooOOOO remoteDevice) {
    }

    /** A local device was added. */
    public void OooO0o(OooO0OO_2 registry, OooOO0 localDevice) {
    }

    /** A remote device was removed. */
    public void OooO0oO(OooO0OO_2 registry, OooOOOO remoteDevice) {
    }

    /** Discovery of a remote device failed. */
    public void OooO0oo(OooO0OO_2 registry, OooOOOO remoteDevice, Exception ex) {
    }
}
