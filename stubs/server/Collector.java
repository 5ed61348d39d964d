package server;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the analytics collector (part of {@link StandInServer}). The key endpoint gives each
 * device (uid) a new AES key; the submit endpoint un-gzips the body, decrypts it with the keys it
 * gave that device and keeps the events (JSON records split by U+001F) in memory. Its answers:
 * code 1 stored; 103 no key was given to the device; 101 the key was expired; 202 no key given
 * opens the body; 201 a record is no JSON; 102 the window's submissions are used up; HTTP 503 with
 * code 301 while busy. Every answer carries the rate-limit fields of the current window.
 */
public final class Collector {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, List<String>> keysByUid = new HashMap<>();
    private static final Set<String> expiredKeys = new HashSet<>();
    private static final List<JSONObject> events = new ArrayList<>();
    private static int submits;
    private static boolean busy;
    private static int perWindow;
    private static long windowMs;
    private static long windowStart;
    private static int used;

    static {
        reset();
    }

    private Collector() {
    }

    public static void register(StandInServer server) {
        server.handle("/analytics/key", Collector::key);
        server.handle("/analytics/submit", Collector::submit);
    }

    /**
     * Forgets all it got and gave, and answers normally again: not busy, 1000 submissions an hour.
     */
    public static synchronized void reset() {
        keysByUid.clear();
        expiredKeys.clear();
        events.clear();
        submits = 0;
        busy = false;
        limit(1000, 3_600_000L);
    }

    public static synchronized List<JSONObject> events() {
        return new ArrayList<>(events);
    }

    /**
     * Submissions received, answered or not.
     */
    public static synchronized int submits() {
        return submits;
    }

    public static synchronized void busy(boolean value) {
        busy = value;
    }

    /**
     * Every key given so far is expired from now on.
     */
    public static synchronized void expireKeys() {
        for (List<String> keys : keysByUid.values()) {
            expiredKeys.addAll(keys);
        }
    }

    /**
     * Starts a window that takes {@code count} submissions in {@code millis}.
     */
    public static synchronized void limit(int count, long millis) {
        perWindow = count;
        windowMs = millis;
        windowStart = System.currentTimeMillis();
        used = 0;
    }

    private static synchronized void key(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        if (busy) {
            StandInServer.respond(exchange, 503, "application/json", "{\"code\":301}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String uid = query.get("uid");
        if (isEmpty(uid) || isEmpty(query.get("pkg")) || isEmpty(query.get("appkeyx"))) {
            answer(exchange, 201);
            return;
        }
        byte[] raw = new byte[16];
        RANDOM.nextBytes(raw);
        String key = Base64.getEncoder().encodeToString(raw);
        keysByUid.computeIfAbsent(uid, u -> new ArrayList<>()).add(key);
        JSONObject json = limitFields(1);
        try {
            json.put("data", new JSONObject().put("key", key));
        } catch (JSONException e) {
            throw new IOException(e);
        }
        StandInServer.json(exchange, json.toString());
    }

    private static synchronized void submit(HttpExchange exchange) throws IOException {
        submits++;
        Map<String, String> query = query(exchange);
        byte[] body = StandInServer.body(exchange);
        if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
            try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(body))) {
                body = in.readAllBytes();
            }
        }
        if (busy) {
            StandInServer.respond(exchange, 503, "application/json", "{\"code\":301}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        List<String> keys = keysByUid.get(query.get("uid"));
        if (keys == null) {
            answer(exchange, 103);
            return;
        }
        String plain = null;
        String usedKey = null;
        for (String key : keys) {
            plain = decrypt(key, new String(body, StandardCharsets.UTF_8));
            if (plain != null) {
                usedKey = key;
                break;
            }
        }
        if (plain == null) {
            answer(exchange, 202);
            return;
        }
        if (expiredKeys.contains(usedKey)) {
            answer(exchange, 101);
            return;
        }
        rollWindow();
        if (used >= perWindow) {
            answer(exchange, 102);
            return;
        }
        List<JSONObject> got = new ArrayList<>();
        for (String record : plain.split("\u001f")) {
            if (record.trim().isEmpty()) {
                continue;
            }
            try {
                got.add(new JSONObject(record));
            } catch (JSONException e) {
                answer(exchange, 201);
                return;
            }
        }
        used++;
        events.addAll(got);
        answer(exchange, 1);
    }

    private static String decrypt(String key, String sealed) {
        try {
            byte[] raw = Base64.getDecoder().decode(sealed.trim());
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Base64.getDecoder().decode(key), "AES"),
                new GCMParameterSpec(128, raw, 0, 12));
            return new String(cipher.doFinal(raw, 12, raw.length - 12), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    private static void rollWindow() {
        long now = System.currentTimeMillis();
        if (now >= windowStart + windowMs) {
            windowStart = now;
            used = 0;
        }
    }

    private static JSONObject limitFields(int code) throws IOException {
        rollWindow();
        try {
            return new JSONObject()
                .put("code", code)
                .put("ubd-ratelimit-remain", Math.max(0, perWindow - used))
                .put("ubd-ratelimit-reset", windowStart + windowMs - System.currentTimeMillis());
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private static void answer(HttpExchange exchange, int code) throws IOException {
        StandInServer.json(exchange, limitFields(code).toString());
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
