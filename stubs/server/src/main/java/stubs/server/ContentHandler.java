/*
 * Stand-in for the app API's token and POST endpoints, and the feed key check of the content hosts
 * (the content itself is the data folder, see README.md).
 * POST https://apn.newsapp.example/token (form device, app; header Authorization) issues a feed token
 * {exp, token, vendor}. Feed paths answer 401 unless X-MMONLINE-API-KEY holds a token issued here or by EnglishHandler, else
 * the data file. The signed-in calls (saved news, settings, campaign, the comment hash) need a Bearer token. Each
 * user's saved news (POST /user/news, POST /remove/news with artricleId) and settings backup (POST /settings with
 * settings) are kept per token and read back by the GETs; until a user has any, a GET answers the data file.
 * The campaign POST answers {"status":"success"}.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ContentHandler {

    static final Set<String> ISSUED = ConcurrentHashMap.newKeySet();
    /** Per Bearer token: the saved articles by articleId, and the settings backup. */
    private static final Map<String, Map<String, String>> SAVED = new ConcurrentHashMap<>();
    private static final Map<String, String> SETTINGS = new ConcurrentHashMap<>();

    private static final String[][] FEEDS = {
            {"feeds-ml.news-site.example", "/content/"}, {"feeds.news-site.example", "/content/"},
            {"feeds-ml.news.example", "/content/"}, {"feeds.news.example", "/content/"},
            {"feeds-mm.renvofen.com", "/content/"}, {"feeds.renvofen.com", "/content/"},
            {"apn.renvofen.com", "/app/home"},
    };

    private ContentHandler() {
    }

    public static void register(StubServer s) {
        s.route("apn.newsapp.example", "/token", ex -> StubServer.token(ex, "feed", ISSUED));
        for (String[] f : FEEDS) {
            s.route(f[0], f[1], ex -> s.feed(ex, key -> ISSUED.contains(key) || EnglishHandler.ISSUED.contains(key), "invalid feed key"));
        }
        for (String host : new String[]{"apn.newsportal.example", "apn.news-portal.example", "api.newsportal.example", "apn.news-site.example", "apn.newsapp.example", "api.news.example"}) {
            for (String path : new String[]{"/remove/news", "/settings", "/campaign", "/user/news", "/torneren/hash"}) {
                s.route(host, path, ex -> signedIn(s, ex));
            }
        }
    }

    private static void signedIn(StubServer s, HttpExchange ex) throws IOException {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Bearer ") || auth.length() <= 7 || auth.equals("Bearer null")) {
            StubServer.reply(ex, 401, "application/json", "{\"error\":\"not signed in\"}");
        } else if ("POST".equals(ex.getRequestMethod())) {
            String path = ex.getRequestURI().getPath();
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> saved = SAVED.computeIfAbsent(auth, k -> new LinkedHashMap<>());
            synchronized (saved) {
                if (path.equals("/user/news")) {
                    String id = StubServer.field(body, "articleId");
                    saved.put(id == null ? "" : id, body);
                } else if (path.equals("/remove/news")) {
                    saved.remove(StubServer.form(body).get("artricleId"));
                } else if (path.equals("/settings") && StubServer.form(body).containsKey("settings")) {
                    SETTINGS.put(auth, StubServer.form(body).get("settings"));
                }
            }
            StubServer.reply(ex, 200, "application/json", "{\"status\":\"success\"}");
        } else if (ex.getRequestURI().getPath().equals("/user/news") && !SAVED.getOrDefault(auth, Map.of()).isEmpty()) {
            Map<String, String> saved = SAVED.get(auth);
            synchronized (saved) {
                StubServer.reply(ex, 200, "application/json",
                        "{\"data\":[" + String.join(",", saved.values()) + "],\"page\":\"1\",\"title\":\"Saved news\"}");
            }
        } else if (ex.getRequestURI().getPath().equals("/settings") && SETTINGS.containsKey(auth)) {
            StubServer.reply(ex, 200, "application/json",
                    "{\"settings\":\"" + SETTINGS.get(auth).replace("\\", "\\\\").replace("\"", "\\\"") + "\"}");
        } else {
            s.serveData(ex);
        }
    }
}
