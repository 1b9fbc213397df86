/*
 * The server binds port 0 so the system picks a free port, which baseUrl() reads back. A request
 * with q is answered by name, and any other request needs lat and lon, where a missing or
 * unparseable value gives HTTP 400. The nearest place is the one with the smallest sum of squared
 * degree differences, and only query values, not keys, are URL-decoded.
 */
package com.lannelia.weatherserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the weather server, which can't be reached here: the JDK's HttpServer on
 * 127.0.0.1 answers the current-weather endpoint "weather" from the places in
 * weather-places.json: q by name (case-insensitive), lat and lon with the nearest place, an
 * unknown name with HTTP 404.
 */
public final class WeatherServer implements Closeable {
    private final JsonArray places;
    private final HttpServer server;

    public WeatherServer() throws IOException {
        try (Reader in = new InputStreamReader(WeatherServer.class.getResourceAsStream("/weather-places.json"), StandardCharsets.UTF_8)) {
            places = new Gson().fromJson(in, JsonArray.class);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/weather", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
        server.start();
    }

    /** The base URL to give the app, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        JsonObject place = null;
        int status = 200;
        if (query.containsKey("q")) {
            place = byName(query.get("q"));
            if (place == null) {
                status = 404;
                place = error("404", "city not found");
            }
        } else {
            try {
                place = nearest(Double.parseDouble(query.get("lat")), Double.parseDouble(query.get("lon")));
            } catch (RuntimeException e) {
                status = 400;
                place = error("400", "Nothing to geocode");
            }
        }
        byte[] body = place.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject byName(String name) {
        for (JsonElement place : places) {
            if (place.getAsJsonObject().get("name").getAsString().equalsIgnoreCase(name)) {
                return place.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject nearest(double lat, double lon) {
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonElement place : places) {
            JsonObject coord = place.getAsJsonObject().getAsJsonObject("coord");
            double dLat = coord.get("lat").getAsDouble() - lat;
            double dLon = coord.get("lon").getAsDouble() - lon;
            if (dLat * dLat + dLon * dLon < best) {
                best = dLat * dLat + dLon * dLon;
                nearest = place.getAsJsonObject();
            }
        }
        return nearest;
    }

    private static JsonObject error(String cod, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("cod", cod);
        error.addProperty("message", message);
        return error;
    }
}
