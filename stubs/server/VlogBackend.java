/*
 * Keeps all state in static maps shared by every handler, so works, stored objects and issued keys
 * last until the process ends, and failReads and holdUploads change how later requests behave.
 * register mounts the routes: an OSS-info route and a job-create route for each backend prefix,
 * plus the storage, video and work routes that both share. A work's status is worked out from the
 * wall clock on each read rather than stored, so a work moves from 1000 to 200 without any call. A
 * job with no upload in this bucket among its materials reports 1004 at once.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the two VLog backends (the default one under /vlog/, "hqg" under /hqg/, one store
 * of works behind both) and for the object storage their uploads go to, all in memory:
 * <ul>
 * <li>OSS info: a fresh temporary key for the bucket {@link #BUCKET} on each call;</li>
 * <li>object storage: PUT /BUCKET/KEY, signed with an issued key, keeps the bytes; GET gives
 * them back;</li>
 * <li>create job: a work in progress (status 1000) that advances with time and is done (200)
 * after {@link #COMBINE_MS}. Videos are not rendered here: the work's video is the first of its
 * materials that lies in this server's bucket, served at /vlog-works/REQUEST_ID.mp4; a job none of
 * whose materials lies here fails (1004);</li>
 * <li>work list by status (newest first, paged; a user's own works and those made without a
 * user), get, delete and read status.</li>
 * </ul>
 * Tests can make the next reads of a work's state fail or hold the uploads, as a failing server
 * or a slow link would.
 */
public final class VlogBackend {

    public static final String BUCKET = "sxlyar-vlog";

    public static final long COMBINE_MS = 3000;

    private static final int IN_PROGRESS = 1000;
    private static final int DONE = 200;
    private static final int FAILED = 1004;

    private static final Gson GSON = new Gson();
    private static final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private static final Set<String> issuedKeys = ConcurrentHashMap.newKeySet();
    private static final Map<String, Job> works = new ConcurrentHashMap<>();
    private static final AtomicInteger failingReads = new AtomicInteger();
    private static volatile CountDownLatch uploadsArrived;
    private static volatile CountDownLatch uploadsGo;

    private VlogBackend() {
    }

    private static final class Job {
        final String requestId = UUID.randomUUID().toString();
        final String jobId = UUID.randomUUID().toString();
        final long created = System.currentTimeMillis();
        String userId;
        String thumbUrl;
        String type;
        double duration;
        byte[] video;
        boolean read;

        int status() {
            if (video == null) return FAILED;
            return System.currentTimeMillis() - created >= COMBINE_MS ? DONE : IN_PROGRESS;
        }

        int progress() {
            return status() == IN_PROGRESS ? (int) ((System.currentTimeMillis() - created) * 100 / COMBINE_MS) : 100;
        }
    }

    /**
     * The next count reads of a work's state answer HTTP 500.
     */
    public static void failReads(int count) {
        failingReads.set(count);
    }

    /**
     * Each upload counts arrived down and waits for go before it is stored; nulls let them through.
     */
    public static void holdUploads(CountDownLatch arrived, CountDownLatch go) {
        uploadsArrived = arrived;
        uploadsGo = go;
    }

    public static void register(StandInServer server) {
        for (String backend : new String[]{"/vlog/", "/hqg/"}) {
            server.handle(backend + "oss/info", exchange -> ok(exchange, ossInfo(server)));
        }
        server.handle("/" + BUCKET + "/", VlogBackend::storage);
        server.handle("/vlog-works/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/vlog-works/".length());
            Job job = works.get(name.replace(".mp4", ""));
            if (job == null || job.status() != DONE) {
                StandInServer.respond(exchange, 404, "text/plain", new byte[0]);
            } else {
                StandInServer.respond(exchange, 200, "video/mp4", job.video);
            }
        });

        server.handle("/vlog/job/create", exchange -> {
            JsonObject body = body(exchange);
            List<String> urls = new ArrayList<>();
            double duration = 0;
            for (JsonElement item : array(body, "materialList")) {
                urls.add(string(item.getAsJsonObject(), "materialUrl"));
                duration += number(item.getAsJsonObject(), "duration");
            }
            Job job = create(server, null, urls, duration);
            job.thumbUrl = string(body, "thumbUrl");
            job.type = body.has("materialType") ? body.get("materialType").getAsString() : null;
            ok(exchange, requestId(job));
        });
        server.handle("/hqg/job/create", exchange -> {
            JsonObject body = body(exchange);
            List<String> urls = new ArrayList<>();
            double duration = 0;
            for (JsonElement item : array(body, "list")) {
                urls.add(string(item.getAsJsonObject(), "url"));
                duration += number(item.getAsJsonObject(), "value");
            }
            Job job = create(server, string(body, "userId"), urls, duration);
            ok(exchange, requestId(job));
        });

        server.handle("/vlog/work/", exchange -> {
            String action = exchange.getRequestURI().getPath().substring("/vlog/work/".length());
            if (action.equals("list")) {
                ok(exchange, list(server, body(exchange)));
                return;
            }
            Job job = works.get(query(exchange, "requestId"));
            if (job == null) {
                fail(exchange, "作品不存在");
            } else {
                ok(exchange, act(action, job, work(server, job)));
            }
        });
        server.handle("/hqg/work/", exchange -> {
            String action = exchange.getRequestURI().getPath().substring("/hqg/work/".length());
            JsonObject body = body(exchange);
            if (action.equals("list")) {
                ok(exchange, list(server, body));
                return;
            }
            Job job = works.get(string(body, "requestId"));
            if (job == null || !visible(job, string(body, "userId"))) {
                fail(exchange, "作品不存在");
                return;
            }
            JsonObject state = new JsonObject();
            state.addProperty("status", job.status());
            state.addProperty("progress", job.progress());
            state.addProperty("videoUrl", videoUrl(server, job));
            ok(exchange, act(action, job, state));
        });
    }

    private static Object act(String action, Job job, Object state) {
        switch (action) {
            case "get":
                if (failingReads.getAndUpdate(n -> Math.max(0, n - 1)) > 0) {
                    throw new IllegalStateException("state read failed");
                }
                return state;
            case "delete":
                works.remove(job.requestId);
                return "success";
            case "read":
                job.read = true;
                return "success";
            default:
                throw new IllegalArgumentException("unknown action " + action);
        }
    }

    private static Job create(StandInServer server, String userId, List<String> urls, double duration) {
        Job job = new Job();
        job.userId = userId;
        job.duration = duration;
        String prefix = server.url() + "/" + BUCKET + "/";
        for (String url : urls) {
            if (url != null && url.startsWith(prefix) && job.video == null) {
                job.video = objects.get(URI.create(url).getPath().substring(BUCKET.length() + 2));
                job.thumbUrl = url;
            }
        }
        works.put(job.requestId, job);
        return job;
    }

    private static Map<String, Object> list(StandInServer server, JsonObject body) {
        List<Integer> statuses = new ArrayList<>();
        for (JsonElement status : array(body, "status")) {
            statuses.add(status.getAsInt());
        }
        List<Job> jobs = new ArrayList<>(works.values());
        jobs.sort((a, b) -> Long.compare(b.created, a.created));
        List<Object> page = new ArrayList<>();
        int pageNo = Math.max(1, (int) number(body, "pageNo"));
        int pageSize = Math.max(1, (int) number(body, "pageSize"));
        int index = 0;
        for (Job job : jobs) {
            if (statuses.contains(job.status()) && visible(job, string(body, "userId"))) {
                if (index >= (pageNo - 1) * pageSize && index < pageNo * pageSize) {
                    page.add(work(server, job));
                }
                index++;
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", page);
        return data;
    }

    private static boolean visible(Job job, String userId) {
        return job.userId == null || job.userId.equals(userId);
    }

    private static Map<String, Object> work(StandInServer server, Job job) {
        Map<String, Object> work = new LinkedHashMap<>();
        work.put("requestId", job.requestId);
        work.put("jobId", job.jobId);
        work.put("status", job.status());
        work.put("progress", job.progress());
        work.put("videoUrl", videoUrl(server, job));
        work.put("thumbUrl", job.thumbUrl);
        work.put("type", job.type);
        work.put("readStatus", job.read);
        work.put("duration", job.duration);
        return work;
    }

    private static String videoUrl(StandInServer server, Job job) {
        return job.status() == DONE ? server.url() + "/vlog-works/" + job.requestId + ".mp4" : null;
    }

    private static Map<String, Object> requestId(Job job) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("requestId", job.requestId);
        return data;
    }

    private static Map<String, Object> ossInfo(StandInServer server) {
        String key = UUID.randomUUID().toString();
        issuedKeys.add(key);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("accessKeyId", key);
        info.put("accessKeySecret", UUID.randomUUID().toString());
        info.put("securityToken", UUID.randomUUID().toString());
        info.put("bucketName", BUCKET);
        info.put("ossFileUrl", server.url() + "/" + BUCKET);
        return info;
    }

    /**
     * Object storage: a PUT must carry "Authorization: OSS KEY_ID:SIGNATURE" with an issued key.
     */
    private static void storage(HttpExchange exchange) throws IOException {
        String key = exchange.getRequestURI().getPath().substring(BUCKET.length() + 2);
        String method = exchange.getRequestMethod();
        if (method.equals("PUT")) {
            byte[] data = StandInServer.body(exchange);
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            // Only the key id before the colon is checked against the issued keys. The signature
            // after it and the security token are never verified, whereas real OSS rejects a PUT
            // whose signature does not match the key secret.
            String keyId = auth != null && auth.startsWith("OSS ") && auth.indexOf(':') > 4
                ? auth.substring(4, auth.indexOf(':')) : null;
            if (keyId == null || !issuedKeys.contains(keyId)) {
                storageError(exchange, 403, "AccessDenied", "The OSS Access Key Id you provided does not exist in our records.");
                return;
            }
            CountDownLatch arrived = uploadsArrived, go = uploadsGo;
            if (go != null) {
                arrived.countDown();
                try {
                    go.await();
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
            }
            objects.put(key, data);
            exchange.getResponseHeaders().set("ETag", "\"" + md5(data) + "\"");
            exchange.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString());
            StandInServer.respond(exchange, 200, "text/plain", new byte[0]);
        } else if (method.equals("GET") && objects.containsKey(key)) {
            StandInServer.respond(exchange, 200, "application/octet-stream", objects.get(key));
        } else {
            storageError(exchange, 404, "NoSuchKey", "The specified key does not exist.");
        }
    }

    private static void storageError(HttpExchange exchange, int status, String code, String message) throws IOException {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>"
            + message + "</Message><RequestId>" + UUID.randomUUID() + "</RequestId><HostId>127.0.0.1</HostId></Error>";
        StandInServer.respond(exchange, status, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject body(HttpExchange exchange) throws IOException {
        String text = new String(StandInServer.body(exchange), StandardCharsets.UTF_8);
        return text.isEmpty() ? new JsonObject() : GSON.fromJson(text, JsonObject.class);
    }

    private static String query(HttpExchange exchange, String name) {
        String query = exchange.getRequestURI().getQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith(name + "=")) return pair.substring(name.length() + 1);
            }
        }
        return null;
    }

    private static JsonArray array(JsonObject object, String name) {
        return object.has(name) && object.get(name).isJsonArray() ? object.getAsJsonArray(name) : new JsonArray();
    }

    private static String string(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : null;
    }

    private static double number(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsDouble() : 0;
    }

    private static void ok(HttpExchange exchange, Object data) throws IOException {
        StandInServer.envelope(exchange, true, "ok", data);
    }

    private static void fail(HttpExchange exchange, String msg) throws IOException {
        StandInServer.envelope(exchange, false, msg, null);
    }
}
