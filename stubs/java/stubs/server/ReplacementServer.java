// Replacement server (loopback, com.sun.net.httpserver) for the outside hosts the app calls, which
// can't be had here: the API host (POST /devices registers a device), the gateway host
// (POST /migrate_user, /delete_user; GET /report?uid= the report page, whose link downloads
// /report.pdf as a blob), the events API (POST /events keeps a device's events;
// GET /events/{hourly|daily|monthly}?metric=&from=&to= answers their counts per hour, day or month)
// and the YouTube Data API v3 (GET /youtube/v3/playlistItems and /youtube/v3/videos, from the
// server's own small playlist). All state is kept in memory. Paths don't overlap, so one base URL
// serves every host. Start: ReplacementServer.start() (free port; sets the system property
// "coughtracker.server" to its base URL), or run main() to serve until killed.
package stubs.server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public final class ReplacementServer {
    public static final String BASE_URL_PROPERTY = "coughtracker.server";

    private static final DateTimeFormatter BUCKET_FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    /** The server's playlist: video id, title, description, ISO-8601 duration. */
    private static final String[][] VIDEOS = {
            {"vid-start", "Getting started", "Start tracking and read your cough counts.", "PT1M30S"},
            {"vid-night", "Tracking at night", "Keep tracking on while you sleep.", "PT2M5S"},
            {"vid-report", "Your monthly report", "Download and share your cough report.", "PT1M10S"},
    };

    private final Gson gson = new Gson();
    private final HttpServer server;
    /** Registered device ids, in order. */
    public final List<String> devices = new ArrayList<>();
    /** Gateway calls received: "migrate_user {...}" / "delete_user {...}". */
    public final List<String> gatewayCalls = new ArrayList<>();
    /** Events posted, as {device_id, time, sensor, metric, value}. */
    public final List<JsonObject> events = new ArrayList<>();
    /** Event counts asked for (GET /events/...), as request paths with their queries. */
    public final List<String> fetches = new ArrayList<>();

    private ReplacementServer(HttpServer server) {
        this.server = server;
        server.createContext("/devices", this::devices);
        server.createContext("/migrate_user", ex -> gateway(ex, "migrate_user"));
        server.createContext("/delete_user", ex -> gateway(ex, "delete_user"));
        server.createContext("/report", this::report);
        server.createContext("/events", this::events);
        server.createContext("/youtube/v3/playlistItems", this::playlistItems);
        server.createContext("/youtube/v3/videos", this::videos);
        server.createContext("/thumbnails/", this::thumbnail);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "replacement-server");
            t.setDaemon(true);
            return t;
        }));
    }

    /** Starts the server on a free loopback port and points the "coughtracker.server" property at it. */
    public static ReplacementServer start() throws IOException {
        ReplacementServer s = new ReplacementServer(
                HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0));
        s.server.start();
        System.setProperty(BASE_URL_PROPERTY, s.baseUrl());
        return s;
    }

    public static void main(String[] args) throws Exception {
        ReplacementServer s = start();
        System.out.println(s.baseUrl());
        Thread.currentThread().join();
    }

    /** "http://127.0.0.1:PORT", with no trailing slash. */
    public String baseUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        if (baseUrl().equals(System.getProperty(BASE_URL_PROPERTY))) System.clearProperty(BASE_URL_PROPERTY);
    }

    // ---- api host ----

    private void devices(HttpExchange ex) throws IOException {
        if (!expect(ex, "POST", "/devices")) return;
        String id = UUID.randomUUID().toString();
        synchronized (devices) {
            devices.add(id);
        }
        JsonObject body = new JsonObject();
        body.addProperty("device_id", id);
        send(ex, 200, body);
    }

    // ---- gateway host ----

    private void gateway(HttpExchange ex, String call) throws IOException {
        if (!expect(ex, "POST", "/" + call)) return;
        JsonObject body = readObject(ex);
        if (body == null || !body.has("uid") || body.get("uid").getAsString().isEmpty()) {
            error(ex, 400, "uid is required");
            return;
        }
        synchronized (gatewayCalls) {
            gatewayCalls.add(call + " " + body);
        }
        send(ex, 200, new JsonObject());
    }

    /** The report page: the user's monthly cough counts and a link that downloads them as a PDF (a blob: URL). */
    private void report(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = query(ex);
        String uid = q.get("uid");
        if (!ex.getRequestMethod().equals("GET") || !(path.equals("/report") || path.equals("/report.pdf"))) {
            error(ex, 404, "no such call");
            return;
        }
        if (uid == null || uid.isEmpty()) {
            error(ex, 400, "uid is required");
            return;
        }
        List<String> lines = new ArrayList<>();
        lines.add("Cough report for " + uid);
        for (Map.Entry<String, int[]> e : monthlyCoughs().entrySet()) lines.add(e.getKey() + ": " + e.getValue()[0] + " coughs");
        if (lines.size() == 1) lines.add("No coughs recorded yet.");
        if (path.equals("/report.pdf")) {
            byte[] pdf = pdf(lines);
            ex.getResponseHeaders().set("Content-Type", "application/pdf");
            ex.sendResponseHeaders(200, pdf.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(pdf);
            }
            return;
        }
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Cough report</title></head><body>");
        for (String line : lines) html.append("<p>").append(line.replace("&", "&amp;").replace("<", "&lt;")).append("</p>");
        String pdfUrl = "/report.pdf?uid=" + java.net.URLEncoder.encode(uid, StandardCharsets.UTF_8);
        html.append("<a id=\"download\" href=\"#\">Download PDF</a><script>")
                .append("document.getElementById('download').onclick=function(ev){ev.preventDefault();")
                .append("fetch('").append(pdfUrl).append("').then(function(r){return r.blob();}).then(function(b){")
                .append("var a=document.createElement('a');a.href=URL.createObjectURL(b);a.download='report.pdf';")
                .append("document.body.appendChild(a);a.click();});};</script></body></html>");
        byte[] bytes = html.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private TreeMap<String, int[]> monthlyCoughs() {
        TreeMap<String, int[]> counts = new TreeMap<>();
        synchronized (events) {
            for (JsonObject ev : events) {
                if (!"cough".equals(ev.get("metric").getAsString())) continue;
                String month = OffsetDateTime.parse(ev.get("time").getAsString()).toLocalDate().toString().substring(0, 7);
                counts.computeIfAbsent(month, k -> new int[1])[0]++;
            }
        }
        return counts;
    }

    /** A one-page PDF (PDF 1.4, Helvetica) with one line of text per entry. */
    private static byte[] pdf(List<String> lines) {
        StringBuilder content = new StringBuilder("BT /F1 14 Tf 50 780 Td 18 TL\n");
        for (String line : lines) {
            content.append('(').append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        }
        content.append("ET\n");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.toString().getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + content + "endstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        };
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = out.toString().getBytes(StandardCharsets.ISO_8859_1).length;
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.toString().getBytes(StandardCharsets.ISO_8859_1).length;
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) out.append(String.format("%010d 00000 n \n", off));
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    // ---- events API ----

    private void events(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.equals("/events") && ex.getRequestMethod().equals("POST")) {
            addEvents(ex);
        } else if (path.startsWith("/events/") && ex.getRequestMethod().equals("GET")) {
            synchronized (fetches) {
                fetches.add(ex.getRequestURI().toString());
            }
            fetchEvents(ex, path.substring("/events/".length()));
        } else {
            error(ex, path.equals("/events") ? 405 : 404, "no such call");
        }
    }

    private void addEvents(HttpExchange ex) throws IOException {
        JsonObject body = readObject(ex);
        if (body == null || !body.has("device_id") || body.get("device_id").getAsString().isEmpty()
                || !body.has("events") || !body.get("events").isJsonArray()) {
            error(ex, 400, "device_id and events are required");
            return;
        }
        List<JsonObject> added = new ArrayList<>();
        for (JsonElement e : body.getAsJsonArray("events")) {
            JsonObject ev = e.getAsJsonObject();
            try {
                OffsetDateTime.parse(ev.get("time").getAsString());
            } catch (RuntimeException bad) {
                error(ex, 400, "bad event time: " + ev.get("time"));
                return;
            }
            if (!ev.has("metric")) {
                error(ex, 400, "event without metric");
                return;
            }
            JsonObject kept = ev.deepCopy();
            kept.addProperty("device_id", body.get("device_id").getAsString());
            added.add(kept);
        }
        synchronized (events) {
            events.addAll(added);
        }
        send(ex, 200, null);
    }

    /** Counts the events of a metric per hour, day or month (in the events' own local time) within [from, to]. */
    private void fetchEvents(HttpExchange ex, String aggregation) throws IOException {
        ChronoUnit unit = aggregation.equals("hourly") ? ChronoUnit.HOURS
                : aggregation.equals("daily") ? ChronoUnit.DAYS
                : aggregation.equals("monthly") ? ChronoUnit.MONTHS : null;
        Map<String, String> q = query(ex);
        if (unit == null) {
            error(ex, 404, "unknown aggregation " + aggregation);
            return;
        }
        LocalDateTime from, to;
        try {
            from = LocalDateTime.parse(q.get("from"));
            to = LocalDateTime.parse(q.get("to"));
        } catch (RuntimeException bad) {
            error(ex, 400, "from and to must be local date-times");
            return;
        }
        String metric = q.get("metric");
        if (metric == null || metric.isEmpty()) {
            error(ex, 400, "metric is required");
            return;
        }
        TreeMap<String, int[]> counts = new TreeMap<>();
        Map<String, String> sensors = new LinkedHashMap<>();
        synchronized (events) {
            for (JsonObject ev : events) {
                if (!metric.equals(ev.get("metric").getAsString())) continue;
                LocalDateTime t = OffsetDateTime.parse(ev.get("time").getAsString()).toLocalDateTime();
                if (t.isBefore(from) || t.isAfter(to)) continue;
                LocalDateTime bucket = unit == ChronoUnit.MONTHS
                        ? t.truncatedTo(ChronoUnit.DAYS).withDayOfMonth(1) : t.truncatedTo(unit);
                String key = BUCKET_FORMAT.format(bucket);
                counts.computeIfAbsent(key, k -> new int[1])[0]++;
                String sensor = ev.has("sensor") && !ev.get("sensor").isJsonNull() ? ev.get("sensor").getAsString() : null;
                if (!sensors.containsKey(key)) sensors.put(key, sensor);
                else if (sensors.get(key) != null && !sensors.get(key).equals(sensor)) sensors.put(key, null);
            }
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, int[]> e : counts.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("time", e.getKey());
            o.addProperty("sensor", sensors.get(e.getKey()));
            o.addProperty("metric", metric);
            o.addProperty("count", e.getValue()[0]);
            out.add(o);
        }
        JsonObject body = new JsonObject();
        body.add("events", out);
        send(ex, 200, body);
    }

    // ---- YouTube Data API v3 ----

    private boolean hasKey(HttpExchange ex, Map<String, String> q) throws IOException {
        // Any non-empty key is accepted here, whereas the real YouTube Data API checks the key
        // itself and rejects keys it does not know.
        if (q.get("key") == null || q.get("key").isEmpty()) {
            error(ex, 403, "The request is missing a valid API key.");
            return false;
        }
        return true;
    }

    /** Every playlist id gets the server's playlist. */
    private void playlistItems(HttpExchange ex) throws IOException {
        if (!expect(ex, "GET", "/youtube/v3/playlistItems")) return;
        Map<String, String> q = query(ex);
        if (!hasKey(ex, q)) return;
        // The part parameter, which the real API requires for both list calls, is never read, so
        // the same fields come back whatever part asks for. No pageToken, nextPageToken, etag or
        // pageInfo is handled or returned either, so a client only ever sees one page.
        if (q.get("playlistId") == null) {
            error(ex, 400, "playlistId is required");
            return;
        }
        // The real API accepts maxResults only from 0 to 50 and rejects larger values, while this
        // takes any number. The playlist has three videos, so anything above 3 still yields three
        // items, and 0 or less yields none.
        int max = q.containsKey("maxResults") ? Integer.parseInt(q.get("maxResults")) : 5;
        JsonArray items = new JsonArray();
        for (int i = 0; i < VIDEOS.length && i < max; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("kind", "youtube#playlistItem");
            item.addProperty("id", q.get("playlistId") + "-" + i);
            JsonObject details = new JsonObject();
            details.addProperty("videoId", VIDEOS[i][0]);
            item.add("contentDetails", details);
            items.add(item);
        }
        JsonObject body = new JsonObject();
        body.addProperty("kind", "youtube#playlistItemListResponse");
        body.add("items", items);
        send(ex, 200, body);
    }

    private void videos(HttpExchange ex) throws IOException {
        if (!expect(ex, "GET", "/youtube/v3/videos")) return;
        Map<String, String> q = query(ex);
        if (!hasKey(ex, q)) return;
        // A request without id gets an empty item list here, where the real videos endpoint
        // answers a call that names no id, chart or myRating filter with an error.
        List<String> ids = q.get("id") == null ? new ArrayList<>() : Arrays.asList(q.get("id").split(","));
        JsonArray items = new JsonArray();
        for (String[] v : VIDEOS) {
            if (!ids.contains(v[0])) continue;
            JsonObject item = new JsonObject();
            item.addProperty("kind", "youtube#video");
            item.addProperty("id", v[0]);
            JsonObject snippet = new JsonObject();
            snippet.addProperty("title", v[1]);
            snippet.addProperty("description", v[2]);
            JsonObject thumb = new JsonObject();
            // Thumbnail URLs point back at this server's own /thumbnails/ path. Only the default
            // size is listed, where the real API's snippet also carries larger sizes such as
            // medium and high.
            thumb.addProperty("url", baseUrl() + "/thumbnails/" + v[0] + ".png");
            thumb.addProperty("width", 120);
            thumb.addProperty("height", 90);
            JsonObject thumbnails = new JsonObject();
            thumbnails.add("default", thumb);
            snippet.add("thumbnails", thumbnails);
            item.add("snippet", snippet);
            JsonObject details = new JsonObject();
            details.addProperty("duration", v[3]);
            item.add("contentDetails", details);
            items.add(item);
        }
        JsonObject body = new JsonObject();
        body.addProperty("kind", "youtube#videoListResponse");
        body.add("items", items);
        send(ex, 200, body);
    }

    /** A plain 120x90 thumbnail, one colour per video. */
    private void thumbnail(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/thumbnails/".length());
        BufferedImage img = new BufferedImage(120, 90, BufferedImage.TYPE_INT_RGB);
        int rgb = 0x3050A0 ^ (name.hashCode() & 0x0F0F0F);
        for (int x = 0; x < 120; x++) for (int y = 0; y < 90; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, png.size());
        try (OutputStream os = ex.getResponseBody()) {
            png.writeTo(os);
        }
    }

    // ---- helpers ----

    private boolean expect(HttpExchange ex, String method, String path) throws IOException {
        if (!ex.getRequestURI().getPath().equals(path)) {
            error(ex, 404, "no such call");
            return false;
        }
        if (!ex.getRequestMethod().equals(method)) {
            error(ex, 405, "use " + method);
            return false;
        }
        return true;
    }

    private JsonObject readObject(HttpExchange ex) throws IOException {
        try (Reader r = new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonElement e = JsonParser.parseReader(r);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException bad) {
            return null;
        }
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> out = new LinkedHashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            // A repeated parameter (as the YouTube client sends lists) joins with commas.
            out.merge(k, v, (a, b) -> a + "," + b);
        }
        return out;
    }

    private void error(HttpExchange ex, int code, String message) throws IOException {
        // Error bodies here hold only code and message, while the YouTube Data API's error object
        // also carries an errors array and a status string.
        JsonObject err = new JsonObject();
        err.addProperty("code", code);
        err.addProperty("message", message);
        JsonObject body = new JsonObject();
        body.add("error", err);
        send(ex, code, body);
    }

    private void send(HttpExchange ex, int code, JsonObject body) throws IOException {
        byte[] bytes = body == null ? new byte[0] : gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        } else {
            ex.close();
        }
    }
}
