/*
 * Stand-in for the English edition's token endpoint and the feed key check of its content host.
 * POST https://apn.newsportal.example/token (form device, app; header Authorization) issues a feed token
 * {exp, token, vendor}, which ContentHandler's feed hosts also take (the older app asks for its token here). GETs under https://feeds.newsportal.example/content/ answer 401 unless
 * X-MMONLINE-API-KEY holds a token issued here; else the data file (404 when there is none).
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class EnglishHandler {

    private static final Set<String> ISSUED = ConcurrentHashMap.newKeySet();
    private static final AtomicInteger COUNT = new AtomicInteger();
    private static final String JSON = "application/json; charset=utf-8";

    private EnglishHandler() {
    }

    public static void register(StubServer s) {
        s.route("apn.newsportal.example", "/token", EnglishHandler::token);
        s.route("feeds.newsportal.example", "/content/", ex -> feed(s, ex));
    }

    private static void token(HttpExchange ex) throws IOException {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String app = null;
        for (String kv : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            if (kv.startsWith("app=")) app = URLDecoder.decode(kv.substring(4), StandardCharsets.UTF_8);
        }
        if (!"POST".equals(ex.getRequestMethod()) || auth == null || auth.isEmpty() || app == null) {
            StubServer.reply(ex, 401, JSON, "{\"error\":\"unauthorized\"}");
            return;
        }
        String token = "en-" + app + "-" + COUNT.incrementAndGet();
        ISSUED.add(token);
        ContentHandler.ISSUED.add(token);
        StubServer.reply(ex, 200, JSON, "{\"exp\":3600,\"token\":\"" + token + "\",\"vendor\":\"stub-" + app + "\"}");
    }

    private static void feed(StubServer s, HttpExchange ex) throws IOException {
        String key = ex.getRequestHeaders().getFirst("X-MMONLINE-API-KEY");
        if (key == null || !ISSUED.contains(key)) {
            StubServer.reply(ex, 401, JSON, "{\"error\":\"invalid feed key\"}");
            return;
        }
        s.serveData(ex, new StubServer.Request(ex.getRequestMethod(), "feeds.newsportal.example",
                ex.getRequestURI().getRawPath(), ex.getRequestURI().getRawQuery(), ex.getRequestHeaders(), new byte[0]));
    }
}
