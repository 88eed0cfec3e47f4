/*
 * Stand-in for the older comment service (comments.example/comments). GET ?news_url=<hash> answers the data
 * file's comments, with those posted here for that article first (awaiting moderation) and counted in
 * totalComments. POST (form news_url, content; header Authorization: Bearer <SSO id token>) keeps a comment,
 * its author the token's sub and name claims, and answers 201; without a token or content, 401.
 */
package stubs.server;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CommentsHandler {

    /** Per news_url: the comments posted here, newest first, as JSON objects. */
    private static final Map<String, List<String>> POSTED = new ConcurrentHashMap<>();
    private static final AtomicInteger IDS = new AtomicInteger(9000);

    private CommentsHandler() {
    }

    public static void register(StubServer s) {
        s.route("comments.example", "/comments", ex -> {
            if ("POST".equals(ex.getRequestMethod())) {
                String auth = ex.getRequestHeaders().getFirst("Authorization");
                Map<String, String> form = StubServer.form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                if (auth == null || !auth.startsWith("Bearer ") || auth.length() <= 7 || auth.equals("Bearer null") || form.get("content") == null) {
                    StubServer.reply(ex, 401, "application/json", "{\"error\":\"not signed in\"}");
                    return;
                }
                String claims = claims(auth.substring(7));
                POSTED.computeIfAbsent(String.valueOf(form.get("news_url")), k -> new CopyOnWriteArrayList<>()).add(0,
                        "{\"commentId\":" + IDS.incrementAndGet() + ",\"content\":\"" + json(form.get("content"))
                                + "\",\"userId\":\"" + json(StubServer.field(claims, "sub")) + "\",\"userName\":\""
                                + json(StubServer.field(claims, "name")) + "\",\"time\":" + System.currentTimeMillis()
                                + ",\"reply_count\":\"0\",\"isModerated\":false}");
                StubServer.reply(ex, 201, "application/json", "{\"status\":\"success\"}");
                return;
            }
            List<String> posted = POSTED.getOrDefault(String.valueOf(StubServer.form(ex.getRequestURI().getRawQuery()).get("news_url")), List.of());
            File f = s.dataFile("comments.example", "/comments", null);
            if (posted.isEmpty() && f != null) {
                s.serveData(ex);
                return;
            }
            String data = f == null ? "{\"comments\":[],\"totalComments\":0}" : Files.readString(f.toPath());
            Matcher total = Pattern.compile("\"totalComments\"\\s*:\\s*(\\d+)").matcher(data);
            int count = (total.find() ? Integer.parseInt(total.group(1)) : 0) + posted.size();
            data = data.replaceFirst("\"totalComments\"\\s*:\\s*\\d+", "\"totalComments\":" + count);
            Matcher list = Pattern.compile("\"comments\"\\s*:\\s*\\[\\s*(]?)").matcher(data);
            if (list.find()) {
                data = data.substring(0, list.start()) + "\"comments\":[" + String.join(",", posted)
                        + (list.group(1).isEmpty() ? "," : "]") + data.substring(list.end());
            }
            StubServer.reply(ex, 200, "application/json; charset=utf-8", data);
        });
    }

    /** The claims of an unsigned JWT (its middle part), or "{}". */
    private static String claims(String jwt) {
        String[] parts = jwt.split("\\.");
        try {
            return parts.length > 1 ? new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8) : "{}";
        } catch (IllegalArgumentException e) {
            return "{}";
        }
    }

    private static String json(String s) {
        return s == null ? "" : s.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n");
    }
}
