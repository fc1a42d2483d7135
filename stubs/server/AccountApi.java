// Stand-in for the account (session host) and Ping SSO servers: sign-in by password and by
// device, device register/unregister, subscriber details, registration, password reset,
// activation-email resend (the mail's link, once opened, verifies the address), rendezvous pin
// pairing, device authorization/token, profile update, next best action, marketing token,
// products, subscriptions and proposition metadata.
// Users come from data/users.json; sessions, device keys and pin codes live for one run.
// Also subscription options, orders and the store purchase lookup (googleplay-proxy), checked
// against the store purchases of data/products.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.jsonwebtoken.Claims;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class AccountApi {

    private static final Pattern PRODUCT = Pattern.compile(".*/v1/account/Product/SystemId/[^/]+/Language/[^/]+/Id/(\\d+)");
    private static final Pattern PURCHASE = Pattern.compile("/v1/googleplay-proxy/androidpublisher/v2/applications/[^/]+/purchases/subscriptions/([^/]+)/tokens/([^/]+)");
    // RendezvousStatus values the app reads: 1 COMPLETE, 2 PENDING, 3 EXPIRED, 4 INVALID.
    private static final String COMPLETE = "1", PENDING = "2", EXPIRED = "3", INVALID = "4";

    private final StandInServer s;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
    /** Device authentication key -> {deviceId, login (absent until signed in or paired), signedIn once it has}. */
    private final Map<String, JsonObject> devices = new ConcurrentHashMap<>();
    /** Rendezvous code -> {authenticationKey, created, status}. */
    private final Map<String, JsonObject> rendezvous = new ConcurrentHashMap<>();
    /** Ping device code -> {userCode, created, login once approved}; refresh token -> login. */
    private final Map<String, JsonObject> deviceCodes = new ConcurrentHashMap<>();
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    /** The activation mails sent: login -> the link of the last one; the link's token -> login. */
    private final Map<String, String> mailedLinks = new ConcurrentHashMap<>();
    private final Map<String, String> activations = new ConcurrentHashMap<>();

    AccountApi(StandInServer server) {
        this.s = server;
    }

    boolean handle(StandInServer.Call c) throws IOException {
        String p = c.path;
        Matcher product = PRODUCT.matcher(p);
        Matcher purchase = PURCHASE.matcher(p);
        if (product.matches()) productMetadata(c, Integer.parseInt(product.group(1)));
        else if (purchase.matches()) purchaseLookup(c, purchase.group(1), purchase.group(2));
        else if (p.endsWith("/v1/proposition-page-metadata/local")) proposition(c);
        else if (p.endsWith("/v1/proposition-page-metadata/subscription-options")) subscriptionOptions(c);
        else if (p.equals("/v1/account/Subscriber/SubmitOrderUpdateCountry")) submitOrder(c, false);
        else if (p.equals("/v1/account/Subscriber/SubmitModifyOrderUpdateCountry")) submitOrder(c, true);
        else if (p.endsWith("/v2/account/subscriptions")) subscriptions(c);
        else if (p.equals("/v1/account/Subscriber/RegisterDevice")) login(c);
        else if (p.equals("/v1/account/subscriber/authenticate/by-password")) authenticateByPassword(c);
        else if (p.equals("/v2/account/subscriber/authenticate/by-device")) silentLogin(c);
        else if (p.equals("/v1/account/Subscriber/UnregisterDevice")) logout(c);
        else if (p.equals("/v1/account/Subscriber/RetrieveSubscriber")) retrieveSubscriber(c, true);
        else if (p.equals("/v1/account/Subscriber/RetrieveUserSubscriber")) retrieveSubscriber(c, false);
        else if (p.equals("/v1/account/Subscriber/CreateSubscriber")) register(c);
        else if (p.equals("/v1/account/SubscriberManagement/ResetRevokedPassword")) resetPassword(c);
        else if (p.equals("/v1/account/subscriber/ResendSubscriberActivationEmail")) resendEmail(c);
        else if (p.equals("/v1/account/Subscriber/GenerateDeviceRendezvousCode")) generateCode(c);
        else if (p.equals("/v1/account/Subscriber/RetrieveDeviceRendezvousStatus")) codeStatus(c);
        else if (p.equals("/v1/account/Subscriber/RegisterDeviceWithPin")) pairWithPin(c);
        else if (p.equals("/v1/account/Subscriber/Profile")) updateProfile(c);
        else if (p.endsWith("/v3/account/cta-next-best-action")) nextBestAction(c);
        else if (p.equals("/v1/marketing/marketing-token")) marketingToken(c);
        else if (p.equals("/as/device_authorization")) deviceAuthorization(c);
        else if (p.equals("/as/token")) token(c);
        else if (p.equals("/as/verify")) verifyUserCode(c);
        else if (p.equals("/account/verify-email")) activate(c);
        else return false;
        return true;
    }

    // ---- users, sessions, tokens

    private JsonObject user(String login) {
        return s.user(login);
    }

    private JsonObject checkPassword(String login, String password) {
        JsonObject u = user(login);
        return u != null && u.get("password").getAsString().equals(password) ? u : null;
    }

    /** The devices the user has signed in: those before this run (users.json "devices") and this run's. */
    private long signedInDevices(JsonObject u) {
        String login = u.get("login").getAsString();
        return (u.has("devices") ? u.get("devices").getAsLong() : 0) + devices.values().stream()
                .filter(d -> d.has("signedIn") && login.equals(d.get("login").getAsString())).count();
    }

    private JsonObject sessionUser(StandInServer.Call c) {
        String id = c.header("CD-SessionID");
        return id == null ? null : sessions.get(id);
    }

    private String newSession(JsonObject user) {
        String id = UUID.randomUUID().toString();
        sessions.put(id, user);
        return id;
    }

    private String newDeviceKey(String deviceId, JsonObject user) {
        String key = UUID.randomUUID().toString();
        JsonObject d = new JsonObject();
        d.addProperty("deviceId", deviceId);
        if (user != null) d.addProperty("login", user.get("login").getAsString());
        if (user != null) d.addProperty("signedIn", true);
        devices.put(key, d);
        return key;
    }

    /** The subscription (Ascendon) token: the claims the app's parseJwt/JwtUtil read. */
    String subscriptionToken(JsonObject u, String sessionId) {
        Map<String, Object> claims = new HashMap<>();
        claims.put("SubscriberId", u.get("subscriberId").getAsString());
        claims.put("FirstName", u.get("firstName").getAsString());
        claims.put("LastName", u.get("lastName").getAsString());
        claims.put("email", u.get("login").getAsString());
        claims.put("ExternalAuthorizationsContextData", u.get("homeCountry").getAsString());
        claims.put("Subscription", u.get("entitlement").getAsString());
        claims.put("SubscribedProduct", u.has("subscribedProduct") ? u.get("subscribedProduct").getAsString() : "");
        claims.put("SessionId", sessionId);
        return s.tokens.issue(claims, s.statics.get("tokenLifetimeSeconds").getAsLong());
    }

    /** The user a valid subscription token names, or null. */
    JsonObject tokenUser(String token) {
        Claims claims = s.tokens.check(token);
        if (claims == null || claims.get("email") == null) return null;
        return user((String) claims.get("email"));
    }

    private static String subscriptionStatus(JsonObject u) {
        return u.has("subscribedProduct") ? "active" : "inactive";
    }

    private JsonObject subscriber(JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("Id", u.get("subscriberId").getAsLong());
        o.addProperty("Login", u.get("login").getAsString());
        o.addProperty("Email", u.get("login").getAsString());
        o.addProperty("FirstName", u.get("firstName").getAsString());
        o.addProperty("LastName", u.get("lastName").getAsString());
        o.addProperty("HomeCountry", u.get("homeCountry").getAsString());
        o.addProperty("EmailVerificationExpiration", u.get("emailVerificationExpiration").getAsString());
        o.addProperty("StateChangeDate", u.has("created") ? u.get("created").getAsString() : "");
        o.add("AdditionalProperties", u.has("additionalProperties") ? u.get("additionalProperties") : new JsonArray());
        return o;
    }

    private JsonObject data(JsonObject u, String sessionId) {
        JsonObject d = new JsonObject();
        d.addProperty("subscriptionStatus", subscriptionStatus(u));
        d.addProperty("subscriptionToken", subscriptionToken(u, sessionId));
        return d;
    }

    /** The Fault object of the account API (Code, Message, Severity, Subcode). */
    private static JsonObject fault(long code, String message, long subCode) {
        JsonObject f = new JsonObject();
        f.addProperty("Code", code);
        f.addProperty("Message", message);
        f.addProperty("Severity", 1);
        f.addProperty("Subcode", subCode);
        JsonObject o = new JsonObject();
        o.add("Fault", f);
        return o;
    }

    // ---- sign-in and devices

    /** RegisterDevice: a wrong login or password is answered 200 with a Fault (the app's LOGIN_ERROR path). */
    private void login(StandInServer.Call c) throws IOException {
        JsonObject req = c.json();
        JsonObject u = checkPassword(req.get("Login").getAsString(), req.get("Password").getAsString());
        if (u == null) {
            c.reply(200, fault(110, "Invalid login information.", 0));
            return;
        }
        long limit = s.statics.get("deviceLimit").getAsLong(), used = signedInDevices(u);
        if (used >= limit) {
            c.reply(200, fault(112, "Device limit reached.", 0));
            return;
        }
        JsonObject device = req.getAsJsonObject("PhysicalDevice");
        String deviceId = device.get("DeviceId").getAsString();
        String sessionId = newSession(u);
        JsonObject pd = new JsonObject();
        pd.addProperty("AuthenticationKey", newDeviceKey(deviceId, u));
        pd.addProperty("DeviceId", deviceId);
        pd.add("DeviceTypeCode", device.get("DeviceTypeCode"));
        pd.add("PhysicalDeviceTypeCode", device.get("PhysicalDeviceTypeCode"));
        pd.addProperty("Status", 1);
        pd.addProperty("StatusName", "Active");
        JsonObject summary = new JsonObject();
        summary.addProperty("Email", u.get("login").getAsString());
        summary.addProperty("EmailVerificationExpiration", u.get("emailVerificationExpiration").getAsString());
        summary.addProperty("FirstName", u.get("firstName").getAsString());
        summary.addProperty("LastName", u.get("lastName").getAsString());
        JsonObject o = new JsonObject();
        o.addProperty("ContextId", UUID.randomUUID().toString());
        o.addProperty("SessionId", sessionId);
        o.add("PhysicalDevice", pd);
        o.addProperty("RemainingDeviceAssociations", limit - used - 1);
        o.add("SessionSummary", summary);
        o.add("data", data(u, sessionId));
        c.reply(200, o);
    }

    private void authenticateByPassword(StandInServer.Call c) throws IOException {
        JsonObject req = c.json();
        JsonObject u = checkPassword(req.get("Login").getAsString(), req.get("Password").getAsString());
        if (u == null) {
            c.reply(401, fault(110, "Invalid login information.", 0));
            return;
        }
        JsonObject o = new JsonObject();
        o.addProperty("SessionId", newSession(u));
        o.addProperty("PasswordIsTemporary", false);
        o.add("Subscriber", subscriber(u));
        o.addProperty("Country", u.get("homeCountry").getAsString());
        c.reply(200, o);
    }

    /**
     * by-device: the key must be one this server gave to that device and bound to a user. A paired device's first
     * sign-in adds it to the user's devices: refused when the account already has as many as it may.
     */
    private void silentLogin(StandInServer.Call c) throws IOException {
        JsonObject req = c.json();
        String key = req.get("AuthenticationKey").getAsString();
        JsonObject d = devices.get(key);
        if (d == null || !d.has("login") || !d.get("deviceId").getAsString().equals(req.get("DeviceId").getAsString())) {
            c.reply(401, fault(120, "Invalid authentication key.", 0));
            return;
        }
        JsonObject u = user(d.get("login").getAsString());
        if (!d.has("signedIn") && signedInDevices(u) >= s.statics.get("deviceLimit").getAsLong()) {
            c.reply(403, fault(112, "Device limit reached.", 0));
            return;
        }
        d.addProperty("signedIn", true);
        String sessionId = newSession(u);
        JsonObject o = new JsonObject();
        o.addProperty("AuthenticationKey", key);
        o.addProperty("SessionId", sessionId);
        o.add("Subscriber", subscriber(u));
        o.add("data", data(u, sessionId));
        c.reply(200, o);
    }

    private void logout(StandInServer.Call c) throws IOException {
        JsonObject req = c.json();
        JsonObject d = devices.get(req.get("AuthenticationKey").getAsString());
        if (d == null || !d.get("deviceId").getAsString().equals(req.get("DeviceId").getAsString())) {
            c.reply(404, fault(121, "Device not registered.", 0));
            return;
        }
        devices.remove(req.get("AuthenticationKey").getAsString());
        String sessionId = c.header("CD-SessionID");
        if (sessionId != null) sessions.remove(sessionId);
        JsonObject o = new JsonObject();
        o.addProperty("ContextId", UUID.randomUUID().toString());
        c.reply(200, o);
    }

    private void retrieveSubscriber(StandInServer.Call c, boolean withToken) throws IOException {
        JsonObject u = sessionUser(c);
        if (u == null) {
            c.reply(401, fault(130, "Session is not valid.", 0));
            return;
        }
        JsonObject o = new JsonObject();
        o.add("Subscriber", subscriber(u));
        if (withToken) o.add("data", data(u, c.header("CD-SessionID")));
        c.reply(200, o);
    }

    private void register(StandInServer.Call c) throws IOException {
        JsonObject req = c.json();
        JsonObject cred = req.getAsJsonObject("Credentials");
        JsonObject sub = req.getAsJsonObject("Subscriber");
        String login = cred.get("Login").getAsString();
        if (user(login) != null) {
            c.reply(200, fault(113, "Login already exists.", 0));
            return;
        }
        JsonArray all = s.users.getAsJsonArray("users");
        JsonObject u = new JsonObject();
        u.addProperty("login", login);
        u.addProperty("password", cred.get("Password").getAsString());
        u.addProperty("subscriberId", 1000 + all.size() + 1);
        u.add("firstName", sub.get("FirstName"));
        u.add("lastName", sub.get("LastName"));
        u.add("homeCountry", sub.get("HomeCountry"));
        u.addProperty("entitlement", s.statics.getAsJsonArray("entitlements").get(1).getAsString());
        u.addProperty("emailVerificationExpiration", java.time.OffsetDateTime.now().plusDays(7).toString());
        u.addProperty("created", java.time.OffsetDateTime.now().toString());
        u.add("myList", new JsonArray());
        all.add(u);
        String sessionId = req.has("AutoLogin") && req.get("AutoLogin").getAsBoolean() ? newSession(u) : "";
        JsonObject o = new JsonObject();
        o.addProperty("SessionId", sessionId);
        o.add("Subscriber", subscriber(u));
        o.add("data", data(u, sessionId));
        o.addProperty("ContextId", UUID.randomUUID().toString());
        c.reply(200, o);
    }

    private void resetPassword(StandInServer.Call c) throws IOException {
        if (user(c.json().get("Login").getAsString()) == null) {
            JsonObject o = new JsonObject();
            o.addProperty("statusCode", 404);
            o.addProperty("message", "Provided email does not exist");
            c.reply(404, o);
            return;
        }
        c.reply(200, new JsonObject());
    }

    private void resendEmail(StandInServer.Call c) throws IOException {
        JsonElement email = c.json().get("Email");
        if (email == null || email.isJsonNull() || user(email.getAsString()) == null) {
            c.reply(404, fault(150, "No account with this email.", 0));
            return;
        }
        // A new mail's link replaces the one sent before.
        String login = user(email.getAsString()).get("login").getAsString(), token = UUID.randomUUID().toString();
        activations.values().remove(login);
        activations.put(token, login);
        mailedLinks.put(login, s.origin() + "/account/verify-email?token=" + token);
        c.reply(200, new JsonObject());
    }

    /** The link of the last activation mail sent to this login, or null. */
    String mailedLink(String login) {
        JsonObject u = user(login);
        return u == null ? null : mailedLinks.get(u.get("login").getAsString());
    }

    /** GET of the mail's link, as the user's browser opens it: the address is verified, so no verification is due. */
    private void activate(StandInServer.Call c) throws IOException {
        JsonObject u = user(activations.remove(c.query.getOrDefault("token", "")));
        if (u == null) {
            c.reply(404, fault(151, "Unknown or used activation link.", 0));
            return;
        }
        u.addProperty("emailVerificationExpiration", "");
        c.reply(200, new JsonObject());
    }

    // ---- rendezvous pin pairing

    private void generateCode(StandInServer.Call c) throws IOException {
        JsonObject req = c.json();
        String key = newDeviceKey(req.get("DeviceId").getAsString(), null);
        String code;
        do {
            code = String.format("%06d", random.nextInt(1_000_000));
        } while (rendezvous.containsKey(code));
        JsonObject r = new JsonObject();
        r.addProperty("authenticationKey", key);
        r.addProperty("created", System.currentTimeMillis());
        r.addProperty("status", PENDING);
        rendezvous.put(code, r);
        JsonObject o = new JsonObject();
        o.addProperty("AuthenticationKey", key);
        o.addProperty("RendezvousCode", code);
        c.reply(200, o);
    }

    private String status(String code) {
        JsonObject r = rendezvous.get(code);
        if (r == null) return INVALID;
        long lifetime = s.statics.get("rendezvousLifetimeSeconds").getAsLong() * 1000L;
        if (PENDING.equals(r.get("status").getAsString()) && System.currentTimeMillis() - r.get("created").getAsLong() > lifetime) {
            r.addProperty("status", EXPIRED);
        }
        return r.get("status").getAsString();
    }

    private void codeStatus(StandInServer.Call c) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("Status", status(c.json().get("RendezvousCode").getAsString()));
        c.reply(200, o);
    }

    /** The other device (web or phone, signed in) enters the code: the TV's key now names that user. */
    private void pairWithPin(StandInServer.Call c) throws IOException {
        JsonObject u = sessionUser(c);
        if (u == null) {
            c.reply(401, fault(130, "Session is not valid.", 0));
            return;
        }
        String code = c.json().get("RendezvousCode").getAsString();
        if (!PENDING.equals(status(code))) {
            c.reply(404, fault(160, "Unknown or expired code.", 0));
            return;
        }
        JsonObject r = rendezvous.get(code);
        r.addProperty("status", COMPLETE);
        devices.get(r.get("authenticationKey").getAsString()).addProperty("login", u.get("login").getAsString());
        c.reply(200, new JsonObject());
    }

    // ---- profile, next best action, marketing token

    private void updateProfile(StandInServer.Call c) throws IOException {
        JsonObject u = sessionUser(c);
        if (u == null) {
            c.reply(401, fault(130, "Session is not valid.", 0));
            return;
        }
        JsonArray changes = StandInServer.array(c.json(), "value");
        JsonArray props = new JsonArray();
        for (JsonElement old : StandInServer.array(u, "additionalProperties")) {
            String ref = old.getAsJsonObject().get("ExternalReference").getAsString();
            boolean replaced = false;
            for (JsonElement e : changes) replaced |= e.getAsJsonObject().get("ExternalReference").getAsString().equals(ref);
            if (!replaced) props.add(old);
        }
        props.addAll(changes);
        u.add("additionalProperties", props);
        c.reply(200, new JsonObject());
    }

    /**
     * The action for the highest entitlement in ents (data/products.json nextBestAction): the entitlement token's
     * ents list as JSON, Base64-encoded by the app.
     */
    private void nextBestAction(StandInServer.Call c) throws IOException {
        JsonObject rules = s.products.getAsJsonObject("nextBestAction");
        String ents = c.query.getOrDefault("ents", ""), ent = "";
        try {
            for (JsonElement e : JsonParser.parseString(new String(Base64.getDecoder().decode(ents), StandardCharsets.UTF_8)).getAsJsonArray()) {
                String named = e.getAsJsonObject().get("ent").getAsString();
                if (level(named) > level(ent)) ent = named;
            }
        } catch (RuntimeException notEnts) {
            ent = "";
        }
        JsonElement rule = rules.get(sessionUser(c) == null ? "Anonymous" : ent);
        if (rule == null) {
            c.reply(400, fault(170, "Unknown entitlement " + ents, 0));
            return;
        }
        c.reply(200, rule);
    }

    private void marketingToken(StandInServer.Call c) throws IOException {
        JsonObject u = tokenUser(c.header("Authorization"));
        if (u == null) {
            c.reply(401, fault(130, "Token is not valid.", 0));
            return;
        }
        JsonObject o = new JsonObject();
        o.addProperty("marketingToken", UUID.nameUUIDFromBytes(("marketing:" + u.get("subscriberId")).getBytes()).toString());
        c.reply(200, o);
    }

    // ---- products, subscriptions

    private void productMetadata(StandInServer.Call c, int id) throws IOException {
        for (JsonElement e : s.products.getAsJsonArray("products")) {
            JsonObject product = e.getAsJsonObject().getAsJsonObject("Product");
            if (product.get("Id").getAsInt() == id) {
                c.reply(200, e);
                return;
            }
        }
        c.reply(404, fault(180, "Product not found.", 0));
    }

    /** The user's subscriptions; Authorization carries "Bearer {sessionId}". */
    private void subscriptions(StandInServer.Call c) throws IOException {
        String auth = c.header("Authorization");
        JsonObject u = auth == null || !auth.startsWith("Bearer ") ? null : sessions.get(auth.substring(7));
        if (u == null) {
            c.reply(401, fault(130, "Session is not valid.", 0));
            return;
        }
        c.reply(200, u.has("subscriptions") ? u.get("subscriptions") : new JsonArray());
    }

    private int level(String entitlement) {
        JsonArray levels = s.statics.getAsJsonArray("entitlements");
        for (int i = 0; i < levels.size(); i++) if (levels.get(i).getAsString().equalsIgnoreCase(entitlement)) return i;
        return -1;
    }

    /** A catalogue pricing plan's AdditionalProperties as ExternalReference -> first value. */
    private static JsonObject planProperties(JsonObject plan) {
        JsonObject o = new JsonObject();
        for (JsonElement e : StandInServer.array(plan, "AdditionalProperties")) {
            o.add(e.getAsJsonObject().get("ExternalReference").getAsString(), e.getAsJsonObject().getAsJsonArray("Values").get(0));
        }
        return o;
    }

    /** The proposition page: data/products.json's page, with each catalogue plan as an eligible plan. */
    private void proposition(StandInServer.Call c) throws IOException {
        JsonArray plans = new JsonArray();
        for (JsonElement e : s.products.getAsJsonArray("products")) {
            JsonObject product = e.getAsJsonObject().getAsJsonObject("Product");
            String name = product.get("Name").getAsString();
            for (JsonElement pe : product.getAsJsonArray("PricingPlans")) {
                JsonObject props = planProperties(pe.getAsJsonObject());
                String cycle = props.get("BillingCycle").getAsString();
                JsonObject ref = new JsonObject(), productProps = new JsonObject(), plan = new JsonObject();
                ref.add("ProductId", product.get("Id"));
                ref.add("PricingPlanId", pe.getAsJsonObject().get("Id"));
                productProps.addProperty("Product reference", name + " " + cycle);
                productProps.addProperty("Subscription", name);
                productProps.addProperty("Entitlement", name);
                productProps.addProperty("Renewal", cycle);
                plan.addProperty("ProductName", name);
                plan.add("ProductProperties", productProps);
                plan.add("PricingPlanProperties", props);
                plan.add("PlanReference", ref);
                plans.add(plan);
            }
        }
        JsonObject page = s.products.getAsJsonObject("proposition").deepCopy(), eligibility = new JsonObject();
        eligibility.add("EligiblePlans", plans);
        page.add("productEligibility", eligibility);
        c.reply(200, page);
    }

    /** subscription-options: the caller's plans, and each plan of a product above the caller's entitlement. */
    private void subscriptionOptions(StandInServer.Call c) throws IOException {
        JsonObject u = sessionUser(c);
        if (u == null) {
            JsonObject e = new JsonObject();
            e.addProperty("error", "invalid_session");
            e.addProperty("message", "Session is not valid.");
            c.reply(401, e);
            return;
        }
        JsonArray offered = new JsonArray();
        for (JsonElement e : s.products.getAsJsonArray("products")) {
            JsonObject product = e.getAsJsonObject().getAsJsonObject("Product");
            String name = product.get("Name").getAsString();
            if (level(name) <= level(u.get("entitlement").getAsString())) continue;
            JsonArray cycles = new JsonArray();
            for (JsonElement pe : product.getAsJsonArray("PricingPlans")) {
                JsonObject props = planProperties(pe.getAsJsonObject());
                String cycle = props.get("BillingCycle").getAsString();
                JsonObject ref = new JsonObject();
                ref.add("PricingPlanId", pe.getAsJsonObject().get("Id"));
                ref.add("ProductId", product.get("Id"));
                JsonObject productProps = new JsonObject();
                productProps.addProperty("Product reference", name);
                productProps.addProperty("Subscription", name);
                productProps.addProperty("Entitlement", name);
                productProps.addProperty("Renewal", cycle);
                JsonObject details = new JsonObject();
                details.add("PlanReference", ref);
                details.add("PricingPlanProperties", props);
                details.add("ProductProperties", productProps);
                details.addProperty("BillingCycle", cycle);
                JsonObject item = new JsonObject();
                item.addProperty("billingCycle", cycle);
                item.addProperty("label", cycle);
                // The labels the proposition page gives this product's cycle
                for (JsonElement pe2 : s.products.getAsJsonObject("proposition").getAsJsonObject("rightsGroupMetadata")
                        .getAsJsonObject("rightsGroupProducts").getAsJsonObject("products").getAsJsonArray("items")) {
                    if (!pe2.getAsJsonObject().get("entitlement").getAsString().equals(name)) continue;
                    for (JsonElement ce : pe2.getAsJsonObject().getAsJsonObject("billingCycles").getAsJsonArray("items")) {
                        if (!ce.getAsJsonObject().get("billingCycle").getAsString().equals(cycle)) continue;
                        item.add("label", ce.getAsJsonObject().get("label"));
                        item.add("ctaLabel", ce.getAsJsonObject().get("ctaLabel"));
                    }
                }
                item.add("eligiblePricingDetails", details);
                cycles.add(item);
            }
            JsonObject items = new JsonObject();
            items.add("items", cycles);
            JsonObject item = new JsonObject();
            item.addProperty("entitlement", name);
            item.addProperty("title", name);
            item.add("billingCycles", items);
            offered.add(item);
        }
        JsonArray plans = new JsonArray();
        for (JsonElement e : StandInServer.array(u, "subscriptions")) {
            JsonObject sub = e.getAsJsonObject();
            JsonObject plan = new JsonObject();
            plan.add("appSource", sub.get("AppSource"));
            plan.add("entitlement", u.get("entitlement"));
            plan.add("subscribedProduct", u.get("subscribedProduct"));
            plan.add("subscriptionId", sub.get("SubscriptionId"));
            plan.add("subscriptionItemId", sub.get("SubscriptionItemId"));
            plan.addProperty("eligibilityAction", offered.isEmpty() ? "None" : "Upgrade");
            plans.add(plan);
        }
        JsonObject products = new JsonObject();
        products.add("items", offered);
        JsonObject rightsGroupProducts = new JsonObject();
        rightsGroupProducts.add("products", products);
        JsonObject metadata = new JsonObject();
        metadata.add("rightsGroupProducts", rightsGroupProducts);
        JsonObject o = new JsonObject();
        o.add("entitledPlansSummary", plans);
        o.add("originCountry", u.get("homeCountry"));
        o.add("rightsGroupMetadata", metadata);
        c.reply(200, o);
    }

    // ---- store purchases and orders

    private JsonObject storePurchase(String token) {
        synchronized (s.storePurchases()) {
            for (JsonElement e : s.storePurchases()) {
                if (e.getAsJsonObject().get("token").getAsString().equals(token)) return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The googleplay-proxy lookup: the store's record, or the store's answer for a token it never sold. */
    private void purchaseLookup(StandInServer.Call c, String sku, String token) throws IOException {
        if (sessionUser(c) == null) {
            c.reply(401, fault(130, "Session is not valid.", 0));
            return;
        }
        JsonObject purchase = storePurchase(token);
        if (purchase == null || !purchase.get("sku").getAsString().equals(sku)) {
            JsonObject e = new JsonObject();
            e.addProperty("code", 404);
            e.addProperty("message", "The purchase token was not found.");
            JsonObject o = new JsonObject();
            o.add("error", e);
            c.reply(404, o);
            return;
        }
        c.reply(200, purchase.get("purchase"));
    }

    /**
     * SubmitOrder / SubmitModifyOrder: the order stands only on a store purchase (Google token or
     * Amazon receipt) of this user (a purchase no account holds yet is the first orderer's) for the
     * ordered plan, and is answered with that order; anything else is answered with a Fault. A standing
     * order acknowledges the purchase to the store and gives the user the plan: a new subscription, or
     * the replaced plan of the named one.
     */
    private void submitOrder(StandInServer.Call c, boolean modify) throws IOException {
        JsonObject u = sessionUser(c);
        if (u == null) {
            c.reply(401, fault(130, "Session is not valid.", 0));
            return;
        }
        JsonObject req = c.json();
        JsonObject instrument = StandInServer.array(req, "PaymentInstruments").isEmpty() ? new JsonObject()
                : StandInServer.array(req, "PaymentInstruments").get(0).getAsJsonObject();
        JsonElement token = instrument.has("GooglePlayAccount") ? instrument.getAsJsonObject("GooglePlayAccount").get("PurchaseToken")
                : instrument.has("ExternalBill") ? instrument.getAsJsonObject("ExternalBill").get("ExternalBillData") : null;
        JsonObject purchase = token == null || token.isJsonNull() ? null : storePurchase(token.getAsString());
        if (purchase == null) {
            c.reply(200, fault(190, "The store has no such purchase.", 0));
            return;
        }
        if (purchase.has("login") && !purchase.get("login").getAsString().equalsIgnoreCase(u.get("login").getAsString())) {
            c.reply(200, fault(191, "The purchase belongs to another account.", 0));
            return;
        }
        JsonObject item = modify ? StandInServer.array(req, "ReplaceItems").get(0).getAsJsonObject()
                : req.getAsJsonObject("ShoppingCart").getAsJsonArray("Items").get(0).getAsJsonObject();
        JsonObject product = null, props = null;
        for (JsonElement e : s.products.getAsJsonArray("products")) {
            for (JsonElement pe : e.getAsJsonObject().getAsJsonObject("Product").getAsJsonArray("PricingPlans")) {
                if (pe.getAsJsonObject().get("Id").equals(item.get("PricingPlanId"))) {
                    product = e.getAsJsonObject().getAsJsonObject("Product");
                    props = planProperties(pe.getAsJsonObject());
                }
            }
        }
        String sku = purchase.get("sku").getAsString();
        if (props == null || !(sku.equals(props.get("Google play product id extref").getAsString())
                || sku.equals(props.get("Amazon iap product id").getAsString()))) {
            c.reply(200, fault(192, "The purchase is for another plan.", 0));
            return;
        }
        boolean own = !modify;
        for (JsonElement e : StandInServer.array(u, "subscriptions")) own |= e.getAsJsonObject().get("SubscriptionId").equals(req.get("SubscriptionId"));
        if (!own) {
            c.reply(200, fault(193, "No such subscription.", 0));
            return;
        }
        String name = product.get("Name").getAsString(), cycle = props.get("BillingCycle").getAsString();
        purchase.add("login", u.get("login"));
        purchase.getAsJsonObject("purchase").addProperty("acknowledgementState", 1);
        u.addProperty("entitlement", name);
        u.addProperty("subscribedProduct", name + " " + cycle);
        JsonObject held = null;
        for (JsonElement e : StandInServer.array(u, "subscriptions")) {
            if (modify && e.getAsJsonObject().get("SubscriptionId").equals(req.get("SubscriptionId"))) held = e.getAsJsonObject();
        }
        if (held == null) {
            int n = u.get("subscriberId").getAsInt() - 1000;
            held = new JsonObject();
            held.addProperty("SubscriptionId", 7000 + n);
            held.addProperty("SubscriptionItemId", 7100 + n);
            held.addProperty("AppSource", "android");
            if (!u.has("subscriptions")) u.add("subscriptions", new JsonArray());
            u.getAsJsonArray("subscriptions").add(held);
        }
        JsonObject planRef = new JsonObject(), productRef = new JsonObject();
        planRef.add("Id", item.get("PricingPlanId"));
        productRef.add("Id", product.get("Id"));
        held.add("PricingPlan", planRef);
        held.add("Product", productRef);
        JsonObject pricingPlan = new JsonObject();
        pricingPlan.addProperty("Name", name);
        pricingPlan.addProperty("PricingPlanName", name + " " + cycle);
        JsonObject orderItem = new JsonObject();
        orderItem.add("PricingPlan", pricingPlan);
        JsonArray items = new JsonArray();
        items.add(orderItem);
        JsonObject order = new JsonObject();
        order.add("OrderNumber", purchase.getAsJsonObject("purchase").get("orderId"));
        order.add("Items", items);
        JsonObject o = new JsonObject();
        o.add("Order", order);
        c.reply(200, o);
    }

    // ---- Ping device authorization (RFC 8628)

    private void deviceAuthorization(StandInServer.Call c) throws IOException {
        Map<String, String> form = c.form();
        if (!s.statics.get("pingClientId").getAsString().equals(form.get("client_id"))) {
            JsonObject e = new JsonObject();
            e.addProperty("error", "invalid_client");
            c.reply(401, e);
            return;
        }
        String deviceCode = UUID.randomUUID().toString();
        String userCode = String.format("%04X-%04X", random.nextInt(0x10000), random.nextInt(0x10000));
        JsonObject d = new JsonObject();
        d.addProperty("userCode", userCode);
        d.addProperty("created", System.currentTimeMillis());
        deviceCodes.put(deviceCode, d);
        String verify = s.origin() + "/as/verify";
        JsonObject o = new JsonObject();
        o.addProperty("device_code", deviceCode);
        o.addProperty("user_code", userCode);
        o.addProperty("expires_in", s.statics.get("rendezvousLifetimeSeconds").getAsInt());
        o.addProperty("interval", 5);
        o.addProperty("verification_uri", verify);
        o.addProperty("verification_uri_complete", verify + "?user_code=" + userCode);
        c.reply(200, o);
    }

    /** The user's browser approves a user code by signing in (form user_code, username, password). */
    private void verifyUserCode(StandInServer.Call c) throws IOException {
        Map<String, String> form = c.form();
        JsonObject u = checkPassword(form.get("username"), form.get("password"));
        JsonObject pending = null;
        for (JsonObject d : deviceCodes.values()) {
            if (d.get("userCode").getAsString().equals(form.get("user_code"))) pending = d;
        }
        if (u == null || pending == null) {
            c.error(401, "user code or credentials not valid");
            return;
        }
        pending.addProperty("login", u.get("login").getAsString());
        c.reply(200, new JsonObject());
    }

    private void token(StandInServer.Call c) throws IOException {
        Map<String, String> form = c.form();
        String grant = form.getOrDefault("grant_type", "");
        JsonObject u = null;
        // The client_id is not read for this grant, though RFC 8628 has a client that does not
        // authenticate send it.
        if (grant.equals("urn:ietf:params:oauth:grant-type:device_code")) {
            JsonObject d = deviceCodes.get(form.getOrDefault("device_code", ""));
            long lifetime = s.statics.get("rendezvousLifetimeSeconds").getAsLong() * 1000L;
            // An expired device code also gets invalid_grant here, where RFC 8628 answers
            // expired_token.
            if (d == null || System.currentTimeMillis() - d.get("created").getAsLong() > lifetime) {
                tokenError(c, "invalid_grant");
                return;
            }
            // Polls are never paced: the interval is not enforced, so slow_down, which RFC 8628
            // defines for polling too fast, is never sent.
            if (!d.has("login")) {
                tokenError(c, "authorization_pending");
                return;
            }
            deviceCodes.remove(form.get("device_code"));
            u = user(d.get("login").getAsString());
        } else if (grant.equals("refresh_token")) {
            String login = refreshTokens.remove(form.getOrDefault("refresh_token", ""));
            if (login == null) {
                tokenError(c, "invalid_grant");
                return;
            }
            u = user(login);
        } else {
            tokenError(c, "invalid_request");
            return;
        }
        String sessionId = newSession(u);
        long ttl = s.statics.get("tokenLifetimeSeconds").getAsLong();
        Map<String, Object> claims = new HashMap<>();
        claims.put("sub", u.get("subscriberId").getAsString());
        claims.put("subscriptionToken", subscriptionToken(u, sessionId));
        String refresh = UUID.randomUUID().toString();
        refreshTokens.put(refresh, u.get("login").getAsString());
        // The reply has no token_type, which RFC 6749 requires in a token response, and no
        // expires_in.
        JsonObject o = new JsonObject();
        o.addProperty("access_token", s.tokens.issue(claims, ttl));
        o.addProperty("id_token", s.tokens.issue(Map.of("sub", u.get("subscriberId").getAsString(), "email", u.get("login").getAsString()), ttl));
        o.addProperty("refresh_token", refresh);
        c.reply(200, o);
    }

    private static void tokenError(StandInServer.Call c, String error) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        c.reply(400, o);
    }
}
