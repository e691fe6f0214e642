/*
 * Exercises DiskCache on Robolectric's app context. It covers object round trips, entries whose
 * header shows they have expired, and the index's running totals of bytes and files through
 * overwrites, expiry and eviction. In the last test each write runs on its own thread with a time
 * limit, so a write that never returns fails the test instead of hanging it.
 */
package app.device;

import testing.AppTest;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

public class DiskCacheTest extends AppTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void putThenGetReturnsTheObject() {
        DiskCache cache = DiskCache.open(context, "config_file_name");
        cache.write("config_data", new ArrayList<>(Arrays.asList("a", "b")));

        // The read goes through a second open of the same name.
        assertEquals(Arrays.asList("a", "b"), DiskCache.open(context, "config_file_name").read("config_data"));
        // A key that was never written reads as null.
        assertNull(cache.read("missing"));
    }

    @Test
    public void expiredEntryIsDeletedAndLiveEntryLosesItsHeader() {
        DiskCache cache = DiskCache.open(context, "vpn_file_name");
        // Both entries were saved an hour ago: one has a 60 s lifetime, already past, and the
        // other 7200 s, still live.
        long hourAgo = System.currentTimeMillis() - 3_600_000L;
        cache.writeBytes("old", (hourAgo + "-60 payload").getBytes(StandardCharsets.US_ASCII));
        cache.writeBytes("fresh", (hourAgo + "-7200 payload").getBytes(StandardCharsets.US_ASCII));

        assertNull(cache.read("old"));
        // Reading an expired entry also deletes its file.
        assertFalse(cache.index.fileFor("old").exists());
        // The private readBytes is reached by reflection; it returns only the payload, with the
        // header and space removed.
        assertArrayEquals("payload".getBytes(StandardCharsets.US_ASCII), readRaw(cache, "fresh"));
    }

    @Test
    public void totalsFollowOverwritesExpiryAndEvictionAndEvictionEnds() throws Exception {
        // 10 acts as the byte limit here: two 6-byte entries cannot both stay.
        DiskCache cache = new DiskCache(new File(context.getCacheDir(), "limited"), 10, Integer.MAX_VALUE);
        Thread.sleep(300); // the index's loader has scanned the empty folder
        assertNull(cache.read("missing"));
        write(cache, "a", new byte[6]);
        // Rewriting a key replaces its size rather than adding to it, so the totals stay at 6
        // bytes in 1 file.
        write(cache, "a", new byte[6]);
        assertTotals(cache, 6, 1);

        // 6 + 6 exceeds 10, so the older entry, a, is evicted.
        write(cache, "b", new byte[6]);
        assertFalse(cache.index.fileFor("a").exists());
        assertTrue(cache.index.fileFor("b").exists());
        assertTotals(cache, 6, 1);

        // An entry larger than the whole limit evicts b and is then kept alone, so eviction ends
        // once nothing else is left.
        write(cache, "large", new byte[20]);
        assertTotals(cache, 20, 1);

        // Writing this entry evicts large; reading it finds it expired and deletes it, leaving
        // both totals at zero.
        write(cache, "old", ((System.currentTimeMillis() - 3_600_000L) + "-60 x").getBytes(StandardCharsets.US_ASCII));
        assertNull(cache.read("old"));
        assertTotals(cache, 0, 0);
    }

    /** Writes on a thread of its own, so that an eviction that never ends fails the test. */
    private static void write(DiskCache cache, String key, byte[] bytes) throws InterruptedException {
        Thread writer = new Thread(() -> cache.writeBytes(key, bytes));
        writer.setDaemon(true);
        writer.start();
        // Waits at most 5 s; a daemon thread that is still running does not keep the JVM alive.
        writer.join(5_000);
        assertFalse("the write of " + key + " ended", writer.isAlive());
    }

    private static void assertTotals(DiskCache cache, long bytes, int files) {
        assertEquals(bytes, cache.index.sizeBytes.get());
        assertEquals(files, cache.index.fileCount.get());
        // The per-file times must stay in step with the file count.
        assertEquals(files, cache.index.fileTimes.size());
    }

    private static byte[] readRaw(DiskCache cache, String key) {
        try {
            java.lang.reflect.Method readBytes = DiskCache.class.getDeclaredMethod("readBytes", String.class);
            readBytes.setAccessible(true);
            return (byte[]) readBytes.invoke(cache, key);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
