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
 * A live contest is one whose data/quiz/<cid>/ has a file "rounds" ("<every> <lead>": a round starts every <every>
 * seconds on the clock, and the lobby shows it until <lead> seconds before its start): its info (the data file, with
 * its live_details) and poll give the round's cid_hash ("<cid>-<round>") and the seconds to its start; a join to a
 * round already started is late (410); each join is kept, and its random hash plays that round's quiz
 * (GET v3/contest?cid_hash=&random_hash=, the answers posted with the random hash).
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
    private record Play(String key, String cid, List<String> answers, int[] score) {
    }

    private static final Map<String, Play> plays = new ConcurrentHashMap<>();
    /** The live joins: random hash to cid_hash. */
    private static final Map<String, String> joins = new ConcurrentHashMap<>();

    public static void register(StubServer s) {
        server = s;
        s.route("api.quiz.example", "/", QuizHandler::api);
        s.route("contest.quiz.example", "/", QuizHandler::contest);
        s.route("quiz.example", "/", ex -> StubServer.reply(ex, 200, JSON, "[]"));
    }

    private static void api(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String cid = field(ex.getRequestURI().getRawQuery(), "cid");
        long[] round = round(cid);
        if (round != null && path.equals("/v3/contest/poll")) {
            StubServer.reply(ex, 200, JSON, "{\"cid_hash\":\"" + cid + "-" + round[0] + "\",\"showTimer\":true,\"startGame\":false,\"timeElapsed\":" + round[1] + "}");
            return;
        }
        if (round != null && path.equals("/v3/contest/info")) {
            String info = Files.readString(server.dataFile("api.quiz.example", path, ex.getRequestURI().getRawQuery()).toPath()).trim();
            java.text.SimpleDateFormat time = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ENGLISH);
            long start = (round[0] * round[2]) * 1000;
            StubServer.reply(ex, 200, JSON, info.substring(0, info.lastIndexOf('}')) + ",\"live_details\":{\"cid_hash\":\"" + cid + "-" + round[0]
                    + "\",\"schedule\":\"" + round[1] + "\",\"showTimer\":true,\"gameToday\":true,\"startTime\":\"" + time.format(start)
                    + "\",\"endTime\":\"" + time.format(start + round[2] * 1000) + "\"}}");
            return;
        }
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
            startQuiz(ex, field(query, "cid"), UUID.randomUUID().toString());
            return;
        }
        if (path.equals("/v3/contest") && query != null && query.startsWith("cid_hash=")) {
            String hash = field(query, "cid_hash");
            if (hash.equals(joins.get(field(query, "random_hash")))) startQuiz(ex, hash.substring(0, hash.lastIndexOf('-')), field(query, "random_hash"));
            else StubServer.reply(ex, 410, JSON, "{\"error\":{\"message\":\"Not joined\"}}");
            return;
        }
        String key = field(form, "hash_key").isEmpty() ? field(form, "random_hash") : field(form, "hash_key");
        if (path.equals("/v3/contest") && plays.containsKey(key)) {
            answer(ex, plays.get(key), field(form, "answer"), field(form, "gameStatus"));
            return;
        }
        if (path.equals("/v3/contest/join")) {
            join(ex, field(form, "cid_hash"));
            return;
        }
        String body = switch (path) {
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

    /** A live contest's round in the lobby: its number, the seconds to its start, the seconds between rounds; null if none. */
    private static long[] round(String cid) throws IOException {
        Path rounds = cid.matches("[\\w-]+") ? quiz(cid).resolve("rounds") : null;
        if (rounds == null || !Files.isRegularFile(rounds)) return null;
        String[] r = Files.readString(rounds).trim().split("\\s+");
        long every = Long.parseLong(r[0]), now = System.currentTimeMillis() / 1000, n = (now + Long.parseLong(r[1])) / every + 1;
        return new long[]{n, n * every - now, every};
    }

    /** Keeps a join and gives it a random hash; a join to a live round already started is late (410). */
    private static void join(HttpExchange ex, String cidHash) throws IOException {
        int dash = cidHash.lastIndexOf('-');
        String n = dash > 0 ? cidHash.substring(dash + 1) : "";
        long[] round = n.matches("\\d+") ? round(cidHash.substring(0, dash)) : null;
        if (round != null && Long.parseLong(n) * round[2] <= System.currentTimeMillis() / 1000) {
            StubServer.reply(ex, 410, JSON, "{\"error\":{\"message\":\"The game has already started\"}}");
            return;
        }
        String random = UUID.randomUUID().toString();
        joins.put(random, cidHash);
        StubServer.reply(ex, 200, JSON, "{\"random_hash\":\"" + random + "\",\"cid_hash\":\"" + cidHash + "\"}");
    }

    private static Path quiz(String cid) {
        return server.data.resolve("quiz").resolve(cid);
    }

    /** A question of the play's contest, carrying the play's key as its random hash. */
    private static String question(String key, String cid, int number) throws IOException {
        Path q = quiz(cid).resolve("questions").resolve(number + ".json");
        return Files.isRegularFile(q) ? "{\"random_hash\":\"" + key + "\"," + Files.readString(q).trim().substring(1) : null;
    }

    private static void startQuiz(HttpExchange ex, String cid, String key) throws IOException {
        String first = cid.matches("[\\w-]+") ? question(key, cid, 1) : null;
        if (first == null) {
            StubServer.reply(ex, 404, JSON, "{\"error\":{\"message\":\"No such contest\"}}");
            return;
        }
        plays.put(key, new Play(key, cid, new ArrayList<>(), new int[2]));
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
        String next = question(play.key(), play.cid(), play.answers().size() + 1);
        String result = ",\"correctAnswers\":\"" + play.score()[0] + "\",\"totalPoints\":\"" + play.score()[1]
                + "\",\"random_hash\":\"" + play.key() + "\"}";
        StubServer.reply(ex, 200, JSON, next != null ? "{\"status\":\"SUCCESS\",\"question\":" + next + result
                : "{\"status\":\"COMPLETED\",\"points\":" + play.score()[1] + result);
    }
}
