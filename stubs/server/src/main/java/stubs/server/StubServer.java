/*
 * Stand-in for the servers the app calls (content and app APIs, collectors, paywall, sign-in, ...),
 * which can't be reached here. One in-process program: HTTP on 127.0.0.1:80, HTTPS on 127.0.0.1:443
 * (certificate from scripts/stub-tls.sh). The JVM's jdk.net.hosts.file (stubs/server/hosts) points the
 * code's hosts here. Routes by Host header and path: handlers registered with route(); otherwise GET
 * serves stubs/server/data/<host>/<path> (see the README), else 404. Every request is kept (requests())
 * and written under target/stub-server/received/<host>/<path>/.
 * A part's handler is a class stubs.server.*Handler with "public static void register(StubServer s)";
 * start() finds and calls it.
 */
package stubs.server;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {

    /** One request as received: body already read (handlers read it again from the exchange). */
    public record Request(String method, String host, String path, String query, Headers headers, byte[] body) {
        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    private record Route(String host, String prefix, HttpHandler handler) {
    }

    private static StubServer instance;
    private static final AtomicInteger TOKENS = new AtomicInteger();

    public final Path data = Paths.get(System.getProperty("stubs.server.data", "stubs/server/data"));
    public final Path received = Paths.get(System.getProperty("stubs.server.out", "target/stub-server")).resolve("received");
    private final List<Route> routes = new CopyOnWriteArrayList<>();
    private int count;
    private HttpServer http;
    private HttpsServer https;

    private StubServer() {
    }

    /**
     * Starts the server once per JVM and returns it. Robolectric sandboxes load this class again: a later
     * copy finds the server running (system property stubs.server.running) and reads what it keeps from files.
     */
    public static StubServer start() {
        synchronized (System.class) {
            if (instance == null) {
                StubServer s = new StubServer();
                if (System.getProperty("stubs.server.running") == null) {
                    try {
                        deleteAll(s.received);
                        s.registerHandlers();
                        s.listen();
                    } catch (Exception e) {
                        throw new IllegalStateException("stub server: " + e, e);
                    }
                    System.setProperty("stubs.server.running", "true");
                }
                instance = s;
            }
            return instance;
        }
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer s = start();
        System.out.println("stub server: http " + s.http.getAddress() + ", https " + s.https.getAddress()
                + ", data " + s.data.toAbsolutePath());
        Thread.currentThread().join();
    }

    /** Requests that reached host (null: any) at a path starting with pathPrefix, oldest first. */
    public static List<Request> requests(String host, String pathPrefix) {
        Path dir = host == null ? start().received : start().received.resolve(host.toLowerCase());
        List<Request> out = new ArrayList<>();
        if (!Files.isDirectory(dir)) return out;
        try (Stream<Path> files = Files.walk(dir)) {
            for (Path f : files.filter(Files::isRegularFile).sorted(Comparator.comparing(f -> f.getFileName().toString())).toList()) {
                Request r = read(f);
                if (r.path.startsWith(pathPrefix)) out.add(r);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }

    /** Reads back a request file that keep() wrote. */
    private static Request read(Path f) throws IOException {
        byte[] all = Files.readAllBytes(f);
        int end = 0;
        while (end < all.length && !(all[end] == '\n' && (end + 1 >= all.length || all[end + 1] == '\n'))) end++;
        String[] lines = new String(all, 0, end, StandardCharsets.UTF_8).split("\n");
        String[] first = lines[0].split(" ", 3);
        Headers h = new Headers();
        for (int i = 1; i < lines.length; i++) {
            int c = lines[i].indexOf(": ");
            if (c > 0) h.add(lines[i].substring(0, c), lines[i].substring(c + 2));
        }
        byte[] body = Arrays.copyOfRange(all, Math.min(end + 2, all.length), all.length);
        int q = first[1].indexOf('?');
        return new Request(first[0], first[2], q < 0 ? first[1] : first[1].substring(0, q),
                q < 0 ? null : first[1].substring(q + 1), h, body);
    }

    /** Handles requests to host ("*": any host) at paths starting with pathPrefix; the longest prefix wins. */
    public StubServer route(String host, String pathPrefix, HttpHandler handler) {
        routes.add(new Route(host.toLowerCase(), pathPrefix, handler));
        return this;
    }

    /** Sends a complete response. */
    public static void reply(HttpExchange ex, int status, String contentType, byte[] body) throws IOException {
        if (contentType != null) ex.getResponseHeaders().set("Content-Type", contentType);
        boolean empty = body.length == 0 || "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, empty ? -1 : body.length);
        if (!empty) {
            try (OutputStream o = ex.getResponseBody()) {
                o.write(body);
            }
        }
        ex.close();
    }

    public static void reply(HttpExchange ex, int status, String contentType, String body) throws IOException {
        reply(ex, status, contentType, body.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The data file for host and path: path@query if that file exists, else path (the query is ignored);
     * a folder gives its "index" file (any extension). Null if there is none.
     */
    public File dataFile(String host, String path, String query) {
        Path base = data.resolve(host).normalize();
        String decoded = java.net.URLDecoder.decode(path.replace("+", "%2B"), StandardCharsets.UTF_8);
        Path p = base.resolve(decoded.replaceFirst("^/+", "")).normalize();
        if (!p.startsWith(base)) return null;
        File f = p.toFile();
        if (query != null) {
            File q = new File(f.getPath() + "@" + query);
            if (q.isFile()) return q;
        }
        if (f.isDirectory()) {
            File[] index = f.listFiles((d, n) -> n.equals("index") || n.startsWith("index."));
            return index != null && index.length > 0 ? index[0] : null;
        }
        return f.isFile() ? f : null;
    }

    /** Answers with the data file for the request, or 404. */
    public void serveData(HttpExchange ex, Request r) throws IOException {
        File f = dataFile(r.host, r.path, r.query);
        if (f == null) {
            reply(ex, 404, "text/plain", "not found: " + r.host + r.path);
            return;
        }
        byte[] body = Files.readAllBytes(f.toPath());
        reply(ex, 200, contentType(f.getName(), body), body);
    }

    /** Answers with the data file for the exchange's host, path and query, or 404. */
    public void serveData(HttpExchange ex) throws IOException {
        String host = ex.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "").toLowerCase();
        serveData(ex, new Request(ex.getRequestMethod(), host, ex.getRequestURI().getRawPath(),
                ex.getRequestURI().getRawQuery(), ex.getRequestHeaders(), new byte[0]));
    }

    /** A feed path: 401 (error) unless X-MMONLINE-API-KEY holds a key that valid takes, else the data file. */
    public void feed(HttpExchange ex, Predicate<String> valid, String error) throws IOException {
        String key = ex.getRequestHeaders().getFirst("X-MMONLINE-API-KEY");
        if (key == null || !valid.test(key)) {
            reply(ex, 401, "application/json", "{\"error\":\"" + error + "\"}");
            return;
        }
        serveData(ex);
    }

    /**
     * A feed-token endpoint: a POST with a form field app and an Authorization header gets {exp, token, vendor};
     * the token ("prefix-app-n") joins issued. Else 401.
     */
    public static void token(HttpExchange ex, String prefix, Set<String> issued) throws IOException {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String app = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).get("app");
        if (!"POST".equals(ex.getRequestMethod()) || auth == null || auth.isEmpty() || app == null) {
            reply(ex, 401, "application/json", "{\"error\":\"unauthorized\"}");
            return;
        }
        String token = prefix + "-" + app + "-" + TOKENS.incrementAndGet();
        issued.add(token);
        reply(ex, 200, "application/json", "{\"exp\":3600,\"token\":\"" + token + "\",\"vendor\":\"stub-" + app + "\"}");
    }

    /** The fields of a form body or query string (a=1&b=2, URL-encoded); null gives none. */
    public static Map<String, String> form(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null) return m;
        for (String kv : s.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) m.put(java.net.URLDecoder.decode(kv.substring(0, eq), StandardCharsets.UTF_8),
                    java.net.URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    /** A top-level string, number or boolean field of a flat JSON object (a string as written), or null. */
    public static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*(\"((?:[^\"\\\\]|\\\\.)*)\"|[^,}\\s]+)").matcher(json);
        return m.find() ? (m.group(2) != null ? m.group(2) : m.group(1)) : null;
    }

    private static String contentType(String name, byte[] body) {
        String n = name.replaceFirst("@.*", "").toLowerCase();
        if (n.endsWith(".json")) return "application/json; charset=utf-8";
        if (n.endsWith(".html") || n.endsWith(".htm")) return "text/html; charset=utf-8";
        if (n.endsWith(".xml") || n.endsWith(".rss")) return "application/xml; charset=utf-8";
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".webp")) return "image/webp";
        if (n.endsWith(".js")) return "application/javascript";
        if (n.endsWith(".css")) return "text/css";
        String head = new String(body, 0, Math.min(body.length, 64), StandardCharsets.UTF_8).trim();
        if (head.startsWith("{") || head.startsWith("[")) return "application/json; charset=utf-8";
        if (head.startsWith("<?xml")) return "application/xml; charset=utf-8";
        if (head.startsWith("<")) return "text/html; charset=utf-8";
        return n.endsWith(".txt") ? "text/plain; charset=utf-8" : "application/octet-stream";
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            ex.setStreams(new java.io.ByteArrayInputStream(body), null);
            String host = ex.getRequestHeaders().getFirst("Host");
            host = host == null ? "" : host.replaceFirst(":\\d+$", "").toLowerCase();
            Request r = new Request(ex.getRequestMethod(), host, ex.getRequestURI().getRawPath(),
                    ex.getRequestURI().getRawQuery(), ex.getRequestHeaders(), body);
            keep(r);
            Route best = null;
            for (Route rt : routes) {
                if ((rt.host.equals("*") || rt.host.equals(host)) && r.path.startsWith(rt.prefix)
                        && (best == null || rt.prefix.length() > best.prefix.length())) best = rt;
            }
            if (best != null) best.handler.handle(ex);
            else if (r.method.equals("GET") || r.method.equals("HEAD")) serveData(ex, r);
            else reply(ex, 404, "text/plain", "no route: " + r.method + " " + host + r.path);
        } catch (Exception e) {
            e.printStackTrace();
            reply(ex, 500, "text/plain", String.valueOf(e));
        }
    }

    private synchronized void keep(Request r) {
        try {
            Path dir = received.resolve(r.host.isEmpty() ? "_" : r.host);
            for (String seg : r.path.split("/")) {
                if (!seg.isEmpty() && !seg.equals("..") && !seg.equals(".")) dir = dir.resolve(seg);
            }
            Files.createDirectories(dir);
            StringBuilder sb = new StringBuilder(r.method + " " + r.path + (r.query != null ? "?" + r.query : "") + " " + r.host + "\n");
            for (Map.Entry<String, List<String>> h : r.headers.entrySet()) {
                for (String v : h.getValue()) sb.append(h.getKey()).append(": ").append(v).append('\n');
            }
            sb.append('\n');
            byte[] head = sb.toString().getBytes(StandardCharsets.UTF_8);
            byte[] all = new byte[head.length + r.body.length];
            System.arraycopy(head, 0, all, 0, head.length);
            System.arraycopy(r.body, 0, all, head.length, r.body.length);
            // Written beside received/ and then moved in, so a reader never meets a half-written file.
            Path part = Files.write(Files.createTempFile(received.getParent(), "request", ".part"), all);
            Files.move(part, dir.resolve(String.format("%06d-%s.txt", ++count, r.method)), StandardCopyOption.ATOMIC_MOVE);
        } catch (IOException e) {
            System.err.println("stub server: can't write request: " + e);
        }
    }

    private static void deleteAll(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> all = Files.walk(p)) {
            for (Path f : all.sorted(Comparator.reverseOrder()).toList()) Files.delete(f);
        }
    }

    /** Calls register(StubServer) of every stubs.server.*Handler class next to this one. */
    private void registerHandlers() {
        URL here = StubServer.class.getResource("StubServer.class");
        String[] names = here != null && "file".equals(here.getProtocol())
                ? toFile(here).getParentFile().list((d, n) -> n.endsWith("Handler.class") && !n.contains("$"))
                : null;
        if (names == null) return;
        Arrays.sort(names);
        for (String n : names) {
            try {
                Class.forName("stubs.server." + n.replace(".class", ""))
                        .getMethod("register", StubServer.class).invoke(null, this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("stub server: handler " + n + ": " + e, e);
            }
        }
    }

    private static File toFile(URL url) {
        try {
            return new File(url.toURI());
        } catch (java.net.URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    private void listen() throws Exception {
        InetAddress lo = InetAddress.getByName(System.getProperty("stubs.server.address", "127.0.0.1"));
        int httpPort = Integer.getInteger("stubs.server.http.port", 80);
        int httpsPort = Integer.getInteger("stubs.server.https.port", 443);
        File ks = new File(System.getProperty("stubs.server.keystore", "target/stub-server/server.p12"));
        if (!ks.isFile()) throw new IllegalStateException("no keystore " + ks.getAbsolutePath() + ": run scripts/stub-tls.sh");
        char[] pw = System.getProperty("stubs.server.keystore.password", "changeit").toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(ks)) {
            store.load(in, pw);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, pw);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        // Test JVMs running side by side take turns: wait while another one holds the ports.
        for (int tries = Integer.getInteger("stubs.server.bind.wait", 600) / 2; ; tries--) {
            try {
                http = HttpServer.create(new InetSocketAddress(lo, httpPort), 50);
                try {
                    https = HttpsServer.create(new InetSocketAddress(lo, httpsPort), 50);
                } catch (BindException e) {
                    http.stop(0);
                    throw e;
                }
                break;
            } catch (BindException e) {
                if (tries <= 0) throw e;
                System.err.println("stub server: ports " + httpPort + "/" + httpsPort + " busy, waiting");
                Thread.sleep(2000);
            }
        }
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        for (HttpServer s : new HttpServer[]{http, https}) {
            s.createContext("/", this::handle);
            s.setExecutor(Executors.newCachedThreadPool(t -> {
                Thread th = new Thread(t, "stub-server");
                th.setDaemon(true);
                return th;
            }));
            s.start();
        }
    }
}
