/*
 * Static lookups built on ServiceTypes' shared state. One resolves an id against the currently
 * selected device, and the other fetches the UpnpRegistry from the current service provider. Each
 * returns null when ServiceTypes has no device selected or no provider set.
 */
package com.ys.resemble.upnp.util;

import androidx.annotation.Nullable;

import com.ys.resemble.androidupnp.service.manager.ServiceTypes;
import com.ys.resemble.upnp.model.ServiceProvider;
import com.ys.resemble.upnp.model.ValueHolder;

import upnp.core.control.registry.UpnpRegistry;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.Oooo000;
import org.fourthline.cling.model.types.oo000o;

public class DeviceUtil {

    /**
     *  Looks up the given id on the currently selected device.
     */
    @Nullable
    public static Oooo000 getRemoteDevice(oo000o deviceRId) {

        ValueHolder<Device> defaultDevice = ServiceTypes.getInstance().getSelectedDevice();
        // With no device selected there is nothing to search, so null is returned without calling
        // OooOO0.
        if (CommonUtil.isNull(defaultDevice)) {
            return null;
        }

        Device device = defaultDevice.getValue();
        // Returns whatever OooOO0 yields for this id on the selected device.
        return device.OooOO0(deviceRId);
    }

    @Nullable
    public static UpnpRegistry getService() {
        ServiceProvider<UpnpRegistry> provider = ServiceTypes.getInstance().getServiceProvider();
        if(CommonUtil.isNull(provider)) {
            return null;
        }
        // The provider's own getService result is passed through unchanged, so callers must still
        // check for null.
        return provider.getService();
    }

}
