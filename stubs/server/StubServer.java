// Stand-in for the app's backend (the music, datacenter and platform APIs of Net, LoginNet,
// DataNet and ConfigNet), which can't be had here. It serves the same paths over a catalogue file
// of its own (stubs/catalogue.json) and keeps users and their state in memory.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
    static final int OK = 100, BAD_REQUEST = 101, NO_USER = 102, NOT_FOUND = 104;
    static final String M = "/api/music/", D = "/api/datacenter/", P = "/api/platform/";
    static final long DAY = 24L * 3600 * 1000;

    /** One request as the handlers see it. */
    static final class Req {
        String method, path, host;
        Map<String, String> query = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        JsonObject body = new JsonObject();
        byte[] raw;

        String q(String name) {
            String v = query.get(name);
            if (v == null || v.isEmpty()) throw new ApiError(BAD_REQUEST, "missing parameter " + name);
            return v;
        }

        int qInt(String name) {
            try {
                return Integer.parseInt(q(name));
            } catch (NumberFormatException e) {
                throw new ApiError(BAD_REQUEST, "bad parameter " + name);
            }
        }

        String str(String name, String dflt) {
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? dflt : e.getAsString();
        }

        int num(String name, Integer dflt) {
            String s = str(name, null);
            try {
                if (s != null) return Integer.parseInt(s.trim());
            } catch (NumberFormatException e) {
                throw new ApiError(BAD_REQUEST, "bad field " + name);
            }
            if (dflt == null) throw new ApiError(BAD_REQUEST, "missing field " + name);
            return dflt;
        }
    }

    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    interface Handler {
        JsonElement handle(Req r);
    }

    static final class User {
        String userId, uuid, deviceId, oaid, phone = "", token, nikeName;
        String guestStatus = "0", memberStatus = "0";
        long memberStart, memberEnd;
        final Set<String> likes = new HashSet<>();
        final List<String> operations = new ArrayList<>();
        int gameCount;
    }

    private final Gson gson = new Gson();
    private final Map<String, Handler> routes = new HashMap<>();
    private final JsonObject catalogue;
    private final Set<String> mediaNames = new HashSet<>();
    private final Map<String, User> usersById = new LinkedHashMap<>();
    private final Map<String, User> usersByDevice = new HashMap<>();
    private final Map<String, Integer> feedCursors = new HashMap<>();
    private final List<String> requests = new ArrayList<>();
    private int nextUserId = 10001;
    private HttpServer http;
    private ExecutorService pool;

    private StubServer(JsonObject catalogue) {
        this.catalogue = catalogue;
        collectMedia(catalogue);
        route("POST", M + "wx/login", this::login);
        route("GET", M + "user/getInfo", this::getInfo);
        route("GET", M + "system/getSwitch", this::getSwitch);
        route("POST", P + "system/basicinfo", this::basicInfo);
        route("POST", D + "system/getInitMode", this::initMode);
        route("POST", M + "play/getHomeResources", this::homeResources);
        route("POST", M + "play/getMusic", this::getMusic);
        route("POST", M + "play/getVideo", this::getVideo);
        route("GET", M + "user/addmakeMmoney", this::makeMoney);
        route("POST", M + "play/addOperation", this::addOperation);
        route("POST", M + "user/addWatchHis", this::addWatchHis);
        route("POST", M + "play/fillLoad", this::fillLoad);
        route("POST", M + "user/getUploadResources", this::getUploadResources);
        route("POST", M + "play/searchResources", this::searchResources);
        route("POST", M + "play/getOperationList", this::operationList);
        route("POST", M + "user/deleteMyself", this::deleteMyself);
        route("POST", M + "member/getMemberDetail", this::memberDetail);
        route("POST", M + "member/getBulletScreens", this::bulletScreens);
        route("POST", M + "member/buy", this::memberBuy);
        route("POST", M + "play/createRingTicket", this::createRingTicket);
        route("POST", M + "play/selRingTicket", this::selRingTicket);
        route("POST", M + "play/addRingtone", this::addRingtone);
        route("POST", M + "play/selRingTicketDetail", this::ringTicketDetail);
        route("POST", M + "play/updRingTicket", this::updRingTicket);
        route("POST", M + "play/delRingTicket", this::delRingTicket);
        route("POST", "/dynamicwlpr/initV2", this::wlprPackages);
        route("POST", "/dynamicwlpr/wechat_pay", r -> wlprOrder(r, 0));
        route("POST", "/dynamicwlpr/ali_pay", r -> wlprOrder(r, 1));
        route("POST", "/dynamicwlpr/wx_login", r -> codeLogin(r.str("code", "")));
        route("POST", "/dynamicwlpr/queryOrder", this::wlprQueryOrder);
    }

    private void route(String method, String path, Handler h) {
        routes.put(method + " " + path, h);
    }

    // ---- life cycle -------------------------------------------------------------------------

    public static StubServer start(int port) {
        String file = System.getProperty("qishui.catalogue", "stubs/catalogue.json");
        try {
            String text = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
            StubServer s = new StubServer(JsonParser.parseString(text).getAsJsonObject());
            s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            s.pool = Executors.newFixedThreadPool(4, run -> {
                Thread t = new Thread(run, "stub-server");
                t.setDaemon(true);
                return t;
            });
            s.http.setExecutor(s.pool);
            s.http.createContext("/", s::serve);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.url());
    }

    // ---- test hooks -------------------------------------------------------------------------

    /** Paths of the requests served so far, in order. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    /** How many times addmakeMmoney was called for this user. */
    public synchronized int gameCount(String userId) {
        User u = usersById.get(userId);
        return u == null ? 0 : u.gameCount;
    }

    /** The user id logged in from this device id, or null. */
    public synchronized String userIdForDevice(String deviceId) {
        User u = usersByDevice.get(deviceId);
        return u == null ? null : u.userId;
    }

    /** The only way to make a user a member: 30 days from now, or back to not a member. */
    public synchronized void setMember(String userId, boolean member) {
        User u = usersById.get(userId);
        if (u == null) throw new IllegalArgumentException("no user " + userId);
        long now = System.currentTimeMillis();
        u.memberStatus = member ? "1" : "0";
        u.memberStart = member ? now : 0;
        u.memberEnd = member ? now + 30 * DAY : 0;
    }

    // ---- dispatch -----------------------------------------------------------------------------

    private void serve(HttpExchange ex) throws IOException {
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            r.path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            r.host = "http://" + (host != null ? host : "127.0.0.1:" + port());
            String rawQuery = ex.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String kv : rawQuery.split("&")) {
                    int i = kv.indexOf('=');
                    if (i > 0) r.query.put(decode(kv.substring(0, i)), decode(kv.substring(i + 1)));
                }
            }
            ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(), v.get(0)));
            byte[] in = ex.getRequestBody().readAllBytes();
            synchronized (this) {
                requests.add(r.path);
            }
            if (r.path.startsWith("/media/")) {
                serveMedia(ex, r.path.substring("/media/".length()));
                return;
            }
            if (r.path.startsWith("/dynamicwlpr/")) {
                serveWlpr(ex, r, in);
                return;
            }
            Handler h = routes.get(r.method + " " + r.path);
            if (h == null) {
                boolean known = routes.keySet().stream().anyMatch(k -> k.endsWith(" " + r.path));
                reply(ex, known ? 405 : 404, envelope(NOT_FOUND, "no such endpoint", null));
                return;
            }
            JsonObject out;
            try {
                String text = new String(in, StandardCharsets.UTF_8).trim();
                try {
                    r.raw = in;
                    if (!text.isEmpty() && !r.headers.getOrDefault("content-type", "").startsWith("multipart/")) r.body = JsonParser.parseString(text).getAsJsonObject();
                } catch (RuntimeException e) {
                    throw new ApiError(BAD_REQUEST, "body is not a JSON object");
                }
                JsonElement content;
                synchronized (this) {
                    content = h.handle(r);
                }
                out = envelope(OK, "ok", content);
            } catch (ApiError e) {
                out = envelope(e.code, e.getMessage(), null);
            }
            reply(ex, 200, out);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static JsonObject envelope(int code, String message, JsonElement content) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        if (content != null) o.add("content", content);
        return o;
    }

    private static void reply(HttpExchange ex, int status, JsonObject body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private void serveMedia(HttpExchange ex, String name) throws IOException {
        if (uploaded.containsKey(name)) {
            send(ex, 200, name.endsWith(".mp4") ? "video/mp4" : "image/png", uploaded.get(name));
        } else if (!mediaNames.contains(name)) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else if (name.endsWith(".png")) {
            send(ex, 200, "image/png", MediaBytes.png(name.hashCode()));
        } else if (name.endsWith(".wav")) {
            send(ex, 200, "audio/wav", MediaBytes.wav());
        } else {
            send(ex, 200, "video/mp4", MediaBytes.mp4());
        }
    }

    private void collectMedia(JsonElement e) {
        if (e.isJsonObject()) e.getAsJsonObject().entrySet().forEach(en -> collectMedia(en.getValue()));
        else if (e.isJsonArray()) e.getAsJsonArray().forEach(this::collectMedia);
        else if (e.isJsonPrimitive() && e.getAsString().startsWith("/media/")) {
            mediaNames.add(e.getAsString().substring("/media/".length()));
        }
    }

    // ---- state helpers ------------------------------------------------------------------------

    private User user(String userId) {
        User u = userId == null ? null : usersById.get(userId);
        if (u == null) throw new ApiError(NO_USER, "user not found");
        return u;
    }

    /** The caller: userId in the body, else the holder of the Authorization token; may be null. */
    private User viewer(Req r) {
        String userId = r.str("userId", null);
        if (userId != null) return usersById.get(userId);
        String token = r.headers.get("authorization");
        for (User u : usersById.values()) if (token != null && token.equals(u.token)) return u;
        return null;
    }

    private JsonObject settings() {
        return catalogue.getAsJsonObject("settings");
    }

    /** A copy of a catalogue item with server-relative media URLs made absolute and isLike set. */
    private JsonObject present(JsonObject item, String host, User viewer) {
        JsonObject o = item.deepCopy();
        for (Map.Entry<String, JsonElement> en : item.entrySet()) {
            JsonElement v = en.getValue();
            if (v.isJsonPrimitive() && v.getAsString().startsWith("/media/")) {
                o.addProperty(en.getKey(), host + v.getAsString());
            }
        }
        o.addProperty("isLike", viewer != null && viewer.likes.contains(item.get("id").getAsString()));
        return o;
    }

    private List<JsonObject> items(String section, String typeField, Integer type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : catalogue.getAsJsonArray(section)) {
            JsonObject o = e.getAsJsonObject();
            if (type == null || o.get(typeField).getAsInt() == type) out.add(o);
        }
        return out;
    }

    /** Pages start at 1 (a page below 1 counts as 1). */
    private JsonObject page(List<JsonObject> all, int page, int pageSize, String kind, String host, User viewer) {
        if (pageSize < 1 || pageSize > 100) throw new ApiError(BAD_REQUEST, "bad pageSize");
        page = Math.max(page, 1);
        int from = Math.min((page - 1) * pageSize, all.size());
        int to = Math.min(from + pageSize, all.size());
        return listBean(all.subList(from, to), to >= all.size(), kind, page, pageSize, all.size(), host, viewer);
    }

    /** kind 0: VideoListBean, 1: ImageListBean, 2: MusicListBean. */
    private JsonObject listBean(List<JsonObject> slice, boolean last, String kind, int page, int pageSize,
                                int total, String host, User viewer) {
        JsonArray list = new JsonArray();
        slice.forEach(o -> list.add(present(o, host, viewer)));
        JsonObject bean = new JsonObject();
        bean.addProperty("isLastPage", last);
        if (kind.equals("pictures")) {
            bean.addProperty("total", total);
            bean.addProperty("page", page);
            bean.addProperty("pageSize", pageSize);
            bean.add("photoList", list);
        } else {
            bean.add("list", list);
        }
        return bean;
    }

    private static String section(int resourcesType) {
        switch (resourcesType) {
            case 0: return "videos";
            case 1: return "pictures";
            case 2: return "music";
            default: throw new ApiError(BAD_REQUEST, "bad resourcesType");
        }
    }

    private static String typeField(String section) {
        return section.equals("music") ? "muType" : "type";
    }

    // ---- endpoints ----------------------------------------------------------------------------

    /** Finds or creates the user of this device and issues a new token. */
    private JsonElement login(Req r) {
        String code = r.str("code", null);
        if (code != null) return codeLogin(code);
        String deviceId = r.str("deviceId", "");
        if (deviceId.isEmpty()) throw new ApiError(BAD_REQUEST, "deviceId required");
        User u = usersByDevice.get(deviceId);
        if (u == null) {
            u = new User();
            u.userId = String.valueOf(nextUserId++);
            u.uuid = UUID.randomUUID().toString();
            u.deviceId = deviceId;
            u.nikeName = "User" + u.userId;
            usersById.put(u.userId, u);
            usersByDevice.put(deviceId, u);
        }
        u.oaid = r.headers.get("oaid");
        String phone = r.str("phoneNo", "");
        if (!phone.isEmpty()) {
            u.phone = phone;
            u.guestStatus = "1";
        }
        return session(u);
    }

    /** A new token for the user: the session a login answers. */
    private JsonObject session(User u) {
        u.token = UUID.randomUUID().toString().replace("-", "");
        JsonObject o = new JsonObject();
        o.addProperty("authorization", u.token);
        o.addProperty("phone", u.phone);
        o.addProperty("userId", u.userId);
        return o;
    }

    private JsonElement getInfo(Req r) {
        User u = user(r.q("userId"));
        JsonObject o = new JsonObject();
        o.addProperty("guestStatus", u.guestStatus);
        o.addProperty("iconPath", r.host + "/media/author1.png");
        o.addProperty("memberEnd", u.memberEnd);
        o.addProperty("memberStart", u.memberStart);
        o.addProperty("memberStatus", u.memberStatus);
        o.addProperty("nikeName", u.nikeName);
        o.addProperty("phoNum", u.phone);
        o.addProperty("userId", u.userId);
        o.addProperty("uuid", u.uuid);
        o.addProperty("isVisitor", !"1".equals(u.guestStatus));
        o.addProperty("collectCount", u.likes.size());
        return o;
    }

    private JsonElement getSwitch(Req r) {
        String type = String.valueOf(r.qInt("type"));
        JsonObject all = settings().getAsJsonObject("switches");
        if (!all.has(type)) throw new ApiError(NOT_FOUND, "no switches of type " + type);
        JsonObject o = all.getAsJsonObject(type).deepCopy();
        o.addProperty("type", type);
        o.add("initMode", settings().get("initMode"));
        return o;
    }

    private JsonElement basicInfo(Req r) {
        String appId = r.headers.getOrDefault("applicationid", "");
        JsonObject apps = settings().getAsJsonObject("apps");
        if (!apps.has(appId)) throw new ApiError(NOT_FOUND, "unknown application " + appId);
        return apps.getAsJsonObject(appId).deepCopy();
    }

    /** The content is a string holding JSON, as the app parses it. */
    private JsonElement initMode(Req r) {
        if (r.str("packageName", "").isEmpty()) throw new ApiError(BAD_REQUEST, "packageName required");
        JsonObject o = new JsonObject();
        o.add("initMode", settings().get("initMode"));
        return new JsonPrimitive(o.toString());
    }

    /**
     * No resourcesType: the hottest music (by listenCount). With resourcesType 0/1: a feed of
     * videos / pictures that goes on where the same caller's last call stopped, wrapping round.
     */
    private JsonElement homeResources(Req r) {
        User viewer = viewer(r);
        if (!r.query.containsKey("resourcesType")) {
            List<JsonObject> music = items("music", "muType", null);
            music.sort((a, b) -> Long.compare(b.get("listenCount").getAsLong(), a.get("listenCount").getAsLong()));
            JsonArray out = new JsonArray();
            int n = Math.min(settings().get("hotCount").getAsInt(), music.size());
            for (JsonObject o : music.subList(0, n)) out.add(present(o, r.host, viewer));
            return out;
        }
        int rt = r.qInt("resourcesType");
        if (rt != 0 && rt != 1) throw new ApiError(BAD_REQUEST, "bad resourcesType");
        String sec = section(rt);
        List<JsonObject> all = items(sec, "type", null);
        int size = settings().get("homePageSize").getAsInt();
        String key = (viewer == null ? "" : viewer.userId) + "|" + rt;
        int from = feedCursors.getOrDefault(key, 0);
        int to = Math.min(from + size, all.size());
        feedCursors.put(key, to >= all.size() ? 0 : to);
        return listBean(all.subList(from, to), to >= all.size(), sec, from / size + 1, size, all.size(), r.host, viewer);
    }

    private JsonElement getMusic(Req r) {
        int type = r.num("type", null);
        return page(items("music", "muType", type), r.num("page", 1), r.num("pageSize", 10), "music", r.host, viewer(r));
    }

    private JsonElement getVideo(Req r) {
        String sec = section(r.num("resourcesType", null));
        List<JsonObject> all = items(sec, typeField(sec), r.num("type", null));
        return page(all, r.num("page", 1), r.num("pageSize", 12), sec, r.host, viewer(r));
    }

    private JsonElement makeMoney(Req r) {
        user(r.q("userId")).gameCount++;
        return null;
    }

    /**
     * {operationType 0 like | 1 unlike, resourcesType, userId, resId} changes the user's likes;
     * {opeartionType, resourcesType, userId, videoId} records what the user did with a resource.
     */
    private JsonElement addOperation(Req r) {
        User u = user(r.str("userId", null));
        String videoId = r.str("videoId", null);
        if (videoId != null) {
            u.operations.add(r.num("opeartionType", null) + ":" + videoId);
            return null;
        }
        String resId = r.str("resId", null);
        if (resId == null) throw new ApiError(BAD_REQUEST, "missing field resId");
        if (r.num("operationType", null) == 0) u.likes.add(resId);
        else u.likes.remove(resId);
        return null;
    }

    /** What the user did with resources, as "operation:id", in order. */
    public synchronized List<String> operations(String userId) {
        return new ArrayList<>(user(userId).operations);
    }

    private final Map<String, List<String>> watched = new HashMap<>();

    /** {resourcesType, userId, videoId}: the user watched this resource; kept newest last. */
    private JsonElement addWatchHis(Req r) {
        User u = user(r.str("userId", null));
        String videoId = r.str("videoId", null);
        if (videoId == null) throw new ApiError(BAD_REQUEST, "missing field videoId");
        watched.computeIfAbsent(u.userId, k -> new ArrayList<>()).add(r.num("resourcesType", null) + ":" + videoId);
        return null;
    }

    /** The user's watch history, as "resourcesType:id", oldest first. */
    public synchronized List<String> watched(String userId) {
        return new ArrayList<>(watched.getOrDefault(userId, new ArrayList<>()));
    }

    private final Map<String, byte[]> uploaded = new HashMap<>();
    private final Map<String, List<JsonObject>> uploadsByUser = new HashMap<>();

    /**
     * Multipart {file, resourcesType 0 video | 1 picture} from the holder of the Authorization
     * token: the file is kept and served under /media/, and the item joins the user's uploads.
     */
    private JsonElement fillLoad(Req r) {
        User u = viewer(r);
        if (u == null) throw new ApiError(NO_USER, "user not found");
        String type = r.headers.getOrDefault("content-type", "");
        int b = type.indexOf("boundary=");
        if (b < 0 || r.raw == null) throw new ApiError(BAD_REQUEST, "not a multipart body");
        Map<String, byte[]> parts = new HashMap<>();
        String fileName = null;
        String text = new String(r.raw, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote("--" + type.substring(b + 9).replace("\"", "")))) {
            int head = part.indexOf("\r\n\r\n");
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?").matcher(part);
            if (head < 0 || !m.find() || m.start() > head) continue;
            if (m.group(3) != null) fileName = m.group(3);
            String data = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
            parts.put(m.group(1), data.getBytes(StandardCharsets.ISO_8859_1));
        }
        if (!parts.containsKey("file") || !parts.containsKey("resourcesType")) throw new ApiError(BAD_REQUEST, "file and resourcesType required");
        int rt = Integer.parseInt(new String(parts.get("resourcesType"), StandardCharsets.UTF_8).trim());
        if (rt != 0 && rt != 1) throw new ApiError(BAD_REQUEST, "bad resourcesType");
        List<JsonObject> mine = uploadsByUser.computeIfAbsent(u.userId, k -> new ArrayList<>());
        String id = "u" + u.userId + "-" + (mine.size() + 1);
        String media = "/media/" + id + (rt == 0 ? ".mp4" : ".png");
        uploaded.put(media.substring("/media/".length()), parts.get("file"));
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("imgUrl", rt == 0 ? "" : media);
        item.addProperty("movUrl", rt == 0 ? media : "");
        item.addProperty("authorName", u.nikeName);
        item.addProperty("title", fileName == null ? id : fileName);
        item.addProperty("likeCount", "0");
        item.addProperty("layoutType", 0);
        item.addProperty("resourceType", rt);
        mine.add(item);
        JsonObject o = new JsonObject();
        o.addProperty("url", r.host + media);
        return o;
    }

    /** {page, pageSize, resourcesType, userId}: the user's uploads of that type, newest first, paged. */
    private JsonElement getUploadResources(Req r) {
        User u = user(r.str("userId", null));
        int rt = r.num("resourcesType", null);
        String sec = section(rt);
        if (rt == 2) throw new ApiError(BAD_REQUEST, "bad resourcesType");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject o : uploadsByUser.getOrDefault(u.userId, new ArrayList<>())) {
            if (o.get("resourceType").getAsInt() == rt) mine.add(0, o);
        }
        return page(mine, r.num("page", 1), r.num("pageSize", 12), sec, r.host, u);
    }

    /** The ids of the user's uploads, oldest first. */
    public synchronized List<String> uploads(String userId) {
        List<String> ids = new ArrayList<>();
        uploadsByUser.getOrDefault(userId, new ArrayList<>()).forEach(o -> ids.add(o.get("id").getAsString()));
        return ids;
    }

    /**
     * {content, resourcesType 2 music | otherwise videos}: the items whose title or
     * singer / author holds the content, ignoring case, most listened first for music.
     */
    private JsonElement searchResources(Req r) {
        String content = r.str("content", "").trim().toLowerCase();
        if (content.isEmpty()) throw new ApiError(BAD_REQUEST, "content required");
        User viewer = viewer(r);
        boolean music = r.num("resourcesType", null) == 2;
        List<JsonObject> all = music ? items("music", "muType", null) : items("videos", "type", null);
        if (music) all.sort((a, b) -> Long.compare(b.get("listenCount").getAsLong(), a.get("listenCount").getAsLong()));
        JsonArray out = new JsonArray();
        for (JsonObject o : all) {
            String text = music ? o.get("muTitle").getAsString() + "\n" + o.get("signer").getAsString()
                    : o.get("title").getAsString() + "\n" + o.get("authorName").getAsString();
            if (text.toLowerCase().contains(content)) out.add(present(o, r.host, viewer));
        }
        return out;
    }

    /**
     * The user's likes, a page at a time in catalogue order: resourcesType 2 a MusicListBean; else
     * the liked videos under "list" and the liked pictures under "photoList" of the same page, as
     * both video and picture lists are asked for with resourcesType 1.
     */
    private JsonElement operationList(Req r) {
        User u = user(r.str("userId", null));
        int page = r.num("page", 1), size = r.num("pageSize", 12);
        List<JsonObject> music = new ArrayList<>(), videos = new ArrayList<>(), pictures = new ArrayList<>();
        for (JsonObject o : items("music", "muType", null)) if (u.likes.contains(o.get("id").getAsString())) music.add(o);
        if (r.num("resourcesType", null) == 2) return page(music, page, size, "music", r.host, u);
        for (JsonObject o : items("videos", "type", null)) if (u.likes.contains(o.get("id").getAsString())) videos.add(o);
        for (JsonObject o : items("pictures", "type", null)) if (u.likes.contains(o.get("id").getAsString())) pictures.add(o);
        JsonObject bean = page(pictures, page, size, "pictures", r.host, u);
        JsonObject v = page(videos, page, size, "videos", r.host, u);
        bean.add("list", v.get("list"));
        bean.addProperty("isLastPage", bean.get("isLastPage").getAsBoolean() && v.get("isLastPage").getAsBoolean());
        return bean;
    }

    /** Test hook: the ids the user likes. */
    public synchronized Set<String> likes(String userId) {
        return new HashSet<>(user(userId).likes);
    }

    /** Deletes the caller's account: the user and its device entry are gone; a new login starts afresh. */
    private JsonElement deleteMyself(Req r) {
        User u = viewer(r);
        if (u == null) throw new ApiError(NO_USER, "user not found");
        usersById.remove(u.userId);
        usersByDevice.remove(u.deviceId);
        return null;
    }

    public synchronized boolean hasUser(String userId) {
        return usersById.containsKey(userId);
    }

    /** Sets one of the app's ad switches (type 3, as the app asks); returns the earlier value. */
    public synchronized String setSwitch(String key, String value) {
        JsonObject o = settings().getAsJsonObject("switches").getAsJsonObject("3");
        String before = o.get(key).getAsString();
        o.addProperty(key, value);
        return before;
    }

    // ---- accounts and VIP ---------------------------------------------------------------------

    static final class Order {
        String orderId, userId;
        int type, payType, cheapStatus;
        boolean paid;
    }

    static final String WX_APP_ID = "wx5e3f2d1c0b9a8776";
    private final Map<String, User> usersByAccount = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private int nextOrder = 1;

    /**
     * wx/login with a code: a one-key login token "umverify:<phone>" (as the Umeng verify stand-in
     * issues) signs in the holder of that phone; any other code is a WeChat authorization code,
     * whose account is keyed by the code. Each login issues a new token.
     */
    private JsonElement codeLogin(String code) {
        if (code.trim().isEmpty()) throw new ApiError(BAD_REQUEST, "code required");
        String phone = code.startsWith("umverify:") ? code.substring("umverify:".length()) : null;
        if (phone != null && !phone.matches("\\+?[0-9]{5,15}")) throw new ApiError(BAD_REQUEST, "bad token");
        String account = phone != null ? "phone:" + phone : "wx:" + code;
        User u = usersByAccount.get(account);
        if (u == null) {
            u = new User();
            u.userId = String.valueOf(nextUserId++);
            u.uuid = UUID.randomUUID().toString();
            u.nikeName = "User" + u.userId;
            u.guestStatus = "1";
            if (phone != null) u.phone = phone;
            usersById.put(u.userId, u);
            usersByAccount.put(account, u);
        }
        return session(u);
    }

    /** The packages; memRight is the discount (0.85: 15% off), days how long the package lasts. */
    private JsonElement memberDetail(Req r) {
        return catalogue.getAsJsonArray("members").deepCopy();
    }

    private JsonElement bulletScreens(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : catalogue.getAsJsonArray("bulletScreens")) out.add(present(e.getAsJsonObject(), r.host, null));
        return out;
    }

    private JsonObject memberPackage(int type) {
        for (JsonElement e : catalogue.getAsJsonArray("members")) {
            if (e.getAsJsonObject().get("type").getAsInt() == type) return e.getAsJsonObject();
        }
        throw new ApiError(BAD_REQUEST, "no package of type " + type);
    }

    /** {cheapStatus, payType 0 WeChat | 1 Alipay, userId, type}: a new order, unpaid. */
    private JsonElement memberBuy(Req r) {
        User u = user(r.str("userId", null));
        Order o = new Order();
        o.type = r.num("type", null);
        JsonObject pkg = memberPackage(o.type);
        o.payType = r.num("payType", 0);
        o.cheapStatus = r.num("cheapStatus", 0);
        o.userId = u.userId;
        o.orderId = "QS" + (100000 + nextOrder++);
        orders.put(o.orderId, o);
        JsonObject info = new JsonObject();
        info.addProperty("appid", WX_APP_ID);
        info.addProperty("partnerid", "1600000001");
        info.addProperty("prepayid", "wx" + o.orderId);
        info.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
        info.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        info.addProperty("package", "Sign=WXPay");
        // A hash of order and user id, not a WeChat Pay signature over these fields, so WeChat
        // itself would reject the payment.
        info.addProperty("sign", Integer.toHexString((o.orderId + u.userId).hashCode()));
        // Not a signed Alipay order string: Alipay wants app_id, method, biz_content and a sign,
        // so its SDK cannot pay this.
        info.addProperty("orderString", "out_trade_no=" + o.orderId + "&total_amount=" + pkg.get("todayPrice").getAsString()
                + "&subject=" + pkg.get("memDesc").getAsString());
        return info;
    }

    /** The orders of this user, as "orderId:type:paid", in order. */
    public synchronized List<String> orders(String userId) {
        List<String> out = new ArrayList<>();
        for (Order o : orders.values()) if (o.userId.equals(userId)) out.add(o.orderId + ":" + o.type + ":" + o.paid);
        return out;
    }

    /** Test hook, the payment service's part: marks the order paid; its user is a member for the package's days. */
    public synchronized void payOrder(String orderId) {
        Order o = orders.get(orderId);
        if (o == null) throw new IllegalArgumentException("no order " + orderId);
        if (o.paid) return;
        o.paid = true;
        User u = usersById.get(o.userId);
        long now = System.currentTimeMillis();
        long from = "1".equals(u.memberStatus) && u.memberEnd > now ? u.memberEnd : now;
        if (!"1".equals(u.memberStatus)) u.memberStart = now;
        u.memberStatus = "1";
        u.memberEnd = from + memberPackage(o.type).get("days").getAsLong() * DAY;
    }

    // ---- ring lists ---------------------------------------------------------------------------

    static final class RingTicket {
        String id, userId, photoUrl = "", ringtoneName, description = "";
        final List<String> songs = new ArrayList<>();
    }

    private final Map<String, RingTicket> ringTickets = new LinkedHashMap<>();
    private int nextRingTicket = 1;

    private User caller(Req r) {
        User u = viewer(r);
        if (u == null) throw new ApiError(NO_USER, "user not found");
        return u;
    }

    /** The caller's ring list of this id, or an error. */
    private RingTicket ticket(Req r, String field) {
        User u = caller(r);
        RingTicket t = ringTickets.get(r.str(field, ""));
        if (t == null || !t.userId.equals(u.userId)) throw new ApiError(BAD_REQUEST, "no such ring list");
        return t;
    }

    /** {ringtoneName, userId}: a new empty list of the user. */
    private JsonElement createRingTicket(Req r) {
        User u = caller(r);
        String name = r.str("ringtoneName", "").trim();
        if (name.isEmpty()) throw new ApiError(BAD_REQUEST, "ringtoneName required");
        RingTicket t = new RingTicket();
        t.id = "rt" + nextRingTicket++;
        t.userId = u.userId;
        t.ringtoneName = name;
        ringTickets.put(t.id, t);
        return null;
    }

    /** The caller's lists (by the Authorization token), oldest first, each with its song count. */
    private JsonElement selRingTicket(Req r) {
        User u = caller(r);
        JsonArray out = new JsonArray();
        for (RingTicket t : ringTickets.values()) {
            if (!t.userId.equals(u.userId)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", t.id);
            o.addProperty("userId", t.userId);
            o.addProperty("photoUrl", t.photoUrl);
            o.addProperty("ringtoneName", t.ringtoneName);
            o.addProperty("description", t.description);
            o.addProperty("ringtoneCount", t.songs.size());
            out.add(o);
        }
        return out;
    }

    /** {resId, ringtoneId}: adds a catalogue song to the caller's list once. */
    private JsonElement addRingtone(Req r) {
        RingTicket t = ticket(r, "ringtoneId");
        String resId = r.str("resId", "");
        if (items("music", "muType", null).stream().noneMatch(o -> o.get("id").getAsString().equals(resId))) {
            throw new ApiError(BAD_REQUEST, "no such music");
        }
        if (!t.songs.contains(resId)) t.songs.add(resId);
        return null;
    }

    private List<JsonObject> songs(RingTicket t) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : t.songs) {
            for (JsonObject o : items("music", "muType", null)) if (o.get("id").getAsString().equals(id)) out.add(o);
        }
        return out;
    }

    /** {ringtoneId, page, pageSize}: a page of the list's songs as a MusicListBean. */
    private JsonElement ringTicketDetail(Req r) {
        RingTicket t = ticket(r, "ringtoneId");
        return page(songs(t), r.num("page", 1), r.num("pageSize", 10), "music", r.host, caller(r));
    }

    /** {id, userId, photoUrl?, ringtoneName?, desc?}: changes the fields sent. */
    private JsonElement updRingTicket(Req r) {
        RingTicket t = ticket(r, "id");
        t.photoUrl = r.str("photoUrl", t.photoUrl);
        t.ringtoneName = r.str("ringtoneName", t.ringtoneName);
        t.description = r.str("desc", t.description);
        return page(songs(t), 1, 10, "music", r.host, caller(r));
    }

    /** {id, userId}: deletes the caller's list. */
    private JsonElement delRingTicket(Req r) {
        ringTickets.remove(ticket(r, "id").id);
        return null;
    }

    /** Test hook: the user's lists as "name:songId,songId", oldest first. */
    public synchronized List<String> ringLists(String userId) {
        List<String> out = new ArrayList<>();
        for (RingTicket t : ringTickets.values()) if (t.userId.equals(userId)) out.add(t.ringtoneName + ":" + String.join(",", t.songs));
        return out;
    }

    // ---- /dynamicwlpr payment backend -----------------------------------------------------------

    /** Form bodies in, envelope {"code":0,"msg":..,"data":..} out (code 0 is success). */
    private void serveWlpr(HttpExchange ex, Req r, byte[] in) throws IOException {
        Handler h = routes.get(r.method + " " + r.path);
        JsonObject out = new JsonObject();
        try {
            if (h == null) throw new ApiError(NOT_FOUND, "no such endpoint");
            for (String kv : new String(in, StandardCharsets.UTF_8).split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) r.body.addProperty(decode(kv.substring(0, i)), decode(kv.substring(i + 1)));
            }
            JsonElement data;
            synchronized (this) {
                data = h.handle(r);
            }
            out.addProperty("code", 0);
            out.addProperty("msg", "ok");
            out.add("data", data);
        } catch (ApiError e) {
            out.addProperty("code", e.code);
            out.addProperty("msg", e.getMessage());
        }
        reply(ex, 200, out);
    }

    /** initV2: the member packages as config.price [{name, amount in cents}]. */
    private JsonElement wlprPackages(Req r) {
        JsonArray price = new JsonArray();
        for (JsonElement e : catalogue.getAsJsonArray("members")) {
            JsonObject p = new JsonObject();
            p.addProperty("name", e.getAsJsonObject().get("memDesc").getAsString());
            p.addProperty("amount", e.getAsJsonObject().get("todayPrice").getAsInt());
            price.add(p);
        }
        JsonObject config = new JsonObject();
        config.add("price", price);
        JsonObject o = new JsonObject();
        o.add("config", config);
        return o;
    }

    /** {memberId, name, amount}: an unpaid order of the package of that name and price, as member/buy makes it. */
    private JsonElement wlprOrder(Req r, int payType) {
        JsonObject pkg = null;
        for (JsonElement e : catalogue.getAsJsonArray("members")) {
            if (e.getAsJsonObject().get("memDesc").getAsString().equals(r.str("name", ""))) pkg = e.getAsJsonObject();
        }
        if (pkg == null || pkg.get("todayPrice").getAsInt() != r.num("amount", null)) throw new ApiError(BAD_REQUEST, "no such price");
        Req buy = new Req();
        buy.body.addProperty("userId", r.str("memberId", null));
        buy.body.addProperty("type", pkg.get("type").getAsInt());
        buy.body.addProperty("payType", payType);
        JsonObject info = memberBuy(buy).getAsJsonObject();
        JsonObject o = new JsonObject();
        o.add("order_info", payType == 0 ? info : info.get("orderString"));
        o.addProperty("order_no", "QS" + (100000 + nextOrder - 1));
        return o;
    }

    /** {order_no}: a paid order's member and the end of membership; an unpaid one answers code 1. */
    private JsonElement wlprQueryOrder(Req r) {
        Order o = orders.get(r.str("order_no", ""));
        if (o == null) throw new ApiError(NOT_FOUND, "no such order");
        if (!o.paid) throw new ApiError(1, "订单未支付");
        JsonObject out = new JsonObject();
        out.addProperty("m_id", o.userId);
        out.addProperty("v_t", String.valueOf(usersById.get(o.userId).memberEnd));
        return out;
    }
}
