/*
 * Small helpers for report fields: an MD5 hex digest, the current date as text, a logcat dump for
 * one process, and a check whether this process is in the foreground.
 */
package app.obtedor.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CommonUtil {

    /**
     * Lower-case hex MD5 of the text's UTF-8 bytes, always 32 characters.
     */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            // Sign 1 keeps the number positive, and %032x restores leading zeros; a digest
            // starting with byte 0x0a would otherwise print only 31 digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // The caller gets an empty string if MD5 is not available.
            return "";
        }
    }

    /**
     * Today's date as "yyyy-MM-dd", the key of the daily upload quota.
     */
    public static String formatDate() {
        // A new formatter is made on each call because SimpleDateFormat is not safe to share
        // between threads. The date follows the default time zone, and Locale.US keeps the digits
        // ASCII.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /**
     * The log lines of the given process; empty where logcat cannot be run.
     */
    public static String dumpLogcat(int pid) {
        StringBuilder builder = new StringBuilder();
        try {
            // Arguments go as an array, so no shell parses them; -d prints the buffered log and
            // exits instead of following it.
            java.lang.Process process = Runtime.getRuntime().exec(new String[]{"logcat", "-d", "--pid=" + pid});
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    builder.append(line).append("\n");
                }
            }
        } catch (Exception e) {
            // Any failure, even after some lines were read, returns an empty string.
            return "";
        }
        return builder.toString();
    }

    public static boolean isAppForeground(Application application) {
        ActivityManager manager = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        // getRunningAppProcesses may return null; that counts as not in the foreground, as does
        // not finding this pid.
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == Process.myPid()) {
                    // Only IMPORTANCE_FOREGROUND counts, so a process at any other importance,
                    // such as a visible one, gives false.
                    return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return false;
    }
}
