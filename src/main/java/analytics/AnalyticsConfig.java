package analytics;

/**
 * The library's settings, read through a {@link app.log.Provider} on each use.
 */
public class AnalyticsConfig {

    private final boolean debugMode;
    private final long sessionTimeoutMs;
    private final long dataExpiryMs;
    private final int batchSize;
    private final long maxBufferBytes;
    private final long maxFileBytes;

    /**
     * @param sessionTimeoutMs period of the uploads while the app is in the foreground
     * @param dataExpiryMs     period of the scheduled uploads
     * @param batchSize        buffered events that go to the file together
     * @param maxBufferBytes   buffered event size that sends the buffer to the file early
     * @param maxFileBytes     file size at which a level file is closed for upload
     */
    public AnalyticsConfig(boolean debugMode, long sessionTimeoutMs, long dataExpiryMs,
                           int batchSize, long maxBufferBytes, long maxFileBytes) {
        this.debugMode = debugMode;
        this.sessionTimeoutMs = sessionTimeoutMs;
        this.dataExpiryMs = dataExpiryMs;
        this.batchSize = batchSize;
        this.maxBufferBytes = maxBufferBytes;
        this.maxFileBytes = maxFileBytes;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public long getSessionTimeoutMs() {
        return sessionTimeoutMs;
    }

    public long getDataExpiryMs() {
        return dataExpiryMs;
    }

    public int getBatchSize() {
        return batchSize;
    }

    public long getMaxBufferBytes() {
        return maxBufferBytes;
    }

    public long getMaxFileBytes() {
        return maxFileBytes;
    }
}
