/*
 * Stand-in for the English edition's token endpoint and the feed key check of its content host.
 * POST https://apn.newsportal.example/token (form device, app; header Authorization) issues a feed token
 * {exp, token, vendor}, which ContentHandler's feed hosts take too (the older app asks for its token here). GETs under https://feeds.newsportal.example/content/ answer 401 unless
 * X-MMONLINE-API-KEY holds a token issued here; else the data file (404 when there is none).
 */
package stubs.server;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class EnglishHandler {

    static final Set<String> ISSUED = ConcurrentHashMap.newKeySet();

    private EnglishHandler() {
    }

    public static void register(StubServer s) {
        s.route("apn.newsportal.example", "/token", ex -> StubServer.token(ex, "en", ISSUED));
        s.route("feeds.newsportal.example", "/content/", ex -> s.feed(ex, ISSUED::contains, "invalid feed key"));
    }
}
