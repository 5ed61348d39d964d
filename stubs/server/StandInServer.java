package server;

import app.log.ServerSetting;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the servers the app talks to (analytics collector, AR backends, object storage),
 * on this machine's loopback only. It listens on the port of the server setting's URL (a free
 * one when the setting is unset) and points the setting at itself. Each part registers its
 * paths in {@link #start()}; what they are sent is kept in memory or in a temp folder.
 */
public final class StandInServer {
    private static StandInServer running;

    private final HttpServer http;

    private StandInServer(HttpServer http) {
        this.http = http;
    }

    /**
     * Starts the server once per process and returns it.
     */
    public static synchronized StandInServer start() throws IOException {
        if (running == null) {
            String setting = System.getProperty(ServerSetting.PROPERTY);
            int port = setting == null ? 0 : java.net.URI.create(setting).getPort();
            HttpServer http = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), Math.max(port, 0)), 0);
            running = new StandInServer(http);
            Collector.register(running);
            ResourceServer.register(running);
            GuideBackend.register(running);
            VlogBackend.register(running);
            http.start();
            System.setProperty(ServerSetting.PROPERTY, running.url());
        }
        return running;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void handle(String path, HttpHandler handler) {
        http.createContext(path, exchange -> {
            try {
                handler.handle(exchange);
            } catch (RuntimeException | IOException e) {
                respond(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            }
        });
    }

    public static byte[] body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }

    public static void respond(HttpExchange exchange, int status, String type, byte[] body)
        throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void json(HttpExchange exchange, String json) throws IOException {
        respond(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Answers with the backends' response envelope; a null msg or data is left out.
     */
    public static void envelope(HttpExchange exchange, boolean success, String msg, Object data)
        throws IOException {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("success", success);
        result.put("msg", msg);
        result.put("data", data);
        json(exchange, new Gson().toJson(result));
    }

    /**
     * The last segment of the request's path.
     */
    public static String last(HttpExchange exchange) {
        String path = exchange.getRequestURI().getPath();
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * A size x size PNG holding one solid circle of the colour.
     */
    public static byte[] png(int size, Color color) throws IOException {
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(color);
        g.fillOval(0, 0, size, size);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
