/*
 * Builds a plain-text memory diagnostic for the device and the current process. getMemoryReport
 * queries ActivityManager, Debug and Runtime, and appends each figure as a name：value line. It
 * then adds matching lines read from the process's /proc status and limits files through
 * readMatchingLines. Byte counts go through formatBytes and kilobyte counts through formatMemory,
 * and each picks a unit by magnitude. Any failure while collecting stops the report where it is
 * and returns the lines gathered so far.
 */
package app.obtedor.util;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Debug;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import app.sdk.log.LogFacade;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MemoryUtils {

    /**
     * Unit divisors; in formatMemory, MB also serves as the kilobyte threshold for a gigabyte.
     */
    private static final double MB = 1048576.0d;
    private static final double KB = 1024.0d;

    /**
     * Input is in bytes. Above 2^30 it truncates to whole megabytes first: 1.5e9 gives
     * (int)(1.5e9/1048576)=1430, and 1430/1024 gives "1.40 GB". Between 1 MB and 1 GB, 3,000,000
     * gives 2929, which shows as "2.86 MB". 2048 gives "2.00 KB", and anything at or below 1024 is
     * cast to int and shown as bytes.
     */
    public static String formatBytes(double source) {
        if (source > 1.073741824E9d) {
            return String.format("%.2f GB", ((int) (source / MB)) / 1024.0F);
        } else if (source > MB) {
            return String.format("%.2f MB", ((int) (source / KB)) / 1024.0F);
        } else {
            if (source > KB) {
                return String.format("%.2f KB", source / KB);
            }
            return String.format("%d bytes", (int) source);
        }
    }

    /**
     * 收集内存信息
     *
     * @param app 应用上下文
     * @return 内存信息内容
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static String getMemoryReport(Context app) {
        // MemoryInfo.totalMem, used below, needs API 16, hence the early empty result on older
        // systems.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            return "";
        }
        StringBuilder builder = new StringBuilder(512);
        // The catch takes Throwable so that any failure, including a NumberFormatException from
        // the stats map, only cuts the report short; the partial builder is still returned.
        try {
            // get MemoryInfo
            ActivityManager manager = (ActivityManager) app
                    .getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            manager.getMemoryInfo(mi);
            builder.append("\n").append("totalMem").append("：").append(formatBytes(mi.totalMem)); // 系统总内存
            builder.append("\n").append("availMem").append("：").append(formatBytes(mi.availMem)); // 系统剩余内存
            builder.append("\n").append("threshold").append("：").append(formatBytes(mi.threshold)); // 系统内存不足阈值
            builder.append("\n").append("lowMemory").append("：").append(mi.lowMemory ? "yes" : "no"); // 系统是否处于低内存状态
            // get Debug MemoryInfo
            Debug.MemoryInfo memInfo = new Debug.MemoryInfo();
            Debug.getMemoryInfo(memInfo);
            builder.append("\n").append("Debug MemoryInfo:");
            // Debug.MemoryInfo figures are in kilobytes, so they use formatMemory, while the
            // native heap and Runtime figures below are bytes and use formatBytes.
            builder.append("\n").append("TotalPss").append("：").append(formatMemory(memInfo.getTotalPss())); // 总内存大小
            builder.append("\n").append("Pss").append("：").append(formatMemory(Debug.getPss())); // 总内存大小
            builder.append("\n").append("dalvikPss").append("：").append(formatMemory(memInfo.dalvikPss)); // dalvik堆已使用的大小
            builder.append("\n").append("nativePss").append("：").append(formatMemory(memInfo.nativePss)); // native堆当前已使用的大小
            builder.append("\n").append("otherPss").append("：").append(formatMemory(memInfo.otherPss)); // other堆当前已使用的大小
            builder.append("\n").append("dalvikPrivateDirty").append("：").append(formatMemory(memInfo.dalvikPrivateDirty)); // 私有物理内存 dalvik堆
            builder.append("\n").append("dalvikSharedDirty").append("：").append(formatMemory(memInfo.dalvikSharedDirty)); // 共享物理内存 dalvik堆
            builder.append("\n").append("nativePrivateDirty").append("：").append(formatMemory(memInfo.nativePrivateDirty)); // 私有物理内存 native堆
            builder.append("\n").append("nativeSharedDirty").append("：").append(formatMemory(memInfo.nativeSharedDirty)); // 共享物理内存 native堆
            builder.append("\n").append("otherPrivateDirty").append("：").append(formatMemory(memInfo.otherPrivateDirty)); // 私有物理内存 other堆
            builder.append("\n").append("otherSharedDirty").append("：").append(formatMemory(memInfo.otherSharedDirty)); // 共享物理内存 other堆
            builder.append("\n").append("NativeHeapAllocatedSize").append("：").append(formatBytes(Debug.getNativeHeapAllocatedSize())); // 进程实际使用的Native堆内存
            builder.append("\n").append("NativeHeapSize").append("：").append(formatBytes(Debug.getNativeHeapSize())); // Native堆大小
            builder.append("\n").append("NativeHeapFreeSize").append("：").append(formatBytes(Debug.getNativeHeapFreeSize())); // Native堆释放的剩余内存
            builder.append("\n").append("Runtime.maxMemory").append("：").append(formatBytes(Runtime.getRuntime().maxMemory())); // 应用程序最大可用内存
            builder.append("\n").append("Runtime.totalMemory").append("：").append(formatBytes(Runtime.getRuntime().totalMemory())); // 应用程序已获得内存
            builder.append("\n").append("Runtime.freeMemory").append("：").append(formatBytes(Runtime.getRuntime().freeMemory())); // 应用程序剩余内存
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Map<String, String> infoMap = memInfo.getMemoryStats();
                if (infoMap != null && !infoMap.isEmpty()) {
                    Iterator<String> iter = infoMap.keySet().iterator();
                    while (iter.hasNext()) {
                        String key = iter.next();
                        // Each stat value is parsed as a number of kilobytes; a non-numeric value
                        // throws and ends the report here, before the /proc lines.
                        builder.append("\n").append(key).append("：").append(formatMemory(Double.parseDouble(infoMap.get(key))));
                    }
                }
            }
            // Only lines starting with these prefixes are kept, each already trimmed; if a file
            // cannot be read, its list is empty and nothing is added.
            List<String> status = readMatchingLines("/proc/self/status", new String[]{"VmSize", "VmPeak", "FDSize", "Threads"});
            List<String> limit = readMatchingLines("/proc/self/limits", new String[]{"Max open files"});
            for (int i = 0; i < status.size(); ++i) {
                builder.append("\n" + status.get(i));
            }
            for (int i = 0; i < limit.size(); ++i) {
                builder.append("\n" + limit.get(i));
            }
            builder.append("\n");
        } catch (Throwable ex) {
            LogFacade.debug("Papm.MemoryUtil", Log.getStackTraceString(ex));
        }
        return builder.toString();
    }
    

    /**
     * 读取指定文件中以给定前缀开头的行
     *
     * @param file    指定文件
     * @param filters 行前缀
     * @return 匹配的行（已去除首尾空白）
     */
    @NonNull
    public static List<String> readMatchingLines(@NonNull String file, @NonNull String[] filters) {
        // Returns an empty list, never null, when the file is missing or unreadable; lines read
        // before a failure are kept.
        List<String> lines = new ArrayList<>();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(file), 2 * 1024);

            String line;
            while ((line = reader.readLine()) != null) {
                if (TextUtils.isEmpty(line)) {
                    continue;
                }
                // Matching happens after trimming, so leading indentation does not block a prefix
                // match.
                final String trim = line.trim();
                for (String filter : filters) {
                    if (trim.startsWith(filter)) {
                        lines.add(trim);
                        // Stopping at the first matching filter means a line that matches several
                        // prefixes is added only once.
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Close failures are ignored so they never replace the collected result.
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                    // ignore
                }


            }
        }
        return lines;
    }


    /**
     * 格式化以KB为单位的内存大小
     */
    public static String formatMemory(double size) {
        // Input is in kilobytes: 2,097,152 gives (int)(2097152/1024)=2048, shown as "2.00 GB";
        // 5120 gives "5.00 MB"; 512.7 is cast to 512 and shown as "512 KB".
        if (size > MB) {
            return String.format("%.2f GB", ((int) (size / KB)) / 1024.0F);
        }
        return size > KB ? String.format("%.2f MB", size / KB) : String.format("%d KB", (int) size);
    }
}
