/*
 * Reads the optional expiry header at the start of a cached entry's bytes. hasHeader checks the
 * header's shape, isExpired parses the save time and lifetime and compares them with the clock,
 * and the two byte helpers do the slicing and searching.
 */
package core.helpers;

/**
 * Helpers for DiskCache entries. An entry may start with a header "<save time in ms, 13 digits>-<lifetime in s> ";
 * one without a header never expires.
 */
public final class CacheEntryHeader {
    private static final char SEPARATOR = ' ';

    private CacheEntryHeader() {
    }

    public static boolean hasHeader(byte[] data) {
        // The dash must come right after the 13-digit time, and the first space must come after
        // index 14, so at least one lifetime digit lies between them.
        return data != null && data.length > 15 && data[13] == '-' && indexOf(data, SEPARATOR) > 14;
    }

    public static boolean isExpired(byte[] data) {
        if (!hasHeader(data)) {
            return false;
        }
        long saveTime = Long.parseLong(new String(copyOfRange(data, 0, 13)));
        long lifetimeSeconds = Long.parseLong(new String(copyOfRange(data, 14, indexOf(data, SEPARATOR))));
        return System.currentTimeMillis() > saveTime + lifetimeSeconds * 1000;
    }

    public static byte[] copyOfRange(byte[] original, int from, int to) {
        int length = to - from;
        if (length < 0) {
            throw new IllegalArgumentException(from + " > " + to);
        }
        byte[] copy = new byte[length];
        // Copies no more than the source holds, so a range that runs past its end leaves trailing
        // zero bytes.
        System.arraycopy(original, from, copy, 0, Math.min(original.length - from, length));
        return copy;
    }

    public static int indexOf(byte[] data, char c) {
        for (int i = 0; i < data.length; i++) {
            if (data[i] == c) {
                return i;
            }
        }
        return -1;
    }
}
