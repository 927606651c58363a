/*
 * A stand-in for the app's backend server, which can't be had here: a small HTTP server on 127.0.0.1
 * that answers the app's POST /api/.../<EndpointName> calls from seed data kept in memory. The app
 * reaches it through the JVM settings http.proxyHost=127.0.0.1 and http.proxyPort=<port>, and its HTTPS
 * side (Tls) through https.proxyHost=127.0.0.1 and https.proxyPort=<tlsPort>.
 */
package com.solrivo.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class BackendServer {

    private final BackendState state = new BackendState();
    private final Registry registry = new Registry();
    private HttpServer http;
    private HttpsServer https;
    private ServerSocket tunnel;
    private final List<String> calls = new ArrayList<>();
    private final List<JsonObject> bodies = new ArrayList<>();
    private final List<Boolean> secure = new ArrayList<>();
    private final Set<String> busy = new HashSet<>();

    private BackendServer() {
        // One line per area.
        AuthApi.register(registry);
        BillingApi.register(registry);
        DashboardApi.register(registry);
        FeedApi.register(registry);
        SupportApi.register(registry);
        QuizApi.register(registry);
        CapsuleApi.register(registry);
        StudyApi.register(registry);
        ChapterApi.register(registry);
        TodayLearningApi.register(registry);
        TestApi.register(registry);
    }

    /** Starts a server on 127.0.0.1:port (0 = a free port). */
    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer();
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.http.createContext("/api/", server::serve);
        server.http.createContext("/", TodayLearningApi::image);
        server.http.start();
        server.https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.https.setHttpsConfigurator(new HttpsConfigurator(Tls.serverContext()));
        server.https.createContext("/api/", server::serve);
        server.https.start();
        server.tunnel = Tls.tunnel(server.https.getAddress().getPort());
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The port of the proxy that tunnels the app's HTTPS requests to the stand-in. */
    public int tlsPort() {
        return tunnel.getLocalPort();
    }

    public BackendState state() {
        return state;
    }

    /** The endpoint names received so far, in order (for tests). */
    public List<String> calls() {
        synchronized (state) {
            return new ArrayList<>(calls);
        }
    }

    /** The body of the last request to this endpoint, or null (for tests). */
    public JsonObject lastBody(String name) {
        synchronized (state) {
            int i = calls.lastIndexOf(name);
            return i < 0 ? null : bodies.get(i);
        }
    }

    /** Whether the last request to this endpoint came over HTTPS (for tests). */
    public boolean overTls(String name) {
        synchronized (state) {
            int i = calls.lastIndexOf(name);
            return i >= 0 && secure.get(i);
        }
    }

    /** From now on this endpoint answers ReturnCode -1, the server being busy (for tests). */
    public void busy(String name) {
        synchronized (state) {
            busy.add(name);
        }
    }

    public void stop() {
        http.stop(0);
        https.stop(0);
        try {
            tunnel.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        JsonObject reply;
        try {
            String path = exchange.getRequestURI().getPath();
            String name = path.substring(path.lastIndexOf('/') + 1);
            String text = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            JsonObject body = text.trim().isEmpty() ? new JsonObject() : new JsonParser().parse(text).getAsJsonObject();
            reply = dispatch(name, body, exchange instanceof HttpsExchange);
        } catch (RuntimeException ex) {
            ex.printStackTrace();
            reply = Endpoint.fail(-1, "Server error: " + ex);
        }
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject dispatch(String name, JsonObject body, boolean tls) {
        synchronized (state) {
            calls.add(name);
            bodies.add(body);
            secure.add(tls);
            User user = null;
            if (!registry.isOpen(name)) {
                Request r = new Request(name, body, null, state);
                user = state.session(r.str("AuthToken"), r.num("UserSysId"));
                if (user == null) {
                    return Endpoint.fail(-6, "Your session has expired. Please sign in again.");
                }
            }
            Endpoint endpoint = registry.get(name);
            if (endpoint == null) {
                return Endpoint.fail(-1, "Unknown endpoint: " + name);
            }
            if (busy.contains(name)) {
                return Endpoint.fail(-1, "The server is busy, please try again.");
            }
            return endpoint.handle(new Request(name, body, user, state));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) != -1) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toByteArray();
    }

    /**
     * Runs the stand-in alone on the port given as argument, else by -Dbackend.port (for exec:java,
     * whose -Dexec.args the build's own exec step would also take), else 8089.
     */
    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("backend.port", "8089"));
        BackendServer server = start(port);
        System.out.println("Backend stand-in listening on 127.0.0.1:" + server.port());
        System.out.println("Point the app at it with the JVM settings -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + server.port()
                + " -Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort=" + server.tlsPort()
                + " -Djavax.net.ssl.trustStore=" + Tls.keyStoreFile() + " -Djavax.net.ssl.trustStorePassword=backend");
        for (User u : server.state().users()) {
            System.out.println("Seed user: " + u.userId + " / " + u.password);
        }
        System.out.println("Stop with Ctrl+C.");
    }
}
