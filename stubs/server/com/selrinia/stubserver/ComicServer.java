// STAND-IN for the app's backend, which cannot be had here; not part of the app.
// A small working server for the endpoints the app's Retrofit interfaces declare (ComicApi, UserApi/LoginService,
// AdHttpApiService/AdApi, GooglePayService, ReportHttpApiService). It works on data.json beside it and on state kept in
// memory while it runs, answers in the app's BasicBean envelope {"data", "code", "message"} and serves plain
// solid-colour PNG placeholders for the image URLs it hands out. The app reaches it only through its debug URL
// setting (DataStore IS_DEBUG_URL=true, DEBUG_URL=baseUrl()).
//   In a test: ComicServer s = ComicServer.start(0); ... s.baseUrl() ...; s.stop();
//   Alone: main, port from the first argument or -Dstubserver.port (default 8120); see README "Stand-ins".
package com.selrinia.stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.*;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.ToIntFunction;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;

public final class ComicServer {
    public static final int DEFAULT_PORT = 8120;
    /** Envelope codes: 200 is success; 100002 (token unknown) makes the app log out and open the login screen. */
    public static final int OK = 200, BAD_REQUEST = 400, NOT_FOUND = 404, TOKEN_UNKNOWN = 100002;
    static final String DATA = "stubs/server/com/selrinia/stubserver/data.json";

    // data.json, read into these classes; field names are the file's keys
    static final class Data {
        List<Comic> comics; List<Module> home; PopUp popUp; List<Ranking> rankings; List<SignDay> signIn;
        List<Task> tasks; List<Plan> vipPlans; Charge charge; JsonObject readAd; ComicAd comicAd; Config config;
        Map<String, List<AdUnit>> ads; Map<String, AdDetail> adDetails; List<Transform> transforms;
        JsonArray collectSorts, reportTypes, sliding; Map<String, String> pages;
        String signRule, rechargeDocs, feedbackReply, currency;
    }
    static final class Comic { String id, name, desc, label; List<String> tags; int views, showType, freeChapters;
        boolean adult; List<Chapter> chapters; }
    static final class Chapter { int id, pages; String name, date; transient int index; transient Comic comic; }
    static final class Module { int id, type, count, width, height; String title, sort, adSense; List<String> comics;
        Button button; }
    static final class Button { String name; JsonObject action; }
    static final class PopUp { String img; int showCount; JsonObject action; }
    static final class Ranking { String name, sort; }
    static final class SignDay { String award, desc; }
    static final class Task { int id, type, score, daily, seconds; String name, desc, url; boolean once, needsRead; }
    static final class Plan { String id, name, desc, original; double price; int days, gold, discount; boolean monthly; }
    static final class Charge { int adFreeChapterCount, dailyAdFreeLimit; }
    static final class ComicAd { String img, title; int width, height; JsonObject action; }
    static final class Config { String email, wishControl; int evaluatePopStatus, splashBackDelaySecond, splashCoolMin,
        showWelfare, showMineTask; }
    static final class AdUnit { String ad_unit_id; int adsense_id, channel_id, tab_id, dated, cache_count;
        Integer show_time; Boolean enabled; }
    static final class AdDetail { String ad_link, ad_material, ad_material_type; int jump_type, show_time; }
    static final class Transform { String event, element_name; int count; JsonObject extra; }

    // state kept while running
    static final class User { String id, email, pwHash, token; long vipUntil; int gold, score; }
    static final class Code { String code; long sent; }
    static final class Order { String id, userId, planId, token, googleOrderId; boolean paid; }
    static final class Hist { int chapterId, readIndex; long time; }
    static final class Feedback { String content, title, reply; long time; boolean replySeen; }
    /** What belongs to one user, or to one device (Deviceid header) while nobody is signed in. */
    static final class Owner {
        final LinkedHashMap<String, Long> collects = new LinkedHashMap<>();
        final Set<String> superLikes = new HashSet<>(), adultOk = new HashSet<>();
        final Map<String, Hist> history = new HashMap<>();
        final Set<Integer> unlocked = new HashSet<>();
        final Map<Integer, Integer> tasksEver = new HashMap<>(), tasksToday = new HashMap<>();
        final List<Map<String, Object>> records = new ArrayList<>();
        final List<Feedback> feedback = new ArrayList<>();
        final Map<String, Long> seen = new HashMap<>();
        final Set<String> blockedTags = new HashSet<>();
        String adDay = "", taskDay = "", readDay = "", lastSign = "";
        int adWatches, signCount;
        long adFreeUntil;
    }
    static final class Fail extends Exception {
        final int code;
        Fail(int code, String message) { super(message); this.code = code; }
    }
    interface Handler { Object handle(Req r) throws Fail; }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, byte[]> pngCache = new ConcurrentHashMap<>();
    private final Data data;
    private final Map<String, Comic> comicById = new LinkedHashMap<>();
    private final Map<Integer, Chapter> chapterById = new HashMap<>();
    private final Map<String, User> usersByEmail = new HashMap<>(), usersByToken = new HashMap<>();
    private final Map<String, Owner> owners = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, Integer> searches = new HashMap<>();
    private final Map<String, List<JsonObject>> events = new HashMap<>();
    private final Map<String, Set<String>> firedTransforms = new HashMap<>();
    private final Map<String, String> pushTokens = new HashMap<>(), ageSignals = new HashMap<>();
    private final List<Map<String, Object>> contentReports = new ArrayList<>(), vipReports = new ArrayList<>();
    private int nextUserId = 100001, nextOrder = 1;
    private HttpServer http;
    private ExecutorService pool;

    /**
     * One request: its fields (query and form body), its base URL, user and owner. A signed form body (the app adds
     * requestTime and sign) must carry the MD5 of its other fields in key order, joined as key=value&amp;...
     */
    final class Req {
        final Map<String, String> f = new HashMap<>();
        final String base, device, token;
        final User user;
        Req(HttpExchange ex, String body) throws Fail {
            parseForm(ex.getRequestURI().getRawQuery(), f);
            TreeMap<String, String> form = new TreeMap<>();
            parseForm(body, form);
            String sign = form.remove("sign");
            if (sign != null && !sign.equals(md5(form.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue())
                    .collect(Collectors.joining("&"))))) throw new Fail(BAD_REQUEST, "Bad signature");
            f.putAll(form);
            Headers h = ex.getRequestHeaders();
            String host = h.getFirst("Host");
            base = "http://" + (host == null || host.isEmpty() ? "127.0.0.1:" + port() : host) + "/";
            device = Objects.toString(h.getFirst("Deviceid"), "");
            token = Objects.toString(h.getFirst("Token"), "");
            User u = usersByToken.get(token);
            String uid = h.getFirst("UserId");
            user = u != null && (uid == null || uid.isEmpty() || uid.equals(u.id)) ? u : null;
        }
        String s(String name) { return Objects.toString(f.get(name), "").trim(); }
        String need(String name) throws Fail {
            if (s(name).isEmpty()) throw new Fail(BAD_REQUEST, "Missing field " + name);
            return s(name);
        }
        int i(String name, int def) throws Fail {
            try { return s(name).isEmpty() ? def : Integer.parseInt(s(name)); }
            catch (NumberFormatException e) { throw new Fail(BAD_REQUEST, "Bad number " + name); }
        }
        /** The signed-in user; endpoints that need one answer 100002 when the token is missing or unknown. */
        User login() throws Fail {
            if (user == null) throw new Fail(TOKEN_UNKNOWN, "Please log in again");
            return user;
        }
        Owner owner() { return owners.computeIfAbsent(user != null ? "u:" + user.id : "d:" + device, k -> new Owner()); }
        boolean vip() { return user != null && user.vipUntil > System.currentTimeMillis(); }
    }

    // ---------------------------------------------------------------- life cycle

    private ComicServer(Data data) {
        this.data = data;
        for (Comic c : data.comics) {
            comicById.put(c.id, c);
            for (Chapter ch : c.chapters) {
                ch.index = c.chapters.indexOf(ch) + 1;
                ch.comic = c;
                chapterById.put(ch.id, ch);
            }
        }
        data.ads.forEach((sense, units) -> units.forEach(u -> u.adsense_id = Integer.parseInt(sense)));
        routes();
    }

    /** Starts a server on the port (0 = any free port), on 127.0.0.1, with the data file beside this class. */
    public static ComicServer start(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        ComicServer s = new ComicServer(new Gson().fromJson(readData(), Data.class));
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "comic-stub-server"); t.setDaemon(true); return t; });
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::serve);
        s.http.start();
        log("[server] listening on " + s.baseUrl());
        return s;
    }

    public int port() { return http.getAddress().getPort(); }

    /** The address for the app's DataStore DEBUG_URL (with IS_DEBUG_URL = true). */
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    /** The last code "mailed" to this address (the mail stand-in is the log line "[mail] to ..."), or null. */
    public synchronized String lastCode(String email) {
        Code c = codes.get(email.trim().toLowerCase(Locale.ROOT));
        return c == null ? null : c.code;
    }

    /** The content reports received (comicId, chapterId, chapterName, readIndex, ids), oldest first. */
    public synchronized List<Map<String, Object>> contentReports() { return List.copyOf(contentReports); }

    /** Events received from one device (its Deviceid header), oldest first. */
    public synchronized List<String> events(String device) {
        return events.getOrDefault(device, List.of()).stream().map(JsonObject::toString).toList();
    }

    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stubserver.port", DEFAULT_PORT));
        Thread.currentThread().join();
    }

    private static String readData() throws IOException {
        if (System.getProperty("stubserver.data") != null) return Files.readString(Paths.get(System.getProperty("stubserver.data")));
        try (InputStream in = ComicServer.class.getResourceAsStream("data.json")) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent())
            if (Files.exists(dir.resolve(DATA))) return Files.readString(dir.resolve(DATA));
        throw new IOException("data.json not found: start from the project folder or set -Dstubserver.data");
    }

    private static void log(String line) { System.out.println(line); }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+", "").replaceAll("/{2,}", "/");
            if (path.startsWith("img/")) { image(ex, path); return; }
            if (path.startsWith("page/")) { page(ex, path.substring(5)); return; }
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Handler h = routes.get(path);
            Map<String, Object> env = new LinkedHashMap<>();
            if (h == null) {
                env.putAll(m("code", NOT_FOUND, "message", "No such endpoint: " + path));
            } else synchronized (this) {
                try {
                    env.put("data", h.handle(new Req(ex, body)));
                    env.putAll(m("code", OK, "message", "success"));
                } catch (Fail f) {
                    env.putAll(m("code", f.code, "message", f.getMessage()));
                }
            }
            if (Boolean.getBoolean("stubserver.verbose")) log("[api] " + ex.getRequestMethod() + " " + path + " -> " + env.get("code"));
            send(ex, h == null ? 404 : 200, "application/json; charset=utf-8", gson.toJson(env).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", gson.toJson(m("code", 500, "message", e.toString())).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** /img/NAME.png?w=W&h=H: a PNG of one solid colour chosen by NAME. */
    private void image(HttpExchange ex, String path) throws IOException {
        Map<String, String> q = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), q);
        String name = path.substring(4).replaceAll("\\.png$", "");
        int w = size(q.get("w"), 300), h = size(q.get("h"), 400);
        send(ex, 200, "image/png", pngCache.computeIfAbsent(name + "@" + w + "x" + h, k -> {
            BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            int[] row = new int[w];
            Arrays.fill(row, Color.HSBtoRGB((name.hashCode() & 0xffff) / 65536f, 0.45f, 0.85f));
            for (int y = 0; y < h; y++) img.setRGB(0, y, w, 1, row, 0, w);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try { ImageIO.write(img, "png", out); } catch (IOException e) { throw new UncheckedIOException(e); }
            return out.toByteArray();
        }));
    }

    private static int size(String v, int def) {
        try { return Math.max(1, Math.min(2000, Integer.parseInt(v))); } catch (RuntimeException e) { return def; }
    }

    /** /page/NAME: the H5 pages comic/init names (agreements, about). */
    private void page(HttpExchange ex, String name) throws IOException {
        String text = data.pages.get(name);
        send(ex, text == null ? 404 : 200, "text/html; charset=utf-8", ("<html><head><meta charset=\"utf-8\"></head><body><p>"
                + (text == null ? "Not found" : text) + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- helpers

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static String img(String base, String name, int w, int h) { return base + "img/" + name + ".png?w=" + w + "&h=" + h; }

    static String url(String base, String s) { return s == null || s.contains(":") ? s : base + s; }

    static String today() { return LocalDate.now().toString(); }

    static LocalDate day(long ms) { return LocalDate.ofInstant(Instant.ofEpochMilli(ms), ZoneId.systemDefault()); }

    static long startOf(LocalDate d) { return d.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(); }

    static String time(long ms) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    Comic comic(Req r, String field) throws Fail {
        Comic c = comicById.get(r.need(field));
        if (c == null) throw new Fail(NOT_FOUND, "No such comic");
        return c;
    }

    Chapter chapter(Comic c, int id) throws Fail {
        Chapter ch = chapterById.get(id);
        if (ch == null || ch.comic != c) throw new Fail(NOT_FOUND, "No such chapter");
        return ch;
    }

    /** Comma-separated ids ("12, 34" as the bookshelf sends them). */
    List<Comic> comics(String csv) throws Fail {
        List<Comic> list = new ArrayList<>();
        for (String id : csv.split(",")) {
            if (id.isBlank()) continue;
            Comic c = comicById.get(id.trim());
            if (c == null) throw new Fail(NOT_FOUND, "No such comic: " + id.trim());
            list.add(c);
        }
        if (list.isEmpty()) throw new Fail(BAD_REQUEST, "No comic given");
        return list;
    }

    /** One page of a list by the fields page (from 1) and pageSize. */
    static <T> List<T> page(List<T> all, Req r) throws Fail {
        int size = Math.max(1, Math.min(100, r.i("pageSize", 20))), from = (Math.max(1, r.i("page", 1)) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static Chapter latest(Comic c) { return c.chapters.get(c.chapters.size() - 1); }

    boolean locked(Chapter ch, Req r) { return ch.index > ch.comic.freeChapters && !r.vip() && !r.owner().unlocked.contains(ch.id); }

    int count(ToIntFunction<Owner> f) { return owners.values().stream().mapToInt(f).sum(); }

    Comparator<Comic> order(String sort) {
        Comparator<Comic> views = Comparator.comparingInt((Comic c) -> -c.views);
        switch (Objects.toString(sort, "views")) {
            case "updated": return Comparator.comparing((Comic c) -> latest(c).date).reversed().thenComparing(views);
            case "collects": return Comparator.comparingInt((Comic c) -> -count(o -> o.collects.containsKey(c.id) ? 1 : 0)).thenComparing(views);
            case "superLikes": return Comparator.comparingInt((Comic c) -> -count(o -> o.superLikes.contains(c.id) ? 1 : 0)).thenComparing(views);
            default: return views;
        }
    }

    List<Comic> sorted(String sort) { return data.comics.stream().sorted(order(sort)).toList(); }

    /** Comics sharing tags with what this owner reads and collects first, then the most viewed; none with a tag it blocks. */
    List<Comic> forOwner(Owner o) {
        Map<String, Integer> weight = new HashMap<>();
        Set<String> mine = new HashSet<>(o.collects.keySet());
        mine.addAll(o.history.keySet());
        for (String id : mine) for (String t : comicById.get(id).tags) weight.merge(t, 1, Integer::sum);
        return data.comics.stream().sorted(Comparator.comparingInt((Comic c) -> -c.tags.stream().mapToInt(t -> weight.getOrDefault(t, 0)).sum())
                .thenComparing(order("views"))).filter(c -> Collections.disjoint(c.tags, o.blockedTags)).toList();
    }

    /** The content tags of the catalogue, in catalogue order; a tag's id is its place in this list, from 1. */
    List<String> tags() { return data.comics.stream().flatMap(c -> c.tags.stream()).distinct().toList(); }

    List<String> pages(Req r, Chapter ch) {
        List<String> list = new ArrayList<>();
        for (int p = 1; ch != null && p <= ch.pages; p++) list.add(img(r.base, "page_" + ch.id + "_" + p, 720, 1080));
        return list;
    }

    /** The app's Comics bean; progress, collection, super-like and the 18+ gate are this owner's. */
    Map<String, Object> comicJson(Comic c, Req r, boolean lastReadName) {
        Owner o = r.owner();
        Hist h = o.history.get(c.id);
        Chapter read = h == null ? null : chapterById.get(h.chapterId);
        return m("id", c.id, "name", c.name, "desc", c.desc, "tags", c.tags, "cover", img(r.base, "cover_" + c.id, 300, 400),
                "ratio", 0.75, "aspectRatio", 0.75, "chapter_count", c.chapters.size(),
                "chapter_name", lastReadName && read != null ? read.name : latest(c).name, "comicUpdateTime", latest(c).date,
                "collect_status", o.collects.containsKey(c.id) ? 1 : 0, "superLike", o.superLikes.contains(c.id) ? 1 : 0,
                "progress_id", read == null ? 0 : read.id, "show_progress_id", read == null ? 0 : read.index,
                "order", read == null ? -1 : read.index,
                "last_day", h == null ? null : String.valueOf(ChronoUnit.DAYS.between(day(h.time), LocalDate.now())),
                "label_text", c.label, "label_bg_color", "#FF5A5F", "label_font_color", "#FFFFFF", "trace", c.views + " views",
                "eighteen_pop_status", c.adult && !o.adultOk.contains(c.id) ? 1 : 0,
                "imgs", pages(r, read != null ? read : c.chapters.get(0)), "action", m("type", 1, "target_id", c.id));
    }

    /** The app's ComicsModule list. */
    List<Map<String, Object>> modules(List<Comic> list, Req r) throws Fail {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Comic c : list) out.add(m("action", m("type", 1, "target_id", c.id), "module_item", comicJson(c, r, false),
                "page", Math.max(1, r.i("page", 1))));
        return out;
    }

    List<Comic> moduleComics(Module mod) throws Fail {
        if (mod.comics != null) return comics(String.join(",", mod.comics));
        List<Comic> all = sorted(mod.sort);
        return mod.count > 0 ? all.subList(0, Math.min(all.size(), mod.count)) : all;
    }

    void record(Owner o, int type, String desc, int value) {
        o.records.add(0, m("desc", desc, "log_time", time(System.currentTimeMillis()), "value", value, "value_type", type));
    }

    /** The app's UserInfo. */
    static Map<String, Object> userJson(User u) {
        boolean vip = u.vipUntil > System.currentTimeMillis();
        return m("userId", u.id, "token", u.token, "email", u.email, "userName", u.email.substring(0, u.email.indexOf('@')),
                "isVip", vip ? 1 : 0, "vipExpireDate", vip ? time(u.vipUntil) : null);
    }

    static String hash(String email, String password) { return digest("SHA-256", email + ":" + password); }

    static String md5(String text) { return digest("MD5", text); }

    static String digest(String algorithm, String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8)))
                sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    static String email(Req r, String field) throws Fail {
        String e = r.need(field).toLowerCase(Locale.ROOT);
        if (!e.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(BAD_REQUEST, "Invalid e-mail address");
        return e;
    }

    /** The code must be the last one sent to this address, at most 10 minutes ago; consume drops it. */
    void checkCode(String email, String code, boolean consume) throws Fail {
        Code c = codes.get(email);
        if (c == null || !c.code.equals(code) || System.currentTimeMillis() - c.sent > 600_000) throw new Fail(BAD_REQUEST, "Wrong or expired code");
        if (consume) codes.remove(email);
    }

    static String password(Req r) throws Fail {
        String p = r.need("passWord");
        if (!p.equals(r.need("checkPassWord"))) throw new Fail(BAD_REQUEST, "The passwords differ");
        if (p.length() < 8 || p.length() > 16) throw new Fail(BAD_REQUEST, "The password needs 8 to 16 characters");
        return p;
    }

    /** A fresh token replaces the user's previous one, which becomes unknown. */
    void newToken(User u) {
        dropToken(u);
        u.token = UUID.randomUUID().toString().replace("-", "");
        usersByToken.put(u.token, u);
    }

    void dropToken(User u) {
        if (u.token != null) usersByToken.remove(u.token);
        u.token = null;
    }

    Plan plan(String id) throws Fail {
        return data.vipPlans.stream().filter(p -> p.id.equals(id)).findFirst().orElseThrow(() -> new Fail(NOT_FOUND, "No such product: " + id));
    }

    /** The app's RechargeItem. */
    Map<String, Object> planJson(Plan p, int sort) {
        return m("name", p.name, "desc", p.desc, "vipDesc", p.days + " days VIP" + (p.gold > 0 ? " + " + p.gold + " gold" : ""),
                "price", p.price, "sort_id", sort, "discount", p.discount, "currency_unit", data.currency, "google_play_id", p.id,
                "original_price", p.original, "original_price_coefficient", Double.parseDouble(p.original) / p.price,
                "formatted_price", data.currency + String.format(Locale.ROOT, "%.2f", p.price));
    }

    /** Marks the user's order paid and grants its plan: VIP days (from now, or from the current end) and gold. */
    void pay(Req r, Order o, int days) throws Fail {
        User u = r.login();
        String token = r.need("purchase_token");
        if (!u.id.equals(o.userId)) throw new Fail(NOT_FOUND, "No such order");
        if (o.paid) {
            if (token.equals(o.token)) return;
            throw new Fail(BAD_REQUEST, "Order already paid");
        }
        Plan p = plan(o.planId);
        o.paid = true;
        o.token = token;
        u.vipUntil = Math.max(System.currentTimeMillis(), u.vipUntil) + days * 86_400_000L;
        u.gold += p.gold;
        record(r.owner(), 1, p.name + " (" + days + " days VIP" + (p.gold > 0 ? ", " + p.gold + " gold" : "") + ")", p.gold > 0 ? p.gold : days);
    }

    /** Today's place in the 7-day sign-in cycle; a missed day or a full cycle starts again. */
    int signSlot(Owner o) {
        boolean signedToday = o.lastSign.equals(today());
        if (!signedToday && (!o.lastSign.equals(LocalDate.now().minusDays(1).toString()) || o.signCount >= data.signIn.size())) o.signCount = 0;
        return signedToday ? o.signCount - 1 : o.signCount;
    }

    /** The app's TaskItem; status 0 = not yet (read a chapter first), 1 = can be done, 2 = done. */
    Map<String, Object> taskJson(Task t, Owner o) {
        if (!o.taskDay.equals(today())) { o.taskDay = today(); o.tasksToday.clear(); }
        int done = (t.once ? o.tasksEver : o.tasksToday).getOrDefault(t.id, 0);
        int status = done >= (t.once ? 1 : t.daily) ? 2 : t.needsRead && !o.readDay.equals(today()) ? 0 : 1;
        return m("task_id", t.id, "task_name", t.name, "task_desc", t.desc, "task_type", t.type, "status", status,
                "button_text", status == 2 ? "Done" : status == 0 ? "Go read" : "+" + t.score, "target_url", t.url, "video_seconds", t.seconds);
    }

    boolean adsOff(Req r) { return r.vip() || r.owner().adFreeUntil > System.currentTimeMillis(); }

    int adLeft(Owner o) {
        if (!o.adDay.equals(today())) { o.adDay = today(); o.adWatches = 0; }
        return Math.max(0, data.charge.dailyAdFreeLimit - o.adWatches);
    }

    // ---------------------------------------------------------------- endpoints

    private void on(String path, Handler h) { routes.put(path, h); }

    private void routes() {
        // --- start-up, home, red dots
        on("comic/init", r -> m("about_us", r.base + "page/about", "child_privacy_agreement", r.base + "page/child_privacy",
                "logout_account", r.base + "page/logout_account", "privacy_agreement", r.base + "page/privacy",
                "user_agreement", r.base + "page/user_agreement", "email", data.config.email, "wish_control", data.config.wishControl,
                "evaluate_pop_status", data.config.evaluatePopStatus, "splash_back_delay_second", data.config.splashBackDelaySecond,
                "splash_cool_min", data.config.splashCoolMin));
        on("comic/home", r -> {
            // module type 6 (reading history) is not sent: the app builds it from comic/history
            List<Object> items = new ArrayList<>();
            for (Module mod : data.home) {
                List<Map<String, Object>> list = modules(moduleComics(mod), r);
                for (Map<String, Object> item : list) {
                    @SuppressWarnings("unchecked") Map<String, Object> c = (Map<String, Object>) item.get("module_item");
                    if (mod.type == 1) c.put("cover", img(r.base, "banner_" + c.get("id"), 750, 360));
                    if (mod.type == 4) c.put("cover", img(r.base, "adimage_" + c.get("id"), mod.width * 2, mod.height * 2));
                }
                Map<String, Object> button = null;
                if (mod.button != null) {
                    JsonObject action = mod.button.action.deepCopy();
                    if (!action.has("target_id")) action.addProperty("target_id", String.valueOf(mod.id));
                    if (!action.has("target_title")) action.addProperty("target_title", mod.title);
                    button = m("button_name", mod.button.name, "action", action);
                }
                items.add(m("module_id", mod.id, "module_type", mod.type, "module_title", Objects.toString(mod.title, ""), "page", 1,
                        "width", mod.width, "height", mod.height, "module_list", list, "button", button, "ad_sense", mod.adSense));
            }
            return items;
        });
        on("comic/home/pop_up", r -> m("img_url", img(r.base, data.popUp.img, 600, 810), "show_count", data.popUp.showCount,
                "action", data.popUp.action));
        on("comic/reddot", r -> {
            Owner o = r.owner();
            long dayStart = startOf(LocalDate.now()), bookSeen = o.seen.getOrDefault("book", 0L);
            boolean task = false;
            for (Task t : data.tasks) task |= (int) taskJson(t, o).get("status") == 1;
            boolean reply = o.feedback.stream().anyMatch(f -> !f.replySeen);
            long book = o.collects.keySet().stream().filter(id -> startOf(LocalDate.parse(latest(comicById.get(id)).date)) > bookSeen).count();
            return m("redState", m("home", 0, "classify", 0, "book", book,
                            "welfare", !o.lastSign.equals(today()) && o.seen.getOrDefault("welfare", 0L) < dayStart ? 1 : 0,
                            "mine", (task || reply) && o.seen.getOrDefault("mine", 0L) < dayStart ? 1 : 0),
                    "isShowWelfare", data.config.showWelfare, "isShowMineTask", data.config.showMineTask);
        });
        on("comic/reddot_report", r -> { r.owner().seen.put(r.need("coord"), System.currentTimeMillis()); return null; });
        on("comic/push_token/report", r -> { pushTokens.put(r.device, r.need("token")); return null; });
        on("comic/check_age_limit", r -> {
            try { JsonParser.parseString(r.need("content")); } catch (JsonParseException e) { throw new Fail(BAD_REQUEST, "content is not JSON"); }
            ageSignals.put(r.device, r.s("content"));
            return null;
        });

        // --- browse, search, rankings, details, reading
        on("comic/search", r -> {
            String key = r.s("key").toLowerCase(Locale.ROOT);
            if (key.isEmpty()) return List.of();
            List<Comic> hits = sorted("views").stream().filter(c -> c.name.toLowerCase(Locale.ROOT).contains(key)).toList();
            if (!hits.isEmpty() && r.i("page", 1) == 1) searches.merge(key, 1, Integer::sum);
            return modules(page(hits, r), r);
        });
        on("comic/hot_search", r -> {
            // the most searched keys that found something, then the most viewed titles
            LinkedHashSet<String> hot = new LinkedHashSet<>();
            searches.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed()).forEach(e -> hot.add(e.getKey()));
            sorted("views").forEach(c -> hot.add(c.name));
            return hot.stream().limit(8).toList();
        });
        on("comic/ranking_title", r -> data.rankings.stream().map(k -> k.name).toList());
        on("comic/ranking_list", r -> {
            String name = r.need("name");
            Ranking k = data.rankings.stream().filter(x -> x.name.equals(name)).findFirst().orElseThrow(() -> new Fail(NOT_FOUND, "No such ranking"));
            return modules(sorted(k.sort).subList(0, Math.min(10, data.comics.size())), r);
        });
        on("comic/classify_title", r -> data.comics.stream().flatMap(c -> c.tags.stream()).distinct().toList());
        on("comic/classify_list", r -> {
            // orderType is the tab's text ("Most popular" / "Newest"); label is a tag, empty for all
            String label = r.s("label"), type = r.s("orderType").toLowerCase(Locale.ROOT);
            boolean newest = type.contains("new") || type.contains("最新") || type.equals("2");
            return modules(page(sorted(newest ? "updated" : "views").stream().filter(c -> label.isEmpty() || c.tags.contains(label))
                    .toList(), r), r);
        });
        on("comic/foryou", r -> modules(page(forOwner(r.owner()), r), r));
        on("comic/block_list", r -> {
            Module mod = data.home.stream().filter(x -> String.valueOf(x.id).equals(r.s("columnId"))).findFirst()
                    .orElseThrow(() -> new Fail(NOT_FOUND, "No such column"));
            return modules(page(mod.comics == null ? sorted(mod.sort) : moduleComics(mod), r), r);
        });
        on("comic/guess", r -> modules(forOwner(r.owner()).stream().filter(c -> !r.owner().collects.containsKey(c.id)).limit(6)
                .toList(), r));
        on("comic/detail_page", r -> comicJson(comic(r, "comicId"), r, false));
        on("comic/chapter_list", r -> {
            Comic c = comic(r, "comicId");
            List<Chapter> list = new ArrayList<>(c.chapters);
            if ("desc".equalsIgnoreCase(r.s("order"))) Collections.reverse(list);
            Hist h = r.owner().history.get(c.id);
            List<Object> out = new ArrayList<>();
            for (Chapter ch : page(list, r))
                out.add(m("chapter_id", ch.id, "is_checked", h != null && h.chapterId == ch.id ? 1 : 0, "index", ch.index,
                        "is_new_chapter", LocalDate.parse(ch.date).isAfter(LocalDate.now().minusDays(7)) ? 1 : 0, "chapter_name", ch.name,
                        "chapter_cover", img(r.base, "chapter_" + ch.id, 240, 160), "create_time", ch.date, "showVipIcon", locked(ch, r)));
            return m("chapters", out, "show_type", c.showType);
        });
        on("comic/eighteen_pop/report", r -> { r.owner().adultOk.add(comic(r, "comicId").id); return null; });
        on("comic/read", r -> {
            // chapterId 0 is the first chapter; reading records the history (and a view)
            Comic c = comic(r, "comicId");
            Chapter ch = r.i("chapterId", 0) == 0 ? c.chapters.get(0) : chapter(c, r.i("chapterId", 0));
            Owner o = r.owner();
            Hist h = o.history.computeIfAbsent(c.id, k -> new Hist());
            if (h.chapterId != ch.id) { h.chapterId = ch.id; h.readIndex = 0; }
            h.time = System.currentTimeMillis();
            o.readDay = today();
            c.views++;
            Chapter front = ch.index > 1 ? c.chapters.get(ch.index - 2) : null, next = ch.index < c.chapters.size() ? c.chapters.get(ch.index) : null;
            List<Object> imgs = new ArrayList<>();
            for (String u : pages(r, ch)) imgs.add(m("url", u, "width", 720, "height", 1080));
            return m("chapter_id", ch.id, "collect_status", o.collects.containsKey(c.id) ? 1 : 0, "chapter_name", ch.name,
                    "front_id", front == null ? -1 : front.id, "next_id", next == null ? -1 : next.id, "imgs", imgs,
                    "index", h.readIndex, "next_imgs", pages(r, next), "showEndAd", !adsOff(r));
        });
        on("comic/progress_report", r -> {
            Comic c = comic(r, "comicId");
            Chapter ch = chapter(c, r.i("chapterId", 0));
            Hist h = r.owner().history.computeIfAbsent(c.id, k -> new Hist());
            h.chapterId = ch.id;
            h.readIndex = Math.max(0, Math.min(ch.pages - 1, r.i("readIndex", 0)));
            h.time = System.currentTimeMillis();
            return null;
        });

        // --- bookshelf: collections need an account, history also belongs to a device
        on("comic/collect", r -> {
            r.login();
            for (Comic c : comics(r.need("comic_id"))) r.owner().collects.putIfAbsent(c.id, System.currentTimeMillis());
            return null;
        });
        on("comic/cancel_collect", r -> {
            r.login();
            for (Comic c : comics(r.need("comic_ids"))) { r.owner().collects.remove(c.id); r.owner().superLikes.remove(c.id); }
            return null;
        });
        on("comic/collect_sort_list", r -> data.collectSorts);
        on("comic/collect_list", r -> {
            // sortId 1: newest collected first; 2: latest updated first; 3: only super-liked
            Owner o = r.owner();
            int sort = r.i("sortId", 1);
            List<Comic> list = o.collects.keySet().stream().filter(id -> sort != 3 || o.superLikes.contains(id)).map(comicById::get)
                    .collect(Collectors.toCollection(ArrayList::new));
            Collections.reverse(list);
            if (sort == 2) list.sort(order("updated"));
            List<Object> out = new ArrayList<>();
            for (Comic c : page(list, r)) out.add(comicJson(c, r, false));
            return out;
        });
        on("comic/super_like", r -> {
            r.login();
            Comic c = comic(r, "comicId");
            if (!r.owner().collects.containsKey(c.id)) throw new Fail(BAD_REQUEST, "Collect the comic first");
            r.owner().superLikes.add(c.id);
            return null;
        });
        on("comic/cancel_super_like", r -> { r.login(); r.owner().superLikes.remove(comic(r, "comicId").id); return null; });
        on("comic/history", r -> {
            Owner o = r.owner();
            List<Object> out = new ArrayList<>();
            for (String id : page(o.history.keySet().stream().sorted(Comparator.comparingLong(id -> -o.history.get(id).time))
                    .toList(), r)) out.add(comicJson(comicById.get(id), r, true));
            return out;
        });
        on("comic/history_del", r -> { for (Comic c : comics(r.need("comic_ids"))) r.owner().history.remove(c.id); return null; });

        // --- wallet, VIP, rewards
        on("comic/asset/get", r -> m("gold", r.login().gold, "score", r.user.score, "top_up_type", 0, "button_text", "Top up"));
        on("comic/record/get", r -> {
            // type 1 recharge, 2 consumption, 3 gifted; none = all
            r.login();
            int type = r.i("type", 0);
            return r.owner().records.stream().filter(x -> type == 0 || (int) x.get("value_type") == type).toList();
        });
        on("comic/vip/list", r -> {
            List<Object> out = new ArrayList<>();
            for (Plan p : data.vipPlans) out.add(planJson(p, out.size() + 1));
            return out;
        });
        on("comic/vip_activity_report", r -> { vipReports.add(m("device", r.device, "target_id", r.need("target_id"))); return null; });
        on("comic/vip/recharge", r -> r.vip() ? m("banner_text", "VIP until " + time(r.user.vipUntil), "button_text", "Renew")
                : m("banner_text", "Join VIP: no ads, every chapter unlocked", "button_text", "Join"));
        on("comic/recharge/docs", r -> data.rechargeDocs);
        on("comic/task/list", r -> {
            List<Object> out = new ArrayList<>();
            for (Task t : data.tasks) out.add(taskJson(t, r.owner()));
            return out;
        });
        on("comic/task/report", r -> {
            User u = r.login();
            int id = r.i("task_id", 0);
            Task t = data.tasks.stream().filter(x -> x.id == id).findFirst().orElseThrow(() -> new Fail(NOT_FOUND, "No such task"));
            if ((int) taskJson(t, r.owner()).get("status") != 1) throw new Fail(BAD_REQUEST, "This task cannot be done now");
            r.owner().tasksToday.merge(id, 1, Integer::sum);
            r.owner().tasksEver.merge(id, 1, Integer::sum);
            u.score += t.score;
            record(r.owner(), 3, "Task: " + t.name + " (points)", t.score);
            return null;
        });
        on("comic/sign_in/list", r -> {
            Owner o = r.owner();
            int slot = signSlot(o);
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < data.signIn.size(); i++) list.add(m("award", data.signIn.get(i).award, "desc", data.signIn.get(i).desc,
                    "sign_in_status", i < o.signCount ? 1 : 0, "is_day", i == slot ? 1 : 0));
            return m("list", list, "sign_in_id", slot + 1);
        });
        on("comic/sign_in", r -> {
            User u = r.login();
            Owner o = r.owner();
            int slot = signSlot(o);
            if (o.lastSign.equals(today())) throw new Fail(BAD_REQUEST, "Already signed in today");
            if (r.i("sign_in_id", slot + 1) != slot + 1) throw new Fail(BAD_REQUEST, "Wrong sign-in day");
            int award = Integer.parseInt(data.signIn.get(slot).award);
            o.signCount = slot + 1;
            o.lastSign = today();
            u.gold += award;
            record(o, 3, "Daily sign-in, day " + (slot + 1), award);
            return null;
        });
        on("comic/sign_rule", r -> data.signRule);

        // --- feedback (answered at once by the stand-in support), content reports
        on("comic/feedback", r -> {
            Feedback f = new Feedback();
            f.content = r.need("content");
            f.title = r.s("title");
            f.time = System.currentTimeMillis();
            f.reply = data.feedbackReply;
            r.owner().feedback.add(0, f);
            return null;
        });
        on("comic/feedback/list", r -> {
            List<Object> out = new ArrayList<>();
            for (Feedback f : r.owner().feedback) {
                out.add(m("content", f.content, "name", f.title, "reply", f.reply, "reply_prefx", "Reply: ", "create_time", time(f.time)));
                f.replySeen = true;
            }
            return out;
        });
        on("comic/feedback/view", r -> r.owner().feedback.stream().anyMatch(f -> !f.replySeen));
        on("msw/content_report_type", r -> data.reportTypes);
        on("msw/content_report", r -> {
            Comic c = comic(r, "comicId");
            Set<String> known = new HashSet<>();
            data.reportTypes.forEach(e -> known.add(e.getAsJsonObject().get("code").getAsString()));
            List<String> ids = Arrays.stream(r.need("ids").split(",")).map(s -> s.replaceAll("[\\[\\]\\s]", "")).toList();
            for (String id : ids) if (!known.contains(id)) throw new Fail(BAD_REQUEST, "Unknown reason " + id);
            contentReports.add(m("device", r.device, "comicId", c.id, "chapterId", r.s("chapterId"), "chapterName", r.s("chapterName"),
                    "readIndex", r.s("readIndex"), "ids", ids));
            return null;
        });

        // --- content blocking: tags the owner does not want in its feed
        on("comic/block_tag_list", r -> {
            List<String> tags = tags();
            List<Object> out = new ArrayList<>();
            for (int i = 0; i < tags.size(); i++) out.add(m("tagId", i + 1, "tagName", tags.get(i), "blockFlag", r.owner().blockedTags.contains(tags.get(i))));
            return out;
        });
        on("comic/block_tag_save", r -> {
            List<String> tags = tags();
            Set<String> blocked = new HashSet<>();
            for (String id : r.s("ids").split(",")) {
                if (id.isBlank()) continue;
                int i;
                try { i = Integer.parseInt(id.trim()); } catch (NumberFormatException e) { throw new Fail(BAD_REQUEST, "Bad tag id " + id); }
                if (i < 1 || i > tags.size()) throw new Fail(BAD_REQUEST, "Unknown tag " + id);
                blocked.add(tags.get(i - 1));
            }
            r.owner().blockedTags.clear();
            r.owner().blockedTags.addAll(blocked);
            return null;
        });

        // --- ads (no ads for VIP or while ad-exempt) and chapter unlocking
        on("comic/ad/get", r -> {
            Map<String, List<AdUnit>> out = new LinkedHashMap<>();
            data.ads.forEach((sense, units) -> out.put(sense, units.stream().filter(u -> u.enabled == null || u.enabled).toList()));
            return out;
        });
        on("comic/ad/details", r -> {
            String unit = r.need("ad_unit_id");
            AdDetail d = data.adDetails.get(unit);
            if (d == null) throw new Fail(NOT_FOUND, "No such ad unit");
            int sense = data.ads.values().stream().flatMap(List::stream).filter(u -> u.ad_unit_id.equals(unit)).findFirst().map(u -> u.adsense_id).orElse(0);
            return m("ad_link", url(r.base, d.ad_link), "ad_material", img(r.base, d.ad_material, 720, 1280), "ad_material_type", d.ad_material_type,
                    "ad_unit_id", unit, "adsense_id", sense, "jump_type", d.jump_type, "show_time", d.show_time);
        });
        on("comic/ad/show_check", r -> !adsOff(r) && data.ads.getOrDefault(r.s("adsense_id"), List.of()).stream()
                .anyMatch(u -> r.s("tab_id").isEmpty() || String.valueOf(u.tab_id).equals(r.s("tab_id"))));
        on("comic/ad/control", r -> !adsOff(r) && data.ads.getOrDefault(r.s("adsense_id"), List.of()).stream()
                .anyMatch(u -> u.ad_unit_id.equals(r.s("ad_unit_id")) && (u.enabled == null || u.enabled)));
        on("comic/ad/exempt", r -> {
            r.owner().adFreeUntil = System.currentTimeMillis() + data.readAd.get("see_ad_ignore_time").getAsLong() * 1000;
            return null;
        });
        on("comic/ad/read_frequencycontrol", r -> {
            JsonObject ad = data.readAd.deepCopy();
            ad.addProperty("ad_ignore_icon", img(r.base, ad.get("ad_ignore_icon").getAsString(), 96, 96));
            if (adsOff(r)) { ad.addProperty("exitReadStatus", 0); ad.addProperty("nextChapterStatus", 0); }
            return ad;
        });
        on("comic/ad/query", r -> {
            comic(r, "comic_id");
            if (adsOff(r)) return null;
            ComicAd a = data.comicAd;
            JsonObject action = a.action.deepCopy();
            action.addProperty("hybrid_url", url(r.base, action.get("hybrid_url").getAsString()));
            return m("action", action, "ad_image_url", img(r.base, a.img, a.width, a.height), "ad_title", a.title,
                    "image_height", a.height, "image_width", a.width);
        });
        on("comic/ad/sliding_ad/control", r -> { comic(r, "comicId"); return adsOff(r) ? new JsonArray() : data.sliding; });
        on("comic/check_vip", r -> {
            Comic c = comic(r, "comicId");
            Chapter ch = chapter(c, r.i("chapterId", 0));
            long now = System.currentTimeMillis();
            return m("action", m("type", 4, "hybrid_url", r.base + "page/vip", "target_title", "VIP"), "adJumpTarget", r.base + "page/vip",
                    "adJumpType", 1, "appId", 1, "coverImg", img(r.base, "cover_" + c.id, 300, 400), "createTime", now, "crowdId", 0,
                    "freeChapterNum", c.freeChapters, "id", ch.id, "imgHeight", 400, "imgWidth", 300, "status", locked(ch, r) ? 1 : 0, "updateTime", now);
        });
        on("api/chapter/charge", r -> {
            Comic c = comic(r, "comicId");
            Plan monthly = data.vipPlans.stream().filter(p -> p.monthly).findFirst().orElse(data.vipPlans.get(0));
            return m("adFreeChapterCount", data.charge.adFreeChapterCount, "dailyAdFreeLimit", data.charge.dailyAdFreeLimit,
                    "remainingAdFreeCount", adLeft(r.owner()),
                    "freeChapterCount", c.chapters.stream().filter(ch -> !locked(ch, r)).map(ch -> ch.id).toList(),
                    "monthlyVipOriginalPrice", (int) Math.round(Double.parseDouble(monthly.original) * 100),
                    "monthlyVipDiscountPrice", (int) Math.round(monthly.price * 100), "vipMessage", planJson(monthly, 1));
        });
        on("api/adwatch/log", r -> {
            // a watched ad unlocks the next locked chapters of the comic, a few times a day
            Comic c = comic(r, "comicId");
            Owner o = r.owner();
            if (adLeft(o) == 0) throw new Fail(BAD_REQUEST, "No more free unlocks today");
            o.adWatches++;
            c.chapters.stream().filter(ch -> locked(ch, r)).limit(data.charge.adFreeChapterCount).forEach(ch -> o.unlocked.add(ch.id));
            return m("isAdWatch", 1, "remainingAdFreeCount", adLeft(o));
        });

        // --- accounts (UserApi / LoginService)
        on("comic/send/authCode", r -> {
            String email = email(r, "key");
            Code c = new Code();
            c.code = String.format("%05d", random.nextInt(100000));
            c.sent = System.currentTimeMillis();
            codes.put(email, c);
            log("[mail] to " + email + ": your code is " + c.code);
            return null;
        });
        on("comic/authCode/check", r -> { checkCode(email(r, "email"), r.need("auth_code"), false); return null; });
        on("comic/register", r -> {
            String email = email(r, "email"), password = password(r);
            if (usersByEmail.containsKey(email)) throw new Fail(BAD_REQUEST, "This e-mail is already registered");
            // the app's register screen opened straight from "input e-mail" sends an empty code; a code sent is checked
            if (!r.s("authCode").isEmpty()) checkCode(email, r.s("authCode"), true);
            User u = new User();
            u.id = String.valueOf(nextUserId++);
            u.email = email;
            u.pwHash = hash(email, password);
            usersByEmail.put(email, u);
            newToken(u);
            return userJson(u);
        });
        on("comic/login", r -> {
            String email = email(r, "email");
            User u = usersByEmail.get(email);
            if (u == null || !u.pwHash.equals(hash(email, r.need("passWord")))) throw new Fail(BAD_REQUEST, "Wrong e-mail or password");
            newToken(u);
            return userJson(u);
        });
        on("comic/reset", r -> {
            String email = email(r, "email"), password = password(r);
            User u = usersByEmail.get(email);
            if (u == null) throw new Fail(NOT_FOUND, "This e-mail is not registered");
            checkCode(email, r.need("authCode"), true);
            u.pwHash = hash(email, password);
            dropToken(u);
            return null;
        });
        on("comic/exit", r -> { dropToken(r.login()); return null; });
        on("comic/quit", r -> {
            User u = r.login();
            dropToken(u);
            usersByEmail.remove(u.email);
            owners.remove("u:" + u.id);
            orders.values().removeIf(o -> o.userId.equals(u.id));
            return null;
        });
        // a guest (no token) has no user info to give; a token the server does not know is 100002
        on("comic/user_info/get", r -> r.token.isEmpty() ? null : userJson(r.login()));
        // Facebook and Google sign-in are stand-ins that sign nobody in: no token of theirs can be verified here.
        Handler social = r -> { throw new Fail(BAD_REQUEST, "This sign-in is not available"); };
        on("comic/facebook_login", social);
        on("comic/google_login", social);

        // --- payments (GooglePayService)
        on("comic/build_order", r -> {
            Order o = new Order();
            o.userId = r.login().id;
            o.planId = plan(r.need("google_play_id")).id;
            o.id = "ORD" + today().replace("-", "") + String.format("%05d", nextOrder++);
            orders.put(o.id, o);
            return o.id;
        });
        on("comic/pay_verify", r -> {
            r.need("package_name");
            Order o = orders.get(r.need("order_Id"));
            if (o == null) throw new Fail(NOT_FOUND, "No such order");
            if (!o.planId.equals(r.need("product_Id"))) throw new Fail(BAD_REQUEST, "The product does not match the order");
            pay(r, o, plan(o.planId).days);
            return null;
        });
        // Subscriptions: the app calls vipOrderHandle(orderId, googleOrderId, purchaseToken, period, isVIP) through a WalletApi
        // that is not in the tree, so no path or field names are declared anywhere; these follow pay_verify's (GooglePayService
        // declares the same). is_vip 0 reports that Play holds no subscription: nothing is granted (VIP time already granted
        // runs out by itself). The app's subscription check sends no order id, only the purchase's token.
        on("comic/vip_order_handle", r -> {
            if (r.i("is_vip", 1) == 0) { r.login(); return null; }
            String token = r.need("purchase_token");
            Order o = r.s("order_Id").isEmpty() ? orders.values().stream().filter(x -> token.equals(x.token)).findFirst().orElse(null)
                    : orders.get(r.s("order_Id"));
            if (o == null) throw new Fail(NOT_FOUND, "No such order");
            String period = r.s("period").toUpperCase(Locale.ROOT);
            int days = period.matches("P\\d+[DWMY]") ? Integer.parseInt(period.replaceAll("\\D", ""))
                    * Map.of('D', 1, 'W', 7, 'M', 30, 'Y', 365).get(period.charAt(period.length() - 1)) : plan(o.planId).days;
            o.googleOrderId = r.s("google_order_Id");
            pay(r, o, days);
            return null;
        });

        // --- analytics (ReportHttpApiService): events by device; a transform rule fires once its event count is reached
        on("event/up/trigger", r -> {
            String raw = r.need("data");
            if (!raw.startsWith("[")) raw = URLDecoder.decode(raw, StandardCharsets.UTF_8);  // the app encodes it twice
            List<JsonObject> list = events.computeIfAbsent(r.device, k -> new ArrayList<>());
            try {
                // the app sends each event as a JSON string inside the array
                for (JsonElement e : JsonParser.parseString(raw).getAsJsonArray())
                    list.add((e.isJsonPrimitive() ? JsonParser.parseString(e.getAsString()) : e).getAsJsonObject());
            } catch (RuntimeException e) { throw new Fail(BAD_REQUEST, "data is not a JSON array of events"); }
            return null;
        });
        on("event/up/transform", r -> {
            List<JsonObject> got = events.getOrDefault(r.device, List.of());
            Set<String> fired = firedTransforms.computeIfAbsent(r.device, k -> new HashSet<>());
            for (Transform t : data.transforms) {
                long n = got.stream().filter(x -> x.has("elementName") && x.get("elementName").getAsString().equals(t.event)).count();
                if (n >= t.count && fired.add(t.element_name)) return m("element_name", t.element_name, "extra", t.extra);
            }
            return null;
        });
    }
}
