/*
 * Runs CrashPlugin against a MockWebServer and FakeReportInfoProvider under Robolectric, with a
 * fresh SDK for each test. report logs a handled throwable and idles the main looper so queued SDK
 * work runs. nextUpload then waits for the server to record a POST and returns null on timeout,
 * which the tests use to show nothing was sent. The tests cover the report's JSON layout, refusals
 * before init, for null and without consent, the per-stack interval, the daily quota, saved report
 * files, the report directory and the process tag.
 */
package app.sdk.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.os.Looper;

import app.obtedor.uploader.UploaderWrapper;
import app.sdk.log.AppInfo;

import com.valdanor.crashupload.CrashInfoBean;
import com.valdanor.crashupload.CrashReporter;

import crash.util.CrashReportFiles;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrashPluginTest {

    private final MockWebServer server = new MockWebServer();
    private final FakeReportInfoProvider provider = new FakeReportInfoProvider();

    @Before
    public void setUp() throws Exception {
        // Each test starts as a new process would, with the SDK not yet set up.
        Field instance = CrashPlugin.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // The server starts before its URL is read, since url needs the chosen port.
        server.start();
        UploaderWrapper.setServerUrl(server.url("/crash").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void init() {
        CrashPlugin.getInstance().init(RuntimeEnvironment.getApplication(), provider, provider);
    }

    private void report(Throwable e) {
        CrashPlugin.getInstance().logHandledThrowable(e);
        // Idling runs what the SDK posted to the main looper, so the upload can begin before a
        // test waits on the server.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecordedRequest nextUpload(long millis) throws InterruptedException {
        return server.takeRequest(millis, TimeUnit.MILLISECONDS);
    }

    @Test
    public void handledThrowableIsUploadedAsJavaCrash() throws Exception {
        init();
        report(new IllegalStateException("boom"));

        // The body of the first recorded POST is parsed; its type, content sections and first
        // thread entry are then checked.
        JSONObject report = new JSONObject(nextUpload(10_000).getBody().readUtf8());
        assertEquals("JAVA_CRASH", report.getString("type"));
        JSONObject content = report.getJSONObject("content");
        JSONObject crashInfo = content.getJSONObject("crashInfoBase");
        assertEquals(IllegalStateException.class.getName(), crashInfo.getString("exceptionName"));
        assertEquals("boom", crashInfo.getString("exceptionMessage"));
        assertEquals("handled", crashInfo.getString("tag"));
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(),
                content.getJSONObject("appBase").getString("bundleId"));
        assertEquals(Build.MODEL, content.getJSONObject("deviceInfo").getString("model"));
        assertEquals("user-id", com.valdanor.crashreport.AppInfo.getInstance().getUserId());
        JSONObject crashed = content.getJSONArray("threadBases").getJSONObject(0);
        assertTrue(crashed.getBoolean("crashed"));
        // The crashed thread is named as name:id of the thread that called logHandledThrowable,
        // here the test thread.
        assertEquals(Thread.currentThread().getName() + ":" + Thread.currentThread().getId(),
                crashed.getString("threadName"));
        JSONArray stacks = crashed.getJSONArray("stacks");
        // The first frame is this test method, where the exception was constructed.
        assertTrue(stacks.getJSONObject(0).getString("frame").startsWith(CrashPluginTest.class.getName() + ".handledThrowableIsUploadedAsJavaCrash("));
        assertEquals(stacks.length(), crashed.getInt("stackCount"));
    }

    @Test
    public void nothingIsSentBeforeInitOrForNull() throws Exception {
        // The first report comes before init and the null one after it; neither may reach the
        // server within 500 ms.
        report(new IllegalStateException("before init"));
        init();
        CrashPlugin.getInstance().logHandledThrowable(null);
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(nextUpload(500));
    }

    @Test
    public void sameStackWithinMinIntervalIsUploadedOnlyUntilSuccess() throws Exception {
        // Answers go out in order: 500 for the first upload, then a default 200 for the second.
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse());
        init();
        Throwable e = new IllegalStateException("boom");
        report(e);
        nextUpload(10_000);
        assertTrue(provider.awaitLog("upload caught exception failed"));

        // Same throwable, so the same stack, well inside the 60-second interval; it is still sent
        // because the last try failed.
        report(e);
        assertNotNull(nextUpload(10_000));
        assertTrue(provider.awaitLog("upload caught exception success"));

        // After a success the interval applies, so this third report sends nothing.
        report(e);
        assertNull(nextUpload(500));
    }

    @Test
    public void dailyQuotaStopsUploadsPastMaximum() throws Exception {
        provider.dailyUploadMax = 2;
        // An interval of 0 takes the per-stack limit out of play and leaves only the quota of 2,
        // so three reports give two requests.
        provider.minUploadInterval = 0;
        init();
        Throwable e = new IllegalStateException("boom");
        for (int i = 0; i < 3; i++) {
            report(e);
        }

        nextUpload(10_000);
        nextUpload(10_000);
        assertNull(nextUpload(500));
        assertEquals(2, server.getRequestCount());
    }

    @Test
    public void nothingReachesServerWithoutPrivacyConsent() throws Exception {
        // UploaderWrapper refuses at once without consent, so the failure log appears and no
        // request is made.
        provider.privacyAllowed = false;
        init();
        report(new IllegalStateException("private"));

        assertTrue(provider.awaitLog("upload caught exception failed"));
        assertNull(nextUpload(500));
    }

    @Test
    public void savedReportLoadsBackWithReportTime() throws Exception {
        init();
        Throwable e = new IllegalArgumentException("saved");
        CrashInfoBean bean = CrashReporter.buildExceptionBean(e, Thread.currentThread(), null);
        JSONObject crashJson = CrashReporter.buildJavaCrashJson("handled", bean, e);
        // reportTime is removed so that loading has to supply it.
        crashJson.getJSONObject("content").getJSONObject("crashInfoBase").remove("reportTime");

        String path = CrashReporter.saveReportFile(crashJson, "handled", bean.getTimestamp());
        JSONObject loaded = CrashReporter.loadCrashReport(new File(path));

        JSONObject content = loaded.getJSONObject("content");
        assertEquals(crashJson.getJSONObject("content").getString("id"), content.getString("id"));
        // The restored reportTime is the provider's initTime in seconds; an initTime of 5_250 ms,
        // for example, gives 5.
        assertEquals(provider.initTime / 1000, content.getJSONObject("crashInfoBase").getLong("reportTime"));
        // A missing file loads as null.
        assertNull(CrashReporter.loadCrashReport(new File(path + ".missing")));
    }

    @Test
    public void reportDirFallsBackToInternalStorageWithoutExternal() {
        // Only getExternalFilesDir is overridden, returning null as when no external storage is
        // available.
        Context noExternal = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public File getExternalFilesDir(String type) {
                return null;
            }
        };
        File dir = CrashReportFiles.getCrashReportDir(noExternal);

        // The fallback is papm/pdd_crash_report under the internal files directory, and the call
        // creates it.
        assertEquals(new File(noExternal.getFilesDir(), "papm" + File.separator + "pdd_crash_report"), dir);
        assertTrue(dir.isDirectory());
    }

    @Test
    public void processTagIsPartAfterLastColon() {
        // The tag is the text after the last colon; a name without one, or null, gives main. Each
        // init here picks up the new name.
        provider.processName = "app:push";
        init();
        assertEquals("push", CrashPlugin.getProcessTag());

        provider.processName = "app";
        init();
        assertEquals("main", CrashPlugin.getProcessTag());

        provider.processName = null;
        init();
        assertEquals("main", CrashPlugin.getProcessTag());
    }
}
