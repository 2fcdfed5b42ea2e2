package org.fourthline.cling.registry;

import org.fourthline.cling.model.meta.LocalDevice;
import org.fourthline.cling.model.meta.RemoteDevice;

/**
 * Stand-in for the UPnP library's default registry listener, which is not served: every event is
 * ignored until a subclass overrides it. The UPnP stack that calls these is not rebuilt here.
 */
public class DefaultRegistryListener {

    /**
     * Empty here, whereas Cling's version forwards to deviceAdded, and its remoteDeviceRemoved to
     * deviceRemoved.
     */
    public void remoteDeviceAdded(Registry registry, RemoteDevice remoteDevice) {
    }

    public void remoteDeviceDiscoveryStarted(Registry registry, RemoteDevice remoteDevice) {
    }

    public void localDeviceAdded(Registry registry, LocalDevice localDevice) {
    }

    public void remoteDeviceRemoved(Registry registry, RemoteDevice remoteDevice) {
    }

    public void remoteDeviceDiscoveryFailed(Registry registry, RemoteDevice remoteDevice, Exception ex) {
    }
}
