package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for the AR guide's part of the default backend: the scene guide list, the scene
 * clock-in, and the files the list points at (each scene's asset-bundle zip, holding a placeholder
 * bundle folder, and its target images, small placeholder PNGs), all made here on request.
 */
public final class GuideBackend {
    private static final Gson GSON = new Gson();

    /** Scene ids clocked in so far; the guide list reports them as clocked. */
    public static final Set<String> clocked = new CopyOnWriteArraySet<>();

    private GuideBackend() {
    }

    public static void register(StandInServer server) {
        server.handle("/vlog/guide/list", exchange -> guideList(exchange, server.url()));
        server.handle("/vlog/clock/add", GuideBackend::addClock);
        server.handle("/guide/bundle/", GuideBackend::bundle);
        server.handle("/guide/image/", GuideBackend::image);
    }

    /** The scenes: name, id, bundle stem, target image names and the fence around it. */
    private static List<Map<String, Object>> scenes(String url) {
        List<Map<String, Object>> scenes = new ArrayList<>();
        scenes.add(scene(url, "舞台", "scene-stage", "stage_v1", new String[0], 34.2710, 108.9480));
        scenes.add(scene(url, "土坑", "scene-soil-pit", "soilpit_v1", new String[] {"soilpit_1.png", "soilpit_2.png"}, 34.2720, 108.9490));
        scenes.add(scene(url, "屋顶", "scene-roof", "roof_v1", new String[] {"roof_1.png"}, 34.2730, 108.9500));
        scenes.add(scene(url, "塔楼", "scene-tower", "tower_v1", new String[0], 34.2740, 108.9510));
        return scenes;
    }

    private static Map<String, Object> scene(String url, String name, String id, String bundle,
                                             String[] images, double latitude, double longitude) {
        Map<String, Object> scene = new LinkedHashMap<>();
        scene.put("sceneName", name);
        scene.put("sceneId", id);
        scene.put("areaId", "area-1");
        scene.put("androidAssetBundle", url + "/guide/bundle/" + bundle + ".zip");
        List<String> targetImages = new ArrayList<>();
        for (String image : images) {
            targetImages.add(url + "/guide/image/" + image);
        }
        scene.put("targetImages", targetImages);
        scene.put("materialType", 3);
        scene.put("materialUrl", url + "/guide/image/" + bundle + "_material.png");
        scene.put("materialContent", name);
        scene.put("latitude", latitude);
        scene.put("longitude", longitude);
        scene.put("radius", 50.0);
        scene.put("clockState", clocked.contains(id));
        return scene;
    }

    private static void guideList(HttpExchange exchange, String url) throws IOException {
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("version", "1");
        config.put("data", scenes(url));
        StandInServer.envelope(exchange, true, "ok", config);
    }

    private static void addClock(HttpExchange exchange) throws IOException {
        JsonObject body = GSON.fromJson(new String(StandInServer.body(exchange), StandardCharsets.UTF_8), JsonObject.class);
        String sceneId = body == null || !body.has("sceneId") ? null : body.get("sceneId").getAsString();
        for (Map<String, Object> scene : scenes("")) {
            if (scene.get("sceneId").equals(sceneId)) {
                clocked.add(sceneId);
                StandInServer.envelope(exchange, true, "ok", null);
                return;
            }
        }
        StandInServer.envelope(exchange, false, "unknown scene " + sceneId, null);
    }

    /** "/guide/bundle/NAME.zip": a zip holding the folder NAME/ with one placeholder bundle. */
    private static void bundle(HttpExchange exchange) throws IOException {
        String file = StandInServer.last(exchange);
        if (!file.endsWith(".zip")) {
            StandInServer.respond(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        String name = file.substring(0, file.length() - ".zip".length());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(name + "/"));
            zip.closeEntry();
            zip.putNextEntry(new ZipEntry(name + "/" + name + ".bundle"));
            zip.write(("placeholder asset bundle " + name).getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        StandInServer.respond(exchange, 200, "application/zip", bytes.toByteArray());
    }

    /** "/guide/image/NAME.png": a small solid PNG, its colour taken from the name. */
    private static void image(HttpExchange exchange) throws IOException {
        String file = StandInServer.last(exchange);
        if (!file.endsWith(".png")) {
            StandInServer.respond(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        StandInServer.respond(exchange, 200, "image/png", StandInServer.png(64, new Color(0x404040 | (file.hashCode() & 0xBFBFBF))));
    }
}
