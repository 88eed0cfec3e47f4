/*
 * Stand-in for the feed key check of the live-TV content hosts: GETs under /content/ answer 401 unless
 * X-MMONLINE-API-KEY holds a token that ContentHandler issued for the TV app (form app=mmtvOnline),
 * else the data file (404 when there is none).
 */
package stubs.server;

public final class TvHandler {

    private TvHandler() {
    }

    public static void register(StubServer s) {
        for (String host : new String[]{"feeds-tv.news-portal.example", "feeds-tv.news.example"}) {
            s.route(host, "/content/", ex -> s.feed(ex,
                    key -> key.startsWith("feed-mmtvOnline-") && ContentHandler.ISSUED.contains(key), "invalid TV feed key"));
        }
    }
}
