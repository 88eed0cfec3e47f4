/*
 * Stand-in for the feed key check of the live-TV content hosts: GETs under /content/ answer 401 unless
 * X-MMONLINE-API-KEY holds a token that ContentHandler issued for the TV app (form app=mmtvOnline),
 * else the data file (404 when there is none).
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

public final class TvHandler {

    private TvHandler() {
    }

    public static void register(StubServer s) {
        for (String host : new String[]{"feeds-tv.news-portal.example", "feeds-tv.news.example"}) {
            s.route(host, "/content/", ex -> feed(s, host, ex));
        }
    }

    private static void feed(StubServer s, String host, HttpExchange ex) throws IOException {
        String key = ex.getRequestHeaders().getFirst("X-MMONLINE-API-KEY");
        if (key == null || !key.startsWith("feed-mmtvOnline-") || !ContentHandler.ISSUED.contains(key)) {
            StubServer.reply(ex, 401, "application/json", "{\"error\":\"invalid TV feed key\"}");
            return;
        }
        s.serveData(ex, new StubServer.Request(ex.getRequestMethod(), host, ex.getRequestURI().getRawPath(),
                ex.getRequestURI().getRawQuery(), ex.getRequestHeaders(), new byte[0]));
    }
}
