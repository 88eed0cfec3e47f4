/*
 * Stand-in for the Froomle recommendation service's token and events endpoints, which can't be reached
 * here. POST /oauth/token with a JSON client_id and client_secret issues a bearer token (one hour);
 * POST /api/<environment>/events takes a batch {"events":[...]} only with an issued, live token (else 401).
 * Every batch it is sent stays readable through StubServer.requests("asia-southeast1.froomle.com", "/api/").
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class FroomleHandler {
    static final String HOST = "asia-southeast1.froomle.com";
    static final long TOKEN_SECONDS = 3600;

    /** Issued tokens and the time each expires (epoch ms). */
    private static final Map<String, Long> tokens = new ConcurrentHashMap<>();

    private FroomleHandler() {
    }

    public static void register(StubServer s) {
        s.route(HOST, "/oauth/token", FroomleHandler::token);
        s.route(HOST, "/api/", FroomleHandler::events);
    }

    private static void token(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String id = StubServer.field(body, "client_id"), secret = StubServer.field(body, "client_secret");
        if (!"POST".equals(ex.getRequestMethod()) || id == null || id.isEmpty() || secret == null || secret.isEmpty()) {
            StubServer.reply(ex, 401, "application/json", "{\"error\":\"invalid_client\"}");
            return;
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, System.currentTimeMillis() + TOKEN_SECONDS * 1000);
        StubServer.reply(ex, 200, "application/json", "{\"access_token\":\"" + token
                + "\",\"token_type\":\"Bearer\",\"scope\":\"events\",\"expires_in\":" + TOKEN_SECONDS + "}");
    }

    private static void events(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        Long expiry = auth != null && auth.startsWith("Bearer ") ? tokens.get(auth.substring(7).trim()) : null;
        if (expiry == null || expiry < System.currentTimeMillis()) {
            StubServer.reply(ex, 401, "application/json", "{\"error\":\"invalid_token\"}");
        } else if (!"POST".equals(ex.getRequestMethod()) || !ex.getRequestURI().getPath().endsWith("/events")
                || !body.matches("(?s)\\s*\\{\\s*\"events\"\\s*:\\s*\\[.*")) {
            StubServer.reply(ex, 400, "application/json", "{\"error\":\"a batch is {\\\"events\\\":[...]}\"}");
        } else {
            StubServer.reply(ex, 200, "application/json", "{\"accepted\":" + count(body, "\"event_type\"") + "}");
        }
    }

    private static int count(String text, String part) {
        int n = 0;
        for (int i = text.indexOf(part); i >= 0; i = text.indexOf(part, i + 1)) n++;
        return n;
    }
}
