/*
 * Sends report data to the server in two ways: as one string right away through
 * reportWithNetworkCheck, or as queued files through upload. Every send reads the key from
 * AesKeyStore, fetching one from the server when none is stored, then posts the content through
 * ServerApis and branches on the numeric code in the JSON reply. Rate-limit fields in replies feed
 * RateLimiter, which upload consults before starting. ReportState marks a run as in progress so
 * that a second call returns early. Files are deleted only after the server replies with code 1.
 */
package app.upload;

import android.content.Context;
import android.text.TextUtils;

import com.shuwen.analytics.SinkProtocols;
import com.shuwen.analytics.report.ReportState;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import app.report.ReportBroadcasts;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.log.Logger;
import app.log.NetworkUtils;

import org.apache.commons.io.Charsets;
import org.apache.commons.io.FileUtils;

public class ReportUploader {

    private static final String logTag = "AnalyticsReport";

    private final Context context;

    private final RateLimiter rateLimiter;

    private final AesKeyStore keyStore;

    public ReportUploader(Context context) {
        this.context = context;
        this.rateLimiter = new RateLimiter(context);
        this.keyStore = new AesKeyStore(context);
    }

    /**
     * Reports the content directly. When the server rejects the key, a new key is fetched and,
     * if it differs, the content is sent once more and that send's result is returned.
     */
    private boolean sendGreenChannel(final String content, boolean retry) {
        // May trigger a blocking key fetch when no key is stored.
        String aesKey = getCachedAesKey();
        if (TextUtils.isEmpty(aesKey)) return false;

        JSONObject jsonObject;
        int bizCode;
        // Stays -1 unless a code-1 reply carries both rate-limit fields.
        long reset = -1;
        try {
            jsonObject = postReport(content, aesKey);
            if (jsonObject == null) return false;
            bizCode = jsonObject.getInt("code");
            // The rate-limit fields are optional: if either is missing, the reply is still judged
            // by its code.
            try {
                int remain = jsonObject.getInt("ubd-ratelimit-remain");
                long serverReset = jsonObject.getLong("ubd-ratelimit-reset");
                if (bizCode == 1) {
                    reset = rateLimiter.updateLimit(serverReset, remain);
                }
            } catch (JSONException e) {
                Logger.warn(logTag, "unable to parse RL_REMAIN or RL_RESET from response");
            }
        } catch (IOException e) {
            Logger.errorWithThrowable(logTag, "IOException in green channel reporting", e);
            return false;
        } catch (JSONException e) {
            Logger.errorWithThrowable(logTag, "JSONException in parsing server response body in green channel", e);
            return false;
        }

        switch (bizCode) {
            case 101:
            case 202:
                //the key was rejected, fetch a new one and retry once if it changed
                if (retry) {
                    String newKey = fetchAesKey();
                    if (TextUtils.isEmpty(newKey)) return false;
                    if (!aesKey.equals(newKey)) {
                        // Passing false bounds the send to two posts, because the retry cannot
                        // fetch again. If the new key equals the rejected one, resending is
                        // pointless, so false is returned.
                        return sendGreenChannel(content, false);
                    }
                }
                return false;
            case 102:
                if (reset > 0) ReportBroadcasts.sendSchedule(context, reset);
                return false;
            case 1:
                Logger.debug(logTag, "gcchannel reporting succeeded");
                return true;
        }
        return false;
    }

    /**
     * Uploads the files, deleting each one the server accepts. Stops after 10 failures in a row.
     * @return false when the server asks to stop uploading for now, otherwise true
     */
    private boolean submitFiles(Collection<File> files) {
        String aesKey = getCachedAesKey();
        // Without a key nothing can be encrypted; returning true does not tell the caller to stop.
        if (TextUtils.isEmpty(aesKey)) return true;

        int maxFailureTimes = 10;
        int failedTimes = 0;
        Iterator<File> iterator = files.iterator();
        // failedTimes counts failures in a row. Example: nine failures, a success, then ten more
        // failures end the loop after the twentieth file, leaving the remaining files on disk.
        while(iterator.hasNext() && failedTimes < maxFailureTimes) {
            File file = iterator.next();
            // Entries that are not regular files are skipped without counting as failures.
            if (!file.isFile()) continue;

            JSONObject jsonObject;
            int bizCode;
            long nextSchedule = -1;
            try {
                // The whole file is read into memory as UTF-8 and sent as one report.
                String content = FileUtils.readFileToString(file, Charsets.UTF_8);
                jsonObject = postReport(content, aesKey);
                if (jsonObject == null) {
                    ++failedTimes;
                    continue;
                }
                bizCode = jsonObject.getInt("code");

                try {
                    int remaining = jsonObject.getInt("ubd-ratelimit-remain");
                    long reset = jsonObject.getLong("ubd-ratelimit-reset");
                    if (bizCode == 1)
                        nextSchedule = rateLimiter.updateLimit(reset, remaining);
                } catch (JSONException e) {
                    Logger.warn(logTag, "unable to parse RL_REMAIN or RL_RESET from response");
                }
            } catch (IOException e) {
                Logger.errorWithThrowable(logTag, "IOException when reporting " + file.getPath(), e);
                ReportBroadcasts.sendIoError(context, file);
                ++failedTimes;
                continue;
            } catch (JSONException e) {
                Logger.errorWithThrowable(logTag, "unable to parse CODE from response", e);
                ++failedTimes;
                continue;
            }

            Logger.debug(logTag, "returned submit bizCode = " + bizCode);

            switch (bizCode) {
                case 101:
                case 103:
                case 202:
                    //the key was rejected, fetch a new one and go on with the next file
                    aesKey = fetchAesKey();
                    if (TextUtils.isEmpty(aesKey)) return true;
                    ++failedTimes;
                    break;
                case 102:
                    if (nextSchedule > 0) ReportBroadcasts.sendSchedule(context, nextSchedule);
                    //end the loop immediately, the remaining files will be uploaded next time
                    return false;
                case 201:
                    ReportBroadcasts.sendJsonError(context, file);
                    ++failedTimes;
                    break;
                case 1:
                    FileUtils.deleteQuietly(file);
                    // Removing through the iterator also drops the file from the collection that
                    // was passed in, without disturbing the loop.
                    iterator.remove();
                    //success resets the count of failures in a row
                    failedTimes = 0;
                    break;
                case 301:
                    //server busy, try again later
                    return false;
                default:
                    ++failedTimes;
                    break;
            }
        }

        return true;
    }

    private JSONObject postReport(String content, String secret) throws IOException, JSONException {
        // ServerApis returns null for local failures, such as a missing device ID or failed
        // encryption, and for transport errors.
        Response response = ServerApis.submitApi(content, secret).execute(context);
        try {
            if (response == null) {
                Logger.error(logTag, "Submission response: null response from server, timeout?");
                return null;
            }
            // 503 bodies are parsed as well, so the server's code rather than the HTTP status
            // decides what happens; any other non-200 status counts as no reply.
            if (response.code() != 200 && response.code() != 503) {
                Logger.warn(logTag, "Submission response: HTTP code is " + response.code());
                return null;
            }
            if (response.body() == null) {
                Logger.error(logTag, "Submission response: empty body");
                return null;
            }
            return new JSONObject(response.body().string());
        } finally {
            // The response is closed on every path here, including a JSON parse failure, so its
            // resources are released.
            if (response != null) response.close();
        }
    }

    private String fetchAesKey() {
        Integer bizCode = fetchServerKey();
        if (bizCode == null) return null;
        if (bizCode != 1) return null;
        // Returns whatever the store holds. That is the previous key when a code-1 reply carried
        // an empty key, and sendGreenChannel then sees an unchanged key and gives up.
        return keyStore.getAesKey();
    }

    private boolean uploadLevel(SinkProtocols.Sink levelItem) {
        Collection<File> files = levelItem.getFiles();
        // A null or empty file collection counts as nothing to do and lets the caller continue.
        if (files != null && files.size() > 0) {
            boolean go = submitFiles(files);
            if (!go) return false;
        }
        return true;
    }

    public void upload(boolean highPriorityOnly) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            Logger.debug(logTag, "no network available, skip reporting this time");
            return;
        }

        // The quota is checked once per run, not per file, so one run can post many files.
        if (!rateLimiter.tryAcquire()) {
            Logger.warn(logTag, "rateLimit has been ran out");
            return;
        }

        ReportState.State state = ReportState.getInstance().getState();
        if (state == ReportState.State.UPLOADING) {
            Logger.warn(logTag, "now is uploading");
            return;
        }

        ReportState.getInstance().setState(ReportState.State.UPLOADING);

        Map<SinkProtocols.Level, SinkProtocols.Sink> levels = SinkProtocols.getSinks();
        // Prioritized files always go first. Normal files follow only when highPriorityOnly is
        // false and the server did not ask to stop.
        boolean go = uploadLevel(levels.get(SinkProtocols.Level.PRIORITIZED));
        if (go && !highPriorityOnly) uploadLevel(levels.get(SinkProtocols.Level.NORMAL));

        // Set after both levels, whether or not the server asked to stop, so the next upload call
        // is allowed to start.
        ReportState.getInstance().setState(ReportState.State.UPLOAD_FINISHED);
    }

    public boolean reportWithNetworkCheck(String content) {
        if (!NetworkUtils.isNetworkAvailable(context)){
            Logger.debug(logTag, "no network available, skip reporting this time");
            return false;
        }
        // Unlike upload, this path does not consult the rate limiter or the upload state.
        return sendGreenChannel(content, true);
    }

    public String getCachedAesKey() {
        String aesKey = keyStore.getAesKey();
        if (aesKey != null && aesKey.length() > 0) {
            return aesKey;
        }
        // The fetch's code is ignored and the store is simply reread, so the result is still null
        // or empty when the fetch stored nothing.
        fetchServerKey();
        aesKey = keyStore.getAesKey();
        return aesKey;
    }

    private Integer fetchServerKey() {
        ServerApis.ApiCall call = ServerApis.keyFetchApi();
        Response response = call.execute(context);
        String aesKey = null;
        if (response == null) {
            Logger.error(logTag, "Key response: is null");
            return null;
        }
        // HTTP 503 maps to 301, the same code that submitFiles treats as server busy.
        if (response.code() == 503) {
            response.close();
            return 301;
        }
        if (response.body() == null) {
            Logger.error(logTag, "Key response: response doesn't have body");
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(response.body().string());
            int bizCode = jsonObject.getInt("code");

            // getJSONObject and getString throw when data or key is absent, so such a reply
            // returns null and leaves the rate limit untouched.
            JSONObject jsonData = jsonObject.getJSONObject("data");
            if (jsonData != null) aesKey = jsonData.getString("key");

            try {
                int remaining = jsonObject.getInt("ubd-ratelimit-remain");
                long reset = jsonObject.getLong("ubd-ratelimit-reset");
                // Unlike the submit paths, this updates the limit whatever the code is.
                rateLimiter.updateLimit(reset, remaining);
            } catch (JSONException e) {
                Logger.warn(logTag, "unable to parse RL_REMAIN or RL_RESET from response");
            }

            // An empty key leaves the stored one in place.
            if (aesKey != null && aesKey.length() > 0) {
                keyStore.setAesKey(aesKey);
            }

            return bizCode;
        } catch (IOException e) {
            Logger.errorWithThrowable(logTag, "Key response: read from response body failed", e);
        } catch (JSONException e) {
            Logger.errorWithThrowable(logTag, "Key response: read json failed", e);
        } finally {
            response.close();
        }
        return null;
    }
}
