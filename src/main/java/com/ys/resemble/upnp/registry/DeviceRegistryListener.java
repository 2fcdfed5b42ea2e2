/*
 * Bridges Cling registry events to the app. Remote devices whose type equals
 * ServiceTypes.DEVICE_TYPE are wrapped, stored in the shared DeviceRegistry and reported to the
 * DeviceListener. Removed or failed devices are looked up, dropped and reported. Nothing is
 * recorded or reported until setCallback supplies a listener, so devices seen before that are
 * never added to the registry.
 */
package com.ys.resemble.upnp.registry;

import android.util.Log;

import com.ys.resemble.androidupnp.service.manager.ServiceTypes;
import com.ys.resemble.upnp.model.DeviceRegistry;
import com.ys.resemble.upnp.model.DeviceWrapper;
import com.ys.resemble.upnp.util.CommonUtil;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.LocalDevice;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.registry.DefaultRegistryListener;
import org.fourthline.cling.registry.Registry;

public class DeviceRegistryListener extends DefaultRegistryListener {

    private static final String TAG = "DeviceRegistryListener";
    private DeviceListener callback;

    @Override
    public void remoteDeviceAdded(Registry registry, RemoteDevice remoteDevice) {
        deviceAdded(remoteDevice);
    }

    /**
     * Discovery-start and local-device events are ignored; only remote additions, removals and
     * failures change the registry.
     */
    @Override
    public void remoteDeviceDiscoveryStarted(Registry registry, RemoteDevice remoteDevice) {

    }

    @Override
    public void localDeviceAdded(Registry registry, LocalDevice localDevice) {

    }

    @Override
    public void remoteDeviceRemoved(Registry registry, RemoteDevice remoteDevice) {
        deviceRemoved(remoteDevice);
    }

    @Override
    public void remoteDeviceDiscoveryFailed(Registry registry, RemoteDevice remoteDevice, Exception ex) {
        // A device whose discovery fails is handled like a removal, so any earlier entry for it is
        // dropped and reported.
        Log.e(TAG, "remoteDeviceDiscoveryFailed device: " + remoteDevice.getIdentity());
        deviceRemoved(remoteDevice);
    }

    private void deviceAdded(Device device) {
        Log.e(TAG, "deviceAdded");

        // Devices of any other type are skipped before wrapping, so they never reach the registry
        // or the callback.
        if(!device.getType().equals(ServiceTypes.DEVICE_TYPE)) {
            Log.e(TAG, "deviceAdded called, but not match");
            return;
        }

        if (CommonUtil.isNotNull(callback)) {
            // The wrapper is stored before notification, so the listener can already find it in
            // DeviceRegistry.
            DeviceWrapper deviceWrapper = new DeviceWrapper(device);
            DeviceRegistry.getInstance().addDevice(deviceWrapper);

            callback.onDeviceAdded(deviceWrapper);
        }
    }

    public void deviceRemoved(Device device) {
        Log.e(TAG, "deviceRemoved");
        if (CommonUtil.isNotNull(callback)) {
            // Lookup uses Device.equals; if nothing matches, for example a device of another type
            // that was never added, no removal or callback happens.
            DeviceWrapper deviceWrapper = DeviceRegistry.getInstance().findDevice(device);
            if (CommonUtil.isNotNull(deviceWrapper)) {
                DeviceRegistry.getInstance().removeDevice(deviceWrapper);
                callback.onDeviceRemoved(deviceWrapper);
            }
        }
    }

    public void setCallback(DeviceListener callback) {
        this.callback = callback;
    }

}
