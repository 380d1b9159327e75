// Stand-in for the app's backend servers (backend/content/community/files/api/vod-api/cdn/epg/portal/vote/qa/web/share/video .example,
// the set-top-box remote host on port 8501 and the DRM licence host on port 8063; no chat server), for tests and local runs.
// Answers are computed from catalogue.json and from in-memory state of the one signed-in household.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BackendServer {
    private static final Gson GSON = new Gson();
    private static final List<HttpsServer> servers = new ArrayList<>();
    private static JsonObject cat;
    private static final Map<String, JsonObject> products = new LinkedHashMap<>(); // VOD and channels by productId

    // per-user state (one household per JVM; cleared by stop())
    private static final List<String> favVod = new ArrayList<>();
    private static final List<String> favChannels = new ArrayList<>(), blocked = new ArrayList<>();
    private static final Map<String, JsonObject> records = new LinkedHashMap<>(); // contentPk -> playing record
    private static final Set<String> readMsgs = new HashSet<>(), deletedMsgs = new HashSet<>(), usedCodes = new HashSet<>();
    private static final List<JsonObject> redeemHistory = new ArrayList<>(), loginRecords = new ArrayList<>(), pvrs = new ArrayList<>();
    private static final List<String> rcCommands = new ArrayList<>();
    private static final Map<String, String> ratings = new HashMap<>(), sessions = new HashMap<>(); // session id -> subscriber
    /** Purchases by subscriber id: packageOrderInfo, serviceOrderInfo and TVODBill lists as billing answers them. */
    public static final Map<String, JsonObject> bills = new HashMap<>();
    private static String phone = "";
    private static int nextId = 1;

    private BackendServer() {}

    /** Starts the servers once per JVM. Ports: stubs.backend.ports (default 443,8501,8063: web services, remote-control
     *  host, DRM licences); keystore:
     *  stubs.backend.keystore (PKCS12, password stubs.backend.storepass, default changeit). */
    public static synchronized void start() throws Exception {
        if (!servers.isEmpty()) return;
        try (InputStream in = BackendServer.class.getResourceAsStream("catalogue.json")) {
            cat = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (String k : new String[]{"products", "channels"})
            for (JsonElement e : cat.getAsJsonArray(k)) products.put(str(e.getAsJsonObject(), "productId"), e.getAsJsonObject());
        for (Map.Entry<String, JsonElement> u : cat.getAsJsonObject("users").entrySet()) sessions.put(str(u.getValue().getAsJsonObject(), "sessionId"), u.getKey());
        char[] pass = System.getProperty("stubs.backend.storepass", "changeit").toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("stubs.backend.keystore", "target/stubs-backend.p12"))) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        String[] ports = System.getProperty("stubs.backend.ports", "443,8501,8063").split(",");
        for (int i = 0; i < ports.length; i++) {
            int port = Integer.parseInt(ports[i].trim()), role = i; // 0 web services, 1 remote-control host, 2 DRM licences
            HttpsServer s = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            s.setHttpsConfigurator(new HttpsConfigurator(ssl));
            s.createContext("/", ex -> handle(ex, role));
            s.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-backend"); t.setDaemon(true); return t; }));
            s.start();
            servers.add(s);
        }
    }

    public static synchronized void stop() {
        for (HttpsServer s : servers) s.stop(0);
        servers.clear();
        products.clear(); favVod.clear(); favChannels.clear(); blocked.clear(); records.clear();
        readMsgs.clear(); deletedMsgs.clear(); usedCodes.clear(); redeemHistory.clear(); loginRecords.clear();
        pvrs.clear(); rcCommands.clear(); ratings.clear(); sessions.clear(); bills.clear(); phone = "";
    }

    /** Sets one field of the status file (mod_status.json), as its operator edits it; a start() after stop() restores the catalogue's. */
    public static synchronized void setStatus(String key, String value) {
        cat.getAsJsonObject("modStatus").addProperty(key, value);
    }

    /** The raw query strings the remote-control host (port 8501) has received, oldest first. */
    public static synchronized List<String> rcCommands() {
        return new ArrayList<>(rcCommands);
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("backend stand-in on ports " + System.getProperty("stubs.backend.ports", "443,8501,8063"));
        Thread.currentThread().join();
    }

    private static void handle(HttpExchange ex, int role) {
        try {
            if (role == 0 && stubs.ads.AdServer.answer(ex)) return;
            Map<String, String> q = params(ex);
            String path = ex.getRequestURI().getPath(), name = path.substring(path.lastIndexOf('/') + 1);
            Object body;
            synchronized (BackendServer.class) {
                if (role == 2) body = refuse("-1", "licence refused");
                else if (role == 1) { rcCommands.add(ex.getRequestURI().getRawQuery()); body = lpvr(0, null); }
                else body = answer(name, q, ex);
            }
            if (body == null) body = refuse("-404", "no such endpoint " + path);
            byte[] out = body instanceof byte[] ? (byte[]) body : body.toString().getBytes(StandardCharsets.UTF_8);
            String type = body instanceof byte[] ? "image/png" : name.endsWith(".do") ? "text/html; charset=utf-8" : "application/json; charset=utf-8";
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(role == 2 ? 403 : body.toString().contains("\"-404\"") ? 404 : 200, out.length);
            ex.getResponseBody().write(out);
        } catch (Exception e) {
            e.printStackTrace();
            try { ex.sendResponseHeaders(500, -1); } catch (Exception ignored) { }
        } finally {
            ex.close();
        }
    }

    private static Object answer(String name, Map<String, String> q, HttpExchange ex) throws Exception {
        String id = first(q, "productId", "product_id", "productInfoProductId", "vodId");
        String pk = first(q, "contentPk", "content_pk", "content_id", "contentId");
        switch (name) {
            // --- start-up, menus, layouts
            case "mod_status.json": return cat.get("modStatus");
            case "appInitCheckWithNotice.php": {
                JsonObject r = new JsonObject();
                r.addProperty("deviceIP", ex.getRemoteAddress().getAddress().getHostAddress());
                r.addProperty("deviceTypeName", q.getOrDefault("appOS", "Android"));
                r.addProperty("loginTime", now());
                loginRecords.add(r);
                // below the oldest supported version a notice (code 003), below the latest the update offer (001)
                JsonObject init = cat.getAsJsonObject("appInit");
                String v = q.getOrDefault("appVersion", "");
                Resp a = olderThan(v, str(init, "minVersion")) ? refuse("003", "update required").with("returnMsg", str(init, "notice"))
                        : olderThan(v, str(init.getAsJsonObject("versionInfo"), "version")) ? refuse("001", "update available") : ok();
                return a.with("versionInfo", init.get("versionInfo"));
            }
            case "getSysTime.php": return ok().with("sysTime", String.valueOf(System.currentTimeMillis() / 1000));
            case "getMainMenu.php": return ok().with("menuInfo", cat.get("menu"));
            case "getMenuIdById.php": {
                for (JsonElement m : cat.getAsJsonArray("menu"))
                    if (str(m.getAsJsonObject(), "id").equals(q.get("id"))) return ok().with("menuId", str(m.getAsJsonObject(), "menuId"));
                return refuse("-1", "no such menu");
            }
            case "getUILayoutById.php": case "getWidgetById.php": case "getMore.php": {
                String menu = first(q, "menuId", "moreId", "id");
                if (products.containsKey(menu) || byContentPk(menu) != null) return epgDay(menu, today());
                JsonArray blocks = cat.getAsJsonObject("layouts").getAsJsonArray(menu);
                if (blocks == null) return refuse("-1", "no such layout");
                JsonArray ui = new JsonArray();
                // rows: all, or the page asked (getStr, from 0) of pageRows; elements: all, or recstart..recend
                int rows = q.containsKey("getStr") ? cat.get("pageRows").getAsInt() : blocks.size(), pg = Integer.parseInt(q.getOrDefault("getStr", "0")), i = 0, end = 1;
                for (JsonElement b : blocks) {
                    if (i < pg * rows || i >= (pg + 1) * rows) { i++; continue; }
                    JsonObject bo = b.getAsJsonObject(), u = new JsonObject();
                    for (String k : new String[]{"type", "style", "title", "moreId"}) u.add(k, bo.get(k));
                    List<JsonObject> els = new ArrayList<>();
                    for (JsonObject p : products.values())
                        if (bo.has("channels") ? listed(bo, p) : !p.has("channelNumber") && (contains(bo.get("products"), str(p, "productId"))
                                || str(p, "category").equals(str(bo, "category")) || str(p, "productType").equals(str(bo, "productType"))))
                            { JsonObject e = element(p); e.addProperty("link", layoutOf(p)); els.add(e); }
                    if (bo.has("cards")) for (JsonElement c : bo.getAsJsonArray("cards")) els.add(c.getAsJsonObject());
                    u.addProperty("cardIndex", String.valueOf(i++));
                    u.addProperty("maxCount", String.valueOf(els.size()));
                    u.add("elements", page(els, q));
                    if (Integer.parseInt(q.getOrDefault("recend", "0")) < els.size() && q.containsKey("recend")) end = 0;
                    ui.add(u);
                }
                if (blocks.size() > (pg + 1) * rows) end = 0;
                return ok().with("isEnd", String.valueOf(end)).with("maxRecCount", String.valueOf(blocks.size())).with("UIInfo", ui);
            }
            // --- products
            case "getVodInfoById.php": case "getProductByProductId.php": case "getProductByContentId.php":
            case "getContentByContentId.php": case "getChannelInfoById.php": {
                JsonObject p = id != null ? products.get(id) : byContentPk(pk);
                if (p == null) return refuse("-1", "no such product");
                Resp r = ok().with("productId", str(p, "productId")).with("productInfo", product(p)).with("lastModified", now());
                return p.has("channelNumber") ? r.with("authDevices", "1,2") : r;
            }
            case "getVodListById.php": return ok().with("productInfo", page(filter(q.get("id"), null, null, null, null), q));
            case "getSeriesTextById.php": { // the episode the user played last, to resume
                List<JsonObject> played = new ArrayList<>(records.values());
                Collections.reverse(played);
                for (JsonObject r : played)
                    if (str(r, "productId").equals(id)) {
                        String text = str(r, "contentTitle");
                        if (products.get(id).has("vodLiteInfo")) for (JsonElement v : products.get(id).getAsJsonArray("vodLiteInfo"))
                            if (str(v.getAsJsonObject(), "contentId").equals(str(r, "contentPk"))) text = str(v.getAsJsonObject(), "seriesText");
                        return ok().with("productId", id).with("contentPk", str(r, "contentPk")).with("seriesText", text);
                    }
                return refuse("-1", "no episode played");
            }
            case "getVodVolById.php": {
                JsonObject p = products.get(id);
                if (p == null) return refuse("-1", "no such product");
                return ok().with("vodLiteInfo", p.has("vodLiteInfo") ? p.get("vodLiteInfo") : new JsonArray())
                        .with("seriesText", str(p, "maxSeriesText")).with("maxSeriesText", str(p, "maxSeriesText"));
            }
            case "getRecommendListById.php": case "getRelatedVodById.php": {
                JsonArray list = new JsonArray();
                JsonElement ids = cat.getAsJsonObject("recommend").get(id);
                if (ids != null) for (JsonElement e : ids.getAsJsonArray()) list.add(element(products.get(e.getAsString())));
                return ok().with("recommendVod", list).with("relativeVod", list);
            }
            case "getMyRecommend.php": {
                // recommendations following what the user plays and keeps, minus what is already there
                Set<String> seen = new LinkedHashSet<>(favVod);
                for (JsonObject r : records.values()) seen.add(str(r, "productId"));
                Set<String> out = new LinkedHashSet<>();
                for (String s : seen) {
                    JsonElement ids = cat.getAsJsonObject("recommend").get(s);
                    if (ids != null) for (JsonElement e : ids.getAsJsonArray()) if (!seen.contains(e.getAsString())) out.add(e.getAsString());
                }
                if (seen.isEmpty()) for (JsonElement e : cat.getAsJsonArray("products")) out.add(str(e.getAsJsonObject(), "productId"));
                JsonArray list = new JsonArray();
                for (String s : out) list.add(product(products.get(s)));
                return ok().with("recommendList", list);
            }
            case "getImages.php": case "getHamiVideoImg.php": return png();
            // --- search and filters
            case "getSearchKeyword.php": return ok().with("lastModified", today()).with("Keywords", cat.get("keywords"));
            case "getAutoCompleteFile.php": {
                JsonArray names = new JsonArray();
                for (JsonObject p : products.values()) names.add(str(p, "productName"));
                return ok().with("data", names);
            }
            case "querySearch.php": case "searchKeywordProduct.php": {
                String kw = first(q, "keyword", "search_key", "searchKey");
                if (kw == null) kw = "";
                kw = kw.toLowerCase(Locale.ROOT);
                List<JsonObject> vod = new ArrayList<>(), live = new ArrayList<>();
                for (JsonObject p : products.values()) { // titles by their text, channels by name, as products
                    if (kw.isEmpty() || !(p.has("channelNumber") ? str(p, "productName") : titleText(p)).toLowerCase(Locale.ROOT).contains(kw)) continue;
                    JsonObject o = product(p);
                    if (p.has("channelNumber")) o.addProperty("contentTitle", str(p, "productName")); // the channel row's name
                    (p.has("channelNumber") ? live : vod).add(o);
                }
                JsonArray res = new JsonArray();
                res.add(group("vod", "VOD", vod, q));
                res.add(group("channel", "Channels", live, q));
                Resp r = ok().with("maxRecCount", String.valueOf(vod.size() + live.size()));
                return vod.isEmpty() && live.isEmpty() ? r : r.with("searchResult", res); // no match: no result list
            }
            case "getVodFilterInfo.php": return ok().with("lastModified", today()).with("Filters", cat.get("filters"));
            case "queryVodFilter.php": {
                List<JsonObject> found = filter(q.get("category_id"), q.get("country"), q.get("fromyear"), q.get("toyear"), q.get("sub_category_id"));
                JsonArray list = new JsonArray();
                for (JsonObject p : found) list.add(product(p));
                return ok().with("maxFilterDataCount", found.size()).with("filterData", page(list, q));
            }
            case "getNewsInfo.php": case "getAllNewsInfo.php": {
                JsonArray list = new JsonArray();
                for (JsonElement n : cat.getAsJsonArray("news")) {
                    JsonObject o = n.getAsJsonObject().deepCopy();
                    o.addProperty("titleDate", today());
                    if (q.get("functionId") == null || q.get("functionId").equals(str(o, "functionId"))) list.add(o);
                }
                return list.isEmpty() ? refuse("-1", "no such news") : ok().with("newsInfo", list);
            }
            case "getQAInfo.php": return ok().with("QAInfo", new JsonArray());
            // --- live TV
            case "getEpgByContentIdAndDate.php": case "getEpgByContentPkAndDate.php": case "getEPG.php":
                return epgDay(pk != null ? pk : id, first(q, "Date", "date"));
            case "getEpgLite.php": case "getEpgByCategory.php": {
                JsonArray els = new JsonArray();
                for (JsonObject p : products.values())
                    if (p.has("channelNumber") && (q.get("category") == null || q.get("category").equals(str(p, "category")))) els.add(element(p));
                JsonObject u = new JsonObject();
                u.addProperty("type", "3");
                u.add("elements", els);
                if (name.equals("getEpgLite.php")) return ok().with("UIInfo", u); // the lite list is one row
                JsonArray ui = new JsonArray();
                ui.add(u);
                return ok().with("UIInfo", ui);
            }
            case "getEpgCategoryByContentPk.php": {
                Set<String> cats = new LinkedHashSet<>();
                for (JsonObject p : products.values()) if (p.has("channelNumber")) cats.add(str(p, "category"));
                JsonArray menu = new JsonArray();
                for (String c : cats) {
                    JsonObject m = new JsonObject();
                    m.addProperty("id", c); m.addProperty("name", c); m.addProperty("menuId", "M_LIVE");
                    menu.add(m);
                }
                return ok().with("isEnd", "1").with("menuIndex", "0").with("menuInfo", menu);
            }
            case "getAuthLiveChannel.php": { // nothing bought: the free channels only, by the content id the channel list holds
                JsonArray ids = new JsonArray();
                for (JsonObject p : products.values()) if (p.has("channelNumber") && "1".equals(str(p, "freeProduct"))) ids.add(str(p, "contentPk"));
                return ok().with("authChannel", ids);
            }
            case "getMyFavoriteChannel.php": return channelList(favChannels, q);
            case "getMyBlockChannel.php": return channelList(blocked, q);
            case "getMyAdultRating.php": return ok().with("rating", "0");
            // --- personal: favourites, records, bookmarks
            case "getMyFavoriteVod.php": case "setMyFavorite.php": case "getMyFavoriteCategory.php": {
                String a = q.getOrDefault("action", "get");
                if (id != null && !id.isEmpty() && !"get".equals(a)) { // productId may list several, comma separated
                    for (String one : id.split(",")) if (!products.containsKey(one)) return refuse("-1", "no such product");
                    for (String one : id.split(",")) {
                        favVod.remove(one);
                        if (a.startsWith("add") || a.equals("set") || a.equals("insert")) favVod.add(one);
                    }
                } else if ("delAll".equalsIgnoreCase(a) || "clear".equals(a)) favVod.clear();
                return favourites("0".equals(q.get("merge")));
            }
            case "setMyFavoriteOrder.php": {
                // product_id and order may list several, comma separated and paired (the reorder dialog sends the whole list)
                // channel favourites are kept by channel number, titles by product id
                String[] ids = String.valueOf(id).split(","), ord = q.getOrDefault("order", "1").split(",");
                boolean ch = Arrays.stream(ids).allMatch(i -> favChannels.contains(str(products.get(i), "channelNumber")));
                List<String> list = ch ? favChannels : favVod;
                if (ch) for (int i = 0; i < ids.length; i++) ids[i] = str(products.get(ids[i]), "channelNumber");
                if (ids.length != ord.length || !list.containsAll(Arrays.asList(ids))) return refuse("-1", "not a favourite");
                Integer[] by = new Integer[ids.length];
                for (int i = 0; i < by.length; i++) by[i] = i;
                Arrays.sort(by, Comparator.comparingInt(i -> Integer.parseInt(ord[i])));
                for (int i : by) {
                    list.remove(ids[i]);
                    list.add(Math.max(0, Math.min(list.size(), Integer.parseInt(ord[i]) - 1)), ids[i]);
                }
                return ch ? channelList(favChannels, new HashMap<>()) : favourites(false);
            }
            case "setBookMark.php": case "setMyBookmark.php": {
                JsonObject p = id != null ? products.get(id) : byContentPk(pk);
                if (p == null) return refuse("-1", "no such content");
                if (pk == null) pk = str(p.getAsJsonArray("contentInfo").get(0).getAsJsonObject(), "contentPk");
                JsonObject r = records.remove(pk);
                if (r == null) { r = new JsonObject(); r.addProperty("recordId", "R" + nextId++); }
                r.addProperty("contentPk", pk); r.addProperty("contentId", pk);
                r.addProperty("productId", str(p, "productId")); r.addProperty("productName", str(p, "productName"));
                r.addProperty("contentTitle", contentTitle(p, pk)); r.addProperty("posterImageId", str(p, "posterImageId"));
                r.addProperty("playingTime", q.getOrDefault("time", "0")); r.addProperty("isPurchasable", "1");
                if (p.has("vodLiteInfo")) for (JsonElement v : p.getAsJsonArray("vodLiteInfo")) // a series episode: its number, as the history row reads it
                    if (pk.equals(str(v.getAsJsonObject(), "contentId"))) r.addProperty("displayVolume", str(v.getAsJsonObject(), "seriesNumber"));
                r.addProperty("setTime", now());
                records.put(pk, r);
                return ok();
            }
            case "getMyBookmark.php": {
                JsonArray list = new JsonArray();
                for (JsonObject r : records.values())
                    if ((pk == null || pk.isEmpty() || pk.equals(str(r, "contentPk"))) && (id == null || id.isEmpty() || id.equals(str(r, "productId")))) {
                        JsonObject b = new JsonObject();
                        b.addProperty("contentPk", str(r, "contentPk")); b.addProperty("productId", str(r, "productId"));
                        b.addProperty("time", str(r, "playingTime")); b.addProperty("position", str(r, "playingTime"));
                        list.add(b);
                    }
                return ok().with("bookmark", list);
            }
            case "getMyPlayingRecord.php": case "deleteMyPlayingRecord.php": {
                String rid = q.get("record_id");
                if (q.getOrDefault("action", "").startsWith("del") || name.startsWith("delete"))
                    records.values().removeIf(r -> str(r, "recordId").equals(rid) || Arrays.asList(String.valueOf(id).split(",")).contains(str(r, "productId")));
                Map<String, JsonArray> byCat = new LinkedHashMap<>();
                if (records.isEmpty()) byCat.put("all", new JsonArray()); // nothing watched: one empty category
                List<JsonObject> newest = new ArrayList<>(records.values());
                Collections.reverse(newest);
                Set<String> listed = new HashSet<>();
                for (JsonObject r : newest) {
                    if (!listed.add(str(r, "productId"))) continue; // one row per title: the episode played last
                    JsonObject o = r.deepCopy();
                    o.add("productInfo", product(products.get(str(r, "productId"))));
                    byCat.computeIfAbsent(str(products.get(str(r, "productId")), "category"), k -> new JsonArray()).add(o);
                }
                JsonArray cats = new JsonArray();
                byCat.forEach((k, v) -> {
                    JsonObject c = new JsonObject();
                    c.addProperty("categoryId", k); c.addProperty("totalRecord", String.valueOf(v.size())); c.add("playingRecord", v);
                    cats.add(c);
                });
                return ok().with("playingRecordCategory", cats);
            }
            // --- messages, profile, login records, coupons
            case "getMyMessage.php": case "setMyMessageStatus.php": {
                String mid = q.get("msg_id"), a = q.getOrDefault("action", "");
                if (mid != null) { if (a.startsWith("del")) deletedMsgs.add(mid); else readMsgs.add(mid); }
                JsonArray list = new JsonArray();
                for (JsonElement m : cat.getAsJsonArray("messages")) {
                    JsonObject o = m.getAsJsonObject().deepCopy();
                    if (deletedMsgs.contains(str(o, "msgId"))) continue;
                    if (q.get("message_type") != null && !q.get("message_type").equals(str(o, "messageType"))) continue;
                    o.addProperty("msgDateTime", today());
                    o.addProperty("isRead", readMsgs.contains(str(o, "msgId")) ? "1" : "0");
                    list.add(o);
                }
                return ok().with("message", list);
            }
            case "getMyProfile.php": case "setMyProfile.php": {
                if (name.startsWith("set")) {
                    String n = q.getOrDefault("phone_number", "");
                    if (!n.isEmpty() && !n.matches("09\\d{8}")) return refuse("-1", "invalid phone number");
                    phone = n;
                }
                JsonObject p = new JsonObject();
                p.addProperty("phoneNumber", phone);
                JsonArray list = new JsonArray();
                list.add(p);
                return ok().with("profile", list);
            }
            case "getMemberLoginRecord.php": return ok().with("record", GSON.toJsonTree(loginRecords));
            case "redeemCouponCode.php": {
                String code = q.getOrDefault("redeem_code", "").trim().toUpperCase(Locale.ROOT);
                JsonObject c = cat.getAsJsonObject("redeemCodes").getAsJsonObject(code);
                if (c == null) return refuse("-1", "unknown redeem code");
                if (!usedCodes.add(code)) return refuse("-2", "redeem code already used");
                JsonObject r = new JsonObject();
                r.addProperty("eventName", str(c, "eventName")); r.addProperty("redeemCode", code);
                r.addProperty("redeemTime", now()); r.addProperty("redeemType", str(c, "redeemType"));
                JsonObject auth = new JsonObject(); // one authorization per granted product
                auth.addProperty("productId", str(c, "productId")); auth.addProperty("authStartTime", now());
                auth.add("productInfo", product(products.get(str(c, "productId"))));
                JsonArray granted = new JsonArray();
                granted.add(auth);
                r.add("productInfo", granted);
                redeemHistory.add(0, r);
                return ok().with("redeemInfo", r);
            }
            case "getCouponRedeemHistory.php": return ok().with("redeemInfo", GSON.toJsonTree(redeemHistory));
            // --- sign-in and billing: plain stand-ins, nobody signed in, nothing bought
            // --- pages of the web views, each from the catalogue
            case "bind.do": return html("Bind this device", List.of("Sign-in is not available here: " + q.getOrDefault("equipmentName", "this device") + " stays unbound."));
            case "bindedDevice.do": {
                JsonObject u = user(q);
                return u == null ? html("Bound devices", List.of("No such subscriber.")) : html("Bound devices", new ArrayList<>(u.getAsJsonObject("equipment").keySet()));
            }
            case "events.do": {
                List<String> lines = new ArrayList<>();
                for (JsonElement n : cat.getAsJsonArray("news")) lines.add(str(n.getAsJsonObject(), "titleMain") + ": " + str(n.getAsJsonObject(), "content"));
                return html("Events", lines);
            }
            case "list.do": {
                List<String> lines = new ArrayList<>();
                for (JsonElement n : cat.getAsJsonArray("qa")) lines.add(str(n.getAsJsonObject(), "question") + " " + str(n.getAsJsonObject(), "answer"));
                return html("Questions and answers", lines);
            }
            case "voteList.do": {
                for (JsonElement v : cat.getAsJsonArray("votes"))
                    if (str(v.getAsJsonObject(), "voteId").equals(q.get("voteId"))) {
                        List<String> lines = new ArrayList<>();
                        v.getAsJsonObject().getAsJsonArray("options").forEach(o -> lines.add(o.getAsString()));
                        return html(str(v.getAsJsonObject(), "voteTitle"), lines);
                    }
                return html("Vote", List.of("No such vote."));
            }
            case "shareLink.do": {
                JsonObject p = products.get(q.getOrDefault("itemId", ""));
                return p == null ? html("Shared title", List.of("No such title.")) : html(str(p, "productName"), List.of(str(p, "description")));
            }
            case "checkEquipmentId.php": { // the masking id of a subscriber's own equipment
                JsonObject u = user(q);
                JsonElement mask = u == null ? null : u.getAsJsonObject("equipment").get(String.valueOf(first(q, "equipmentID")));
                return mask == null ? refuse("-1", "no such equipment") : ok().with("maskingID", mask.getAsString());
            }
            case "refreshDeviceSession.php": { // a known session gets a new id; the old one stays valid, as callers keep the id they stored
                String sub = sessions.get(String.valueOf(q.get("session_id")));
                if (sub == null) return refuse("-1", "no such session");
                String next = "S-" + sub + "-" + nextId++;
                sessions.put(next, sub);
                return ok().with("sessionId", next).with("serialNo", q.getOrDefault("serial_no", ""));
            }
            case "authMemberLogin.php": case "authMemberOTP.php": case "checkDeviceBySessionId.php":
            case "getDeviceLoginInfo.php": case "registerServiceLicensedEquipment.php":
                return refuse("-1", "sign-in is not available here");
            case "authMemberLogout.php": return ok();
            case "getAuthorization.php": // nothing bought: only free titles and channels are open
                return ok().with("isOrder", "1".equals(str(id == null ? byContentPk(pk) : products.get(id), "freeProduct")) ? "1" : "0").with("authorizationList", new JsonArray()).with("contentPk", pk == null ? "" : pk);
            case "getUserOrderInfo.php": case "getMyTVodBill.php": { // what the subscriber has bought; test code may record purchases in bills
                JsonObject b = bills.getOrDefault(first(q, "subscriberId", "subscriberID"), new JsonObject());
                if (name.startsWith("getMy")) return ok().with("TVODBill", b.has("TVODBill") ? b.get("TVODBill") : new JsonArray());
                if (user(q) == null || !str(user(q), "orderPassword").equals(q.get("costPassword"))) return refuse("-1", "password not accepted");
                return ok().with("packageOrderInfo", b.has("packageOrderInfo") ? b.get("packageOrderInfo") : new JsonArray())
                        .with("serviceOrderInfo", b.has("serviceOrderInfo") ? b.get("serviceOrderInfo") : new JsonArray());
            }
            case "queryOrderHistory.php": return ok().with("orderHistory", new JsonArray());
            case "getAllAuthPlan.php": return ok().with("authProductSalesplanInfo", new JsonArray());
            case "getAllPlan.php": return ok().with("planInfo", cat.get("plans"));
            case "getAllDisplayProduct.php": return ok().with("productAuthorization", new JsonArray());
            case "getMyTicket.php": return ok().with("ticketIsUsedup", "0").with("ticketIsExpire", "0").with("ticketIsValid", "0").with("ticketDetail", new JsonArray());
            case "getMyControlledProduct.php": return ok().with("data", new JsonArray());
            case "getUserActivePointData.php":
                return ok().with("remainingPointValue", "0").with("recentExpiryPointValue", "0").with("recentExpiryPointEndDate", "");
            case "checkUserOrderPassword.php": { // the subscriber's own order password
                JsonObject u = user(q);
                return u != null && str(u, "orderPassword").equals(q.get("orderPassword")) ? ok().with("checkResult", "1")
                        : refuse("-1", "password not accepted").with("checkResult", "0");
            }
            case "checkUserAdultPassword.php": return refuse("-1", "password not accepted");
            case "getContentURL.php": { // free content only; no DRM licence is ever granted
                JsonObject p = id != null ? products.get(id) : byContentPk(pk);
                if (p == null) return refuse("-1", "no such content");
                String c = pk != null ? pk : str(p, "contentPk");
                boolean free = "1".equals(str(p, "freeProduct")) || ("0".equals(str(p, "listPrice")) && contentFree(p, c));
                if (!free) return refuse("-2", "not purchased");
                JsonObject info = new JsonObject();
                info.addProperty("quality", "hd"); info.addProperty("url", "https://cdn.example/hls/" + c + ".m3u8");
                if (p.has("vrType")) { // a VR title: the vrplayer page plays its source
                    info.addProperty("vrType", str(p, "vrType")); info.addProperty("srcType", str(p, "srcType")); info.add("srcURL", info.get("url"));
                }
                JsonArray infos = new JsonArray(); infos.add(info);
                return ok().with("contentURL", "https://cdn.example/hls/" + c + ".m3u8").with("contentURLInfo", infos)
                        .with("urlEncryptType", "0").with("adDisplay", "0").with("bookmark", bookmark(c));
            }
            case "renewPlayingLicense.php": return refuse("-1", "licence refused");
            case "checkAuthByIP.php": return ok().with("isTW", "1");
            // --- community
            case "rateModProduct.php": case "rateModApp.php":
                ratings.put(id == null ? "app" : id, q.getOrDefault("rating", "0"));
                return ok();
            case "hasRatedModProduct.php": case "getModProductRating.php": {
                String r = ratings.get(id);
                return ok().with("hasRated", r != null).with("rating", r == null ? "0" : r);
            }
            case "getRateModAppConfig.php": { // the rating window: from yesterday for 30 days, closed once the app is rated
                java.time.LocalDateTime d = LocalDate.now().atStartOfDay();
                return ok().with("enabled", ratings.containsKey("app") ? 0 : 1).with("startTime", d.minusDays(1).format(TIME)).with("endTime", d.plusDays(30).format(TIME));
            }
            case "getVoteList.php": {
                JsonArray votes = new JsonArray();
                for (JsonElement v : cat.getAsJsonArray("votes"))
                    if (q.get("vote_id") == null || q.get("vote_id").equals(str(v.getAsJsonObject(), "voteId"))) votes.add(v);
                return ok().with("votes", votes);
            }
            case "getJidInfo.php": { // the chat account of a known session, on the chat host, with today's rooms
                JsonElement ue = cat.getAsJsonObject("users").get(String.valueOf(sessions.get(String.valueOf(q.get("session_id")))));
                if (ue == null) return refuse("-1", "no such session");
                JsonObject u = ue.getAsJsonObject();
                JsonObject chat = cat.getAsJsonObject("chat");
                return ok().with("username", str(u, "chatUser")).with("pass", str(u, "chatPass")).with("host", str(chat, "host"))
                        .with("port", str(chat, "port")).with("httpBindingUrl", str(chat, "httpBindingUrl")).with("roomJidList", rooms(null));
            }
            case "getContentPKRoomScheduleList.php": return ok().with("contentPKRoomScheduleList", rooms(pk));
            case "setDeviceToken.php": case "setUserLog.php": return ok();
            case "deleteNscreenData.php": // a subscriber's own equipment, as checkEquipmentId knows it
                return user(q) != null && user(q).getAsJsonObject("equipment").has(String.valueOf(first(q, "equipmentId"))) ? ok() : refuse("-1", "no such equipment");
            // --- network recorder (errno/error answers)
            case "check_lpvr_status.php": case "check_lpvr_user_status.php": { // the box (md) must be known and record
                JsonElement box = cat.getAsJsonObject("boxes").get(q.getOrDefault("md", ""));
                return box == null ? lpvr(2, "no such set-top box") : box.getAsJsonObject().get("records").getAsBoolean() ? lpvr(0, null)
                        : lpvr(1, "this set-top box has no network recording");
            }
            case "get_disk_volume.php": {
                JsonObject o = new JsonObject();
                o.addProperty("errno", 0); o.addProperty("error", "");
                int used = pvrs.stream().mapToInt(r -> r.get("duration").getAsInt()).sum();
                o.addProperty("totalSpaceGB", "100"); o.addProperty("leftSpaceGB", String.valueOf(100 - used / 60));
                o.addProperty("leftTimeHD", String.valueOf((50 * 3600 - used) / 3600)); o.addProperty("leftTimeSD", String.valueOf((100 * 3600 - used) / 3600)); // hours
                return o;
            }
            case "listPvrs.php": return lpvr(0, GSON.toJsonTree(pvrs).toString());
            case "schedulePvr.php": case "schedulePvrRecordingSet.php": {
                JsonObject ch = null;
                for (JsonObject p : products.values()) if (q.getOrDefault("ch_no", "").replaceFirst("^0+", "").equals(str(p, "channelNumber"))) ch = p;
                if (ch == null) return lpvr(1, "no such channel");
                JsonObject r = new JsonObject();
                String set = name.contains("Set") ? "S" + nextId : "";
                r.addProperty("recordingId", "PVR" + nextId++);
                r.addProperty("channelId", str(ch, "contentPk")); r.addProperty("chNo", str(ch, "channelNumber"));
                r.addProperty("name", str(ch, "productName"));
                String start = q.getOrDefault("start_time", ""), end = q.get("end_time"), title = str(ch, "productName") + " " + start;
                long from = pvrSeconds(start), to = end == null ? -1 : pvrSeconds(end);
                if (end == null && from > 0) // a programme booked from the EPG: its own end and name
                    for (JsonElement g : programmes(ch, java.time.Instant.ofEpochSecond(from).atZone(ZoneId.systemDefault()).toLocalDate())) {
                        JsonObject pr = g.getAsJsonObject();
                        if (pr.get("startTime").getAsLong() == from) { to = pr.get("endTime").getAsLong(); title = str(pr, "name"); }
                    }
                if (from <= 0 || to <= from) return lpvr(1, "no programme or time span at start_time");
                r.addProperty("recordingName", title);
                r.addProperty("startTime", java.time.Instant.ofEpochSecond(from).atZone(ZoneId.systemDefault()).format(TIME));
                r.addProperty("duration", to - from); // seconds
                r.addProperty("recordingSetId", set);
                pvrs.add(r);
                return lpvr(0, null);
            }
            case "deletePvr.php": case "deletePvrRecordingSet.php": {
                String rid = first(q, "recording_id", "recording_set_id");
                boolean gone = pvrs.removeIf(r -> rid != null && !rid.isEmpty() && (rid.equals(str(r, "recordingId")) || rid.equals(str(r, "recordingSetId"))));
                return gone ? lpvr(0, null) : lpvr(1, "no such recording");
            }
            default: return null;
        }
    }

    // ---- helpers

    /** A JSON answer with both envelope spellings the app reads (returnCode/returnMessage and code/message). */
    private static final class Resp {
        final JsonObject o = new JsonObject();
        Resp with(String k, Object v) {
            o.add(k, v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
            return this;
        }
        @Override public String toString() { return o.toString(); }
    }

    private static Resp ok() { return refuse("1", "success"); }

    private static Resp refuse(String code, String msg) {
        return new Resp().with("returnCode", code).with("returnMessage", msg).with("code", code).with("message", msg);
    }

    private static JsonObject lpvr(int errno, String data) {
        JsonObject o = new JsonObject();
        o.addProperty("errno", errno);
        o.addProperty("error", errno == 0 ? "" : data);
        if (errno == 0 && data != null) o.addProperty("data", data);
        return o;
    }

    private static Map<String, String> params(HttpExchange ex) throws Exception {
        Map<String, String> m = new HashMap<>();
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        ex.getRequestBody().transferTo(b);
        String body = b.toString(StandardCharsets.UTF_8), raw = ex.getRequestURI().getRawQuery();
        for (String part : ((raw == null ? "" : raw) + "&" + (body.startsWith("{") ? "" : body)).split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) m.put(URLDecoder.decode(part.substring(0, eq), "UTF-8"), URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
        }
        if (body.startsWith("{")) JsonParser.parseString(body).getAsJsonObject().entrySet().forEach(e -> m.put(e.getKey(), e.getValue().getAsString()));
        return m;
    }

    private static String first(Map<String, String> q, String... keys) {
        for (String k : keys) if (q.get(k) != null && !q.get(k).isEmpty()) return q.get(k);
        return null;
    }

    /** The text a reader sees of a title: names, description, genre, country and keywords, no field names or codes. */
    private static String titleText(JsonObject p) {
        StringBuilder s = new StringBuilder();
        for (String f : new String[] {"productName", "productNameEn", "description", "category", "subcategory", "country"}) s.append(str(p, f)).append('\n');
        for (JsonElement k : p.has("keywords") ? p.getAsJsonArray("keywords") : new JsonArray()) s.append(k.getAsString()).append('\n');
        return s.toString();
    }

    private static String str(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    private static boolean contains(JsonElement arr, String v) {
        if (arr == null) return false;
        for (JsonElement e : arr.getAsJsonArray()) if (e.getAsString().equals(v)) return true;
        return false;
    }

    /** Whether dotted version a is below b (3.0.99 < 3.0.260). */
    private static boolean olderThan(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(Integer.parseInt("0" + (i < x.length ? x[i] : "").replaceAll("\\D", "")), Integer.parseInt("0" + (i < y.length ? y[i] : "").replaceAll("\\D", "")));
            if (d != 0) return d < 0;
        }
        return false;
    }

    private static String today() { return LocalDate.now().toString(); }

    /** Date and time as the services write them, seconds included even at :00. */
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private static String now() { return java.time.LocalDateTime.now().format(TIME); }

    /** The catalogue's subscriber that a request names, or null. */
    private static JsonObject user(Map<String, String> q) {
        JsonElement u = cat.getAsJsonObject("users").get(String.valueOf(first(q, "subscriberId", "subscriberID")));
        return u == null ? null : u.getAsJsonObject();
    }

    private static JsonObject byContentPk(String pk) {
        if (pk == null) return null;
        for (JsonObject p : products.values())
            if (pk.equals(str(p, "contentPk")) || (p.has("contentInfo") && p.get("contentInfo").toString().contains("\"contentPk\":\"" + pk + "\""))) return p;
        return null;
    }

    private static boolean contentFree(JsonObject p, String pk) {
        if (!p.has("contentInfo")) return false;
        for (JsonElement c : p.getAsJsonArray("contentInfo"))
            if (pk.equals(str(c.getAsJsonObject(), "contentPk"))) return "1".equals(str(c.getAsJsonObject(), "ifFree"));
        return false;
    }

    private static String contentTitle(JsonObject p, String pk) {
        if (p.has("contentInfo")) for (JsonElement c : p.getAsJsonArray("contentInfo"))
            if (pk.equals(str(c.getAsJsonObject(), "contentPk"))) return str(c.getAsJsonObject(), "contentTitle");
        return str(p, "productName");
    }

    /** The product as the app reads it: data fields only, channels with today's programmes. */
    private static JsonObject product(JsonObject p) {
        if (p == null) return null;
        JsonObject o = p.deepCopy();
        o.remove("keywords");
        o.remove("programmes");
        if (!o.has("ottStatus")) o.addProperty("ottStatus", "1"); // every catalogue title is offered over OTT
        if (!o.has("contentPk") && o.has("contentInfo")) o.addProperty("contentPk", str(o.getAsJsonArray("contentInfo").get(0).getAsJsonObject(), "contentPk"));
        if (p.has("programmes")) o.add("programInfo", programmes(p, LocalDate.now()));
        if (o.has("contentInfo")) for (JsonElement c : o.getAsJsonArray("contentInfo")) vodContent(p, c.getAsJsonObject());
        if (!o.has("contentCount") && o.has("contentInfo")) o.addProperty("contentCount", String.valueOf(o.getAsJsonArray("contentInfo").size()));
        if (p.has("channelNumber")) { // the channel's own entry, as favourite/blocked lists read it
            JsonObject ci = new JsonObject();
            for (String k : new String[]{"channelNumber", "isAdult", "category"}) if (p.has(k)) ci.add(k, p.get(k));
            ci.addProperty("ottStatus", str(p, "contentPk")); // the code favourite checks compare with the channel's content id
            ci.addProperty("contentId", str(p, "contentPk")); ci.addProperty("contentTitle", str(p, "productName"));
            JsonArray cis = new JsonArray();
            cis.add(ci);
            o.add("channelInfo", cis);
        }
        o.addProperty("posterURL", "https://backend.example/MODAPP/getImages.php?imageId=" + str(p, p.has("posterImageId") ? "posterImageId" : "imageId"));
        return o;
    }

    /** A VOD content as the app reads it: its metadata from the title's fields and, unless free, the offers that sell it
     *  (the plans holding the title, monthly; the title itself at its list price). */
    private static void vodContent(JsonObject p, JsonObject c) {
        JsonObject m = new JsonObject();
        for (String k : new String[]{"vodType", "publishYear", "country", "length", "category", "subcategory", "description", "imdbRating", "isAdult", "posterImageId"})
            m.addProperty(k, str(p, k));
        m.addProperty("rating", "1".equals(str(p, "isAdult")) ? "5" : "1");
        m.addProperty("deviceControl", str(p, "deviceControl"));
        m.addProperty("seriesText", str(c, "contentTitle"));
        if (p.has("vodLiteInfo")) for (JsonElement v : p.getAsJsonArray("vodLiteInfo"))
            if (str(v.getAsJsonObject(), "contentId").equals(str(c, "contentPk"))) {
                m.addProperty("seriesText", str(v.getAsJsonObject(), "seriesText")); m.addProperty("seriesNumber", str(v.getAsJsonObject(), "seriesNumber"));
            }
        c.add("metadata", m);
        if ("1".equals(str(c, "ifFree")) || "1".equals(str(p, "freeProduct"))) return;
        JsonArray groups = new JsonArray(), monthly = new JsonArray(), single = new JsonArray();
        for (JsonElement e : cat.getAsJsonArray("plans"))
            if (contains(e.getAsJsonObject().get("productIds"), str(p, "productId"))) monthly.add(offer(str(e.getAsJsonObject(), "planId"), str(e.getAsJsonObject(), "planName"), str(e.getAsJsonObject(), "price")));
        if (!"0".equals(str(p, "listPrice")) && !str(p, "listPrice").isEmpty()) single.add(offer(str(p, "productId"), str(p, "productName"), str(p, "listPrice")));
        for (Object[] g : new Object[][]{{"BYMONTH", monthly}, {"TVOD", single}}) {
            if (((JsonArray) g[1]).isEmpty()) continue;
            JsonObject go = new JsonObject();
            go.addProperty("productGroupType", (String) g[0]); go.add("productGroupInfo", (JsonArray) g[1]);
            groups.add(go);
        }
        c.add("relativeProductGroupInfo", groups);
    }

    /** The user's bookmark of a content as HH:mm:ss (players send it so, or in whole seconds); "" when there is none. */
    private static String bookmark(String pk) {
        String t = str(records.get(pk), "playingTime");
        return t.matches("\\d+") ? LocalTime.ofSecondOfDay(Long.parseLong(t) % 86400).format(DateTimeFormatter.ofPattern("HH:mm:ss")) : t;
    }

    private static JsonObject offer(String productId, String name, String price) {
        JsonObject o = new JsonObject();
        o.addProperty("productId", productId); o.addProperty("productName", name); o.addProperty("lowestPrice", price);
        return o;
    }

    /** A layout element: the product's own fields plus title and the action that opens it (2 VOD detail, 6 channel). */
    private static JsonObject element(JsonObject p) {
        JsonObject e = product(p);
        e.addProperty("title", str(p, "productName"));
        e.addProperty("subTitle", str(p, "category"));
        e.addProperty("actionType", p.has("channelNumber") ? "6" : "2");
        if (p.has("channelNumber")) e.addProperty("subType", "1"); // live elements
        e.addProperty("displaySeries", str(p, "maxSeriesText"));
        e.addProperty("isPlay", "0");
        e.addProperty("channelName", str(p, "productName"));
        if (p.has("startTime")) // elements carry epoch seconds, products the catalogue's Taipei time
            e.addProperty("startTime", String.valueOf(LocalDateTime.parse(str(p, "startTime"), TIME).atZone(ZoneId.of("Asia/Taipei")).toEpochSecond()));
        return e;
    }

    private static JsonArray programmes(JsonObject ch, LocalDate day) {
        JsonArray out = new JsonArray();
        ZoneId z = ZoneId.systemDefault();
        for (JsonElement g : ch.getAsJsonArray("programmes")) {
            JsonObject go = g.getAsJsonObject(), pr = new JsonObject();
            long start = day.atTime(LocalTime.parse(str(go, "at"))).atZone(z).toEpochSecond();
            pr.addProperty("id", str(ch, "contentPk") + "-" + day.format(DateTimeFormatter.BASIC_ISO_DATE) + "-" + str(go, "at").replace(":", ""));
            pr.addProperty("tsId", pr.get("id").getAsString());
            pr.addProperty("name", str(go, "name"));
            pr.addProperty("programName", str(go, "name"));
            pr.addProperty("startTime", String.valueOf(start));
            pr.addProperty("endTime", String.valueOf(start + go.get("min").getAsLong() * 60));
            pr.addProperty("description", str(go, "name") + " on " + str(ch, "productName"));
            out.add(pr);
        }
        return out;
    }

    /** One channel's schedule for a day (yyyyMMdd, yyyy-MM-dd or yyyy/MM/dd; default today): one element per programme. */
    private static Object epgDay(String key, String date) {
        JsonObject ch = products.containsKey(key) ? products.get(key) : byContentPk(key);
        if (ch == null || !ch.has("programmes")) return refuse("-1", "no such channel");
        String d = date == null || date.isEmpty() ? today() : date.replace("/", "-");
        LocalDate day = d.length() == 8 ? LocalDate.parse(d, DateTimeFormatter.BASIC_ISO_DATE) : LocalDate.parse(d.substring(0, 10));
        JsonArray els = new JsonArray();
        for (JsonElement pr : programmes(ch, day)) {
            JsonObject e = element(ch);
            JsonArray one = new JsonArray();
            one.add(pr);
            e.add("programInfo", one);
            e.add("title", pr.getAsJsonObject().get("name"));
            e.add("startTime", pr.getAsJsonObject().get("startTime"));
            e.add("endTime", pr.getAsJsonObject().get("endTime"));
            els.add(e);
        }
        JsonObject u = new JsonObject();
        u.addProperty("type", "3");
        u.addProperty("title", str(ch, "productName") + " " + day);
        u.add("elements", els);
        JsonArray ui = new JsonArray();
        ui.add(u);
        return ok().with("isEnd", "1").with("UIInfo", ui);
    }

    private static List<JsonObject> filter(String category, String country, String fromYear, String toYear, String sub) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : products.values()) {
            if (p.has("channelNumber")) continue;
            int y = Integer.parseInt(str(p, "publishYear").isEmpty() ? "0" : str(p, "publishYear"));
            if ((category == null || category.isEmpty() || category.equals(str(p, "category")) || category.equals(str(p, "subcategory")))
                    && (country == null || country.isEmpty() || country.equals(str(p, "country")))
                    && (sub == null || sub.isEmpty() || sub.equals(str(p, "subcategory")))
                    && (fromYear == null || fromYear.isEmpty() || y >= Integer.parseInt(fromYear))
                    && (toYear == null || toYear.isEmpty() || y <= Integer.parseInt(toYear))) out.add(p);
        }
        return out;
    }

    /** Records recstart..recend (1-based, inclusive) when asked, else all. */
    private static JsonArray page(Object items, Map<String, String> q) {
        List<JsonElement> all = new ArrayList<>();
        if (items instanceof JsonArray) ((JsonArray) items).forEach(all::add); else all.addAll((List<JsonObject>) items);
        int from = Integer.parseInt(q.getOrDefault("recstart", "1")), to = Integer.parseInt(q.getOrDefault("recend", String.valueOf(all.size())));
        JsonArray out = new JsonArray();
        for (int i = Math.max(1, from); i <= Math.min(to, all.size()); i++) out.add(all.get(i - 1));
        return out;
    }

    private static JsonObject group(String type, String name, List<JsonObject> items, Map<String, String> q) {
        JsonObject g = new JsonObject();
        g.addProperty("type", type); g.addProperty("name", name); g.addProperty("categoryId", type);
        g.addProperty("count", items.size());
        g.add("items", page(items, q));
        return g;
    }

    /** Whether a channels block lists a channel: true lists all (blocked ones stay listed: the app greys them), a name those of that category. */
    private static boolean listed(JsonObject block, JsonObject p) {
        return p.has("channelNumber") && (block.get("channels").getAsJsonPrimitive().isBoolean() || str(p, "category").equals(str(block, "channels")));
    }

    /** Where a click on a card in a layout row leads: a channel's day schedule, or the first layout whose rows list the title's kind. */
    private static String layoutOf(JsonObject p) {
        if (p.has("channelNumber")) return str(p, "contentPk");
        for (Map.Entry<String, JsonElement> l : cat.getAsJsonObject("layouts").entrySet())
            for (JsonElement b : l.getValue().getAsJsonArray())
                if (str(p, "category").equals(str(b.getAsJsonObject(), "category")) || str(p, "productType").equals(str(b.getAsJsonObject(), "productType")))
                    return l.getKey();
        return "";
    }

    /** Today's chat rooms (of one content, or all), with their times as text and epoch seconds. */
    private static JsonArray rooms(String pk) {
        JsonArray out = new JsonArray();
        for (JsonElement e : cat.getAsJsonArray("rooms")) {
            JsonObject r = e.getAsJsonObject().deepCopy();
            if (pk != null && !pk.equals(str(r, "contentPK"))) continue;
            java.time.ZonedDateTime from = LocalDate.now().atTime(LocalTime.parse(str(r, "at"))).atZone(ZoneId.systemDefault()), to = from.plusMinutes(r.get("min").getAsLong());
            r.remove("at"); r.remove("min");
            r.addProperty("startTime", from.format(TIME)); r.addProperty("startTimestamp", from.toEpochSecond());
            r.addProperty("endTime", to.format(TIME)); r.addProperty("endTimestamp", to.toEpochSecond());
            out.add(r);
        }
        return out;
    }

    private static String html(String title, List<String> lines) {
        StringBuilder b = new StringBuilder("<html><body><h1>").append(title).append("</h1>");
        for (String l : lines) b.append("<p>").append(l).append("</p>");
        return b.append("</body></html>").toString();
    }

    /** The user's favourite groups by category; merge=0 (one-title pages) asks for one group holding all of them, even none. */
    private static Resp favourites(boolean oneGroup) {
        Map<String, JsonObject> byCat = new LinkedHashMap<>();
        int order = 1;
        if (oneGroup) byCat.put("", favGroup("all"));
        for (String pid : favVod) {
            JsonObject p = products.get(pid), c = byCat.get(oneGroup ? "" : str(p, "category"));
            if (c == null) byCat.put(str(p, "category"), c = favGroup(str(p, "category")));
            JsonObject f = new JsonObject();
            f.addProperty("productId", pid); f.addProperty("order", String.valueOf(order++)); f.addProperty("setTime", today());
            f.add("productInfo", product(p));
            c.getAsJsonArray("favoriteProduct").add(f);
            c.addProperty("categoryCount", String.valueOf(c.getAsJsonArray("favoriteProduct").size()));
        }
        return ok().with("favorite", GSON.toJsonTree(byCat.values()));
    }

    private static JsonObject favGroup(String category) {
        JsonObject c = new JsonObject();
        c.addProperty("categoryId", category); c.addProperty("category", category);
        c.addProperty("categoryName", category); c.add("favoriteProduct", new JsonArray());
        c.addProperty("categoryCount", "0");
        return c;
    }

    /** Favourite or blocked (hidden, locked) channel numbers: action add/del/get (chNum may list several, comma separated). */
    private static Resp channelList(List<String> list, Map<String, String> q) {
        String a = q.getOrDefault("action", "get");
        for (String n : q.getOrDefault("chNum", "").split(",")) {
            if (n.isEmpty() || "get".equals(a)) continue;
            boolean known = products.values().stream().anyMatch(p -> n.equals(str(p, "channelNumber")));
            if (!known) return refuse("99901", "no such channel " + n);
            list.remove(n);
            if (a.startsWith("add") || a.equals("set") || a.equals("insert")) list.add(n);
        }
        if ("delAll".equalsIgnoreCase(a)) list.clear();
        JsonArray fav = new JsonArray();
        JsonObject c = new JsonObject();
        JsonArray items = new JsonArray();
        int order = 1;
        for (String n : list)
            for (JsonObject p : products.values())
                if (n.equals(str(p, "channelNumber"))) {
                    JsonObject f = new JsonObject();
                    f.addProperty("productId", str(p, "productId")); f.addProperty("order", String.valueOf(order++));
                    f.addProperty("setTime", today()); f.add("productInfo", product(p));
                    items.add(f);
                }
        c.addProperty("categoryId", "channel"); c.addProperty("categoryName", "channel");
        c.addProperty("categoryCount", String.valueOf(items.size())); c.add("favoriteProduct", items);
        fav.add(c);
        return ok().with("favorite", fav).with("chNum", String.join(",", list));
    }

    /** Epoch seconds of a recorder time yyMMddHHmm (local time), as the app's pickers and EPG rows send it; -1 when unreadable. */
    private static long pvrSeconds(String t) {
        try {
            return java.time.LocalDateTime.parse("20" + t, DateTimeFormatter.ofPattern("yyyyMMddHHmm")).atZone(ZoneId.systemDefault()).toEpochSecond();
        } catch (Exception e) {
            return -1;
        }
    }

    private static byte[] png() throws Exception {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(1, 1, java.awt.image.BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", b);
        return b.toByteArray();
    }
}
