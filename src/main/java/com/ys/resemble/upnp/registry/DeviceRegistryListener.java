package com.ys.resemble.upnp.registry;

import android.util.Log;

import com.ys.resemble.androidupnp.service.manager.ServiceTypes;
import com.ys.resemble.upnp.model.DeviceRegistry;
import com.ys.resemble.upnp.model.DeviceWrapper;
import com.ys.resemble.upnp.util.CommonUtil;

import org.fourthline.cling.model.meta.OooO0O0_2;
import org.fourthline.cling.model.meta.OooOO0;
import org.fourthline.cling.model.meta.OooOOOO;
import org.fourthline.cling.registry.OooO00o_2;
import org.fourthline.cling.registry.OooO0OO_2;

/**
 * Passes registry events for devices of ServiceTypes.DEVICE_TYPE to one DeviceListener and keeps
 * DeviceRegistry in step.
 */
public class DeviceRegistryListener extends OooO00o_2 {

    private static final String TAG = "OooO00o";
    private DeviceListener callback;

    @Override
    public void OooO0Oo(OooO0OO_2 registry, OooOOOO remoteDevice) {
        deviceAdded(remoteDevice);
    }

    @Override
    public void OooO0O0(OooO0OO_2 registry, OooOOOO remoteDevice) {

    }

    @Override
    public void OooO0o(OooO0OO_2 registry, OooOO0 localDevice) {

    }

    @Override
    public void OooO0oO(OooO0OO_2 registry, OooOOOO remoteDevice) {
        deviceRemoved(remoteDevice);
    }

    @Override
    public void OooO0oo(OooO0OO_2 registry, OooOOOO remoteDevice, Exception ex) {
        Log.e(TAG, "remoteDeviceDiscoveryFailed device: " + remoteDevice.OooOOOO());
        // A failed discovery is handled like a removal, so any entry recorded earlier is dropped.
        deviceRemoved(remoteDevice);
    }

    private void deviceAdded(OooO0O0_2 device) {
        String TAG = DeviceRegistryListener.TAG;
        Log.e(TAG, "deviceAdded");

        // Devices of other types are ignored and never reach the registry or the callback.
        if(!device.getType().equals(ServiceTypes.DEVICE_TYPE)) {
            Log.e(TAG, "deviceAdded called, but not match");
            return;
        }

        // With no callback set, the device is not recorded at all, so it can never be found or
        // removed later.
        if (CommonUtil.isNotNull(callback)) {
            DeviceWrapper deviceWrapper = new DeviceWrapper(device);
            // Recorded before notifying, so the callback can already look it up.
            DeviceRegistry.getInstance().addDevice(deviceWrapper);

            callback.onDeviceAdded(deviceWrapper);
        }
    }

    public void deviceRemoved(OooO0O0_2 device) {
        Log.e(TAG, "deviceRemoved");
        if (CommonUtil.isNotNull(callback)) {
            // Only devices recorded earlier are reported. Unknown ones are dropped without notice.
            DeviceWrapper deviceWrapper = DeviceRegistry.getInstance().findDevice(device);
            if (CommonUtil.isNotNull(deviceWrapper)) {
                // Removed before notifying, so the callback no longer finds it in the registry.
                DeviceRegistry.getInstance().removeDevice(deviceWrapper);
                callback.onDeviceRemoved(deviceWrapper);
            }
        }
    }

    /**
     * Replaces any earlier listener. Devices that arrived while none was set were never recorded.
     */
    public void setCallback(DeviceListener callback) {
        this.callback = callback;
    }

}
