/*
 * Stand-in for the app API's token and POST endpoints, and the feed key check of the content hosts
 * (the content itself is the data folder, see stubs/server/README.md).
 * POST https://apn.newsapp.example/token (form device, app; header Authorization) issues a feed token
 * {exp, token, vendor}. Feed paths answer 401 unless X-MMONLINE-API-KEY holds a token issued here, else
 * the data file. The signed-in POSTs (saved news, settings, campaign) need a Bearer token and answer
 * {"status":"success"}; their GETs (and the comment hash) need it too.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class ContentHandler {

    static final Set<String> ISSUED = ConcurrentHashMap.newKeySet();
    private static final AtomicInteger COUNT = new AtomicInteger();

    private static final String[][] FEEDS = {
            {"feeds-ml.news-site.example", "/content/"}, {"feeds.news-site.example", "/content/"},
            {"feeds-ml.news.example", "/content/"}, {"feeds.news.example", "/content/"},
            {"feeds-mm.renvofen.com", "/content/"}, {"feeds.renvofen.com", "/content/"},
            {"apn.renvofen.com", "/app/home"},
    };

    private ContentHandler() {
    }

    public static void register(StubServer s) {
        s.route("apn.newsapp.example", "/token", ContentHandler::token);
        for (String[] f : FEEDS) {
            s.route(f[0], f[1], ex -> feed(s, ex));
        }
        for (String host : new String[]{"apn.newsportal.example", "apn.news-portal.example", "api.newsportal.example", "apn.news-site.example", "apn.newsapp.example", "api.news.example"}) {
            for (String path : new String[]{"/remove/news", "/settings", "/campaign", "/user/news", "/torneren/hash"}) {
                s.route(host, path, ex -> signedIn(s, ex));
            }
        }
    }

    private static void token(HttpExchange ex) throws IOException {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String form = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String app = null;
        for (String kv : form.split("&")) {
            if (kv.startsWith("app=")) app = URLDecoder.decode(kv.substring(4), StandardCharsets.UTF_8);
        }
        if (!"POST".equals(ex.getRequestMethod()) || auth == null || auth.isEmpty() || app == null) {
            StubServer.reply(ex, 401, "application/json", "{\"error\":\"unauthorized\"}");
            return;
        }
        String token = "feed-" + app + "-" + COUNT.incrementAndGet();
        ISSUED.add(token);
        StubServer.reply(ex, 200, "application/json",
                "{\"exp\":3600,\"token\":\"" + token + "\",\"vendor\":\"stub-" + app + "\"}");
    }

    private static void feed(StubServer s, HttpExchange ex) throws IOException {
        String key = ex.getRequestHeaders().getFirst("X-MMONLINE-API-KEY");
        if (key == null || !ISSUED.contains(key)) {
            StubServer.reply(ex, 401, "application/json", "{\"error\":\"invalid feed key\"}");
            return;
        }
        String host = ex.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "").toLowerCase();
        s.serveData(ex, new StubServer.Request(ex.getRequestMethod(), host, ex.getRequestURI().getRawPath(),
                ex.getRequestURI().getRawQuery(), ex.getRequestHeaders(), new byte[0]));
    }

    private static void signedIn(StubServer s, HttpExchange ex) throws IOException {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Bearer ") || auth.length() <= 7 || auth.equals("Bearer null")) {
            StubServer.reply(ex, 401, "application/json", "{\"error\":\"not signed in\"}");
        } else if ("POST".equals(ex.getRequestMethod())) {
            StubServer.reply(ex, 200, "application/json", "{\"status\":\"success\"}");
        } else {
            String host = ex.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "").toLowerCase();
            s.serveData(ex, new StubServer.Request("GET", host, ex.getRequestURI().getRawPath(),
                    ex.getRequestURI().getRawQuery(), ex.getRequestHeaders(), new byte[0]));
        }
    }
}
