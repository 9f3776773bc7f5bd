/*
 * STAND-IN for the SDK's server: the one server every job reaches through ApiService
 * (core/data/network/service/ApiService.kt, paths in ApiUrlHelper and the repositories) at the
 * base URL given to initialize. That server can't be had, so this is a small working replacement
 * on loopback, written from the SDK's calls alone. It keeps its state in memory and reads its
 * settings, people and documents from stubs/data (settings.properties, people.json,
 * documents.json, documents/*.pdf).
 *
 * This file: start/stop, routing, the token endpoint and bearer check, error answers, SdkLogs.
 * Enrollment.java: identifications, one-time codes, face, signature, identity inquiry,
 * certificates. Documents.java: documents and their participants. StubCa.java: the certificate
 * authority.
 *
 * Start it from a test or the example with StubServer.start() (baseUrl(), stop()), or from the
 * README command (main), which prints the base URL.
 */
package com.ixrimex.stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {

    /** A request on its way through a handler. */
    static final class Call {
        final String method;
        final String path;
        final Map<String, String> query;
        final Map<String, List<String>> headers;
        final byte[] body;
        String[] params;
        Session session;

        Call(String method, String path, Map<String, String> query, Map<String, List<String>> headers, byte[] body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        String header(String name) {
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) return e.getValue().get(0);
            }
            return null;
        }
    }

    /** What a bearer token stands for: the client that logged in and what it did since. */
    static final class Session {
        final String username;
        String accessToken;
        String refreshToken;
        long expiresAt;
        /** The identification last enrolled, looked up or checked with this token. */
        String identificationId;
        /** Random texts given out by Media/Text and not used yet. */
        final Set<String> texts = new HashSet<>();

        Session(String username) {
            this.username = username;
        }
    }

    /** An error answer: HTTP status and message, written in the shape the SDK parses. */
    static final class Failure extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    interface Handler {
        Object handle(Call call) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final boolean needsToken;
        final Handler handler;

        Route(String method, String path, boolean needsToken, Handler handler) {
            this.method = method;
            this.path = Pattern.compile(path);
            this.needsToken = needsToken;
            this.handler = handler;
        }
    }

    private static final String IDS = "API/V1/Identification/Identifications/";
    private static final String DOCS = "API/V1/CLM/Documents/";
    private static final String PART = DOCS + "([^/]+)/Participants/([^/]+)/";

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final SecureRandom RANDOM = new SecureRandom();

    final Path dataDir;
    private final Properties settings = new Properties();
    private final Map<String, Session> byAccessToken = new HashMap<>();
    private final Map<String, Session> byRefreshToken = new HashMap<>();
    private final List<Map<String, Object>> sdkLogs = new ArrayList<>();
    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;

    private StubServer(Path dataDir) throws IOException {
        this.dataDir = dataDir;
        try (Reader in = Files.newBufferedReader(dataDir.resolve("settings.properties"), StandardCharsets.UTF_8)) {
            settings.load(in);
        }
        StubCa ca = new StubCa();
        Enrollment enrollment = new Enrollment(this, ca);
        Documents documents = new Documents(this, enrollment);

        routes.add(new Route("POST", "Identity/connect/token", false, this::token));
        routes.add(new Route("POST", "API/V1/Identification/SdkLogs", false, this::sdkLog));
        routes.add(new Route("POST", IDS + "Enroll", true, enrollment::enroll));
        routes.add(new Route("GET", IDS + "CheckUserCertificate", true, enrollment::checkUserCertificate));
        routes.add(new Route("POST", IDS + "revoke-certificate", true, enrollment::revokeCertificate));
        routes.add(new Route("GET", IDS + "Media/Text", true, enrollment::randomText));
        routes.add(new Route("GET", IDS + "ById/([^/]+)", true, enrollment::byId));
        routes.add(new Route("PUT", IDS + "([^/]+)/Otp", true, enrollment::otp));
        routes.add(new Route("PUT", IDS + "([^/]+)/FaceRecognition", true, enrollment::faceRecognition));
        routes.add(new Route("PUT", IDS + "([^/]+)/Signature", true, enrollment::signatureImages));
        routes.add(new Route("POST", IDS + "([^/]+)/Certificate", true, enrollment::issueCertificate));
        routes.add(new Route("GET", "API/V1/Identity/Users/personal-info-inquiry", true, enrollment::personalInfo));
        routes.add(new Route("POST", DOCS + "Fill", true, documents::fill));
        routes.add(new Route("GET", DOCS + "([^/]+)", true, documents::get));
        routes.add(new Route("PUT", PART + "Seen", true, documents::seen));
        routes.add(new Route("PUT", PART + "Rejection", true, documents::reject));
        routes.add(new Route("PUT", PART + "Confirmation", true, documents::confirm));
        routes.add(new Route("PUT", PART + "Signature/Digest", true, documents::digest));
        routes.add(new Route("PUT", PART + "Signature", true, documents::sign));
    }

    /**
     * Starts a server with the settings and data of stubs/data (or of -Dstub.data) on the
     * configured loopback port; baseUrl() tells where.
     */
    public static StubServer start() throws IOException {
        StubServer server = new StubServer(Paths.get(System.getProperty("stub.data", "stubs/data")));
        server.listen();
        return server;
    }

    /** The base URL to give to initialize, e.g. http://127.0.0.1:40123/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** What the SDK posted to SdkLogs, oldest first. */
    public synchronized List<Map<String, Object>> sdkLogs() {
        return new ArrayList<>(sdkLogs);
    }

    public static void main(String[] args) throws Exception {
        StubServer server = start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Stub server listening at " + server.baseUrl() + " (data: " + server.dataDir.toAbsolutePath() + ")");
        new CountDownLatch(1).await();
    }

    private void listen() throws IOException {
        int port = Integer.parseInt(setting("port"));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::exchange);
        http.start();
    }

    String setting(String name) {
        String value = System.getProperty("stub." + name, settings.getProperty(name));
        if (value == null) throw new IllegalStateException("Missing setting " + name + " in " + dataDir.resolve("settings.properties"));
        return value.trim();
    }

    // ---- HTTP ----

    private synchronized void exchange(HttpExchange ex) throws IOException {
        int status = 200;
        Object answer;
        try {
            byte[] body;
            try (InputStream in = ex.getRequestBody()) {
                body = in.readAllBytes();
            }
            String path = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
            Call call = new Call(ex.getRequestMethod(), decode(path), parsePairs(ex.getRequestURI().getRawQuery()),
                    ex.getRequestHeaders(), body);
            answer = dispatch(call);
        } catch (Failure f) {
            status = f.status;
            answer = errorBody(f.status, f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            answer = errorBody(500, "Stand-in server error: " + e);
        }
        byte[] out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object dispatch(Call call) throws Exception {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.path.matcher(call.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(call.method)) continue;
            call.params = new String[m.groupCount()];
            for (int i = 0; i < m.groupCount(); i++) call.params[i] = m.group(i + 1);
            if (route.needsToken) call.session = authorize(call);
            return route.handler.handle(call);
        }
        throw new Failure(pathKnown ? 405 : 404, "No endpoint " + call.method + " " + call.path);
    }

    /**
     * Error body: "code" and "message" are what BaseNetworkHandler reads (ApiError); the
     * capitalised keys are the other error shape the SDK declares (model/Exception.kt).
     */
    private static Map<String, Object> errorBody(int code, String message) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("message", message);
        body.put("ErrorCode", code);
        body.put("ErrorMessage", message);
        body.put("TimeOccurred", Instant.now().toString());
        return body;
    }

    // ---- Token ----

    private Object token(Call call) {
        Map<String, String> form = parsePairs(new String(call.body, StandardCharsets.UTF_8));
        if (!setting("clientId").equals(form.get("client_id")) || !setting("clientSecret").equals(form.get("client_secret"))) {
            throw new Failure(401, "Unknown client id or wrong client secret");
        }
        String grant = String.valueOf(form.get("grant_type"));
        Session session;
        if (grant.equals("password")) {
            if (!setting("username").equals(form.get("username")) || !setting("password").equals(form.get("password"))) {
                throw new Failure(401, "Wrong username or password");
            }
            session = new Session(form.get("username"));
        } else if (grant.equals("refresh_token")) {
            session = byRefreshToken.remove(String.valueOf(form.get("refresh_token")));
            if (session == null) throw new Failure(401, "Unknown refresh token");
            byAccessToken.remove(session.accessToken);
        } else {
            throw new Failure(422, "Unsupported grant_type " + grant);
        }
        long seconds = Long.parseLong(setting("tokenSeconds"));
        session.accessToken = randomToken();
        session.refreshToken = randomToken();
        session.expiresAt = System.currentTimeMillis() + seconds * 1000;
        byAccessToken.put(session.accessToken, session);
        byRefreshToken.put(session.refreshToken, session);

        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("access_token", session.accessToken);
        answer.put("expires_in", seconds);
        answer.put("token_type", "Bearer");
        answer.put("refresh_token", session.refreshToken);
        answer.put("scope", "sdk");
        return answer;
    }

    private Session authorize(Call call) {
        String header = call.header("Authorization");
        if (header == null || !header.startsWith("Bearer ")) throw new Failure(401, "A bearer token is required");
        Session session = byAccessToken.get(header.substring("Bearer ".length()).trim());
        if (session == null) throw new Failure(401, "Unknown bearer token");
        if (System.currentTimeMillis() > session.expiresAt) throw new Failure(401, "The bearer token has expired");
        return session;
    }

    private static String randomToken() {
        byte[] bytes = new byte[24];
        RANDOM.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    // ---- SdkLogs ----

    /** Records what the SDK posts (its error logs); needs no token, so failed logins are logged too. */
    private Object sdkLog(Call call) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("receivedAt", Instant.now().toString());
        JsonObject posted = json(call);
        for (Map.Entry<String, JsonElement> e : posted.entrySet()) {
            entry.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
        }
        sdkLogs.add(entry);
        System.out.println("[stub-server] SdkLogs " + GSON.toJson(entry));
        return true;
    }

    // ---- Helpers for the handlers ----

    static JsonObject json(Call call) {
        try {
            JsonObject o = GSON.fromJson(new String(call.body, StandardCharsets.UTF_8), JsonObject.class);
            if (o == null) throw new Failure(422, "A JSON body is required");
            return o;
        } catch (com.google.gson.JsonParseException e) {
            throw new Failure(422, "The body is not JSON: " + e.getMessage());
        }
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static Map<String, String> parsePairs(String raw) {
        Map<String, String> pairs = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return pairs;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) pairs.put(decode(pair), "");
            else pairs.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
        }
        return pairs;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** The parts of a multipart/form-data body by their form names. */
    static Map<String, byte[]> multipart(Call call) {
        String type = String.valueOf(call.header("Content-Type"));
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!type.startsWith("multipart/") || !b.find()) throw new Failure(422, "A multipart/form-data body is required");
        byte[] delimiter = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = call.body;
        Map<String, byte[]> parts = new LinkedHashMap<>();
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = headersEnd < 0 ? -1 : indexOf(body, delimiter, headersEnd + 4);
            if (next < 0) break;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            Matcher name = Pattern.compile("(?<![A-Za-z])name=\"([^\"]*)\"").matcher(headers);
            if (name.find()) parts.put(name.group(1), Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, next - 2)));
            at = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }
}
