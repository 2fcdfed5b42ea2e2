/*
 * Drives the crash SDK end to end against a local MockWebServer. The server address goes to
 * UploaderWrapper before CrashPlugin is set up. Two handled exceptions are then logged and the
 * main looper is idled. The two JSON bodies the server records are printed by type, exception and
 * tag. The same AppReportInfo object supplies both the report information and the upload limits.
 * Afterwards a DeviceRegistryListener gets a printing callback and is fed an addition of a
 * ServiceTypes.DEVICE_TYPE device, an addition of another type, and the removal of the first.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.obtedor.uploader.UploaderWrapper;
import app.sdk.api.ValueSource;
import app.sdk.crash.CrashPlugin;
import callback.ReportInfoProvider;

import com.ys.resemble.androidupnp.service.manager.ServiceTypes;
import com.ys.resemble.upnp.model.ValueHolder;
import com.ys.resemble.upnp.registry.DeviceListener;
import com.ys.resemble.upnp.registry.DeviceRegistryListener;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.fourthline.cling.model.meta.RemoteDevice;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The caller's part, run under Robolectric: sets up the crash SDK, reports two caught exceptions
 * to a crash server on this machine, then plays the UPnP stack's part for the casting-device
 * listener.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() throws Exception {
        MockWebServer server = new MockWebServer();
        // Two responses are queued, one for each report; a MockResponse left unconfigured answers
        // 200.
        server.enqueue(new MockResponse());
        server.enqueue(new MockResponse());
        server.start();
        // server.url carries the port picked by start, so the server has to be started before this
        // call.
        UploaderWrapper.setServerUrl(server.url("/crash").toString());
        AppReportInfo appReportInfo = new AppReportInfo();
        // The one AppReportInfo object is passed as both the report-information provider and the
        // value source.
        CrashPlugin.getInstance().init(RuntimeEnvironment.getApplication(), appReportInfo, appReportInfo);

        try {
            // "ten" is not a number, so NumberFormatException is thrown and handed to the SDK
            // instead of escaping.
            Integer.parseInt("ten");
        } catch (NumberFormatException e) {
            CrashPlugin.getInstance().logHandledThrowable(e);
        }
        // "text" has length 4, so substring(5) throws StringIndexOutOfBoundsException, a second
        // report with a different stack.
        try {
            "text".substring(5);
        } catch (StringIndexOutOfBoundsException e) {
            CrashPlugin.getInstance().logHandledThrowable(e);
        }
        // Runs what the SDK queued on the main looper, so both uploads can start before the loop
        // below waits on the server.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 2; i++) {
            // Waits up to 10 seconds for each report and reads the reports in the order they
            // arrived.
            JSONObject report = new JSONObject(server.takeRequest(10, TimeUnit.SECONDS).getBody().readUtf8());
            JSONObject crashInfo = report.getJSONObject("content").getJSONObject("crashInfoBase");
            System.out.println("server received " + report.getString("type") + ": "
                    + crashInfo.getString("exceptionName") + ": " + crashInfo.getString("exceptionMessage")
                    + " (tag " + crashInfo.getString("tag") + ")");
        }
        server.shutdown();

        DeviceRegistryListener listener = new DeviceRegistryListener();
        listener.setCallback(new DeviceListener() {
            @Override
            public void onDeviceAdded(ValueHolder device) {
                System.out.println("device added: " + ((RemoteDevice) device.getValue()).getIdentity());
            }

            @Override
            public void onDeviceRemoved(ValueHolder device) {
                System.out.println("device removed: " + ((RemoteDevice) device.getValue()).getIdentity());
            }
        });
        RemoteDevice tv = new RemoteDevice(ServiceTypes.DEVICE_TYPE, "uuid:living-room-tv");
        // No registry is passed; only the device argument is given.
        listener.remoteDeviceAdded(null, tv);
        // This device's type, MediaServer, differs from ServiceTypes.DEVICE_TYPE.
        listener.remoteDeviceAdded(null, new RemoteDevice("urn:schemas-upnp-org:device:MediaServer:1", "uuid:nas"));
        listener.remoteDeviceRemoved(null, tv);
    }

    /**
     * What the app tells the SDK: its details, and at most 10 reports a day of each type, one a
     * minute for the same stack.
     */
    static class AppReportInfo implements ReportInfoProvider, ValueSource {
        /**
         * Captured once, when the object is built, and returned unchanged by getInitTime.
         */
        private final long initTime = System.currentTimeMillis();

        /**
         * Every key gets the same answer: 60,000 ms for any long lookup and 10 for any int lookup.
         */
        @Override public long lookupLong(int key) { return 60_000; }
        @Override public int lookupInt(int key) { return 10; }
        @Override public String getAppId() { return "example"; }
        @Override public String getAppVersion() { return "1.0"; }
        @Override public String getSdkVersion() { return "3.4.8"; }
        @Override public String getDeviceId() { return "example-device"; }
        @Override public String getUserId() { return "example-user"; }
        @Override public String getChannel() { return "example-channel"; }
        @Override public String getRegion() { return "CN"; }
        @Override public String getOaid() { return ""; }
        @Override public boolean isDebuggable() { return true; }
        @Override public boolean isEnabled() { return true; }
        @Override public boolean isTestMode() { return false; }
        @Override public String getProcessName() { return RuntimeEnvironment.getApplication().getPackageName(); }
        @Override public boolean isPrivacyAllowed() { return true; }
        @Override public long getInitTime() { return initTime; }
        @Override public String getNetworkType() { return "WIFI"; }
        /**
         * No extra parameters; null is returned instead of an empty map.
         */
        @Override public Map<String, String> getExtraParams() { return null; }
        @Override public void logDebug(String tag, String content) { }
        @Override public void logInfo(String tag, String content) { }
        @Override public void logWarning(String tag, String content, Throwable e) { }
        @Override public void logError(String tag, String content, Throwable e) { }
    }
}
