package analytics;

import app.log.ServerSetting;

/**
 * The collector's addresses, built from the server setting when this class is first used. Each
 * ends where the first query parameter follows.
 */
public final class ApiConfig {

    public static final Endpoints endpoints = new Endpoints(ServerSetting.baseUrl());

    private ApiConfig() {
    }

    public static final class Endpoints {
        public final String keyUrl;
        public final String submitUrl;

        private Endpoints(String baseUrl) {
            keyUrl = baseUrl + "/analytics/key?";
            submitUrl = baseUrl + "/analytics/submit?";
        }
    }
}
