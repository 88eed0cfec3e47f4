/*
 * Plain stand-in for the quiz game's servers (https://api.quiz.example/, https://contest.quiz.example/ and the
 * localities list on https://quiz.example/), which com.online.quizGame.data.api.GameApi calls. It is not the game:
 * it plays the contests of its data folder (below); a call it has nothing for gets a well-formed, empty answer of the
 * shape the app parses. The contest-user info says "logged in" when the request carries the SSO bearer token.
 * StubServer keeps every request.
 * The reader's contest profile (GET v4/contest/user) is the one last registered with the reader's bearer token (or
 * none), else the data file's; its wins (won_notifications, the data file's) are listed until the reader is
 * congratulated (POST v4/contest/user congrats=true). A registration (POST v3/contest/user with a name) with the profile's phone number is
 * kept at once; with another number it waits for that number's OTP (otp_screen), a code of six digits written to
 * target/stub-server/quiz-codes/<phone> as if sent by SMS (resendOTP: a new one), and is kept when the code is posted
 * back (mobileVerification, code); a wrong code is refused (400). Its district and locality names are read from the
 * lists the form picks them from (data/api.news.example/v4/districts, v4/<district>/localities).
 * The older game screens' calls are answered from the data folder: a GET with a data file under the host and path
 * (a contest's info, the winners and the reader's contests) gets that file; a quiz by contest id (GET
 * contest.quiz.example/v3/contest?cid=) is played from data/quiz/<cid>/: its questions (questions/1.json, 2.json, ...,
 * sent in that order) and its key (answers: a line "<qid> <right option> <points>" a question). Each play gets a hash
 * key; the answers posted with it are kept, and the last one gets the result (right answers and points).
 * A shake contest's play (data/quiz/<cid>/shake.json: its frames' zip and sound, served from the data folder) gets
 * that file with a hash key; the status posted with the key (gameStatus) is kept.
 * A live contest is one whose data/quiz/<cid>/ has a file "rounds" ("<every> <lead>": a round starts every <every>
 * seconds on the clock, and the lobby shows it until <lead> seconds before its start): its info (the data file, with
 * its live_details) and poll give the round's cid_hash ("<cid>-<round>") and the seconds to its start; a join to a
 * round already started is late (410); each join is kept, and its random hash plays that round's quiz
 * (GET v3/contest?cid_hash=&random_hash=, the answers posted with the random hash). The lobby's empty cid gets
 * today's contest, the one data/quiz/today names. A round's draw (GET v3/contest/livedraw?cid_hash=&random_hash=)
 * is not made until the round's questions are over (its start plus their durations; timeLeft: the share of that
 * time left, in percent); then it gives the play's points and time (the timeTaken posted with its answers), whether
 * it won (it heads the round's plays with points) and the round's plays, best points first, then quickest, each
 * with its player's name from the quiz profile.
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

    /** A quiz being played: its contest, its player's name, the answers sent so far, the right ones, their points and
     * the milliseconds taken. */
    private record Play(String key, String cid, String player, List<String> answers, int[] score) {
    }

    private static final Map<String, Play> plays = new ConcurrentHashMap<>();
    /** The live joins: random hash to cid_hash. */
    private static final Map<String, String> joins = new ConcurrentHashMap<>();
    /** The readers' profiles (by Authorization header) and the registrations waiting for their OTP. */
    private static final Map<String, Map<String, String>> profiles = new ConcurrentHashMap<>(), pending = new ConcurrentHashMap<>();
    /** The readers who were shown their wins (POST v4/contest/user congrats=true). */
    private static final java.util.Set<String> congratulated = ConcurrentHashMap.newKeySet();
    private static final String WINS = "\"won_notifications\"\\s*:\\s*\\[[^\\]]*]";

    public static void register(StubServer s) {
        server = s;
        s.route("api.quiz.example", "/", QuizHandler::api);
        s.route("contest.quiz.example", "/", QuizHandler::contest);
        s.route("quiz.example", "/", ex -> StubServer.reply(ex, 200, JSON, "[]"));
    }

    private static void api(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String cid = field(ex.getRequestURI().getRawQuery(), "cid");
        if (cid.isEmpty()) cid = today();
        long[] round = round(cid);
        if (round != null && path.equals("/v3/contest/poll")) {
            StubServer.reply(ex, 200, JSON, "{\"cid_hash\":\"" + cid + "-" + round[0] + "\",\"showTimer\":true,\"startGame\":false,\"timeElapsed\":" + round[1] + "}");
            return;
        }
        if (round != null && path.equals("/v3/contest/info")) {
            String info = Files.readString(server.dataFile("api.quiz.example", path, "cid=" + cid).toPath()).trim();
            java.text.SimpleDateFormat time = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ENGLISH);
            long start = (round[0] * round[2]) * 1000;
            StubServer.reply(ex, 200, JSON, info.substring(0, info.lastIndexOf('}')) + ",\"live_details\":{\"cid_hash\":\"" + cid + "-" + round[0]
                    + "\",\"schedule\":\"" + round[1] + "\",\"showTimer\":true,\"gameToday\":true,\"startTime\":\"" + time.format(start)
                    + "\",\"endTime\":\"" + time.format(start + round[2] * 1000) + "\"}}");
            return;
        }
        boolean post = "POST".equals(ex.getRequestMethod());
        String reader = String.valueOf(ex.getRequestHeaders().getFirst("Authorization"));
        if (path.equals("/v3/contest/user") && post) {
            register(ex, reader, StubServer.form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            return;
        }
        if (path.equals("/v4/contest/user")) {
            if (post && "true".equals(field(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "congrats"))) congratulated.add(reader);
            java.io.File data = server.dataFile("api.quiz.example", path, null);
            String user = post ? "{}" : profiles.containsKey(reader) ? profile(profiles.get(reader))
                    : data != null ? Files.readString(data.toPath()) : "{\"new\":false,\"won_notifications\":[]}";
            StubServer.reply(ex, 200, JSON, congratulated.contains(reader) ? user.replaceFirst(WINS, "\"won_notifications\":[]") : user);
            return;
        }
        if (fromData(ex, "api.quiz.example")) return;
        String body = switch (path) {
            case "/v4/user/info" -> "{\"login\":" + (ex.getRequestHeaders().getFirst("Authorization") != null)
                    + ",\"student\":false,\"new\":false}";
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
            answer(ex, plays.get(key), field(form, "answer"), field(form, "gameStatus"), field(form, "timeTaken"));
            return;
        }
        if (path.equals("/v3/contest/livedraw")) {
            liveDraw(ex, field(query, "cid_hash"), field(query, "random_hash"));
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

    /** A registration, its OTP or a new OTP; any other post (the FCM token, a live registration) is accepted. */
    private static void register(HttpExchange ex, String reader, Map<String, String> form) throws IOException {
        String ok = "{\"status\":\"SUCCESS\",\"otp_screen\":false}";
        Map<String, String> waiting = pending.get(reader);
        if (form.containsKey("mobileVerification") || form.containsKey("resendOTP")) {
            if (waiting == null || form.containsKey("mobileVerification") && !waiting.get("code").equals(form.get("code"))) {
                StubServer.reply(ex, 400, JSON, "{\"error\":{\"message\":\"The OTP is not valid\"}}");
                return;
            }
            if (form.containsKey("resendOTP")) sendCode(waiting);
            else {
                waiting.remove("code");
                profiles.put(reader, pending.remove(reader));
            }
        } else if (form.containsKey("name")) {
            if (java.util.Objects.equals(form.get("phone"), profileField(reader, "phone"))) profiles.put(reader, new java.util.LinkedHashMap<>(form));
            else {
                pending.put(reader, new java.util.LinkedHashMap<>(form));
                sendCode(pending.get(reader));
                ok = ok.replace("false", "true");
            }
        }
        StubServer.reply(ex, 200, JSON, ok);
    }

    private static void sendCode(Map<String, String> registration) throws IOException {
        registration.put("code", String.valueOf(100000 + new java.util.Random().nextInt(900000)));
        Path f = server.received.getParent().resolve("quiz-codes").resolve(registration.getOrDefault("phone", "").replaceAll("\\W", ""));
        Files.createDirectories(f.getParent());
        Files.writeString(f, registration.get("code"));
    }

    /** A kept profile as v4/contest/user gives it, with its district's and locality's names. */
    private static String profile(Map<String, String> p) throws IOException {
        StringBuilder b = new StringBuilder("{\"new\":false,\"won_notifications\":" + wins());
        p.forEach((k, v) -> b.append(",\"").append(k).append("\":\"").append(text(v)).append('"'));
        b.append(",\"districtName\":\"").append(name("/v4/districts", p.get("district"), "value"))
                .append("\",\"townName\":\"").append(name("/v4/" + p.get("district") + "/localities", p.get("locations"), "name"));
        return b.append("\"}").toString();
    }

    /** The reader's wins: those of the data file's profile. */
    private static String wins() throws IOException {
        java.io.File data = server.dataFile("api.quiz.example", "/v4/contest/user", null);
        Matcher m = Pattern.compile(WINS).matcher(data == null ? "" : Files.readString(data.toPath()));
        return m.find() ? m.group().substring(m.group().indexOf('[')) : "[]";
    }

    private static String name(String list, String id, String key) throws IOException {
        java.io.File f = id == null || !id.matches("\\d+") ? null : server.dataFile("api.news.example", list, null);
        Matcher m = Pattern.compile("\"id\"\\s*:\\s*" + id + "\\s*,\\s*\"" + key + "\"\\s*:\\s*\"([^\"]*)\"").matcher(f == null ? "" : Files.readString(f.toPath()));
        return m.find() ? m.group(1) : "";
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

    /** Today's contest, the one data/quiz/today names; "" if none. */
    private static String today() throws IOException {
        Path today = server.data.resolve("quiz").resolve("today");
        return Files.isRegularFile(today) ? Files.readString(today).trim() : "";
    }

    /** A field of the reader's contest profile: the one kept for them, else the data file's; null if neither has it. */
    private static String profileField(String reader, String name) throws IOException {
        Map<String, String> kept = profiles.get(reader);
        java.io.File data = server.dataFile("api.quiz.example", "/v4/contest/user", null);
        return kept != null ? kept.get(name) : data != null ? StubServer.field(Files.readString(data.toPath()), name) : null;
    }

    /** The player's name, from the reader's contest profile. */
    private static String player(HttpExchange ex) throws IOException {
        return java.util.Objects.toString(profileField(String.valueOf(ex.getRequestHeaders().getFirst("Authorization")), "name"), "");
    }

    /** A value written inside a JSON string. */
    private static String text(String v) {
        return v.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /** A live round's draw for a play of it: not yet, with the share of the round's time left, or its result. */
    private static void liveDraw(HttpExchange ex, String cidHash, String random) throws IOException {
        Play play = plays.get(random);
        long[] round = play != null && cidHash.equals(joins.get(random)) ? round(play.cid()) : null;
        if (round == null) {
            StubServer.reply(ex, 404, JSON, "{\"error\":{\"message\":\"No such play\"}}");
            return;
        }
        long start = Long.parseLong(cidHash.substring(cidHash.lastIndexOf('-') + 1)) * round[2], length = 0;
        long now = System.currentTimeMillis() / 1000;
        try (var files = Files.list(quiz(play.cid()).resolve("questions"))) {
            for (Path q : files.toList()) length += Long.parseLong(StubServer.field(Files.readString(q), "duration"));
        }
        if (now < start + length) {
            StubServer.reply(ex, 200, JSON, "{\"drawn\":false,\"timeLeft\":\"" + Math.min(100, (start + length - now) * 100 / length) + "\"}");
            return;
        }
        List<Play> ranked = plays.values().stream().filter(p -> cidHash.equals(joins.get(p.key())))
                .sorted(java.util.Comparator.comparingInt((Play p) -> -p.score()[1]).thenComparingInt(p -> p.score()[2])).toList();
        StringBuilder winners = new StringBuilder();
        for (Play p : ranked) {
            winners.append(winners.length() == 0 ? "" : ",").append("{\"name\":\"").append(text(p.player()))
                    .append("\",\"points\":\"").append(p.score()[1]).append("\",\"duration\":\"").append(p.score()[2]).append("\"}");
        }
        boolean won = ranked.get(0) == play && play.score()[1] > 0;
        StubServer.reply(ex, 200, JSON, "{\"drawn\":true,\"my_score\":\"" + play.score()[1] + "\",\"i_won\":" + won + ",\"time_taken\":" + play.score()[2]
                + ",\"message\":\"" + (won ? "You won this round!" : "Better luck in the next round!") + "\",\"winners_list\":[" + winners + "]}");
    }

    /** A question of the play's contest, carrying the play's key as its random hash. */
    private static String question(String key, String cid, int number) throws IOException {
        Path q = quiz(cid).resolve("questions").resolve(number + ".json");
        return Files.isRegularFile(q) ? "{\"random_hash\":\"" + key + "\"," + Files.readString(q).trim().substring(1) : null;
    }

    private static void startQuiz(HttpExchange ex, String cid, String key) throws IOException {
        Path shake = cid.matches("[\\w-]+") ? quiz(cid).resolve("shake.json") : null;
        if (shake != null && Files.isRegularFile(shake)) {
            plays.put(key, new Play(key, cid, player(ex), new ArrayList<>(), new int[3]));
            StubServer.reply(ex, 200, JSON, "{\"hash_key\":\"" + key + "\"," + Files.readString(shake).trim().substring(1));
            return;
        }
        String first = cid.matches("[\\w-]+") ? question(key, cid, 1) : null;
        if (first == null) {
            StubServer.reply(ex, 404, JSON, "{\"error\":{\"message\":\"No such contest\"}}");
            return;
        }
        plays.put(key, new Play(key, cid, player(ex), new ArrayList<>(), new int[3]));
        long count;
        try (var files = Files.list(quiz(cid).resolve("questions"))) {
            count = files.count();
        }
        StubServer.reply(ex, 200, JSON, "{\"users\":{\"new\":false},\"registration_page\":false,\"question\":" + first
                + ",\"questions_count\":\"" + count + "\",\"hash_key\":\"" + key + "\"}");
    }

    /** Keeps an answer ({"<qid>":<option>}), scores it by the contest's key, and sends the next question or the result. */
    private static void answer(HttpExchange ex, Play play, String answer, String gameStatus, String timeTaken) throws IOException {
        if (!gameStatus.isEmpty()) {
            play.answers().add(gameStatus);
            StubServer.reply(ex, 200, JSON, "{\"status\":\"" + gameStatus + "\"}");
            return;
        }
        Matcher m = Pattern.compile("\"([^\"]+)\"\\s*:\\s*(-?\\d+)").matcher(answer);
        if (m.find()) {
            play.answers().add(answer);
            if (timeTaken.matches("\\d+")) play.score()[2] += Integer.parseInt(timeTaken);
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
