/*
 * Builds the two network calls that ReportUploader drives: the key fetch and the report
 * submission. Each execute gathers the manifest app key or the device ID itself, builds the
 * request URL from the configured endpoints, and runs it synchronously on the shared ApiClient, so
 * it blocks the calling thread. Any local failure or IOException yields null instead of an
 * exception, and a non-null Response must be closed by the caller.
 */
package app.upload;

import android.content.Context;
import android.net.Uri;

import com.shuwen.analytics.util.AESUtils;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

import analytics.ApiConfig;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import app.log.Logger;
import app.log.Md5Helper;
import app.log.ManifestMetaData;
import app.log.UniqueIdHelper;

public final class ServerApis {

    private static final String TAG = "ServerApis";

    /**
     * Creates the call that fetches the AES key
     */
    public static ApiCall keyFetchApi() {
        return new KeyFetchApi();
    }

    /**
     * Submit report JSON string to Server
     * @param reportContent Report content need to encrypt
     * @param aesKey AES key to encrypt report JSON string
     */
    public static ApiCall submitApi(final String reportContent, final String aesKey) {
        return new SubmitApi(reportContent, aesKey);
    }

    public interface ApiCall {
        /**
         * Returns null when no request could be made or the transport failed.
         */
        Response execute(Context context);
    }

    public static final class KeyFetchApi implements ApiCall {
        private static String buildKeyUrl(String appKey, String packageName, String uniqueId) {
            // Uri.encode percent-escapes each value, so none of them can add or break query
            // parameters.
            appKey = Uri.encode(appKey);
            packageName = Uri.encode(packageName);
            uniqueId = Uri.encode(uniqueId);
            // The query is appended straight after the configured URL, which must therefore
            // already end where a parameter may begin.
            return ApiConfig.endpoints.keyUrl + "appkeyx=" + appKey + "&pkg=" + packageName + "&uid=" + uniqueId;
        }

        @Override
        public Response execute(Context context) {
            final String md5Secret;
            final String appKey = ManifestMetaData.getMetaData(context, "SHWANALYTICS_APPKEY");
            // A missing or empty manifest app key returns null without logging.
            if (appKey == null || appKey.length() <= 0) {
                return null;
            }

            final String packageName = context.getPackageName();
            try {
                // The server receives an MD5 hex digest of the package name followed by the app
                // key, not the app key itself; this digest fills the appkeyx parameter.
                md5Secret = Md5Helper.md5Hex(packageName + appKey);
            } catch (NoSuchAlgorithmException e) {
                Logger.errorWithThrowable(TAG, "KeyFetchApi: failed to make hash for appKey", e);
                return null;
            }
            final String uniqueId = UniqueIdHelper.getUniqueId(context);
            if (uniqueId == null || uniqueId.length() <= 0) {
                Logger.error(TAG, "KeyFetchApi: unable to obtain uniqueId for this device");
                return null;
            }
            Request request = new Request.Builder()
                    .get()
                    .url(buildKeyUrl(md5Secret, packageName, uniqueId))
                    .build();
            Call call = ApiClient.getInstance().getClient().newCall(request);
            try {
                return call.execute();
            } catch (IOException e) {
                Logger.errorWithThrowable(TAG, "KeyFetchApi: query key failed", e);
                return null;
            }
        }
    }

    public static final class SubmitApi implements ApiCall {

        private final String content;
        private final String aesKey;
        private static final MediaType TEXT_PLAIN = MediaType.parse("text/plain; charset=utf-8");

        /**
         * Each instance carries one report and the key to encrypt it with, and holds no other
         * state.
         */
        public SubmitApi(String content, String aesKey) {
            this.content = content;
            this.aesKey = aesKey;
        }

        private static String buildSubmitUrl(String uniqueId, String packageName) {
            uniqueId = Uri.encode(uniqueId);
            packageName = Uri.encode(packageName);
            // Uses the same encoding and concatenation rule as the key URL.
            return ApiConfig.endpoints.submitUrl + "type=1&uid=" + uniqueId + "&pkg=" + packageName;
        }

        @Override
        public Response execute(Context context) {
            final String uniqueId = UniqueIdHelper.getUniqueId(context);
            if (uniqueId == null || uniqueId.length() <= 0) {
                Logger.error(TAG, "SubmitApi: unable to obtain uniqueId for this device");
                return null;
            }
            final String encrypted;
            try {
                // AESUtils.encrypt transforms the content with the key; a thrown
                // SymmetricEncrpytionException or a null or empty result returns null, which
                // postReport treats as no reply.
                encrypted = AESUtils.encrypt(aesKey, content);
            } catch (AESUtils.SymmetricEncrpytionException e) {
                Logger.errorWithThrowable(TAG, "SubmitApi: failed to encrypt data", e);
                return null;
            }
            if (encrypted == null || encrypted.length() <= 0) {
                Logger.error(TAG, "SubmitApi: encryption result is empty string");
                return null;
            }
            final String packageName = context.getPackageName();
            // The ciphertext is posted as UTF-8 text, and ApiClient's interceptor then gzips it.
            RequestBody requestBody = RequestBody.create(TEXT_PLAIN, encrypted);
            Request request = new Request.Builder()
                    .post(requestBody)
                    .url(buildSubmitUrl(uniqueId, packageName))
                    .build();
            Call call = ApiClient.getInstance().getClient().newCall(request);
            try {
                return call.execute();
            } catch (IOException e) {
                Logger.errorWithThrowable(TAG, "SubmitApi: submit content failed", e);
                return null;
            }
        }
    }
}
