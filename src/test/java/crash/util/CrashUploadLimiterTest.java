/*
 * Checks CrashUploadLimiter's two limits: a minimum interval per stack since the last recorded
 * upload, and a daily quota counted per crash type. setUp initialises CrashPlugin on the
 * Robolectric application with a fake provider before each test. The day record sits in AppInfo's
 * shared preferences under the key from CommonUtil.formatDate().
 */
package crash.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.obtedor.util.CommonUtil;
import app.sdk.crash.CrashPlugin;
import app.sdk.crash.FakeReportInfoProvider;
import app.sdk.log.AppInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrashUploadLimiterTest {

    @Before
    public void setUp() {
        FakeReportInfoProvider provider = new FakeReportInfoProvider();
        CrashPlugin.getInstance().init(RuntimeEnvironment.getApplication(), provider, provider);
    }

    @Test
    public void intervalIsKeptPerStackFromLastSuccess() {
        CrashUploadLimiter.recordUploadTime("stackA", 3, 1_000);

        // Recorded at 1,000 with a 60,000 interval, the next upload is allowed from 61,000 on, so
        // 60,999 is 1 ms short.
        assertFalse(CrashUploadLimiter.checkUploadInterval("stackA", 3, 60_999, 60_000));
        assertTrue(CrashUploadLimiter.checkUploadInterval("stackA", 3, 61_000, 60_000));
        // Another type on the same stack, another stack, or an empty stack key is not held back.
        assertTrue(CrashUploadLimiter.checkUploadInterval("stackA", 1, 2_000, 60_000));
        assertTrue(CrashUploadLimiter.checkUploadInterval("stackB", 3, 100_000, 60_000));
        assertTrue(CrashUploadLimiter.checkUploadInterval("", 3, 1_000, 60_000));
    }

    @Test
    public void dailyQuotaIsCountedPerType() {
        // The first call uses up type 3's quota of 1; type 1 keeps its own count.
        assertTrue(CrashUploadLimiter.tryConsumeDailyQuota(3, 1));
        assertFalse(CrashUploadLimiter.tryConsumeDailyQuota(3, 1));
        assertTrue(CrashUploadLimiter.tryConsumeDailyQuota(1, 1));
    }

    @Test
    public void unreadableDayRecordStartsCountAgain() {
        // A day record that is not JSON counts as no uploads yet, so the quota starts over.
        AppInfo.getInstance().getSharedPrefs().edit().putString(CommonUtil.formatDate(), "not json").commit();

        assertTrue(CrashUploadLimiter.tryConsumeDailyQuota(3, 1));
        assertFalse(CrashUploadLimiter.tryConsumeDailyQuota(3, 1));
    }
}
