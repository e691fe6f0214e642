package app.device;

import testing.AppTest;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

public class DiskCacheTest extends AppTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void putThenGetReturnsTheObject() {
        DiskCache cache = DiskCache.open(context, "config_file_name");
        cache.write("config_data", new ArrayList<>(Arrays.asList("a", "b")));

        assertEquals(Arrays.asList("a", "b"), DiskCache.open(context, "config_file_name").read("config_data"));
        assertNull(cache.read("missing"));
    }

    @Test
    public void expiredEntryIsDeletedAndLiveEntryLosesItsHeader() {
        DiskCache cache = DiskCache.open(context, "vpn_file_name");
        long hourAgo = System.currentTimeMillis() - 3_600_000L;
        cache.writeBytes("old", (hourAgo + "-60 payload").getBytes(StandardCharsets.US_ASCII));
        cache.writeBytes("fresh", (hourAgo + "-7200 payload").getBytes(StandardCharsets.US_ASCII));

        assertNull(cache.read("old"));
        assertFalse(cache.index.fileFor("old").exists());
        assertArrayEquals("payload".getBytes(StandardCharsets.US_ASCII), readRaw(cache, "fresh"));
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
