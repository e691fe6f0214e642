/*
 * Stand-in for the app's API server, which is the product's own and cannot be had. It answers
 * the app's endpoints (conf, pkg/list, util/ip2loc, vpslist, client/servers, client/useserver and
 * the credential at cert_url) from its data file api-data.json, with bodies AES-encrypted and
 * gzipped through the same CryptUtils stand-in as the app, and records what the app uploads.
 * The data's servers are on this machine: "${open}" is a port where it also listens (and
 * echoes), so that the VPN engine stand-in can connect; "${closed}" is a port where nothing
 * listens. Run it on its own with: java standin.api.ApiServer [port]
 */
package standin.api;

import com.crypt.CryptUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class ApiServer implements AutoCloseable {
    /** One upload the app made: the path and the decrypted JSON body. */
    public static final class Upload {
        public final String path;
        public final JsonObject body;

        Upload(String path, JsonObject body) {
            this.path = path;
            this.body = body;
        }
    }

    public final List<Upload> uploads = new CopyOnWriteArrayList<>();
    /** The data it answers from; a test may change it before the app asks. */
    public final JsonObject data;
    private final HttpServer http;
    private final ServerSocket echo;
    private volatile boolean running = true;

    public ApiServer(int port) throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        echo = new ServerSocket(0, 50, loopback);
        int closed;
        try (ServerSocket probe = new ServerSocket(0, 1, loopback)) {
            closed = probe.getLocalPort();
        }
        String text;
        try (InputStream in = ApiServer.class.getResourceAsStream("api-data.json")) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        text = text.replace("${open}", String.valueOf(echo.getLocalPort()))
                .replace("${closed}", String.valueOf(closed))
                .replace("${base}", baseUrl());
        data = JsonParser.parseString(text).getAsJsonObject();
        http.createContext("/", this::handle);
        http.start();
        Thread echoThread = new Thread(this::acceptTunnels, "stand-in vpn ports");
        echoThread.setDaemon(true);
        echoThread.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Uploads the app made to a path, oldest first. */
    public List<JsonObject> uploadsTo(String path) {
        List<JsonObject> bodies = new CopyOnWriteArrayList<>();
        for (Upload upload : uploads) {
            if (upload.path.equals(path)) {
                bodies.add(upload.body);
            }
        }
        return bodies;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        try {
            byte[] raw = exchange.getRequestBody().readAllBytes();
            if (raw.length > 0) {
                String json = new String(CryptUtils.decryptAESData(gunzip(raw)), StandardCharsets.UTF_8);
                uploads.add(new Upload(path, json.isEmpty() ? new JsonObject() : JsonParser.parseString(json).getAsJsonObject()));
            }
            JsonElement answer = answerFor(path);
            if (answer == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] body = gzip(CryptUtils.encryptAESData(answer.toString().getBytes(StandardCharsets.UTF_8)));
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } catch (Exception e) {
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    private JsonElement answerFor(String path) {
        switch (path) {
            case "conf": {
                JsonObject response = new JsonObject();
                response.addProperty("status", 200);
                response.addProperty("msg", "ok");
                response.add("data", data.get("config"));
                return response;
            }
            case "pkg/list":
                return data.get("blacklist");
            case "util/ip2loc":
                return data.get("location");
            case "vpslist":
                return data.get("servers");
            case "cert":
                return data.get("credential");
            case "client/servers":
            case "client/useserver": {
                JsonObject response = new JsonObject();
                response.addProperty("message", "ok");
                response.addProperty("status", 200);
                return response;
            }
            default:
                return null;
        }
    }

    private void acceptTunnels() {
        while (running) {
            try {
                Socket tunnel = echo.accept();
                Thread pump = new Thread(() -> echoUntilClosed(tunnel), "stand-in vpn tunnel");
                pump.setDaemon(true);
                pump.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private static void echoUntilClosed(Socket tunnel) {
        byte[] buffer = new byte[4096];
        try (Socket socket = tunnel) {
            InputStream in = socket.getInputStream();
            OutputStream out = socket.getOutputStream();
            int read;
            while ((read = in.read(buffer)) >= 0) {
                out.write(buffer, 0, read);
            }
        } catch (IOException ignored) {
            // the app closed the tunnel
        }
    }

    private static byte[] gzip(byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream zip = new GZIPOutputStream(out)) {
            zip.write(data);
        }
        return out.toByteArray();
    }

    private static byte[] gunzip(byte[] data) throws IOException {
        try (GZIPInputStream zip = new GZIPInputStream(new ByteArrayInputStream(data))) {
            return zip.readAllBytes();
        }
    }

    @Override
    public void close() throws IOException {
        running = false;
        http.stop(0);
        echo.close();
    }

    public static void main(String[] args) throws Exception {
        ApiServer server = new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("API server stand-in at " + server.baseUrl());
        Thread.currentThread().join();
    }
}
