/*
 * Stand-in for the app's REST back end, which is not available: a small in-process HTTPS server for tests.
 * Its key for api.example (backend.p12) is made by the build, whose test JVM trusts it (pom.xml).
 * It answers the endpoints of ApiClientInterface (POST /client/<name>) plus the administrator's
 * POST /admin/approve_request, following the JSON contract the app's models and ApiArgsBuilder use.
 * State (staff, hospitals, departments) is loaded afresh from backend-data.json on the class path on every
 * start; requests, comments, reset codes and uploaded images live in memory until stop().
 */
package medshift.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadLocalRandom;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class BackendServer {

    public static final int PORT = 3080;
    private static final String DATA_FILE = "/backend-data.json";
    private static final String KEY_STORE = "/backend.p12";
    private static final char[] KEY_STORE_PASSWORD = "medshift".toCharArray();
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer server;
    private final ExecutorService executor;

    // State; every handler runs under the lock of this object.
    private final Map<Integer, JsonObject> members = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> hospitals = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> departments = new LinkedHashMap<>();
    private final Map<Integer, ShiftRequest> requests = new LinkedHashMap<>();
    private final Map<Integer, String> resetCodes = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private int nextRequestId = 1;
    private int nextImageNo = 1;
    private final Set<String> failing = ConcurrentHashMap.newKeySet();

    /** A request for cover: its recipients' own statuses in the order given, and its comment thread. */
    private static class ShiftRequest {
        int id;
        int requesterId;
        String startDate, startTime, endDate, endTime;
        String status = "Pending";
        Integer coveredBy;
        final Map<Integer, String> recipients = new LinkedHashMap<>();
        final List<Comment> comments = new ArrayList<>();
    }

    private static class Comment {
        int memberId;
        String text;
        long time;
    }

    /** A part of a multipart/form-data body. */
    private static class Part {
        String filename;
        byte[] data;
    }

    private BackendServer() throws IOException {
        JsonObject data;
        try (InputStream in = BackendServer.class.getResourceAsStream(DATA_FILE)) {
            if (in == null) {
                throw new IOException(DATA_FILE + " is not on the class path");
            }
            data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (JsonElement e : data.getAsJsonArray("hospitals")) {
            hospitals.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("departments")) {
            departments.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("members")) {
            JsonObject m = e.getAsJsonObject();
            m.add("image", JsonNull.INSTANCE);
            m.addProperty("device_token", "");
            members.put(m.get("member_id").getAsInt(), m);
        }
        HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls()));
        server = https;
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    private static SSLContext tls() throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream(KEY_STORE)) {
            if (in == null) {
                throw new IOException(KEY_STORE + " is not on the class path");
            }
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, KEY_STORE_PASSWORD);
            KeyManagerFactory managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            managers.init(keys, KEY_STORE_PASSWORD);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(managers.getKeyManagers(), null, null);
            return tls;
        } catch (GeneralSecurityException e) {
            throw new IOException(KEY_STORE + " is unusable: " + e.getMessage(), e);
        }
    }

    /** Binds 127.0.0.1:3080 with the state of the data file. */
    public static BackendServer start() {
        try {
            BackendServer backend = new BackendServer();
            backend.server.start();
            return backend;
        } catch (IOException e) {
            throw new IllegalStateException("Back-end stand-in could not start: " + e.getMessage(), e);
        }
    }

    /** Closes the port at once, so the next start() can bind it again. */
    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** From now on, calls to these paths ("/client/login") answer HTTP 500 with an empty body, as a failing server does. */
    public void failWithServerError(String... paths) {
        failing.addAll(Arrays.asList(paths));
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("Back-end stand-in listening on port " + PORT);
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/images/") && ex.getRequestMethod().equals("GET")) {
                serveImage(ex, path.substring("/images/".length()));
                return;
            }
            if (failing.contains(path)) {
                send(ex, 500, "text/plain", new byte[0]);
                return;
            }
            if (!ex.getRequestMethod().equals("POST")) {
                send(ex, 405, fail("Method not allowed"));
                return;
            }
            JsonObject answer;
            synchronized (this) {
                answer = dispatch(ex, path);
            }
            if (answer == null) {
                send(ex, 404, fail("Unknown endpoint " + path));
            } else {
                send(ex, 200, answer);
            }
        } catch (RuntimeException e) {
            send(ex, 400, fail("Bad request: " + e));
        } finally {
            ex.close();
        }
    }

    private JsonObject dispatch(HttpExchange ex, String path) throws IOException {
        if (path.equals("/client/edit_profile")) {
            return editProfile(ex, parseMultipart(ex));
        }
        byte[] raw = ex.getRequestBody().readAllBytes();
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        JsonObject body = text.isEmpty() ? new JsonObject() : new JsonParser().parse(text).getAsJsonObject();
        switch (path) {
            case "/client/login": return login(ex, body);
            case "/client/update_token": return updateToken(body);
            case "/client/user_details": return userDetails(ex, body);
            case "/client/get_hospitals": return idTitleList(hospitals);
            case "/client/get_departments": return idTitleList(departments);
            case "/client/forgotPassword": return forgotPassword(body);
            case "/client/verify_reset_code": return verifyResetCode(body);
            case "/client/reset_password": return resetPassword(body);
            case "/client/get_recipients": return getRecipients(ex, body);
            case "/client/create_request": return createRequest(body);
            case "/client/day_requests": return dayRequests(ex, body);
            case "/client/get_requests": return getRequests(ex, body);
            case "/client/my_request_details": return myRequestDetails(ex, body);
            case "/client/received_request_details": return receivedRequestDetails(ex, body);
            case "/client/accept_request": return acceptRequest(body);
            case "/client/delete_request": return deleteRequest(body);
            case "/client/create_comment": return createComment(body);
            case "/client/get_comments": return getComments(ex, body);
            case "/admin/approve_request": return approveRequest(body);
            default: return null;
        }
    }

    private static void send(HttpExchange ex, int code, JsonObject answer) throws IOException {
        send(ex, code, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String contentType, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void serveImage(HttpExchange ex, String name) throws IOException {
        byte[] bytes;
        synchronized (this) {
            bytes = images.get(name);
        }
        if (bytes == null) {
            send(ex, 404, fail("No image " + name));
            return;
        }
        String type = URLConnection.guessContentTypeFromName(name);
        send(ex, 200, type != null ? type : "application/octet-stream", bytes);
    }

    /** Text parts and file parts by name; the boundary comes from the Content-Type header. */
    private static Map<String, Part> parseMultipart(HttpExchange ex) throws IOException {
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType == null ? "" : contentType);
        if (!bm.find()) {
            throw new IllegalArgumentException("multipart/form-data with a boundary expected");
        }
        byte[] body = ex.getRequestBody().readAllBytes();
        byte[] delimiter = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        Pattern namePattern = Pattern.compile("(?i)(?:^|;)\\s*name=\"([^\"]*)\"");
        Pattern filePattern = Pattern.compile("(?i);\\s*filename=\"([^\"]*)\"");
        Map<String, Part> parts = new LinkedHashMap<>();
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break; // closing delimiter
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            int headersEnd = indexOf(body, headerEnd, start);
            if (next < 0 || headersEnd < 0 || headersEnd > next) {
                break;
            }
            String disposition = "";
            for (String line : new String(body, start, headersEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                if (line.toLowerCase().startsWith("content-disposition:")) {
                    disposition = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            Matcher nm = namePattern.matcher(disposition);
            if (nm.find()) {
                Part part = new Part();
                Matcher fm = filePattern.matcher(disposition);
                part.filename = fm.find() ? fm.group(1) : null;
                part.data = Arrays.copyOfRange(body, headersEnd + headerEnd.length, next - 2); // CRLF before the delimiter
                parts.put(nm.group(1), part);
            }
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] sought, int from) {
        outer:
        for (int i = from; i <= data.length - sought.length; i++) {
            for (int j = 0; j < sought.length; j++) {
                if (data[i + j] != sought[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject ok(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        if (message != null) {
            o.addProperty("message", message);
        }
        return o;
    }

    private static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", false);
        o.addProperty("message", message);
        return o;
    }

    /** A value sent as a string or a number, as a trimmed string; null when absent. */
    private static String str(JsonObject body, String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString().trim();
    }

    private static Integer id(String value) {
        try {
            return value == null ? null : Integer.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private JsonObject member(JsonObject body, String key) {
        Integer id = id(str(body, key));
        return id == null ? null : members.get(id);
    }

    private ShiftRequest request(JsonObject body) {
        Integer id = id(str(body, "request_id"));
        return id == null ? null : requests.get(id);
    }

    private static int memberId(JsonObject m) {
        return m.get("member_id").getAsInt();
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String fullName(JsonObject m) {
        return text(m, "first_name") + " " + text(m, "last_name");
    }

    private JsonObject hospitalOf(JsonObject m) {
        return hospitals.get(m.get("hospital_id").getAsInt());
    }

    private JsonObject departmentOf(JsonObject m) {
        return departments.get(m.get("department_id").getAsInt());
    }

    /** Absolute URL of the member's image on this server, as the client addressed it; null when none. */
    private static String imageUrl(HttpExchange ex, JsonObject m) {
        String image = text(m, "image");
        if (image == null) {
            return null;
        }
        String host = ex.getRequestHeaders().getFirst("Host");
        return "https://" + (host != null ? host : "api.example:" + PORT) + "/images/" + image;
    }

    /** The status the member sees: the overall one for the requester, else the own one or "Already Covered". */
    private static String statusFor(ShiftRequest r, int memberId) {
        if (r.requesterId == memberId) {
            return r.status;
        }
        if (r.coveredBy != null && r.coveredBy != memberId) {
            return "Already Covered";
        }
        return r.recipients.get(memberId);
    }

    private JsonObject requestData(HttpExchange ex, ShiftRequest r, int viewerId) {
        // The requester sees the covering colleague once the request is covered; everyone else the requester.
        JsonObject requester = members.get(r.requesterId == viewerId && r.coveredBy != null ? r.coveredBy : r.requesterId);
        JsonObject o = new JsonObject();
        o.addProperty("requested_by", fullName(requester));
        o.addProperty("hospital_name", text(hospitalOf(requester), "title"));
        o.addProperty("department", text(departmentOf(requester), "title"));
        o.addProperty("start_date", r.startDate);
        o.addProperty("end_date", r.endDate);
        o.addProperty("start_time", r.startTime);
        o.addProperty("end_time", r.endTime);
        o.addProperty("status", statusFor(r, viewerId));
        o.addProperty("profile_image", imageUrl(ex, requester));
        return o;
    }

    private JsonObject requestRow(HttpExchange ex, ShiftRequest r, int viewerId) {
        JsonObject o = requestData(ex, r, viewerId);
        o.addProperty("request_id", r.id);
        o.addProperty("start_day_time", r.startTime);
        o.addProperty("end_day_time", r.endTime);
        o.addProperty("my_request", r.requesterId == viewerId);
        return o;
    }

    private JsonObject requestList(HttpExchange ex, List<ShiftRequest> list, int viewerId) {
        JsonObject o = list.isEmpty() ? fail("No requests found") : ok(null);
        JsonArray rows = new JsonArray();
        for (ShiftRequest r : list) {
            rows.add(requestRow(ex, r, viewerId));
        }
        o.add("requests", rows);
        return o;
    }

    private static boolean involves(ShiftRequest r, int memberId) {
        return r.requesterId == memberId || r.recipients.containsKey(memberId);
    }

    // ---------------------------------------------------------------- endpoints

    private JsonObject login(HttpExchange ex, JsonObject body) {
        String email = str(body, "email");
        String password = body.has("password") ? body.get("password").getAsString() : null;
        for (JsonObject m : members.values()) {
            if (text(m, "email").equalsIgnoreCase(email) && text(m, "password").equals(password)) {
                JsonObject user = new JsonObject();
                user.addProperty("member_id", memberId(m));
                user.addProperty("first_name", text(m, "first_name"));
                user.addProperty("last_name", text(m, "last_name"));
                user.addProperty("profile_image", imageUrl(ex, m));
                user.addProperty("hospital_address", text(hospitalOf(m), "address"));
                user.addProperty("department", text(departmentOf(m), "title"));
                JsonObject o = ok("Login successful");
                o.add("user", user);
                return o;
            }
        }
        return fail("Invalid email or password");
    }

    private JsonObject updateToken(JsonObject body) {
        JsonObject m = member(body, "member_id");
        if (m == null) {
            return fail("Unknown member");
        }
        String token = str(body, "device_token");
        m.addProperty("device_token", token == null ? "" : token);
        return ok("Device token updated");
    }

    private JsonObject userDetails(HttpExchange ex, JsonObject body) {
        JsonObject m = member(body, "member_id");
        if (m == null) {
            return fail("Unknown member");
        }
        JsonObject d = new JsonObject();
        d.addProperty("member_id", memberId(m));
        d.addProperty("first_name", text(m, "first_name"));
        d.addProperty("last_name", text(m, "last_name"));
        d.addProperty("department", text(departmentOf(m), "title"));
        d.addProperty("hospital_name", text(hospitalOf(m), "title"));
        d.addProperty("hospital_address", text(hospitalOf(m), "address"));
        d.addProperty("gender", text(m, "gender"));
        d.add("age", m.get("age"));
        d.addProperty("address", text(m, "address"));
        d.addProperty("city", text(m, "city"));
        d.addProperty("state", text(m, "state"));
        d.addProperty("zipcode", text(m, "zipcode"));
        d.addProperty("profile_image", imageUrl(ex, m));
        JsonObject o = ok(null);
        o.add("user_data", d);
        return o;
    }

    private JsonObject editProfile(HttpExchange ex, Map<String, Part> parts) {
        Map<String, String> fields = new HashMap<>();
        for (Map.Entry<String, Part> e : parts.entrySet()) {
            if (e.getValue().filename == null) {
                fields.put(e.getKey(), new String(e.getValue().data, StandardCharsets.UTF_8));
            }
        }
        Integer memberId = id(fields.get("member_id"));
        JsonObject m = memberId == null ? null : members.get(memberId);
        if (m == null) {
            return fail("Unknown member");
        }
        if (fields.containsKey("hospital_id") && !hospitals.containsKey(id(fields.get("hospital_id")))) {
            return fail("Unknown hospital");
        }
        if (fields.containsKey("department_id") && !departments.containsKey(id(fields.get("department_id")))) {
            return fail("Unknown department");
        }
        if (fields.containsKey("age") && id(fields.get("age")) == null) {
            return fail("Age must be a number");
        }
        for (String key : new String[]{"first_name", "last_name", "address", "city", "state", "zipcode", "gender"}) {
            if (fields.containsKey(key)) {
                m.addProperty(key, fields.get(key));
            }
        }
        for (String key : new String[]{"age", "hospital_id", "department_id"}) {
            if (fields.containsKey(key)) {
                m.addProperty(key, id(fields.get(key)));
            }
        }
        Part image = parts.get("image");
        if (image != null && image.filename != null && image.data.length > 0) {
            String name = image.filename.replaceAll("[^A-Za-z0-9._-]", "_");
            name = memberId + "-" + (nextImageNo++) + "-" + name;
            images.put(name, image.data);
            m.addProperty("image", name);
        }
        return ok("Profile updated");
    }

    private static JsonObject idTitleList(Map<Integer, JsonObject> items) {
        JsonArray list = new JsonArray();
        for (JsonObject item : items.values()) {
            JsonObject o = new JsonObject();
            o.add("id", item.get("id"));
            o.add("title", item.get("title"));
            list.add(o);
        }
        JsonObject o = ok(null);
        o.add("recipients", list);
        return o;
    }

    private JsonObject forgotPassword(JsonObject body) {
        String email = str(body, "email");
        for (JsonObject m : members.values()) {
            if (text(m, "email").equalsIgnoreCase(email)) {
                String code = String.format("%06d", ThreadLocalRandom.current().nextInt(1000000));
                resetCodes.put(memberId(m), code);
                // In place of the email the real back end sends.
                System.out.println("Password reset code for " + text(m, "email") + ": " + code);
                return ok("A reset code has been sent to your email");
            }
        }
        return fail("No account with this email");
    }

    private JsonObject verifyResetCode(JsonObject body) {
        String code = str(body, "reset_code");
        for (Map.Entry<Integer, String> e : resetCodes.entrySet()) {
            if (e.getValue().equals(code)) {
                JsonObject o = ok("Code verified");
                o.addProperty("member_id", e.getKey());
                return o;
            }
        }
        return fail("Invalid reset code");
    }

    private JsonObject resetPassword(JsonObject body) {
        JsonObject m = member(body, "member_id");
        if (m == null) {
            return fail("Unknown member");
        }
        String password = body.has("password") ? body.get("password").getAsString() : "";
        if (password.isEmpty()) {
            return fail("Password is required");
        }
        m.addProperty("password", password);
        resetCodes.remove(memberId(m));
        return ok("Password changed");
    }

    private JsonObject getRecipients(HttpExchange ex, JsonObject body) {
        JsonObject me = member(body, "member_id");
        if (me == null) {
            return fail("Unknown member");
        }
        JsonArray list = new JsonArray();
        for (JsonObject m : members.values()) {
            if (m != me) {
                JsonObject o = new JsonObject();
                o.addProperty("member_id", memberId(m));
                o.addProperty("full_name", fullName(m));
                o.addProperty("department", text(departmentOf(m), "title"));
                o.addProperty("hospital_name", text(hospitalOf(m), "title"));
                o.addProperty("profile_image", imageUrl(ex, m));
                list.add(o);
            }
        }
        JsonObject o = ok(null);
        o.add("recipients", list);
        return o;
    }

    private JsonObject createRequest(JsonObject body) {
        JsonObject requester = member(body, "user_id");
        if (requester == null) {
            return fail("Unknown member");
        }
        Set<Integer> recipientIds = new LinkedHashSet<>();
        String recipients = str(body, "recipients");
        for (String s : (recipients == null ? "" : recipients).split(",")) {
            if (s.trim().isEmpty()) {
                continue;
            }
            Integer rid = id(s);
            if (rid == null || !members.containsKey(rid) || rid == memberId(requester)) {
                return fail("Unknown recipient " + s.trim());
            }
            recipientIds.add(rid);
        }
        if (recipientIds.isEmpty()) {
            return fail("Select at least one recipient");
        }
        ShiftRequest r = new ShiftRequest();
        r.id = nextRequestId++;
        r.requesterId = memberId(requester);
        r.startDate = str(body, "start_date");
        r.startTime = str(body, "start_time");
        r.endDate = str(body, "end_date");
        r.endTime = str(body, "end_time");
        for (Integer rid : recipientIds) {
            r.recipients.put(rid, "Pending");
        }
        requests.put(r.id, r);
        return ok("Request created");
    }

    private JsonObject dayRequests(HttpExchange ex, JsonObject body) {
        JsonObject me = member(body, "member_id");
        if (me == null) {
            return fail("Unknown member");
        }
        String day;
        try {
            day = LocalDate.parse(String.valueOf(str(body, "day_date")), DateTimeFormatter.ofPattern("dd-MM-yyyy")).toString();
        } catch (DateTimeParseException e) {
            return fail("Invalid day_date");
        }
        List<ShiftRequest> list = new ArrayList<>();
        for (ShiftRequest r : requests.values()) {
            if (day.equals(r.startDate) && involves(r, memberId(me))) {
                list.add(r);
            }
        }
        return requestList(ex, list, memberId(me));
    }

    private JsonObject getRequests(HttpExchange ex, JsonObject body) {
        JsonObject me = member(body, "member_id");
        if (me == null) {
            return fail("Unknown member");
        }
        boolean mine = "1".equals(str(body, "my_request"));
        List<ShiftRequest> list = new ArrayList<>();
        for (ShiftRequest r : requests.values()) {
            if (mine ? r.requesterId == memberId(me) : r.recipients.containsKey(memberId(me))) {
                list.add(r);
            }
        }
        return requestList(ex, list, memberId(me));
    }

    private JsonObject myRequestDetails(HttpExchange ex, JsonObject body) {
        JsonObject me = member(body, "member_id");
        ShiftRequest r = request(body);
        if (me == null) {
            return fail("Unknown member");
        }
        if (r == null || r.requesterId != memberId(me)) {
            return fail("Request not found");
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<Integer, String> e : r.recipients.entrySet()) {
            JsonObject m = members.get(e.getKey());
            JsonObject o = new JsonObject();
            o.addProperty("full_name", fullName(m));
            o.addProperty("request_status", e.getValue());
            o.addProperty("profile_image", imageUrl(ex, m));
            list.add(o);
        }
        JsonObject o = ok(null);
        o.add("request_data", requestData(ex, r, memberId(me)));
        o.add("recipients", list);
        return o;
    }

    private JsonObject receivedRequestDetails(HttpExchange ex, JsonObject body) {
        JsonObject me = member(body, "member_id");
        ShiftRequest r = request(body);
        if (me == null) {
            return fail("Unknown member");
        }
        if (r == null || !r.recipients.containsKey(memberId(me))) {
            return fail("Request not found");
        }
        JsonObject o = ok(null);
        o.add("request_data", requestData(ex, r, memberId(me)));
        if (r.coveredBy != null && r.coveredBy != memberId(me)) {
            JsonObject coverer = members.get(r.coveredBy);
            JsonObject c = new JsonObject();
            c.addProperty("full_name", fullName(coverer));
            c.addProperty("profile_image", imageUrl(ex, coverer));
            o.addProperty("request_status", "");
            o.add("covered_recipient", c);
        } else {
            o.addProperty("request_status", r.recipients.get(memberId(me)));
            o.add("covered_recipient", JsonNull.INSTANCE);
        }
        return o;
    }

    private JsonObject acceptRequest(JsonObject body) {
        JsonObject me = member(body, "member_id");
        ShiftRequest r = request(body);
        if (me == null) {
            return fail("Unknown member");
        }
        if (r == null || !r.recipients.containsKey(memberId(me))) {
            return fail("Request not found");
        }
        if (r.coveredBy != null) {
            return fail("This request is already covered");
        }
        String status = str(body, "status");
        if ("A".equals(status)) {
            r.recipients.put(memberId(me), "Waiting");
        } else if ("D".equals(status)) {
            r.recipients.put(memberId(me), "Declined");
        } else {
            return fail("Status must be A or D");
        }
        r.status = r.recipients.values().stream().allMatch("Declined"::equals) ? "Declined" : "Pending";
        return ok("A".equals(status) ? "Request accepted" : "Request declined");
    }

    private JsonObject deleteRequest(JsonObject body) {
        JsonObject me = member(body, "member_id");
        ShiftRequest r = request(body);
        if (me == null) {
            return fail("Unknown member");
        }
        if (r == null) {
            return fail("Request not found");
        }
        if (r.requesterId != memberId(me)) {
            return fail("Only the requester can delete this request");
        }
        requests.remove(r.id);
        return ok("Request deleted");
    }

    private JsonObject approveRequest(JsonObject body) {
        ShiftRequest r = request(body);
        JsonObject m = member(body, "member_id");
        if (r == null) {
            return fail("Request not found");
        }
        if (m == null || !r.recipients.containsKey(memberId(m))) {
            return fail("Not a recipient of this request");
        }
        if (r.coveredBy != null) {
            return fail("This request is already covered");
        }
        r.coveredBy = memberId(m);
        r.status = "Covered";
        r.recipients.put(memberId(m), "Covered");
        return ok("Request approved");
    }

    private JsonObject createComment(JsonObject body) {
        JsonObject me = member(body, "member_id");
        ShiftRequest r = request(body);
        if (me == null) {
            return fail("Unknown member");
        }
        if (r == null || !involves(r, memberId(me))) {
            return fail("Request not found");
        }
        String text = body.has("comment") ? body.get("comment").getAsString() : "";
        if (text.trim().isEmpty()) {
            return fail("Comment is empty");
        }
        Comment c = new Comment();
        c.memberId = memberId(me);
        c.text = text;
        c.time = System.currentTimeMillis();
        r.comments.add(c);
        return ok("Comment added");
    }

    private JsonObject getComments(HttpExchange ex, JsonObject body) {
        JsonObject me = member(body, "member_id");
        ShiftRequest r = request(body);
        JsonObject o;
        JsonArray list = new JsonArray();
        List<Integer> heads = new ArrayList<>();
        if (me == null) {
            o = fail("Unknown member");
        } else if (r == null || !involves(r, memberId(me))) {
            o = fail("Request not found");
        } else {
            for (Comment c : r.comments) {
                JsonObject co = new JsonObject();
                co.addProperty("comment", c.text);
                co.addProperty("date_time", c.time);
                co.addProperty("profile_image", imageUrl(ex, members.get(c.memberId)));
                list.add(co);
                if (!heads.contains(c.memberId) && heads.size() < 3) {
                    heads.add(c.memberId);
                }
            }
            o = list.size() == 0 ? fail("No comments") : ok(null);
        }
        // The app reads the chat heads whatever the status.
        JsonObject chatHeads = new JsonObject();
        for (int i = 0; i < 3; i++) {
            chatHeads.addProperty("profile_image" + (i + 1), i < heads.size() ? imageUrl(ex, members.get(heads.get(i))) : null);
        }
        o.add("comments", list);
        o.add("chat_heads", chatHeads);
        return o;
    }
}
