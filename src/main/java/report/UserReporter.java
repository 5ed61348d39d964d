package report;

import analytics.Analytics;

/**
 * The signed-in user's id, which the analytics library adds to the events it records.
 */
public final class UserReporter {

    public static void setUserId(String userId) {
        Analytics.setUserId(userId);
    }
}
