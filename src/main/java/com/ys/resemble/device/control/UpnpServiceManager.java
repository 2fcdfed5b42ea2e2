/*
 * Keeps at most one browse service and one control-point service for a chosen device, each built
 * from that device's service of the matching type and registered with the UpnpRegistry from
 * DeviceUtil. Starting either stops the earlier one of that kind first, and stop shuts both down.
 */
package com.ys.resemble.device.control;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ys.resemble.upnp.model.ValueHolder;
import com.ys.resemble.androidupnp.service.gena.BrowserService;
import com.ys.resemble.androidupnp.service.gena.ControlPointService;
import com.ys.resemble.androidupnp.service.config.ServiceTypes;
import com.ys.resemble.upnp.util.CommonUtil;
import com.ys.resemble.upnp.util.DeviceUtil;
import upnp.core.control.registry.UpnpRegistry;

import org.fourthline.cling.model.meta.Device;

public class UpnpServiceManager {
    private BrowserService browser;
    private ControlPointService controlPoint;

    public void stop() {
        if (CommonUtil.isNotNull(browser)) {
            browser.stop();
        }

        if (CommonUtil.isNotNull(controlPoint)) {
            controlPoint.stop();
        }
    }

    public void startBrowsing(@NonNull ValueHolder<Device > holder, @NonNull Context context) {
        if (CommonUtil.isNotNull(browser)) {
            browser.stop();
        }

        UpnpRegistry upnpRegistry = DeviceUtil.getService();

        // With no registry the method returns after the old service was stopped, leaving the field
        // pointing at that stopped instance.
        if (CommonUtil.isNull(upnpRegistry)) {
            return;
        }

        // holder.getValue() must return a device here; the result of its OooOO0 call with
        // BROWSE_SERVICE is handed to the new BrowserService.
        browser = new BrowserService(
            holder.getValue().OooOO0(ServiceTypes.BROWSE_SERVICE),
                context
        );

        upnpRegistry.registerService(browser);
    }

    public void startControlPoint(@NonNull ValueHolder<Device > holder, @NonNull Context context) {
        if (CommonUtil.isNotNull(controlPoint)) {
            controlPoint.stop();
        }

        UpnpRegistry upnpRegistry = DeviceUtil.getService();

        if (CommonUtil.isNull(upnpRegistry)) {
            return;
        }

        controlPoint = new ControlPointService(
            holder.getValue().OooOO0(ServiceTypes.CONTROL_SERVICE),
                context
        );

        upnpRegistry.registerService(controlPoint);
    }
}
