/*
 * Pins MemoryUtils' text formats and its line filter on a temporary file.
 */
package app.obtedor.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MemoryUtilsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void formatBytesPicksUnitPerStep() {
        // 1024 stays in bytes, so KB starts only above 1024; the larger units show two decimals.
        assertEquals("1024 bytes", MemoryUtils.formatBytes(1024));
        assertEquals("1.50 KB", MemoryUtils.formatBytes(1536));
        assertEquals("3.00 MB", MemoryUtils.formatBytes(3 * 1048576.0));
        assertEquals("2.00 GB", MemoryUtils.formatBytes(2 * 1073741824.0));
    }

    @Test
    public void formatMemoryTakesKilobytes() {
        // Input is in kilobytes: 2048 KB shows as 2.00 MB, while 512 stays a whole number of KB.
        assertEquals("512 KB", MemoryUtils.formatMemory(512));
        assertEquals("2.00 MB", MemoryUtils.formatMemory(2048));
        assertEquals("3.00 GB", MemoryUtils.formatMemory(3 * 1048576.0));
    }

    @Test
    public void readMatchingLinesKeepsTrimmedLinesWithPrefix() throws Exception {
        File status = folder.newFile("status");
        // Leading spaces are trimmed but the double space after "VmSize:" stays. The blank line is
        // skipped, and VmRSS matches no listed prefix.
        Files.write(status.toPath(), "Name: app\n  VmSize:  1024 kB\n\nThreads: 12\nVmRSS: 3\n"
                .getBytes(StandardCharsets.UTF_8));

        assertEquals(Arrays.asList("VmSize:  1024 kB", "Threads: 12"),
                MemoryUtils.readMatchingLines(status.getPath(), new String[]{"VmSize", "Threads"}));
        // A missing file gives an empty list rather than an exception.
        assertTrue(MemoryUtils.readMatchingLines(status.getPath() + ".missing", new String[]{"VmSize"}).isEmpty());
    }
}
