/*
 * Stand-in for the program's web service, which cannot be had here. It serves the cruises and
 * organisations of its two data files and keeps the programs posted to it in memory.
 */
package be.talrizo.bmdc.ears.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ProgramWebService {

    private static final Gson GSON = new Gson();

    private final JsonArray cruises = read("cruises.json");
    private final JsonArray organisations = read("organisations.json");
    private final Map<String, JsonObject> programs = new LinkedHashMap<>();

    /** Starts the service on the loopback address; port 0 takes a free one. */
    public static HttpServer start(int port) throws IOException {
        ProgramWebService service = new ProgramWebService();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/cruises", exchange -> answer(exchange, 200, GSON.toJson(service.cruises)));
        server.createContext("/organisations", exchange -> answer(exchange, 200, GSON.toJson(service.organisations)));
        server.createContext("/programs", service::programs);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Program web service stand-in listening on http://localhost:" + server.getAddress().getPort() + "/");
    }

    private synchronized void programs(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            answer(exchange, 200, GSON.toJson(programs.values()));
            return;
        }
        JsonObject program;
        try (Reader body = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            program = GSON.fromJson(body, JsonObject.class);
        } catch (RuntimeException e) {
            answer(exchange, 400, "The program is not valid JSON");
            return;
        }
        String programId = text(program, "programId");
        String cruiseId = text(program, "cruiseId");
        if (programId.isEmpty()) {
            answer(exchange, 400, "The program id is empty");
        } else if (!knownCruise(cruiseId)) {
            answer(exchange, 400, "Unknown cruise: " + cruiseId);
        } else if (programs.containsKey(programId)) {
            answer(exchange, 409, "Program " + programId + " already exists");
        } else {
            programs.put(programId, program);
            answer(exchange, 201, "Program " + programId + " created for cruise " + cruiseId);
        }
    }

    private boolean knownCruise(String cruiseId) {
        for (JsonElement cruise : cruises) {
            if (text(cruise.getAsJsonObject(), "id").equals(cruiseId)) {
                return true;
            }
        }
        return false;
    }

    private static String text(JsonObject object, String member) {
        JsonElement value = object == null ? null : object.get(member);
        return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
    }

    private static JsonArray read(String resource) {
        try (Reader reader = new InputStreamReader(ProgramWebService.class.getResourceAsStream(resource), StandardCharsets.UTF_8)) {
            return GSON.fromJson(reader, JsonArray.class);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + resource, e);
        }
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", body.startsWith("[") ? "application/json" : "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
