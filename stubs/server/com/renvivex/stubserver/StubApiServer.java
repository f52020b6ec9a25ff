/*
 * Stand-in for the app's API server, which can't be had here: a small working HTTP server on this
 * machine (127.0.0.1, port from the stub.port setting, 3000 by default) that answers the app's
 * requests from a sample data file (the stub.data setting, stubs/data/sample.json by default).
 *
 *   GET /api/campuses, /api/buildings, /api/spaces   that collection, filtered by the filter
 *       parameter's "where" (field equality); a campus carries "markers" and "routes" only when
 *       the filter's "include" names them; "lang" is accepted
 *   GET /api/interiors/{campusId}                     the spaces of that campus's buildings
 *   anything else                                     404
 */
package com.renvivex.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class StubApiServer {

    private static final String[] INCLUDABLE = {"markers", "routes"};

    private final JSONObject data;
    private final HttpServer server;

    public StubApiServer(int port, JSONObject data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                respond(exchange);
            }
        });
    }

    /**
     * Starts a server with the settings' port and data file.
     */
    public static StubApiServer start() throws IOException, JSONException {
        int port = Integer.parseInt(System.getProperty("stub.port", "3000"));
        String file = System.getProperty("stub.data", "stubs/data/sample.json");
        JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
        StubApiServer stub = new StubApiServer(port, data);
        stub.server.start();
        return stub;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("Stub API server on http://127.0.0.1:" + System.getProperty("stub.port", "3000") + "/api/");
    }

    private void respond(HttpExchange exchange) throws IOException {
        JSONArray answer = null;
        try {
            if ("GET".equals(exchange.getRequestMethod())) {
                String path = exchange.getRequestURI().getPath().substring("/api/".length());
                answer = answer(path, parseQuery(exchange.getRequestURI().getRawQuery()));
            }
        } catch (JSONException e) {
            answer = null;
        }
        byte[] body = (answer != null ? answer.toString() : "{\"error\":\"not found\"}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer != null ? 200 : 404, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    /**
     * Returns null for a path that names no collection.
     */
    JSONArray answer(String path, Map<String, String> query) throws JSONException {
        String[] parts = path.split("/");
        if (parts.length == 2 && parts[0].equals("interiors")) {
            return interiors(parts[1]);
        }
        if (parts.length != 1 || !data.has(parts[0])) {
            return null;
        }
        JSONObject filter = new JSONObject(query.containsKey("filter") ? query.get("filter") : "{}");
        JSONObject where = filter.optJSONObject("where");
        Set<String> include = new HashSet<>();
        JSONArray includeArray = filter.optJSONArray("include");
        for (int i = 0; includeArray != null && i < includeArray.length(); i++) {
            include.add(includeArray.getString(i));
        }
        JSONArray items = data.getJSONArray(parts[0]);
        JSONArray result = new JSONArray();
        for (int i = 0; i < items.length(); i++) {
            if (matches(items.getJSONObject(i), where)) {
                JSONObject item = new JSONObject(items.getJSONObject(i).toString());
                for (String relation : INCLUDABLE) {
                    if (!include.contains(relation)) {
                        item.remove(relation);
                    }
                }
                result.put(item);
            }
        }
        return result;
    }

    private JSONArray interiors(String campusId) throws JSONException {
        Set<String> buildingIds = new HashSet<>();
        JSONArray buildings = data.getJSONArray("buildings");
        for (int i = 0; i < buildings.length(); i++) {
            if (campusId.equals(buildings.getJSONObject(i).optString("campusId"))) {
                buildingIds.add(buildings.getJSONObject(i).getString("id"));
            }
        }
        JSONArray spaces = data.getJSONArray("spaces");
        JSONArray result = new JSONArray();
        for (int i = 0; i < spaces.length(); i++) {
            if (buildingIds.contains(spaces.getJSONObject(i).optString("buildingId"))) {
                result.put(spaces.getJSONObject(i));
            }
        }
        return result;
    }

    private static boolean matches(JSONObject item, JSONObject where) throws JSONException {
        if (where == null) {
            return true;
        }
        Iterator<String> keys = where.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (!item.has(key) || !String.valueOf(item.get(key)).equals(String.valueOf(where.get(key)))) {
                return false;
            }
        }
        return true;
    }

    private static Map<String, String> parseQuery(String rawQuery) throws UnsupportedEncodingException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"),
                            URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
                }
            }
        }
        return query;
    }
}
