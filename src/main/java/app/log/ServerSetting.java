package app.log;

/**
 * The one setting every server address is built from: the base URL in the system property
 * "sxlyar.server", by default a server on this machine's loopback.
 */
public final class ServerSetting {
    public static final String PROPERTY = "sxlyar.server";

    private ServerSetting() {
    }

    /**
     * The base URL without a trailing slash, read on each call so a change takes effect at once.
     */
    public static String baseUrl() {
        return System.getProperty(PROPERTY, "http://127.0.0.1:8765");
    }
}
