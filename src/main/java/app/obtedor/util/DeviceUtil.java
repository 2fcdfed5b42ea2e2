/*
 * Reads device facts for reports: a hashed device id, signs of a rooted or test-signed build, free
 * storage and memory.
 */
package app.obtedor.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.File;

public class DeviceUtil {

    /**
     * Checked in order; the first path that exists is enough.
     */
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su"};

    /**
     * The MD5 of the device's Android id; empty while the device has none.
     */
    public static String getDeviceId(Application application) {
        String androidId = Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Hashed through CommonUtil.md5, so the raw Android id is never returned; a null or empty
        // id gives an empty string.
        return TextUtils.isEmpty(androidId) ? "" : CommonUtil.md5(androidId);
    }

    public static boolean hasTestKeys() {
        // Build.TAGS can be null, which counts as no test keys.
        return Build.TAGS != null && Build.TAGS.contains("test-keys");
    }

    public static boolean hasSuBinary() {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    public static long getAvailableDataSpace() {
        // Bytes free to apps on the data partition.
        return getAvailableBytes(Environment.getDataDirectory());
    }

    public static long getExternalAvailableSpace() {
        return getAvailableBytes(Environment.getExternalStorageDirectory());
    }

    /**
     * 0 where the storage is not mounted.
     */
    private static long getAvailableBytes(File dir) {
        try {
            // IllegalArgumentException from StatFs is the only failure caught here.
            return new StatFs(dir.getPath()).getAvailableBytes();
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }

    public static long getAvailMemory(Context context) {
        return getMemoryInfo(context).availMem;
    }

    public static long getTotalMemory(Context context) {
        return getMemoryInfo(context).totalMem;
    }

    private static ActivityManager.MemoryInfo getMemoryInfo(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The system fills a fresh MemoryInfo on each call, so availMem and totalMem, both in
        // bytes, reflect that moment.
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);
        return info;
    }
}
