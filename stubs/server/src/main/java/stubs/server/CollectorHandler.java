/*
 * Stand-in for the Lens analytics collector (https://collector.example/t), which both Lens trackers
 * POST their event batches to. StubServer keeps each request it gets, body included, so a run reads
 * the batches with StubServer.requests("collector.example", "/t"). A JSON object with an "events"
 * array is accepted (200, {"status":"ok"}); any other body is refused as the collector
 * refuses a malformed batch (400 with event_id "structure").
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

public final class CollectorHandler {

    private static final Pattern EVENTS = Pattern.compile("^\\s*\\{.*\"events\"\\s*:\\s*\\[", Pattern.DOTALL);

    public static void register(StubServer s) {
        s.route("collector.example", "/", CollectorHandler::handle);
    }

    private static void handle(HttpExchange ex) throws IOException {
        if (!"POST".equals(ex.getRequestMethod())) {
            StubServer.reply(ex, 405, "text/plain", "POST only");
            return;
        }
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String json = "application/json; charset=utf-8";
        if (!EVENTS.matcher(body).find()) {
            StubServer.reply(ex, 400, json, "{\"status\":\"error\",\"event_id\":\"structure\","
                    + "\"error_field\":\"events\",\"error_message\":\"a batch is a JSON object with an events array\"}");
            return;
        }
        StubServer.reply(ex, 200, json, "{\"status\":\"ok\"}");
    }
}
