/*
 * Stand-in for the content servers' story search: the current app's search feeds (feeds-ml.newsapp.example,
 * feeds.newsapp.example: .../searchresults.feed.json?q=&page=, pages from 1) and the older app's
 * (feeds-mm.newsportal.example, feeds.newsportal.example: .../search.feed.json?q=&page=, pages from 0; the English
 * one with the feed key check of EnglishHandler's host). It searches the stand-in's own stories, those of the feed's
 * edition: each JSON object in the data folder with a title and a link (articleUrl, else hybridContent), an article
 * document's "article" linking to the document itself; those with the same title and link are one story. A file's
 * edition is the language folder of its path (/ml/, /en/), else its host's (feeds-ml.* and feeds-mm.* Malayalam,
 * feeds.* English). A story matches when its titles, descriptions and content, with the text of its page
 * (hybridContent) where the data folder holds it, have every word of q. Each caller gets the stories that its tap
 * opens from the data folder (the current app's page at hybridContent, the older app's document at articleUrl), ten
 * a page, in the shape it parses: the current app a channel feed [{articles:{page, totalPages, count}, article:[...]}],
 * the older one {totalPages, results:[{title, articleUrl, image, articleType}]}. No match: no rows, totalPages 0.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.StringJoiner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public final class SearchHandler {

    private static final int PAGE_SIZE = 10;
    private static final Pattern LANGUAGE = Pattern.compile("/(ml|en)/");
    private static final Pattern WORD = Pattern.compile("[\\p{L}\\p{M}\\p{N}]+");
    /** The current app's fields of a hit (data.models.channelfeed.Article). */
    private static final String[] ARTICLE = {"articleId", "title", "articleType", "articleUrl", "hybridContent", "shareUrl",
            "shortUrl", "thumbnail", "description", "lastModified", "isPremium"};

    /** Host, path, and which app asks: "current" (pages from 1, a channel feed) or "older" (pages from 0, SearchArticle). */
    private static final String[][] FEEDS = {
            {"feeds-ml.newsapp.example", "/content/app/ml/search-results/jcr:content/app-section-top-left/searchresults.feed.json", "current"},
            {"feeds.newsapp.example", "/content/app/en/search-results/jcr:content/sectionparsys/searchresults.feed.json", "current"},
            {"feeds-mm.newsportal.example", "/content/mm/ml/searchresult/jcr:content/col_leftparaside/search.feed.json", "older"},
            {"feeds.newsportal.example", "/content/mm/en/search-results-page/jcr:content/col_leftparaside/search.feed.json", "older"},
    };

    private SearchHandler() {
    }

    public static void register(StubServer s) {
        for (String[] f : FEEDS) {
            s.route(f[0], f[1], ex -> search(s, ex, f[0], f[1], f[2].equals("older")));
        }
    }

    private static void search(StubServer s, HttpExchange ex, String host, String path, boolean older) throws IOException {
        String key = ex.getRequestHeaders().getFirst("X-MMONLINE-API-KEY");
        if (host.equals("feeds.newsportal.example") && (key == null || !EnglishHandler.ISSUED.contains(key))) {
            StubServer.reply(ex, 401, "application/json", "{\"error\":\"invalid feed key\"}");
            return;
        }
        Map<String, String> query = StubServer.form(ex.getRequestURI().getRawQuery());
        Set<String> words = words(query.getOrDefault("q", ""));
        List<Map<String, Object>> hits = new ArrayList<>();
        for (Map<String, Object> story : stories(s, edition(host, path))) {
            File page = opened(s, (String) story.get("hybridContent"));
            File opened = older ? opened(s, (String) story.get("articleUrl")) : page;
            String text = story.get("@text") + (page == null ? "" : " " + new String(Files.readAllBytes(page.toPath()), StandardCharsets.UTF_8));
            if (opened != null && !words.isEmpty() && words(text).containsAll(words)) hits.add(story);
        }
        int first = older ? 0 : 1, number;
        try {
            number = Integer.parseInt(query.getOrDefault("page", "" + first)) - first;
        } catch (NumberFormatException e) {
            number = 0;
        }
        int pages = (hits.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        List<Map<String, Object>> shown = number < 0 || number >= pages ? List.of()
                : hits.subList(number * PAGE_SIZE, Math.min(hits.size(), (number + 1) * PAGE_SIZE));
        StringJoiner rows = new StringJoiner(",");
        for (Map<String, Object> story : shown) {
            Map<String, Object> hit = new LinkedHashMap<>();
            if (older) {
                hit.put("title", story.get("title"));
                hit.put("articleUrl", story.get("articleUrl"));
                hit.put("image", story.getOrDefault("image", story.getOrDefault("thumbnail", "")));
                hit.put("articleType", story.get("articleType"));
            } else {
                for (String field : ARTICLE) hit.put(field, story.get(field));
                hit.putIfAbsent("articleId", story.get("@link"));
            }
            hit.putIfAbsent("articleType", "article");
            rows.add(json(hit));
        }
        StubServer.reply(ex, 200, "application/json; charset=utf-8", older
                ? "{\"totalPages\":\"" + pages + "\",\"results\":[" + rows + "]}"
                : "[{\"articles\":{\"code\":\"search\",\"count\":\"" + shown.size() + "\",\"page\":\"" + (number + first)
                + "\",\"totalPages\":\"" + pages + "\"},\"article\":[" + rows + "]}]");
    }

    /** A data file's edition: the language folder of its path, else its host's; null for neither. */
    private static String edition(String host, String path) {
        Matcher m = LANGUAGE.matcher(path);
        if (m.find()) return m.group(1);
        return host.startsWith("feeds-ml.") || host.startsWith("feeds-mm.") ? "ml" : host.startsWith("feeds.") ? "en" : null;
    }

    /** The stories of an edition by link and title, in the order of the data files. */
    private static Collection<Map<String, Object>> stories(StubServer s, String edition) throws IOException {
        Map<String, Map<String, Object>> stories = new LinkedHashMap<>();
        try (Stream<Path> files = Files.walk(s.data)) {
            for (Path f : files.filter(Files::isRegularFile).sorted().toList()) {
                Path rel = s.data.relativize(f);
                if (rel.getNameCount() < 2) continue;
                String host = rel.getName(0).toString();
                String path = "/" + rel.subpath(1, rel.getNameCount()).toString().replace(File.separatorChar, '/');
                String text = new String(Files.readAllBytes(f), StandardCharsets.UTF_8).trim();
                if (!edition.equals(edition(host, path)) || !(text.startsWith("{") || text.startsWith("["))) continue;
                try {
                    collect(new Json(text).value(), "https://" + host + path.replace('@', '?'), stories);
                } catch (RuntimeException e) {
                    // not JSON after all: no stories
                }
            }
        }
        return stories.values();
    }

    /** Adds the stories under node, from the document at url. */
    @SuppressWarnings("unchecked")
    private static void collect(Object node, String url, Map<String, Map<String, Object>> stories) {
        if (node instanceof List<?> list) {
            for (Object o : list) collect(o, url, stories);
        } else if (node instanceof Map<?, ?> any) {
            Map<String, Object> m = (Map<String, Object>) any;
            if (m.get("article") instanceof Map<?, ?> article && text(article, "articleUrl").isEmpty()) {
                ((Map<String, Object>) article).put("articleUrl", url);
            }
            String link = text(m, "articleUrl").isEmpty() ? text(m, "hybridContent") : text(m, "articleUrl");
            if (!text(m, "title").isEmpty() && !link.isEmpty()) {
                Map<String, Object> story = stories.computeIfAbsent(link + "\n" + text(m, "title"), k -> new LinkedHashMap<>(Map.of("@link", link)));
                m.forEach((k, v) -> {
                    if (!(v instanceof Map || v instanceof List) && !text(m, k).isEmpty()) story.putIfAbsent(k, v);
                });
                story.merge("@text", text(m, "title") + " " + text(m, "description") + " " + text(m, "content"), (a, b) -> a + " " + b);
            }
            for (Object v : m.values()) collect(v, url, stories);
        }
    }

    /** The data file that link opens, or null. */
    private static File opened(StubServer s, String link) {
        try {
            URI u = link == null ? null : URI.create(link);
            return u == null || u.getHost() == null ? null : s.dataFile(u.getHost().toLowerCase(), u.getRawPath(), u.getRawQuery());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static String text(Map<?, ?> m, String key) {
        Object v = m.get(key);
        return v == null || v instanceof Map || v instanceof List ? "" : v.toString();
    }

    /** The words of a text (HTML tags left out), in lower case. */
    private static Set<String> words(String text) {
        Set<String> words = new HashSet<>();
        Matcher m = WORD.matcher(text.replaceAll("<[^>]*>", " "));
        while (m.find()) words.add(m.group().toLowerCase(Locale.ROOT));
        return words;
    }

    private static String json(Map<String, Object> m) {
        StringJoiner j = new StringJoiner(",", "{", "}");
        m.forEach((k, v) -> {
            if (v instanceof String t) {
                j.add("\"" + k + "\":\"" + t.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r").replace("\t", "\\t") + "\"");
            } else if (v instanceof Boolean) {
                j.add("\"" + k + "\":" + v);
            }
        });
        return j.toString();
    }

    /** A small JSON reader: objects as maps, arrays as lists, true and false as booleans, other values as text. */
    private static final class Json {
        private final String s;
        private int i;

        Json(String s) {
            this.s = s;
        }

        Object value() {
            char c = next();
            if (c == '{' || c == '[') {
                Map<String, Object> object = new LinkedHashMap<>();
                List<Object> array = new ArrayList<>();
                for (i++; next() != (c == '{' ? '}' : ']'); ) {
                    if (s.charAt(i) == ',') {
                        i++;
                    } else if (c == '{') {
                        String key = (String) value();
                        next();
                        i++; // the colon
                        object.put(key, value());
                    } else {
                        array.add(value());
                    }
                }
                i++;
                return c == '{' ? object : array;
            }
            if (c == '"') {
                StringBuilder b = new StringBuilder();
                for (i++; s.charAt(i) != '"'; i++) {
                    char d = s.charAt(i);
                    if (d == '\\' && s.charAt(++i) == 'u') {
                        d = (char) Integer.parseInt(s.substring(i + 1, i + 5), 16);
                        i += 4;
                    } else if (d == '\\') {
                        int e = "\"\\/bfnrt".indexOf(s.charAt(i));
                        d = e < 0 ? s.charAt(i) : "\"\\/\b\f\n\r\t".charAt(e);
                    }
                    b.append(d);
                }
                i++;
                return b.toString();
            }
            int start = i;
            while (i < s.length() && ",}] \t\r\n".indexOf(s.charAt(i)) < 0) i++;
            if (i == start) throw new IllegalArgumentException("no value at " + i);
            String word = s.substring(start, i);
            return word.equals("true") || word.equals("false") ? Boolean.valueOf(word) : word.equals("null") ? null : word;
        }

        private char next() {
            while (Character.isWhitespace(s.charAt(i))) i++;
            return s.charAt(i);
        }
    }
}
