/*
 * Plain stand-in for the quiz game's servers (https://api.quiz.example/, https://contest.quiz.example/ and the
 * localities list on https://quiz.example/), which com.online.quizGame.data.api.GameApi calls. It is not the game:
 * it answers each call the app makes with a well-formed, empty answer of the shape the app parses, so the screens
 * run. A join gets a fresh random hash for the contest it names; the contest-user info says "logged in" when the
 * request carries the SSO bearer token; a registration or OTP post is accepted. StubServer keeps every request.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class QuizHandler {

    private static final String JSON = "application/json; charset=utf-8";

    public static void register(StubServer s) {
        s.route("api.quiz.example", "/", QuizHandler::api);
        s.route("contest.quiz.example", "/", QuizHandler::contest);
        s.route("quiz.example", "/", ex -> StubServer.reply(ex, 200, JSON, "[]"));
    }

    private static void api(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        boolean post = "POST".equals(ex.getRequestMethod());
        String body = switch (path) {
            case "/v4/user/info" -> "{\"login\":" + (ex.getRequestHeaders().getFirst("Authorization") != null)
                    + ",\"student\":false,\"new\":false}";
            case "/v3/contest/user" -> "{\"status\":\"SUCCESS\",\"otp_screen\":false}";
            case "/v4/contest/user" -> post ? "{}" : "{\"new\":false,\"won_notifications\":[]}";
            case "/v4/districts", "/v3/schools", "/v3/contest/myanswers" -> "[]";
            default -> "{}";
        };
        StubServer.reply(ex, 200, JSON, body);
    }

    private static void contest(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String form = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String body = switch (path) {
            case "/v3/contest/join" -> "{\"random_hash\":\"" + UUID.randomUUID() + "\",\"cid_hash\":\""
                    + field(form, "cid_hash") + "\"}";
            case "/v3/contest" -> "POST".equals(ex.getRequestMethod())
                    ? "{\"status\":\"completed\",\"random_hash\":\"" + field(form, "random_hash") + "\"}" : "{}";
            default -> "{}";
        };
        StubServer.reply(ex, 200, JSON, body);
    }

    private static String field(String form, String name) {
        return StubServer.form(form).getOrDefault(name, "");
    }
}
