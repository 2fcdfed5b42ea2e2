/*
 * Resolves where crash reports and crash log files live, and creates those directories on demand.
 * getCrashReportDir prefers a papm folder under app-specific external storage and falls back to
 * the same path under internal files. getCrashReportFile and the xlog helpers build names inside
 * that folder, so every call resolves the folder again and may create directories.
 */
package crash.util;

import android.content.Context;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CrashReportFiles {
    /**
     * 获取崩溃报告目录
     *
     * @param context 应用上下文
     * @return 崩溃报告目录
     */
    public static File getCrashReportDir(Context context) {
        File file;
        try {
            // Any exception from external storage access also lands in the fallback, not only the
            // null case.
            File path = context.getExternalFilesDir("papm");
            // null while external storage is unavailable: the internal directory below is used
            if (path == null) {
                throw new IllegalStateException("external storage unavailable");
            }
            file = new File(path, "pdd_crash_report");
        } catch (Throwable tr) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(context.getFilesDir().getPath()).append(File.separator);
            stringBuilder.append("papm").append(File.separator);
            stringBuilder.append("pdd_crash_report");
            file = new File(stringBuilder.toString());
        }
        // mkdirs also creates missing parent folders; the same File is returned whether or not
        // creation succeeded.
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * 获取崩溃报告文件
     *
     * @param context   应用上下文
     * @param logId     日志ID
     * @param crashTime 崩溃时间
     * @return 崩溃报告文件
     */
    public static File getCrashReportFile(Context context, String logId, long crashTime) {
        StringBuilder stringBuilder = new StringBuilder();
        // The name is logId, an underscore, the crash time and the suffix: logId "abc" with
        // crashTime 42 gives "abc_42.pddcrash".
        stringBuilder.append(logId).append("_").append(crashTime);
        stringBuilder.append(".pddcrash");
        return new File(getCrashReportDir(context), stringBuilder.toString());
    }

    public static File getDatedXlogFile(Context context, String logId, String tag) {
        Date now = new Date();
        // The day-level yyyy-MM-dd stamp in the default locale means all calls on one day with the
        // same logId and tag map to the same file.
        String formattedDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(now);
        String fileName = logId + "_" + tag + "_" + formattedDate;
        return new File(CrashReportFiles.getXlogDir(context), fileName);
    }

    public static File getXlogDir(Context context) {
        File logDir = new File(CrashReportFiles.getCrashReportDir(context), "crash_xlog_dir");
        if (!logDir.exists()) {
            logDir.mkdirs();
        }
        return logDir;
    }
}
