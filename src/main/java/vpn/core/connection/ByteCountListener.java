package vpn.core.connection;

/**
 * Traffic of the running connection: totals, and what came since the last report.
 */
public interface ByteCountListener {
    /**
     * Runs on the thread that reports traffic, not the main thread.
     */
    void onByteCountChange(long inBytes, long outBytes, long inPkts, long outPkts);
}
