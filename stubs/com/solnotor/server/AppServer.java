package com.solnotor.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's server, which can't be had here: a small HTTP server on 127.0.0.1 that
 * plays the backend. It routes on the request's path (any host; the /nnapp/ or /app/ prefix is
 * dropped), reads the form params of the POST, and answers with the JSON of the bean that the
 * app's repository reads: flag 1 for success, 0 with a msg for a refusal, -1 for an unknown or
 * expired session. Its state (users, sessions, codes, cards, money) lives in {@link ServerState};
 * each area of the app registers its endpoints in {@link #AppServer(int)}.
 *
 * Start it on its own with a port (default 8080); the app goes to it when the system property
 * solnotor.server names it (http://127.0.0.1:8080).
 */
public class AppServer {

    /** Computes the answer to one request from its params and the server's state. */
    public interface Endpoint {
        Object answer(Map<String, String> params);
    }

    private final HttpServer server;
    private final Map<String, Endpoint> endpoints = new HashMap<String, Endpoint>();
    private final Gson gson = new Gson();
    public final ServerState state = new ServerState();

    public AppServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        LoginEndpoints.register(this);
        AccountEndpoints.register(this);
        FindEndpoints.register(this);
        PayEndpoints.register(this);
        HomeEndpoints.register(this);
    }

    public static void main(String[] args) throws IOException {
        AppServer server = new AppServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.start();
        System.out.println("Server stand-in on " + server.url());
    }

    public void register(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/(nnapp|app)/", "");
        Map<String, String> params = parseForm(read(exchange.getRequestBody()));
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            params.putAll(parseForm(query));
        }
        Endpoint endpoint = endpoints.get(path);
        int status = 200;
        Object answer;
        if (endpoint == null) {
            status = 404;
            answer = ServerState.refuse("unknown path " + path);
        } else {
            synchronized (state) {
                answer = endpoint.answer(params);
            }
        }
        byte[] body = gson.toJson(answer).getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toString("UTF-8");
    }

    private static Map<String, String> parseForm(String form) throws IOException {
        Map<String, String> params = new HashMap<String, String>();
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }
}
