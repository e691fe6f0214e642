package app.wifi;

import android.net.wifi.ScanResult;

import java.util.Comparator;

/* Orders scan results by signal level, strongest first. */
public final class SignalLevelComparator<T> implements Comparator<T> {
    /**
     * Arguments are swapped so higher levels (less negative dBm) sort first.
     */
    @Override // java.util.Comparator
    public final int compare(T first, T second) {
        return Integer.compare(((ScanResult) second).level, ((ScanResult) first).level);
    }
}
