/*
 * Builds one shared OkHttpClient whose TLS layer trusts only the certificate embedded as text and
 * accepts only one fixed host name. The client also gzips outgoing bodies that are not already
 * encoded and logs each exchange. The holder class creates the instance on the first getInstance
 * call, and the constructor runs a chain: the PEM text becomes a stream, the stream becomes a
 * trust manager backed by a fresh in-memory key store, and that trust manager seeds an SSL socket
 * factory. Callers obtain the client through getInstance().getClient() and make their own calls on
 * it.
 */
package app.upload;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Arrays;
import java.util.Collection;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

import app.log.Logger;

public class ApiClient {

    /**
     * PEM text parsed at construction; it is the only trust anchor the client accepts.
     */
    private static final String SERVER_CERT = "-----BEGIN CERTIFICATE-----\nMIIDZzCCAk+gAwIBAgIEWPynrTANBgkqhkiG9w0BAQsFADBkMQ0wCwYDVQQGEwR4\naHp5MQ0wCwYDVQQIEwR4aHp5MQ0wCwYDVQQHEwR4aHp5MQ0wCwYDVQQKEwR4aHp5\nMQ0wCwYDVQQLEwR4aHp5MRcwFQYDVQQDEw4xMjAuMjcuMjE4LjIzMzAeFw0xNzA1\nMjgwNDU3MDdaFw0xNzA4MjYwNDU3MDdaMGQxDTALBgNVBAYTBHhoenkxDTALBgNV\nBAgTBHhoenkxDTALBgNVBAcTBHhoenkxDTALBgNVBAoTBHhoenkxDTALBgNVBAsT\nBHhoenkxFzAVBgNVBAMTDjEyMC4yNy4yMTguMjMzMIIBIjANBgkqhkiG9w0BAQEF\nAAOCAQ8AMIIBCgKCAQEAlBoQcDV0vSW9XCMZWe8vBOjK+x5J2OWB7XN2rHFJ4VXs\noOQvUd55QE5khWG/D/tUKF5j3RwCFWfD9bgJan2CkWp0chrPQCjYQUCMeQRO1agT\nU09Da99DYyerRNFBeHk6wmsjCIbBDky5swmeyxfjODYF0FyGbz1dzLZ50mS+uVY2\nYvxAV3nuyD3LFjMvaGX2iIvBPa40M0BiKSNYQqXnP31GfpbGmRq/lGEt+0IoiQRB\nQqW5BNr7vnlgwAvMH5bb4xkv3PRN369DjCoPAAoLMuHWaz1X+EPmBdBEqkoQ9wNy\nBRsVR+DpnWy7WK5M7icKXGpn4J4Gk+t80iJLJWdDxwIDAQABoyEwHzAdBgNVHQ4E\nFgQUkgjKXRyYKwx0TA9raN8vnYDkODowDQYJKoZIhvcNAQELBQADggEBAD+zrWeW\nRUMqDT4vbz+GdapS0NItLTJ8aqzsICeURrpDc151tZ358PZbn4J2QOz1ut1SVaF0\nIjtuAONlMLvJxKTaiy8NXJotRDBd5ybV7W8wjgGTfwWR8JvfMrK54ffMFXjlhNn9\n+8ObEfXvG8A6/kIVDIflm8/skRYS71aQtSi3N/UjuVdBsXCd5iFoUdoOhDS7Os3W\nKmFPRemMhRsz9BnNCLRhRJbXD7VnxWl3Vgz/H3P/TR3oLohSdC6rkb53Hp7905He\nZ/tWKOd174uB+BowcCpqmHuWn3iFyfTJ4p1hEfKsMrBQNtNrPxkU0V2t7umqSsyZ\n1eaZhETu09wG/gc=\n-----END CERTIFICATE-----\n";
    private static final String logTag = "AnalyticsReport";

    public static ApiClient getInstance() {
        return InstanceHolder.getInstance();
    }

    private HostnameVerifier hostnameVerifier() {
        // The comparison is exact, so a certificate that chains to the pinned one is still refused
        // for any other host name.
        return (hostname, session) -> "collector.example".equals(hostname);
    }

    private SSLSocketFactory createSslSocketFactory(X509TrustManager trustManager) {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Only the pinned trust manager is supplied; the null arguments leave key managers and
            // the random source to the providers' defaults.
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            Logger.errorWithThrowable(logTag, "failed to create SSLSocketFactory", e);
        }
        return null;
    }

    private X509TrustManager createTrustManager(InputStream certInputStream) throws GeneralSecurityException, IOException {
        // generateCertificates reads every certificate in the stream, so a PEM string holding
        // several would pin all of them.
        Collection<? extends Certificate> certificates =
                CertificateFactory.getInstance("X.509").generateCertificates(certInputStream);
        if (certificates.isEmpty()) {
            throw new GeneralSecurityException("expected non-empty set of trusted certificates");
        }
        char[] pwd = "password".toCharArray();
        KeyStore keyStore = loadEmptyKeyStore(pwd);
        // Each certificate is stored under its position as alias, "0", "1" and so on, so aliases
        // never collide.
        int index = 0;
        for (Certificate certificate : certificates) {
            keyStore.setCertificateEntry(Integer.toString(index++), certificate);
        }
        KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagerFactory.init(keyStore, pwd);
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // Initialising from this key store rather than from null makes these certificates the only
        // trust anchors, replacing the system's.
        trustManagerFactory.init(keyStore);
        TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
        // The cast below needs exactly one X509TrustManager; any other result is rejected with the
        // list in the message.
        if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
            throw new GeneralSecurityException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
        }
        return (X509TrustManager) trustManagers[0];
    }


    private KeyStore loadEmptyKeyStore(char[] password) throws GeneralSecurityException, IOException {
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        // Loading from a null stream creates an empty store; without this load,
        // setCertificateEntry would throw because the store is uninitialised.
        keyStore.load(null, password);
        return keyStore;
    }

    private InputStream certificateStream() {
        // Okio's Buffer turns the constant into an InputStream without needing a file or asset.
        Buffer buffer = new Buffer()
                .writeUtf8(SERVER_CERT);
        return buffer.inputStream();
    }

    private OkHttpClient client;

    public OkHttpClient getClient() {
        return client;
    }

    /**
     * Timeouts are 5 s for reads and 10 s for writes and connects. Interceptors run in the order
     * they are added, so the logger sees the request after gzip has set Content-Encoding. TLS
     * trusts only the pinned certificate, and only for the collector's host name.
     */
    private ApiClient() {
        X509TrustManager trustManager;
        try {
            trustManager = createTrustManager(certificateStream());
        } catch (GeneralSecurityException | IOException e) {
            // Pinning failure is fatal: thrown from the holder's static initialiser, it surfaces
            // as ExceptionInInitializerError on the first getInstance call, and later calls fail
            // with NoClassDefFoundError.
            throw new IllegalStateException("failed to pin the server certificate", e);
        }
        client = new OkHttpClient.Builder()
                .readTimeout(5000, TimeUnit.MILLISECONDS)
                .writeTimeout(10_000, TimeUnit.MILLISECONDS)
                .connectTimeout(10_000, TimeUnit.MILLISECONDS)
                .sslSocketFactory(createSslSocketFactory(trustManager), trustManager)
                .hostnameVerifier(hostnameVerifier())
                .addInterceptor(new GzipRequestInterceptor())
                .addInterceptor(new LoggingInterceptor())
                .build();
    }

    public static class InstanceHolder {

        /**
         * Initialised when the holder class is first used, which the JVM does once and
         * thread-safely, so getInstance needs no locking.
         */
        private static ApiClient instance = new ApiClient();

        private InstanceHolder() {}

        public static ApiClient getInstance() {
            return instance;
        }
    }

    public static final class GzipRequestInterceptor implements okhttp3.Interceptor {
        private GzipRequestInterceptor() {}

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request originalRequest = chain.request();
            // Bodyless requests such as the key fetch's GET pass through, and a body already
            // marked as encoded is not compressed twice.
            if (originalRequest.body() == null || originalRequest.header("Content-Encoding") != null) {
                return chain.proceed(originalRequest);
            }

            Request compressedRequest = originalRequest.newBuilder()
                    .header("Content-Encoding", "gzip")
                    .method(originalRequest.method(), gzipBody(originalRequest.body()))
                    .build();
            return chain.proceed(compressedRequest);
        }

        private RequestBody gzipBody(final RequestBody body) {
            return new RequestBody() {
                @Override
                public MediaType contentType() {
                    return body.contentType();
                }

                @Override
                public long contentLength() {
                    // An unknown length of -1 makes OkHttp send the body with chunked transfer
                    // encoding.
                    return -1; // We don't know the compressed length in advance!
                }

                @Override
                public void writeTo(BufferedSink sink) throws IOException {
                    BufferedSink gzipSink = Okio.buffer(new GzipSink(sink));
                    body.writeTo(gzipSink);
                    // Closing the gzip sink finishes the deflate stream and writes the gzip
                    // trailer; without it the server would get a truncated archive.
                    gzipSink.close();
                }
            };
        }
    }

    public static class LoggingInterceptor implements okhttp3.Interceptor {

        private LoggingInterceptor() {
        }

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();

            // nanoTime is monotonic, so the measured span is not skewed by wall-clock changes.
            long t1 = System.nanoTime();
            Logger.debug(logTag, String.format("****** Request: %s\n%s",
                    request.url(), request.headers()));

            Response response = chain.proceed(request);

            long t2 = System.nanoTime();
            // Dividing nanoseconds by 1e6 gives milliseconds: 12,345,678 ns logs as 12.3ms.
            // response.request() is the request that produced this response, so after a redirect
            // its URL can differ from the one logged above.
            Logger.debug(logTag, String.format("****** Response: %s in %.1fms\n%s",
                    response.request().url(), (t2 - t1) / 1e6d,  response.headers()));

            return response;
        }
    }
}
