/*
 * Scales a count to the largest unit it reaches, up to giga. Byte counts step by 1024; speeds are
 * converted to bits and step by 1000. The result has one decimal, formatted in the device's first
 * locale.
 */
package vpn.core.util;

import android.content.res.Resources;

import java.util.Locale;

/**
 * Byte counts for people: "1.5 MB", or as a speed in bits per second, "12.0 kbit/s".
 */
public final class TrafficFormatter {
    private static final String[] BYTE_UNITS = {"B", "KB", "MB", "GB"};
    private static final String[] BIT_UNITS = {"bit/s", "kbit/s", "Mbit/s", "Gbit/s"};

    private TrafficFormatter() {
    }

    public static String formatBytes(long bytes, boolean speed, Resources res) {
        double value = speed ? bytes * 8.0 : bytes;
        int unit = speed ? 1000 : 1024;
        int exp = 0;
        // For example, 1536 bytes takes one division and gives 1.5 KB; a speed of 1500 bytes/s is
        // 12000 bits, which gives 12.0 kbit/s.
        while (value >= unit && exp < 3) {
            value /= unit;
            exp++;
        }
        Locale locale = res.getConfiguration().getLocales().get(0);
        return String.format(locale, "%.1f %s", value, (speed ? BIT_UNITS : BYTE_UNITS)[exp]);
    }
}
