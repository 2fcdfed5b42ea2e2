/*
 * Keeps a process-wide collection of DeviceWrapper entries that DeviceRegistryListener fills and
 * empties as devices come and go. getInstance creates the single instance lazily without locking.
 * clear drops both the list and the instance, so the next getInstance call starts a fresh, empty
 * registry.
 */
package com.ys.resemble.upnp.model;

import androidx.annotation.Nullable;

import com.ys.resemble.upnp.util.CommonUtil;

import org.fourthline.cling.model.meta.Device;

import java.util.ArrayList;
import java.util.Collection;

public class DeviceRegistry {
    /**
     * Becomes null after clear; each method checks for this and then does nothing or returns null.
     */
    private Collection<DeviceWrapper> devices = new ArrayList<>();
    private static DeviceRegistry instance;

    private DeviceRegistry() {

    }

    /** 保证单例 */
    public static DeviceRegistry getInstance() {
        if(CommonUtil.isNull(instance)){
            instance = new DeviceRegistry();
        }
        return instance;
    }

    /** 添加 DeviceWrapper */
    public void addDevice(DeviceWrapper device) {
        // Null wrappers are ignored, but duplicates are not checked, so adding the same wrapper
        // twice stores it twice.
        if (CommonUtil.isNotNull(device) && devices != null) {
            devices.add(device);
        }
    }

    public void clear() {
        // Code that still holds this old instance keeps a null list, so its adds and removes are
        // ignored.
        devices = null;
        instance = null;
    }

    /**
     *  If the specified {@code device} exists in the collection, its {@code DeviceWrapper} is
     *  returned. Otherwise the method returns {@code null}.
     *
     */
    @Nullable
    public DeviceWrapper findDevice(Device device) {

        if (devices != null) {
            // Linear scan using Device.equals; the first match wins, so when there are duplicates
            // only the earliest entry is returned.
            for (DeviceWrapper deviceWrapper : devices) {

                Device value = deviceWrapper.getValue();
                if (value != null && value.equals(device)) {
                    return deviceWrapper;
                }
            }
        }

        return null;
    }

    @Nullable
    public Collection<DeviceWrapper> getDevices() {
        return devices;
    }

    public void removeDevice(DeviceWrapper device) {
        if (CommonUtil.isNotNull(device) && devices != null) {
            devices.remove(device);
        }
    }
}
