/*
 * Stand-in for the sign-in server of the SSO library (com.miteria.ssolib), which can't be reached here.
 * It answers from the accounts it holds: stubs/server/data/sso-accounts.txt and those registered through
 * it. Passwords arrive as the library's SHA-256 hex; the id tokens are unsigned JWTs with the user's claims.
 * Codes it would send by mail or SMS are written to target/stub-server/sso-codes/<userId>.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Reads client ids and accounts from the data folder's account file once, when registered, then
 * sends every path on the four hosts to one dispatcher that merges body fields (form or multipart)
 * with query fields and picks a call by path. Token grants, registration and codes all draw on one
 * counter, so ids and tokens never repeat within a run. Access and refresh tokens map to an
 * account's sub, and a refresh token works once. Each account keeps one pending code, which
 * sendCode sets and the verify, verifycode and change-password calls check. All state lives in
 * memory and is lost when the server stops.
 */
public final class SsoHandler {
    static final String[] HOSTS = {"id.sso.example", "stag-id.sso.example", "id.portal.example", "stag-id.portal.example"};
    static final int EXPIRES_IN = 3600;

    static final class Account {
        String sub, email, mobile, passwordHash, firstName, lastName, code;
        boolean emailVerified, mobileVerified;
    }

    private final StubServer server;
    private final Set<String> clients = new HashSet<>();
    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private final Map<String, String> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    private final AtomicInteger serial = new AtomicInteger(2000);

    private SsoHandler(StubServer server) throws IOException {
        this.server = server;
        for (String line : Files.readAllLines(server.data.resolve("sso-accounts.txt"))) {
            String[] f = line.split("\\|");
            if (line.startsWith("#") || f.length < 2) continue;
            if (f[0].equals("client")) {
                clients.add(f[1]);
                continue;
            }
            Account a = new Account();
            a.sub = f[0];
            a.email = f[1];
            a.mobile = f[2];
            a.passwordHash = sha256(f[3]);
            a.firstName = f[4];
            a.lastName = f[5];
            a.emailVerified = Boolean.parseBoolean(f[6]);
            a.mobileVerified = Boolean.parseBoolean(f[7]);
            accounts.put(a.sub, a);
        }
    }

    public static void register(StubServer s) throws IOException {
        SsoHandler h = new SsoHandler(s);
        for (String host : HOSTS) {
            s.route(host, "/", ex -> {
                try {
                    h.handle(ex);
                } catch (Exception e) {
                    StubServer.reply(ex, 500, "text/plain", String.valueOf(e));
                }
            });
        }
    }

    private void handle(HttpExchange ex) throws Exception {
        String path = ex.getRequestURI().getPath();
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Map<String, String> p = type.startsWith("multipart/") ? multipart(body, type) : StubServer.form(new String(body, StandardCharsets.UTF_8));
        if (ex.getRequestURI().getRawQuery() != null) p.putAll(StubServer.form(ex.getRequestURI().getRawQuery()));
        String auth = ex.getRequestHeaders().getFirst("authorization");
        switch (path) {
            case "/api/v1/client/requirements":
                if (!clients.contains(p.get("clientId"))) error(ex, 401, "invalid_client", "Unknown client");
                else json(ex, 200, "{\"response\":{\"requiredFields\":[\"email\"],\"serverTime\":" + System.currentTimeMillis() / 1000 + "}}");
                return;
            case "/token":
                token(ex, p);
                return;
            case "/userinfo": {
                Account a = byAccess(auth);
                if (a == null) error(ex, 401, "invalid_token", "Not logged in");
                else json(ex, 200, claims(a) + "}");
                return;
            }
            case "/token/revoke": {
                String cookie = p.getOrDefault("cookie", "");
                int i = cookie.indexOf("skyid=");
                String access = i < 0 ? p.get("token") : cookie.substring(i + 6);
                if (access == null || accessTokens.remove(access) == null) error(ex, 400, "invalid_token", "Unknown token");
                else {
                    refreshTokens.values().removeIf(access::equals);
                    json(ex, 200, "{\"response\":\"Logged out\"}");
                }
                return;
            }
            case "/api/v1/user/delete": {
                Account a = byAccess(auth);
                if (a == null || !a.sub.equals(p.get("userId"))) error(ex, 401, "invalid_token", "Not logged in");
                else {
                    accounts.remove(a.sub);
                    accessTokens.values().removeIf(a.sub::equals);
                    json(ex, 200, "{\"response\":\"Account deleted\"}");
                }
                return;
            }
            case "/api/v1/user/register":
                registerAccount(ex, p);
                return;
            default:
                userCall(ex, path, p);
        }
    }

    private void token(HttpExchange ex, Map<String, String> p) throws Exception {
        Account a = null;
        switch (String.valueOf(p.get("grant_type"))) {
            case "password":
                a = find(p.get("username"));
                if (a == null || !a.passwordHash.equals(p.get("password"))) {
                    error(ex, 400, "invalid_grant", "Invalid username or password");
                    return;
                }
                if (!a.emailVerified && a.email.equalsIgnoreCase(p.get("username"))) {
                    json(ex, 400, "{\"error\":\"email_unverified\",\"error_description\":\"Email id not verified\",\"userId\":\""
                            + a.sub + "\",\"maskedEmail\":\"" + a.email.replaceAll("(?<=.).(?=[^@]*@)", "*") + "\"}");
                    return;
                }
                break;
            case "refresh_token":
                String sub = refreshTokens.remove(String.valueOf(p.get("refresh_token")));
                a = sub == null ? null : accounts.get(sub);
                break;
            case "authorization_code":
                a = accounts.get(String.valueOf(p.get("code")));
                break;
            default:
        }
        if (a == null) {
            error(ex, 400, "invalid_grant", "Invalid grant");
            return;
        }
        String access = "at-" + serial.incrementAndGet();
        String refresh = "rt-" + serial.incrementAndGet();
        accessTokens.put(access, a.sub);
        refreshTokens.put(refresh, a.sub);
        json(ex, 200, "{\"access_token\":\"" + access + "\",\"id_token\":\"" + idToken(a, p.get("client_id"))
                + "\",\"refresh_token\":\"" + refresh + "\",\"expires_in\":" + EXPIRES_IN + ",\"token_type\":\"Bearer\"}");
    }

    private void registerAccount(HttpExchange ex, Map<String, String> p) throws Exception {
        String email = p.getOrDefault("email", "");
        String mobile = p.getOrDefault("mobileCountryCode", "").replace("+", "") + p.getOrDefault("mobileNumber", "");
        if ((!email.isEmpty() && find(email) != null) || (!mobile.isEmpty() && find(mobile) != null)) {
            json(ex, 409, "{\"error\":{\"message\":{\"email\":\"An account with this email or mobile number exists\"}}}");
            return;
        }
        Account a = new Account();
        a.sub = "u-" + serial.incrementAndGet();
        a.email = email;
        a.mobile = mobile;
        a.passwordHash = sha256(p.getOrDefault("password", ""));
        a.firstName = p.getOrDefault("firstName", "");
        a.lastName = p.getOrDefault("lastName", "");
        accounts.put(a.sub, a);
        sendCode(a);
        json(ex, 200, "{\"response\":{\"userId\":\"" + a.sub + "\"}}");
    }

    /** Codes: password reset, email and mobile verification. */
    private void userCall(HttpExchange ex, String path, Map<String, String> p) throws Exception {
        if (path.equals("/api/v1/user/resetpassword")) {
            Account a = find(p.get("identifiedBy"));
            if (a == null) json(ex, 404, "{\"error\":{\"message\":\"No account with this email or mobile number\"}}");
            else {
                sendCode(a);
                json(ex, 200, "{\"response\":{\"userId\":\"" + a.sub + "\"}}");
            }
            return;
        }
        Account a = accounts.get(String.valueOf(p.get("userId")));
        if (a == null) {
            json(ex, 404, "{\"error\":{\"message\":{\"userId\":\"Unknown user\"}}}");
            return;
        }
        String code = p.containsKey("resetCode") ? p.get("resetCode") : p.containsKey("otp") ? p.get("otp") : p.get("secretCode");
        switch (path) {
            case "/api/v1/user/email/update":
                a.email = p.getOrDefault("email", a.email);
                sendCode(a);
                json(ex, 200, "{\"response\":\"We have sent a verification code to " + a.email + "\"}");
                return;
            case "/api/v1/user/mobile/update":
                a.mobile = p.getOrDefault("mobileCountryCode", "").replace("+", "") + p.getOrDefault("mobileNumber", "");
                sendCode(a);
                json(ex, 200, "{\"response\":\"We have sent an OTP to your mobile number\"}");
                return;
            default:
        }
        if (a.code == null || !a.code.equals(code)) {
            json(ex, 400, "{\"error\":{\"message\":{\"otp\":\"Invalid code\"}}}");
            return;
        }
        switch (path) {
            case "/api/v1/user/email/verify":
                a.emailVerified = true;
                break;
            case "/api/v1/user/mobile/verify":
                a.mobileVerified = true;
                break;
            case "/api/v1/user/changepassword":
                a.passwordHash = p.get("password");
                a.code = null;
                break;
            case "/api/v1/user/verifycode":
                break;
            default:
                error(ex, 404, "not_found", "No such call");
                return;
        }
        json(ex, 200, "{\"response\":\"Done\"}");
    }

    private Account find(String id) {
        if (id == null) return null;
        String plain = id.replace("+", "");
        for (Account a : accounts.values()) {
            if (a.email.equalsIgnoreCase(id) || (!a.mobile.isEmpty() && a.mobile.equals(plain))) return a;
        }
        return null;
    }

    private Account byAccess(String auth) {
        if (auth == null) return null;
        String sub = accessTokens.get(auth.replaceFirst("^(Bearer|Basic) ", ""));
        return sub == null ? null : accounts.get(sub);
    }

    private void sendCode(Account a) throws IOException {
        a.code = String.valueOf(100000 + Math.floorMod(a.sub.hashCode() + serial.incrementAndGet() * 7919, 900000));
        Path f = server.received.getParent().resolve("sso-codes").resolve(a.sub);
        Files.createDirectories(f.getParent());
        Files.writeString(f, a.code);
    }

    private static String claims(Account a) {
        long now = System.currentTimeMillis() / 1000;
        return "{\"sub\":\"" + a.sub + "\",\"email\":\"" + a.email + "\",\"mobileNumber\":\"" + a.mobile
                + "\",\"firstName\":\"" + a.firstName + "\",\"lastName\":\"" + a.lastName + "\",\"name\":\"" + a.firstName
                + " " + a.lastName + "\",\"emailVerified\":\"" + a.emailVerified + "\",\"iss\":\"https://id.sso.example\",\"iat\":"
                + now + ",\"exp\":\"" + (now + EXPIRES_IN) + "\",\"login\":true";
    }

    /** An unsigned JWT whose parts decode with the standard and the URL-safe Base64 alphabet alike. */
    private static String idToken(Account a, String clientId) {
        String claims = claims(a) + ",\"aud\":\"" + clientId + "\"";
        String pad = "";
        String payload;
        do {
            payload = Base64.getEncoder().encodeToString((claims + pad + "}").getBytes(StandardCharsets.UTF_8));
            pad += " ";
        } while (payload.contains("+") || payload.contains("/"));
        return "eyJhbGciOiJub25lIn0." + payload + ".";
    }

    /** Text fields of a multipart/form-data body; file parts are skipped. */
    private static Map<String, String> multipart(byte[] body, String type) {
        Map<String, String> m = new HashMap<>();
        String boundary = "--" + type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(boundary)) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0 || part.substring(0, end).contains("filename=")) continue;
            String name = part.substring(0, end).replaceFirst("(?s).*name=\"([^\"]+)\".*", "$1");
            String value = part.substring(end + 4).replaceFirst("\r\n$", "");
            m.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private static void json(HttpExchange ex, int status, String body) throws IOException {
        StubServer.reply(ex, status, "application/json", body);
    }

    private static void error(HttpExchange ex, int status, String error, String description) throws IOException {
        json(ex, status, "{\"error\":\"" + error + "\",\"error_description\":\"" + description + "\"}");
    }

    static String sha256(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
