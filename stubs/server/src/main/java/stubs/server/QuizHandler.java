/*
 * Plain stand-in for the quiz game's servers (https://api.quiz.example/, https://contest.quiz.example/ and the
 * localities list on https://quiz.example/), which com.online.quizGame.data.api.GameApi calls. It is not the game:
 * it answers each call the app makes with a well-formed, empty answer of the shape the app parses, so the screens
 * run. A join gets a fresh random hash for the contest it names; the contest-user info says "logged in" when the
 * request carries the SSO bearer token; a registration or OTP post is accepted. StubServer keeps every request.
 * The older game screens' calls are answered from the data folder: a GET with a data file under the host and path
 * (a contest's info, the winners and the reader's contests) gets that file; a quiz by contest id (GET
 * contest.quiz.example/v3/contest?cid=) is played from data/quiz/<cid>/: its questions (questions/1.json, 2.json, ...,
 * sent in that order) and its key (answers: a line "<qid> <right option> <points>" a question). Each play gets a hash
 * key; the answers posted with it are kept, and the last one gets the result (right answers and points).
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class QuizHandler {

    private static final String JSON = "application/json; charset=utf-8";
    private static StubServer server;

    /** A quiz being played: its contest, the answers sent so far, the right ones and their points. */
    private record Play(String cid, List<String> answers, int[] score) {
    }

    private static final Map<String, Play> plays = new ConcurrentHashMap<>();

    public static void register(StubServer s) {
        server = s;
        s.route("api.quiz.example", "/", QuizHandler::api);
        s.route("contest.quiz.example", "/", QuizHandler::contest);
        s.route("quiz.example", "/", ex -> StubServer.reply(ex, 200, JSON, "[]"));
    }

    private static void api(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (fromData(ex, "api.quiz.example")) return;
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
        String query = ex.getRequestURI().getRawQuery();
        if (path.equals("/v3/contest") && query != null && query.startsWith("cid=")) {
            startQuiz(ex, field(query, "cid"));
            return;
        }
        if (path.equals("/v3/contest") && plays.containsKey(field(form, "hash_key"))) {
            answer(ex, plays.get(field(form, "hash_key")), field(form, "answer"), field(form, "gameStatus"));
            return;
        }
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

    /** Answers a GET with its data file, if there is one. */
    private static boolean fromData(HttpExchange ex, String host) throws IOException {
        if (!"GET".equals(ex.getRequestMethod())) return false;
        java.io.File f = server.dataFile(host, ex.getRequestURI().getRawPath(), ex.getRequestURI().getRawQuery());
        if (f == null) return false;
        StubServer.reply(ex, 200, JSON, Files.readAllBytes(f.toPath()));
        return true;
    }

    private static Path quiz(String cid) {
        return server.data.resolve("quiz").resolve(cid);
    }

    private static String question(String cid, int number) throws IOException {
        Path q = quiz(cid).resolve("questions").resolve(number + ".json");
        return Files.isRegularFile(q) ? Files.readString(q).trim() : null;
    }

    private static void startQuiz(HttpExchange ex, String cid) throws IOException {
        String first = cid.matches("[\\w-]+") ? question(cid, 1) : null;
        if (first == null) {
            StubServer.reply(ex, 404, JSON, "{\"error\":{\"message\":\"No such contest\"}}");
            return;
        }
        String key = UUID.randomUUID().toString();
        plays.put(key, new Play(cid, new ArrayList<>(), new int[2]));
        long count;
        try (var files = Files.list(quiz(cid).resolve("questions"))) {
            count = files.count();
        }
        StubServer.reply(ex, 200, JSON, "{\"users\":{\"new\":false},\"registration_page\":false,\"question\":" + first
                + ",\"questions_count\":\"" + count + "\",\"hash_key\":\"" + key + "\"}");
    }

    /** Keeps an answer ({"<qid>":<option>}), scores it by the contest's key, and sends the next question or the result. */
    private static void answer(HttpExchange ex, Play play, String answer, String gameStatus) throws IOException {
        if (!gameStatus.isEmpty()) {
            StubServer.reply(ex, 200, JSON, "{\"status\":\"" + gameStatus + "\"}");
            return;
        }
        Matcher m = Pattern.compile("\"([^\"]+)\"\\s*:\\s*(-?\\d+)").matcher(answer);
        if (m.find()) {
            play.answers().add(answer);
            for (String line : Files.readAllLines(quiz(play.cid()).resolve("answers"))) {
                String[] key = line.trim().split("\\s+");
                if (key.length == 3 && key[0].equals(m.group(1)) && key[1].equals(m.group(2))) {
                    play.score()[0]++;
                    play.score()[1] += Integer.parseInt(key[2]);
                }
            }
        }
        String next = question(play.cid(), play.answers().size() + 1);
        String result = ",\"correctAnswers\":\"" + play.score()[0] + "\",\"totalPoints\":\"" + play.score()[1] + "\"}";
        StubServer.reply(ex, 200, JSON, next != null ? "{\"status\":\"SUCCESS\",\"question\":" + next + result
                : "{\"status\":\"COMPLETED\",\"points\":" + play.score()[1] + result);
    }
}
