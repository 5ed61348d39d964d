package server;

import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the effect resources server: the clothing and atmosphere list under one version
 * (GET /vlog/resource/list), each entry's bundle (a plain placeholder file) and its icon (a
 * solid-colour circle PNG). A bundle named in {@link #failOnce} answers 500 to its next request.
 */
public final class ResourceServer {

    public static final String VERSION = "1";

    private static final Object[][] CLOTHES = {
        {"hanfu", "汉服", new Color(0xC0392B)},
        {"tangzhuang", "唐装", new Color(0x8E44AD)},
        {"qipao", "旗袍", new Color(0x16A085)},
    };

    private static final Object[][] ATMOSPHERE = {
        {"petal", "花瓣", new Color(0xEC407A)},
        {"snow", "雪花", new Color(0x90CAF9)},
    };

    private static final Set<String> failing = ConcurrentHashMap.newKeySet();

    private ResourceServer() {
    }

    public static void register(StandInServer server) {
        server.handle("/vlog/resource/list", exchange -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("version", VERSION);
            data.put("clothes", list(server, CLOTHES));
            data.put("atmosphere", list(server, ATMOSPHERE));
            StandInServer.envelope(exchange, true, null, data);
        });
        server.handle("/vlog/resource/bundle/", exchange -> {
            String name = StandInServer.last(exchange);
            Object[] entry = find(name.substring(0, name.lastIndexOf('.')));
            if (entry == null) {
                StandInServer.respond(exchange, 404, "text/plain", new byte[0]);
            } else if (failing.remove(entry[0])) {
                StandInServer.respond(exchange, 500, "text/plain", new byte[0]);
            } else {
                byte[] bundle = ("placeholder bundle " + entry[0] + " v" + VERSION).getBytes(StandardCharsets.UTF_8);
                StandInServer.respond(exchange, 200, "application/octet-stream", bundle);
            }
        });
        server.handle("/vlog/resource/icon/", exchange -> {
            String name = StandInServer.last(exchange);
            Object[] entry = find(name.substring(0, name.lastIndexOf('.')));
            if (entry == null) {
                StandInServer.respond(exchange, 404, "text/plain", new byte[0]);
            } else {
                StandInServer.respond(exchange, 200, "image/png", StandInServer.png(96, (Color) entry[2]));
            }
        });
    }

    /**
     * Makes the bundle's next request fail once, as a dropped download would.
     */
    public static void failOnce(String id) {
        failing.add(id);
    }

    private static List<Map<String, Object>> list(StandInServer server, Object[][] entries) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object[] entry : entries) {
            Map<String, Object> module = new LinkedHashMap<>();
            module.put("bundleUrl", server.url() + "/vlog/resource/bundle/" + entry[0] + ".bundle?v=" + VERSION);
            module.put("nameMedia", entry[1]);
            module.put("iconUrl", server.url() + "/vlog/resource/icon/" + entry[0] + ".png");
            list.add(module);
        }
        return list;
    }

    private static Object[] find(String id) {
        for (Object[][] entries : new Object[][][] {CLOTHES, ATMOSPHERE}) {
            for (Object[] entry : entries) {
                if (entry[0].equals(id)) {
                    return entry;
                }
            }
        }
        return null;
    }

}
