/*
 * Whole-file byte helpers: a memory-mapped write that replaces the content, and a read that
 * returns null on failure.
 */
package app.obtedor.util;

import app.sdk.log.LogFacade;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.file.Files;

public class FileUtil {

    /**
     * Replaces the file's content with bytes through a memory-mapped buffer. A failure is logged.
     */
    public static void writeBytesMapped(byte[] bytes, File file) {
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw"); FileChannel channel = raf.getChannel()) {
            // Setting the length first truncates a longer old file, so no stale tail survives past
            // the new bytes.
            raf.setLength(bytes.length);
            channel.map(FileChannel.MapMode.READ_WRITE, 0, bytes.length).put(bytes);
        } catch (IOException e) {
            LogFacade.error("Papm.FileUtil", "writeBytesMapped failed: " + file, e);
        }
    }

    /**
     * Returns null if the file cannot be read.
     */
    public static byte[] readBytes(File file) {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            // Null, not an empty array, so callers can tell a failed read from an empty file.
            return null;
        }
    }
}
