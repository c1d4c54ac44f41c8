// Stand-in for the app's server (its API under /pdffzxt/ and the media server's /rtc/v1/play/),
// which can't be had: a small HTTP server on 127.0.0.1 that answers every call from
// stubs/backend-data.json and the request, and keeps its changes until reset().
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static StubServer shared;

    private final File dataFile;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stubserver");
        t.setDaemon(true);
        return t;
    });
    private final List<String> commands = new ArrayList<>();
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private JsonObject data;
    private int sessions;

    /** A failure answer: code "0" with this message. */
    private static final class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    private StubServer(File dataFile) throws IOException {
        this.dataFile = dataFile;
        load();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
    }

    public static StubServer start(File dataFile) throws IOException {
        StubServer server = new StubServer(dataFile);
        // Started from a daemon thread, so the server's own thread is a daemon too and never
        // holds the JVM open.
        Thread starter = new Thread(server.http::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return server;
    }

    public static synchronized StubServer shared() {
        if (shared == null) {
            try {
                shared = start(new File("stubs/backend-data.json"));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty("poweros.server", "127.0.0.1:" + shared.port());
            System.setProperty("poweros.srs", "127.0.0.1:" + shared.port());
        }
        return shared;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public synchronized void reset() {
        try {
            load();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        commands.clear();
    }

    public void stop() {
        synchronized (StubServer.class) {
            if (shared == this) shared = null;
        }
        http.stop(0);
        pool.shutdownNow();
    }

    public synchronized List<String> commands() {
        return new ArrayList<>(commands);
    }

    public synchronized void setAppVersion(int fileVersion) {
        data.getAsJsonObject("appVersion").addProperty("fileVersion", fileVersion);
    }

    /** The update file under files/ that getAppVersion offers; empty offers no download URL. */
    public synchronized void setAppFile(String file) {
        data.getAsJsonObject("appVersion").addProperty("file", file);
    }

    /** A station goes online ("1") or offline ("0"), as the field reports it to the server. */
    public synchronized void setStationOnline(int stationId, String onlineState) {
        station(String.valueOf(stationId)).addProperty("onlineState", onlineState);
    }

    private void load() throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile.toPath(), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            if (host == null) host = "127.0.0.1:" + port();
            File files = new File(dataFile.getAbsoluteFile().getParentFile(), "files");
            if (path.matches("/files/[\\w.-]+")) {
                sendFile(ex, new File(files, path.substring(7)));
                return;
            }
            if (path.matches("/photos/\\d+\\.png")) {
                String recID = path.substring(8, path.length() - 4);
                sendFile(ex, photo(recID) != null ? new File(files, "photo.png") : null);
                return;
            }
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject req = body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            JsonElement answer;
            synchronized (this) {
                if (path.equals("/rtc/v1/play/")) {
                    answer = play(req);
                } else if (path.startsWith("/pdffzxt/")) {
                    String tail = path.substring("/pdffzxt/".length());
                    JsonObject envelope = new JsonObject();
                    try {
                        JsonElement result = api(tail, req, tokens.get(ex.getRequestHeaders().getFirst("token")), host);
                        if (result == null) {
                            send(ex, 404, "no such path");
                            return;
                        }
                        envelope.addProperty("code", "1");
                        envelope.addProperty("msg", "成功");
                        envelope.add("data", result);
                    } catch (Fail f) {
                        envelope.addProperty("code", "0");
                        envelope.addProperty("msg", f.getMessage());
                    }
                    answer = envelope;
                } else {
                    send(ex, 404, "no such path");
                    return;
                }
            }
            send(ex, 200, answer.toString());
        } catch (RuntimeException e) {
            send(ex, 500, String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", status == 200 ? "application/json;charset=utf-8" : "text/plain;charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void sendFile(HttpExchange ex, File file) throws IOException {
        if (file == null || !file.isFile()) {
            send(ex, 404, "no such file");
            return;
        }
        ex.getResponseHeaders().set("Content-Type", file.getName().endsWith(".png") ? "image/png" : "application/octet-stream");
        ex.sendResponseHeaders(200, file.length());
        try (OutputStream out = ex.getResponseBody()) {
            Files.copy(file.toPath(), out);
        }
    }

    /** The answer's data for an app call, or null for a path the app's server hasn't. */
    private JsonElement api(String path, JsonObject req, JsonObject user, String host) {
        String tail = path.substring(path.lastIndexOf('/') + 1);
        if (List.of("moveCamera", "openCamera", "closeCamera", "keep", "remoteControl", "generalInterrogation").contains(tail)) {
            commands.add(tail + " " + req);
        }
        switch (path) {
            case "sso/loginApp": {
                JsonObject u = find("users", "account", str(req, "account"));
                if (u == null || !u.get("password").getAsString().equals(str(req, "password"))) throw new Fail("账号或密码错误");
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, u);
                JsonObject out = new JsonObject();
                out.add("account", u.get("account"));
                out.addProperty("token", token);
                out.add("userName", u.get("userName"));
                out.add("CDGName", u.get("CDGName"));
                return out;
            }
            case "application/baseStation/list": {
                String online = str(req, "onlineState"), name = str(req, "stationName"), alarm = str(req, "isAlarm");
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject st : all("stations")) {
                    if (online != null && !online.isEmpty() && !online.equals(str(st, "onlineState"))) continue;
                    if (name != null && !name.isBlank() && !str(st, "stationName").contains(name.trim())) continue;
                    if (alarm != null && !alarm.isEmpty() && !alarm.equals(str(st, "isAlarm"))) continue;
                    list.add(stationOut(st));
                }
                return page(list, req);
            }
            case "application/dataCalculate/countStation": {
                int total = 0, online = 0, alarm = 0;
                for (JsonObject st : all("stations")) {
                    total++;
                    if ("1".equals(str(st, "onlineState"))) online++;
                    if ("1".equals(str(st, "isAlarm"))) alarm++;
                }
                JsonObject out = new JsonObject();
                out.addProperty("total", total);
                out.addProperty("online", online);
                out.addProperty("alarm", alarm);
                return out;
            }
            case "application/alarm/list": {
                String stationId = str(req, "stationId");
                List<JsonObject> alarms = all("alarms");
                alarms.sort(Comparator.comparingLong(a -> a.get("begin").getAsLong()));
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject a : alarms) {
                    JsonObject out = alarmOut(a);
                    if (stationId == null || stationId.equals(str(out, "stationId"))) list.add(out);
                }
                return page(list, req);
            }
            case "application/alarm/detail": {
                JsonObject alarm = null;
                for (JsonObject a : all("alarms")) {
                    if (str(a, "alarmID").equals(str(req, "alarmID"))
                            && (str(req, "terminalId") == null || str(a, "terminalId").equals(str(req, "terminalId")))) alarm = a;
                }
                if (alarm == null) throw new Fail("告警不存在");
                JsonObject info = alarmOut(alarm), terminal = terminal(str(alarm, "terminalId"));
                JsonArray out = new JsonArray();
                for (JsonArray r : readings(terminal, req)) {
                    JsonObject d = new JsonObject();
                    d.addProperty("recID", out.size() + 1);
                    for (String k : new String[]{"siteCode", "deviceId", "deviceName", "stationName", "terminalId", "alarmID", "alarmName", "alarmLevel", "alarmReason"}) {
                        d.add(k, info.get(k));
                    }
                    d.addProperty("alarmTime", ago(r.get(0).getAsLong()));
                    d.addProperty("alarmVal", format(terminal, r.get(1).getAsDouble()));
                    d.addProperty("stringval", "");
                    out.add(d);
                }
                return out;
            }
            case "application/alarm/hang":
            case "application/alarm/cancelHang":
            case "application/alarm/deal": {
                JsonObject alarm = find("alarms", "recID", str(req, "recID"));
                if (alarm == null) throw new Fail("告警记录不存在");
                if (tail.equals("deal")) {
                    alarm.addProperty("isDeal", "1");
                    alarm.addProperty("dealUser", user == null ? "" : str(user, "userName"));
                    alarm.addProperty("dealTime", LocalDateTime.now().format(TIME));
                } else {
                    alarm.addProperty("isHang", tail.equals("hang") ? "1" : "0");
                }
                return new JsonPrimitive("操作成功");
            }
            case "application/baseStation/get": {
                JsonObject st = station(str(req, "stationId"));
                JsonArray visits = data.getAsJsonArray("visits");
                visits.remove(st.get("stationId"));
                JsonArray moved = new JsonArray();
                moved.add(st.get("stationId"));
                moved.addAll(visits);
                data.add("visits", moved);
                return stationOut(st);
            }
            case "application/baseStation/findVisit": {
                JsonArray out = new JsonArray();
                for (JsonElement id : data.getAsJsonArray("visits")) out.add(stationOut(station(id.getAsString())));
                return out;
            }
            case "application/stationMonit/stationInfo": {
                JsonObject st = station(str(req, "stationId"));
                JsonArray out = new JsonArray();
                for (String monitorClass : new String[]{"1", "2"}) {
                    for (JsonObject m : monitors(str(st, "stationId"), monitorClass)) {
                        // A tile shows the monitor's first terminal.
                        JsonObject t = terminals(str(st, "stationId"), str(m, "monitorId")).get(0);
                        String value = value(t);
                        JsonObject info = new JsonObject();
                        info.addProperty("monitorClass", monitorClass);
                        info.add("name", m.get("monitorName"));
                        info.addProperty("state", "0".equals(str(t, "useable")) || "0".equals(str(t, "onlineState")) ? "2"
                                : "1".equals(str(t, "isAlarm")) ? "1" : "0");
                        info.addProperty("value", value.isEmpty() ? "" : value + str(m, "monitorUnit"));
                        out.add(info);
                    }
                }
                return out;
            }
            case "application/stationMonit/stationMonitorTerminal": {
                String stationId = str(station(str(req, "stationId")), "stationId");
                JsonArray out = new JsonArray();
                for (JsonObject m : monitors(stationId, str(req, "monitorClass"))) {
                    JsonObject md = new JsonObject();
                    md.add("monitorId", m.get("monitorId"));
                    md.add("monitorName", m.get("monitorName"));
                    JsonArray terminals = new JsonArray();
                    for (JsonObject t : terminals(stationId, str(m, "monitorId"))) terminals.add(terminalOut(t));
                    md.add("terminals", terminals);
                    out.add(md);
                }
                return out;
            }
            case "application/stationMonit/terminalStat": {
                JsonObject t = terminal(str(req, "terminalId"));
                JsonObject m = monitor(t);
                JsonObject out = new JsonObject();
                JsonArray datas = new JsonArray();
                if (controllable(t)) {
                    // A controllable terminal answers its control log instead of readings.
                    List<JsonArray> log = within(t.getAsJsonArray("controlLog"), req);
                    for (JsonArray e : log) {
                        JsonObject d = new JsonObject();
                        d.addProperty("dataX", ago(e.get(0).getAsLong()));
                        d.addProperty("dataY", e.get(1).getAsInt() == 0 ? "关闭" : "打开");
                        datas.add(d);
                    }
                    out.addProperty("yName", "操作");
                } else {
                    for (JsonArray r : readings(t, req)) {
                        JsonObject d = new JsonObject();
                        d.addProperty("dataX", ago(r.get(0).getAsLong()));
                        d.add("dataY", r.get(1));
                        datas.add(d);
                    }
                    String unit = str(m, "monitorUnit");
                    out.addProperty("yName", str(m, "monitorName") + (unit.isEmpty() ? "" : "(" + unit + ")"));
                }
                out.add("datas", datas);
                out.addProperty("xName", "时间");
                return out;
            }
            case "application/cmd/remoteControl": {
                JsonObject t = find("terminals", "deviceId", str(req, "deviceId"));
                if (t == null) throw new Fail("设备不存在");
                if (!controllable(t)) throw new Fail("该设备不支持遥控");
                int val = req.get("val").getAsInt();
                t.addProperty("val", String.valueOf(val));
                if (!t.has("controlLog")) t.add("controlLog", new JsonArray());
                JsonArray entry = new JsonArray();
                entry.add(-System.currentTimeMillis());
                entry.add(val);
                t.getAsJsonArray("controlLog").add(entry);
                return new JsonPrimitive("命令已下发");
            }
            case "application/cmd/generalInterrogation":
                return stationOut(station(str(req, "stationId")));
            case "application/baseCamera/listStationCamera": {
                JsonArray out = new JsonArray();
                for (JsonObject c : all("cameras")) {
                    if (!str(c, "stationId").equals(str(req, "stationId"))) continue;
                    JsonObject co = merge(data.getAsJsonObject("cameraDefaults"), c);
                    co.remove("photos");
                    co.remove("webrtc");
                    List<JsonArray> photos = new ArrayList<>();
                    for (JsonElement p : c.getAsJsonArray("photos")) photos.add(p.getAsJsonArray());
                    photos.sort(Comparator.comparingLong(p -> p.get(1).getAsLong()));
                    JsonArray infos = new JsonArray();
                    for (JsonArray p : photos) {
                        JsonObject pi = new JsonObject();
                        pi.addProperty("path", "http://" + host + "/photos/" + p.get(0).getAsInt() + ".png");
                        pi.add("cameraId", c.get("cameraId"));
                        pi.add("recID", p.get(0));
                        pi.addProperty("reportTime", ago(p.get(1).getAsLong()));
                        infos.add(pi);
                    }
                    co.add("cameraInfo", infos);
                    out.add(co);
                }
                return out;
            }
            case "application/baseCamera/openCamera": {
                JsonObject c = camera(str(req, "cameraId"));
                JsonObject out = new JsonObject();
                out.addProperty("address", c.get("webrtc").getAsBoolean()
                        ? "webrtc://" + host + "/live/" + str(c, "cameraCode")
                        : "http://" + host + "/live/" + str(c, "cameraCode") + ".flv");
                return out;
            }
            case "application/baseCamera/closeCamera":
            case "application/baseCamera/keep":
            case "application/baseCamera/moveCamera":
                camera(str(req, "cameraId"));
                return new JsonPrimitive("操作成功");
            case "application/download/getAppVersion": {
                JsonObject v = data.getAsJsonObject("appVersion");
                String file = str(v, "file");
                JsonObject out = new JsonObject();
                out.addProperty("downloadPath", file == null || file.isEmpty() ? "" : "/files/" + file);
                out.addProperty("downloadUrl", file == null || file.isEmpty() ? "" : "http://" + host + "/files/" + file);
                for (String k : new String[]{"fileName", "fileVersion", "remark", "updateTime"}) out.add(k, v.get(k));
                return out;
            }
            default:
                return null;
        }
    }

    /** Answers a WebRTC offer: the same media sections, directions and setup role flipped, in the other order. */
    private JsonObject play(JsonObject req) {
        JsonObject out = new JsonObject();
        String url = str(req, "streamurl"), offer = str(req, "sdp");
        JsonObject camera = url == null ? null : find("cameras", "cameraCode", url.substring(url.lastIndexOf('/') + 1));
        if (camera == null || !camera.get("webrtc").getAsBoolean() || offer == null || !offer.contains("m=")) {
            out.addProperty("code", 400);
            return out;
        }
        String session = String.valueOf(++sessions);
        StringBuilder head = new StringBuilder();
        List<StringBuilder> media = new ArrayList<>();
        // The answer is made only by rewriting the offer's own lines, so it carries the offer's
        // ICE credentials and candidates and no codec choice of its own, and no media is ever sent
        // afterwards, unlike a real media server, which answers with its own ICE details and then
        // streams the camera.
        for (String line : offer.split("\r?\n")) {
            if (line.isEmpty()) continue;
            if (line.startsWith("m=")) media.add(new StringBuilder());
            if (line.startsWith("o=")) line = "o=stubserver " + session + " 2 IN IP4 127.0.0.1";
            else if (line.equals("a=recvonly")) line = "a=sendonly";
            else if (line.equals("a=sendonly")) line = "a=recvonly";
            else if (line.equals("a=setup:actpass")) line = "a=setup:passive";
            (media.isEmpty() ? head : media.get(media.size() - 1)).append(line).append("\r\n");
        }
        Collections.reverse(media);
        media.forEach(head::append);
        out.addProperty("code", 0);
        out.addProperty("sdp", head.toString());
        out.addProperty("server", "stubserver");
        out.addProperty("sessionId", session);
        return out;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private List<JsonObject> all(String list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(list)) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonObject find(String list, String key, String value) {
        for (JsonObject o : all(list)) if (value != null && value.equals(str(o, key))) return o;
        return null;
    }

    private JsonObject station(String id) {
        JsonObject st = find("stations", "stationId", id);
        if (st == null) throw new Fail("站房不存在");
        return st;
    }

    private JsonObject terminal(String id) {
        JsonObject t = find("terminals", "terminalId", id);
        if (t == null) throw new Fail("终端不存在");
        return t;
    }

    private JsonObject camera(String id) {
        JsonObject c = find("cameras", "cameraId", id);
        if (c == null) throw new Fail("摄像机不存在");
        return c;
    }

    private synchronized JsonObject photo(String recID) {
        for (JsonObject c : all("cameras")) {
            for (JsonElement p : c.getAsJsonArray("photos")) if (p.getAsJsonArray().get(0).getAsString().equals(recID)) return c;
        }
        return null;
    }

    private JsonObject monitor(JsonObject terminal) {
        return find("monitors", "monitorId", str(terminal, "monitorId"));
    }

    private boolean controllable(JsonObject terminal) {
        JsonObject m = monitor(terminal);
        return "2".equals(str(m, "monitorClass")) && "2".equals(str(m, "monitorAlarm"));
    }

    /** The station's monitors of that class (any class when blank) that have terminals there. */
    private List<JsonObject> monitors(String stationId, String monitorClass) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : all("monitors")) {
            if (monitorClass != null && !monitorClass.isEmpty() && !monitorClass.equals(str(m, "monitorClass"))) continue;
            if (!terminals(stationId, str(m, "monitorId")).isEmpty()) out.add(m);
        }
        return out;
    }

    private List<JsonObject> terminals(String stationId, String monitorId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : all("terminals")) {
            if (stationId.equals(str(t, "stationId")) && monitorId.equals(str(t, "monitorId"))) out.add(t);
        }
        return out;
    }

    private static JsonObject merge(JsonObject defaults, JsonObject o) {
        JsonObject out = defaults.deepCopy();
        o.entrySet().forEach(e -> out.add(e.getKey(), e.getValue().deepCopy()));
        return out;
    }

    private JsonObject stationOut(JsonObject st) {
        return merge(data.getAsJsonObject("stationDefaults"), st);
    }

    private JsonObject terminalOut(JsonObject t) {
        JsonObject out = merge(data.getAsJsonObject("terminalDefaults"), t);
        for (String k : new String[]{"readings", "controlLog", "val"}) out.remove(k);
        JsonObject st = stationOut(station(str(t, "stationId")));
        for (String k : new String[]{"stationName", "siteCode", "address", "commonAddr"}) out.add(k, st.get(k));
        monitor(t).entrySet().forEach(e -> out.add(e.getKey(), e.getValue()));
        out.addProperty("terminalVal", value(t));
        return out;
    }

    private JsonObject alarmOut(JsonObject a) {
        JsonObject t = terminalOut(terminal(str(a, "terminalId")));
        JsonObject out = a.deepCopy();
        for (String k : new String[]{"begin", "update", "dealAgo"}) out.remove(k);
        for (String k : new String[]{"stationId", "stationName", "siteCode", "deviceName", "monitorName"}) out.add(k, t.get(k));
        out.addProperty("deviceId", str(t, "deviceId"));
        out.addProperty("alarmTime", ago(a.get("begin").getAsLong()));
        out.addProperty("updateTime", ago(a.get("update").getAsLong()));
        if (!out.has("dealUser")) out.addProperty("dealUser", "");
        if (!out.has("dealTime")) out.addProperty("dealTime", a.has("dealAgo") ? ago(a.get("dealAgo").getAsLong()) : "");
        return out;
    }

    /** The terminal's value now: its latest reading, else its switch value, else "". */
    private String value(JsonObject t) {
        JsonArray readings = t.getAsJsonArray("readings");
        if (readings == null || readings.isEmpty()) return t.has("val") ? str(t, "val") : "";
        JsonArray latest = readings.get(0).getAsJsonArray();
        for (JsonElement r : readings) if (r.getAsJsonArray().get(0).getAsLong() < latest.get(0).getAsLong()) latest = r.getAsJsonArray();
        return format(t, latest.get(1).getAsDouble());
    }

    private String format(JsonObject t, double value) {
        return String.format("%." + monitor(t).get("monitorDecimal").getAsInt() + "f", value);
    }

    private List<JsonArray> readings(JsonObject t, JsonObject req) {
        return within(t.getAsJsonArray("readings"), req);
    }

    /** Entries [ago, ...] from the last hourCount hours (all when absent), oldest first. */
    private static List<JsonArray> within(JsonArray entries, JsonObject req) {
        List<JsonArray> out = new ArrayList<>();
        if (entries == null) return out;
        String hours = str(req, "hourCount");
        for (JsonElement e : entries) {
            if (hours == null || minutesAgo(e.getAsJsonArray().get(0).getAsLong()) <= Long.parseLong(hours) * 60) out.add(e.getAsJsonArray());
        }
        out.sort(Comparator.comparingLong((JsonArray e) -> minutesAgo(e.get(0).getAsLong())).reversed());
        return out;
    }

    /** An entry's age in minutes: a data file entry holds it, one added at run time holds -epochMillis. */
    private static long minutesAgo(long stored) {
        return stored >= 0 ? stored : (System.currentTimeMillis() + stored) / 60000;
    }

    private static String ago(long stored) {
        LocalDateTime now = LocalDateTime.now();
        return (stored >= 0 ? now.minusMinutes(stored) : now.minusNanos((System.currentTimeMillis() + stored) * 1_000_000)).format(TIME);
    }

    /** pageNum (from 1) of pageSize items; pageNum -1 or pageSize 0 gives all. */
    private static JsonArray page(List<JsonObject> list, JsonObject req) {
        String num = str(req, "pageNum"), size = str(req, "pageSize");
        if (num != null && size != null && Integer.parseInt(num) >= 1 && Integer.parseInt(size) > 0) {
            int from = (Integer.parseInt(num) - 1) * Integer.parseInt(size);
            list = list.subList(Math.min(from, list.size()), Math.min(from + Integer.parseInt(size), list.size()));
        }
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }
}
