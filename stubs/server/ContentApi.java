// Stand-in for the content host (page composer and content API): menu, pages and rails, page
// actions, search, up next, video details, player steering, play, play-resume, live now, location,
// entitlement, test countries, my list, static texts (countries, footer, subscription widget) and
// the dictionary. Paths are "/{version}/{cluster}/{lang}/{device}/{channel}/..." as the app's
// RequestFactory builds them; answers come from data/content.json, pages.json, regions.json,
// dictionary.json and statics.json, and from the signed tokens the requests carry.
// Signed-in video details also link their personalisation (USER/SELECTIONS).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import io.jsonwebtoken.Claims;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class ContentApi {

    private static final Pattern PREFIX = Pattern.compile("(/\\d+\\.\\d+/[AR]/[A-Z]{3}/[A-Z_]+/[A-Z]+)/(.+)");
    // ACN codes the app's RequestPlaybackUseCase reads from errorDescription (2002, 2004, 2005 sign it out).
    private static final String ACN_EXPIRED = "ACN_2002", ACN_MISSING = "ACN_2004", ACN_SIGNATURE = "ACN_2005";
    // ACN codes the app's screens read: 4004 content not available (video details), 1002 already deleted (my list).
    private static final String ACN_UNAVAILABLE = "ACN_4004", ACN_NOT_IN_LIST = "ACN_1002";

    private final StandInServer s;
    /** Login -> content id -> resume position (seconds), posted by ACTION/PLAY. */
    private final Map<String, Map<Long, Long>> resume = new ConcurrentHashMap<>();

    ContentApi(StandInServer server) {
        this.s = server;
    }

    boolean handle(StandInServer.Call c) throws IOException {
        if (c.path.startsWith("/GETSTATICTEXT/")) {
            // Constants.GET_FOOTER and GET_COUNTRIES may also be called without the request path.
            staticText(c, c.path.substring(1).split("/"));
            return true;
        }
        if (c.path.matches("/streams/\\d+\\.mpd")) {
            manifest(c);
            return true;
        }
        Matcher m = PREFIX.matcher(c.path);
        if (!m.matches()) return false;
        String prefix = m.group(1);
        String lang = prefix.split("/")[3];
        String[] rest = m.group(2).split("/");
        switch (rest[0]) {
            case "CONFIG" -> dictionary(c, lang);
            case "MENU" -> menu(c, rest);
            case "PAGE" -> page(c, rest);
            case "RAIL" -> railItems(c, rest);
            case "UPNEXT" -> upNext(c);
            case "CONTENT" -> {
                if (rest.length > 2 && rest[1].equals("VIDEO")) details(c, prefix, rest);
                else if (rest.length == 2 && rest[1].equals("PLAY")) play(c);
                else c.error(404, "no such endpoint");
            }
            case "STEERING" -> steering(c);
            case "LIVENOW" -> liveNow(c);
            case "ACTION" -> playResume(c);
            case "USER" -> {
                if (rest[1].equals("LOCATION")) location(c);
                else if (rest[1].equals("ENTITLEMENT")) entitlement(c);
                else if (rest[1].equals("SELECTIONS")) selections(c);
                else if (rest[1].equals("SUBSCRIPTION") && rest.length == 3) widget(c, rest[2]);
                else c.error(404, "no such endpoint");
            }
            case "USERS" -> myList(c);
            case "COUNTRIES" -> testCountries(c);
            case "GETSTATICTEXT" -> staticText(c, rest);
            default -> c.error(404, "no such endpoint");
        }
        return true;
    }

    // ---- who is calling, and what they may see

    /** The user named by a valid entitlement token, else by a valid subscription token; null if neither. */
    private JsonObject caller(StandInServer.Call c) {
        for (String header : new String[]{"entitlementToken", "ascendonToken"}) {
            Claims claims = s.tokens.check(c.header(header));
            if (claims != null && claims.get("email") != null) return s.user((String) claims.get("email"));
        }
        return null;
    }

    private int level(String entitlement) {
        List<String> levels = new ArrayList<>();
        for (JsonElement e : s.statics.getAsJsonArray("entitlements")) levels.add(e.getAsString().toLowerCase(Locale.ROOT));
        return levels.indexOf(entitlement.toLowerCase(Locale.ROOT));
    }

    private String entitlementOf(JsonObject user) {
        return user == null ? s.statics.getAsJsonArray("entitlements").get(0).getAsString() : user.get("entitlement").getAsString();
    }

    private JsonObject item(long contentId) {
        for (JsonElement e : s.content.getAsJsonArray("items")) {
            if (e.getAsJsonObject().get("contentId").getAsLong() == contentId) return e.getAsJsonObject();
        }
        return null;
    }

    private static Set<Long> myListOf(JsonObject user) {
        Set<Long> ids = new java.util.LinkedHashSet<>();
        for (JsonElement e : StandInServer.array(user, "myList")) ids.add(e.getAsLong());
        return ids;
    }

    /** An item as the app's ItemContainer/Container reads it, locked and selected for this caller. */
    private JsonObject container(JsonObject item, JsonObject user) {
        long id = item.get("contentId").getAsLong();
        JsonObject metadata = item.deepCopy();
        for (String own : new String[]{"player", "streamUrl", "live"}) metadata.remove(own);
        metadata.addProperty("locked", level(entitlementOf(user)) < level(item.get("entitlement").getAsString()));
        // The cards' series badge reads emfAttributes.Series (the full name), the hero's colour uiSeries (its initials, "F1")
        String series = item.get("series").getAsString();
        JsonObject emf = new JsonObject();
        emf.addProperty("Series", series);
        metadata.add("emfAttributes", emf);
        metadata.addProperty("uiSeries", series.replaceAll("(\\S)\\S*\\s*", "$1"));
        // The cards' and hero's texts: title, type ("Replay", which the app translates) and summary
        String type = item.get("contentSubtype").getAsString();
        JsonObject ui = new JsonObject();
        ui.add("mainTitle", item.get("title"));
        ui.addProperty("subTitle", type.charAt(0) + type.substring(1).toLowerCase(Locale.ROOT));
        ui.add("summary", item.get("longDescription"));
        JsonObject action = new JsonObject();
        action.addProperty("key", "onClick");
        action.addProperty("targetType", "DETAILS_PAGE");
        action.addProperty("uri", "/detail/" + id);
        JsonArray actions = new JsonArray();
        actions.add(action);
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(id));
        o.addProperty("layout", "CONTENT_ITEM");
        o.add("actions", actions);
        o.add("metadata", metadata);
        o.add("uiMetadata", ui);
        if (user != null) {
            JsonObject selected = new JsonObject();
            selected.addProperty("selected", myListOf(user).contains(id));
            JsonObject selections = new JsonObject();
            selections.add("myList", selected);
            JsonObject u = new JsonObject();
            u.add("selections", selections);
            Long position = resume.getOrDefault(user.get("login").getAsString(), Map.of()).get(id);
            if (position != null) {
                JsonObject r = new JsonObject();
                r.addProperty("playHeadPosition", position);
                u.add("resume", r);
            }
            o.add("user", u);
        }
        return o;
    }

    private static boolean matches(JsonObject item, String text) {
        String t = text.toLowerCase(Locale.ROOT);
        StringBuilder hay = new StringBuilder(item.get("title").getAsString()).append(' ');
        if (item.has("longDescription")) hay.append(item.get("longDescription").getAsString()).append(' ');
        for (JsonElement g : StandInServer.array(item, "genres")) hay.append(g.getAsString()).append(' ');
        return hay.toString().toLowerCase(Locale.ROOT).contains(t);
    }

    /** The items of a rail: its listed ids, or for a search rail the items whose text holds the query. */
    private JsonArray railContainers(JsonObject rail, JsonObject user, String search) {
        JsonArray out = new JsonArray();
        if (rail.has("search") && rail.get("search").getAsBoolean()) {
            if (search == null || search.isBlank()) return out;
            for (JsonElement e : s.content.getAsJsonArray("items")) {
                if (matches(e.getAsJsonObject(), search.trim())) out.add(container(e.getAsJsonObject(), user));
            }
        } else if (rail.has("myList")) {
            if (user != null) for (long id : myListOf(user)) out.add(container(item(id), user));
        } else {
            for (JsonElement id : rail.getAsJsonArray("items")) out.add(container(item(id.getAsLong()), user));
        }
        return out;
    }

    private static JsonObject resultObj(JsonArray containers) {
        JsonObject o = new JsonObject();
        o.addProperty("total", containers.size());
        o.add("containers", containers);
        return o;
    }

    private JsonObject rail(String railId) {
        for (JsonElement p : s.pages.getAsJsonArray("pages")) {
            for (JsonElement r : p.getAsJsonObject().getAsJsonArray("rails")) {
                if (r.getAsJsonObject().get("id").getAsString().equals(railId)) return r.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- composer

    private void dictionary(StandInServer.Call c, String lang) throws IOException {
        JsonElement entries = s.dictionary.get(lang);
        if (entries == null) {
            c.error(404, "no dictionary for " + lang);
            return;
        }
        JsonObject o = new JsonObject();
        o.add("resultObj", entries);
        c.reply(200, o);
    }

    /** MENU/{entitlement}/{groupId}: the menu; the upgrade button shows below the top entitlement. */
    private void menu(StandInServer.Call c, String[] rest) throws IOException {
        if (rest.length != 3 || level(rest[1]) < 0) {
            c.error(404, "unknown entitlement");
            return;
        }
        JsonObject result = resultObj(s.pages.getAsJsonArray("menu").deepCopy());
        JsonObject metadata = new JsonObject();
        metadata.addProperty("upgradeButtonDisplay", level(rest[1]) < s.statics.getAsJsonArray("entitlements").size() - 1);
        result.add("metadata", metadata);
        c.ok(result);
    }

    /** PAGE/{pageId}[/{entitlement}/{groupId}][?search=]: the page's rails with their items. */
    private void page(StandInServer.Call c, String[] rest) throws IOException {
        JsonObject page = null;
        for (JsonElement p : s.pages.getAsJsonArray("pages")) {
            if (rest.length > 1 && p.getAsJsonObject().get("id").getAsString().equals(rest[1])) page = p.getAsJsonObject();
        }
        if (page == null) {
            c.error(404, "page not found");
            return;
        }
        JsonObject user = caller(c);
        JsonArray rails = new JsonArray();
        for (JsonElement r : page.getAsJsonArray("rails")) {
            JsonObject rail = r.getAsJsonObject();
            JsonObject retrieve = new JsonObject();
            JsonObject result = resultObj(railContainers(rail, user, c.query.get("search")));
            // The app reads a search rail's count of matches as searchResultTotal
            if (rail.has("search")) result.add("searchResultTotal", result.get("total"));
            retrieve.add("resultObj", result);
            retrieve.addProperty("uriOriginal", "/RAIL/" + rail.get("id").getAsString());
            JsonObject o = new JsonObject();
            o.add("id", rail.get("id"));
            o.add("layout", rail.get("layout"));
            o.add("metadata", rail.get("metadata"));
            o.add("actions", new JsonArray());
            o.add("retrieveItems", retrieve);
            rails.add(o);
        }
        c.ok(resultObj(rails));
    }

    /** RAIL/{railId}: the items of one rail (the page action of "see all"). */
    private void railItems(StandInServer.Call c, String[] rest) throws IOException {
        JsonObject rail = rest.length > 1 ? rail(rest[1]) : null;
        if (rail == null) {
            c.error(404, "rail not found");
            return;
        }
        c.ok(resultObj(railContainers(rail, caller(c), c.query.get("search"))));
    }

    /** UPNEXT/...?contentId=&maxResults=: the other items of the same series, newest first. */
    private void upNext(StandInServer.Call c) throws IOException {
        JsonObject current = item(Long.parseLong(c.query.getOrDefault("contentId", "-1")));
        if (current == null) {
            c.error(404, "content not found");
            return;
        }
        int max = Integer.parseInt(c.query.getOrDefault("maxResults", "15"));
        JsonObject user = caller(c);
        List<JsonObject> next = new ArrayList<>();
        for (JsonElement e : s.content.getAsJsonArray("items")) {
            JsonObject i = e.getAsJsonObject();
            if (i != current && i.get("series").equals(current.get("series"))) next.add(i);
        }
        next.sort((a, b) -> Long.compare(b.get("contentId").getAsLong(), a.get("contentId").getAsLong()));
        JsonArray out = new JsonArray();
        for (JsonObject i : next.subList(0, Math.min(max, next.size()))) out.add(container(i, user));
        c.ok(resultObj(out));
    }

    // ---- content

    /** CONTENT/VIDEO/{contentId}/{entitlement}/{groupId}: details, steering, live-now and (signed in) personalisation links. */
    private void details(StandInServer.Call c, String prefix, String[] rest) throws IOException {
        JsonObject item = item(parseId(rest[2]));
        if (item == null) {
            // VideoDetailsRepo reads an unsuccessful body with ACN_4004 as "content not available".
            c.error(200, "content not available", ACN_UNAVAILABLE);
            return;
        }
        String ent = rest.length > 3 ? rest[3] : entitlementOf(null);
        String group = rest.length > 4 ? rest[4] : "0";
        JsonObject user = caller(c);
        JsonObject container = container(item, user);
        JsonObject liveNow = new JsonObject();
        liveNow.addProperty("enabled", true);
        liveNow.addProperty("url", prefix + "/LIVENOW");
        container.add("liveNow", liveNow);
        JsonObject steering = new JsonObject();
        steering.addProperty("uri", prefix + "/STEERING/" + ent + "/" + group + "?contentId=" + item.get("contentId").getAsLong());
        steering.addProperty("httpMethod", "GET");
        JsonArray containers = new JsonArray();
        containers.add(container);
        JsonObject result = resultObj(containers);
        result.add("steering", steering);
        if (user != null) {
            JsonObject personalisation = new JsonObject();
            personalisation.addProperty("uri", prefix + "/USER/SELECTIONS");
            personalisation.addProperty("httpMethod", "POST");
            personalisation.addProperty("body", "{\"contentIds\":[" + item.get("contentId").getAsLong() + "]}");
            result.add("personalisation", personalisation);
        }
        c.ok(result);
    }

    private static long parseId(String s) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private void steering(StandInServer.Call c) throws IOException {
        JsonObject item = item(parseId(c.query.getOrDefault("contentId", "")));
        if (item == null) {
            c.error(404, "content not found");
            return;
        }
        JsonArray players = new JsonArray();
        players.add(item.get("player"));
        JsonObject o = new JsonObject();
        o.add("players", players);
        c.ok(o);
    }

    private void liveNow(StandInServer.Call c) throws IOException {
        JsonArray items = new JsonArray();
        for (JsonElement e : s.content.getAsJsonArray("items")) {
            JsonObject i = e.getAsJsonObject();
            if (i.has("live") && i.get("live").getAsBoolean()) {
                JsonObject emf = new JsonObject();
                emf.add("Series", i.get("series"));
                emf.add("Global_Title", i.get("title"));
                JsonObject metadata = new JsonObject();
                metadata.add("contentId", i.get("contentId"));
                metadata.add("title", i.get("title"));
                metadata.add("titleBrief", i.get("titleBrief"));
                metadata.add("pictureUrl", i.get("pictureUrl"));
                metadata.add("emfAttributes", emf);
                JsonObject o = new JsonObject();
                o.add("metadata", metadata);
                items.add(o);
            }
        }
        JsonObject polling = s.statics.getAsJsonObject("liveNowPolling").deepCopy();
        polling.add("items", items);
        c.ok(polling);
    }

    /** The user of the subscription token, or answers 401 with the ACN code of what is wrong. */
    private JsonObject requireToken(StandInServer.Call c, String header) throws IOException {
        String token = c.header(header);
        Claims claims = s.tokens.check(token);
        if (claims == null) {
            String acn = token == null || token.isEmpty() ? ACN_MISSING : s.tokens.isExpired(token) ? ACN_EXPIRED : ACN_SIGNATURE;
            c.error(401, header + " not valid", acn);
            return null;
        }
        return s.user((String) claims.get("email"));
    }

    /** CONTENT/PLAY?contentId=&channelId=: the stream for an entitled, signed-in user. */
    private void play(StandInServer.Call c) throws IOException {
        JsonObject user = requireToken(c, "ascendonToken");
        if (user == null) return;
        if (requireToken(c, "entitlementToken") == null) return;
        JsonObject item = item(parseId(c.query.getOrDefault("contentId", "")));
        if (item == null) {
            c.error(404, "content not found");
            return;
        }
        if (level(entitlementOf(user)) < level(item.get("entitlement").getAsString())) {
            c.error(403, "content needs " + item.get("entitlement").getAsString());
            return;
        }
        JsonObject jitter = new JsonObject();
        jitter.addProperty("jitter", 0);
        JsonObject settings = new JsonObject();
        settings.add("upnext", jitter);
        JsonObject o = new JsonObject();
        o.add("url", item.get("streamUrl"));
        o.addProperty("laURL", s.origin() + "/license/widevine");
        o.addProperty("entitlementToken", c.header("entitlementToken"));
        o.addProperty("streamType", "DASHWV");
        o.addProperty("channelId", Integer.parseInt(c.query.getOrDefault("channelId", "0")));
        o.addProperty("cdnType", "stand-in");
        o.add("settings", settings);
        c.ok(o);
    }

    /** GET /streams/{contentId}.mpd: data/stream.mpd, static with the item's duration, or live with it as time-shift window. */
    private void manifest(StandInServer.Call c) throws IOException {
        JsonObject item = item(parseId(c.path.replaceAll("\\D", "")));
        if (item == null) {
            c.error(404, "no such stream");
            return;
        }
        boolean live = item.has("live") && item.get("live").getAsBoolean();
        String timing = (live ? "type=\"dynamic\" timeShiftBufferDepth" : "type=\"static\" mediaPresentationDuration")
                + "=\"PT" + item.get("duration").getAsString() + "S\"";
        byte[] mpd = java.nio.file.Files.readString(s.root.resolve("stubs/server/data/stream.mpd"))
                .replace("{timing}", timing).getBytes(java.nio.charset.StandardCharsets.UTF_8);
        c.send(200, "application/dash+xml", mpd);
    }

    /** ACTION/PLAY: stores the resume position the player posts, per user. */
    private void playResume(StandInServer.Call c) throws IOException {
        JsonObject user = requireToken(c, "entitlementToken");
        if (user == null) return;
        JsonObject body = c.json();
        long id = body.get("contentId").getAsLong();
        if (item(id) == null) {
            c.error(404, "content not found");
            return;
        }
        resume.computeIfAbsent(user.get("login").getAsString(), k -> new ConcurrentHashMap<>())
                .put(id, body.get("playHeadPosition").getAsLong());
        c.ok(new JsonObject());
    }

    // ---- user

    private JsonObject region(String isoCode) {
        for (JsonElement e : s.regions.getAsJsonArray("regions")) {
            if (e.getAsJsonObject().get("isoCode").getAsString().equalsIgnoreCase(isoCode)) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * USER/LOCATION[?testCountry=]: the detected country (the test country, else the signed-in user's own detected
     * country, else the default), its group and the entitlement; a country with no region has no rights.
     */
    private void location(StandInServer.Call c) throws IOException {
        JsonObject user = caller(c);
        String detected = c.query.getOrDefault("testCountry", user != null && user.has("detectedCountry")
                ? user.get("detectedCountry").getAsString() : s.regions.get("detectedCountry").getAsString());
        JsonObject region = region(detected);
        if (region == null) {
            c.error(200, "no region for " + detected, "No rights for country " + detected);
            return;
        }
        JsonObject loc = new JsonObject();
        loc.addProperty("detectedCountryIsoCode", region.get("isoCode").getAsString());
        loc.addProperty("registeredCountryIsoCode", user == null ? "" : user.get("homeCountry").getAsString());
        loc.add("groupId", region.get("groupId"));
        loc.addProperty("entitlement", entitlementOf(user));
        JsonArray list = new JsonArray();
        list.add(loc);
        JsonObject o = new JsonObject();
        o.add("userLocation", list);
        c.ok(o);
    }

    /** USER/ENTITLEMENT: exchanges a valid subscription token for a signed entitlement token. */
    private void entitlement(StandInServer.Call c) throws IOException {
        JsonObject user = requireToken(c, "ascendonToken");
        if (user == null) return;
        Map<String, Object> claims = new HashMap<>();
        claims.put("SubscriberId", user.get("subscriberId").getAsString());
        claims.put("email", user.get("login").getAsString());
        claims.put("ExternalAuthorizationsContextData", user.get("homeCountry").getAsString());
        claims.put("Subscription", user.get("entitlement").getAsString());
        claims.put("ents", List.of(Map.of("country", user.get("homeCountry").getAsString(), "ent", user.get("entitlement").getAsString())));
        JsonObject o = new JsonObject();
        o.addProperty("entitlementToken", s.tokens.issue(claims, s.statics.get("entitlementLifetimeSeconds").getAsLong()));
        c.ok(o);
    }

    /** USER/SELECTIONS (POST {contentIds}): the caller's my-list selection and resume position of each item. */
    private void selections(StandInServer.Call c) throws IOException {
        JsonObject user = requireToken(c, "entitlementToken");
        if (user == null) return;
        JsonObject items = new JsonObject();
        for (JsonElement id : StandInServer.array(c.json(), "contentIds")) {
            JsonObject item = item(id.getAsLong());
            if (item == null) continue;
            JsonObject personalisation = new JsonObject();
            personalisation.add("user", container(item, user).get("user"));
            items.add(id.getAsString(), personalisation);
        }
        c.ok(items);
    }

    /** USERS/LISTS/MYLIST, PUT adds and DELETE removes {contentId} in the caller's own list. */
    private void myList(StandInServer.Call c) throws IOException {
        JsonObject user = requireToken(c, "entitlementToken");
        if (user == null) return;
        long id = c.json().get("contentId").getAsLong();
        if (item(id) == null) {
            c.error(404, "content not found");
            return;
        }
        Set<Long> ids = myListOf(user);
        if (c.method.equals("DELETE") && !ids.contains(id)) {
            c.error(404, "not in the list", ACN_NOT_IN_LIST);
            return;
        }
        if (c.method.equals("PUT")) ids.add(id);
        else if (c.method.equals("DELETE")) ids.remove(id);
        else {
            c.error(405, "method not allowed");
            return;
        }
        JsonArray list = new JsonArray();
        ids.forEach(list::add);
        user.add("myList", list);
        c.ok(new JsonObject());
    }

    /** COUNTRIES: the countries a tester may pick as test country. */
    private void testCountries(StandInServer.Call c) throws IOException {
        JsonArray codes = new JsonArray();
        for (JsonElement e : s.regions.getAsJsonArray("regions")) {
            if (e.getAsJsonObject().get("testable").getAsBoolean()) codes.add(e.getAsJsonObject().get("isoCode"));
        }
        JsonObject o = new JsonObject();
        o.add("countries", codes);
        c.ok(o);
    }

    /** The subscription offer of a region group (GETSTATICTEXT/{regionId}/SUBSCRIPTIONWIDGET, USER/SUBSCRIPTION/{groupId}). */
    private void widget(StandInServer.Call c, String groupId) throws IOException {
        for (JsonElement e : s.regions.getAsJsonArray("regions")) {
            if (e.getAsJsonObject().get("groupId").getAsString().equals(groupId)) {
                JsonArray containers = new JsonArray();
                containers.add(s.statics.getAsJsonObject("widgets").get(e.getAsJsonObject().get("widget").getAsString()));
                c.ok(resultObj(containers));
                return;
            }
        }
        c.error(404, "unknown region " + groupId);
    }

    /** GETSTATICTEXT/COUNTRIES/ALL, GETSTATICTEXT/FOOTER, GETSTATICTEXT/{regionId}/SUBSCRIPTIONWIDGET. */
    private void staticText(StandInServer.Call c, String[] rest) throws IOException {
        if (rest.length == 3 && rest[1].equals("COUNTRIES")) {
            JsonArray countries = new JsonArray();
            for (JsonElement e : s.regions.getAsJsonArray("regions")) {
                JsonObject country = new JsonObject();
                country.add("isoCode", e.getAsJsonObject().get("isoCode"));
                country.add("name", e.getAsJsonObject().get("name"));
                countries.add(country);
            }
            JsonObject o = new JsonObject();
            o.add("countries", countries);
            c.ok(o);
        } else if (rest.length == 2 && rest[1].equals("FOOTER")) {
            JsonObject o = new JsonObject();
            o.add("footer", s.statics.get("footer"));
            c.reply(200, o);
        } else if (rest.length == 3 && rest[2].equals("SUBSCRIPTIONWIDGET")) {
            widget(c, rest[1]);
        } else {
            c.error(404, "no such static text");
        }
    }
}
