/*
 * Drives DeviceRegistryListener with remote devices and checks that it records renderer devices in
 * the shared DeviceRegistry singleton and reports them to its DeviceListener. The tests call the
 * listener's remote-device events directly with a null registry. Each ValueHolder reported as
 * added must later be reported as removed. Because the registry is process-wide, setUp clears it
 * before each test so earlier tests leave no devices behind.
 */
package com.ys.resemble.upnp.registry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ys.resemble.androidupnp.service.manager.ServiceTypes;
import com.ys.resemble.upnp.model.DeviceRegistry;
import com.ys.resemble.upnp.model.ValueHolder;

import java.util.ArrayList;
import java.util.List;

import org.fourthline.cling.model.meta.RemoteDevice;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceRegistryListenerTest {

    private final DeviceRegistryListener listener = new DeviceRegistryListener();
    private final List<ValueHolder> added = new ArrayList<>();
    private final List<ValueHolder> removed = new ArrayList<>();
    /**
     * Typed ServiceTypes.DEVICE_TYPE, the one type the tests expect to be kept; the identity only
     * tells devices apart.
     */
    private final RemoteDevice renderer = new RemoteDevice(ServiceTypes.DEVICE_TYPE, "uuid:tv");

    @Before
    public void setUp() {
        DeviceRegistry.getInstance().clear();
        listener.setCallback(new DeviceListener() {
            @Override
            public void onDeviceAdded(ValueHolder device) {
                added.add(device);
            }

            @Override
            public void onDeviceRemoved(ValueHolder device) {
                removed.add(device);
            }
        });
    }

    @Test
    public void rendererIsRecordedAndReportedUntilRemoved() {
        listener.remoteDeviceAdded(null, renderer);
        // A MediaServer-typed device is not reported or recorded, so only one add is expected.
        listener.remoteDeviceAdded(null, new RemoteDevice("urn:schemas-upnp-org:device:MediaServer:1", "uuid:nas"));

        assertEquals(1, added.size());
        assertSame(renderer, added.get(0).getValue());
        // The registry hands back the same holder that was reported, not a new one.
        assertSame(added.get(0), DeviceRegistry.getInstance().findDevice(renderer));
        assertEquals(1, DeviceRegistry.getInstance().getDevices().size());

        listener.remoteDeviceRemoved(null, renderer);

        // List equality requires the removed holders to match the added ones, in order.
        assertEquals(added, removed);
        assertNull(DeviceRegistry.getInstance().findDevice(renderer));
    }

    @Test
    public void failedDiscoveryRemovesRecordedDeviceOnly() {
        listener.remoteDeviceAdded(null, renderer);
        listener.remoteDeviceDiscoveryFailed(null, renderer, new Exception("timeout"));
        // A failure for a device never recorded reports nothing, so removed still equals added.
        listener.remoteDeviceDiscoveryFailed(null, new RemoteDevice(ServiceTypes.DEVICE_TYPE, "uuid:unknown"), new Exception("timeout"));

        assertEquals(added, removed);
        assertTrue(DeviceRegistry.getInstance().getDevices().isEmpty());
    }

    @Test
    public void nothingIsRecordedWithoutListener() {
        // With no callback set, adding also leaves the registry untouched.
        listener.setCallback(null);
        listener.remoteDeviceAdded(null, renderer);

        assertNull(DeviceRegistry.getInstance().findDevice(renderer));
    }
}
