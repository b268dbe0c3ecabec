/*
 * Part of the stand-in for the taxi backend (see BackendServer): the passengers it holds in memory,
 * their sessions, verification codes, consents, saved addresses, promo codes, payment settings,
 * cards, charity choice and business projects. A code that the real backend would send by SMS or
 * e-mail is printed as one line "code <code> for <phone or e-mail>".
 */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

class Accounts {

    static class User {
        final String id;
        String login;
        String password;
        final String type;
        String firstName;
        String lastName;
        String phone;
        String token;
        boolean verified;
        String pendingEmail;
        String defaultPaymentType = "CASH";
        String defaultPaymentId;
        boolean automaticPay;
        Long defaultCardId;
        String charitySubject;
        String charityOption;
        final Map<Integer, Boolean> consents = new TreeMap<>();
        final Map<Long, JsonObject> addresses = new LinkedHashMap<>();
        final Map<Long, JsonObject> cards = new LinkedHashMap<>();
        final Map<Long, String> projects = new LinkedHashMap<>();
        final Set<String> promoCodes = new LinkedHashSet<>();

        User(String id, String type, String login, String password, String firstName, String lastName, String phone) {
            this.id = id;
            this.type = type;
            this.login = login;
            this.password = password;
            this.firstName = firstName;
            this.lastName = lastName;
            this.phone = phone;
        }
    }

    /** A promo code: a percentage or a fixed amount (in grosze) off the fare, valid until a day. */
    static class Promo {
        final String code;
        final int percent;
        final int amount;
        final String description;
        final String expires;

        Promo(String code, int percent, int amount, String description, String expires) {
            this.code = code;
            this.percent = percent;
            this.amount = amount;
            this.description = description;
            this.expires = expires;
        }

        int discount(int cost) {
            return Math.min(cost, cost * percent / 100 + amount);
        }
    }

    private static final Map<String, String> CHARITY_OPTIONS = new LinkedHashMap<>();
    private static final Map<String, String> CHARITY_SUBJECTS = new LinkedHashMap<>();
    static {
        CHARITY_OPTIONS.put("ROUND_UP", "Round the fare up to a full zloty");
        CHARITY_OPTIONS.put("ONE_PLN", "Add 1 zloty to each ride");
        CHARITY_SUBJECTS.put("ANIMALS", "Animal shelter");
        CHARITY_SUBJECTS.put("CHILDREN", "Children's hospital");
    }

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> sessions = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Set<String> verifiedPhones = new HashSet<>();
    private final Map<String, Promo> promos = new HashMap<>();
    /** Push tokens the app registered, each with its provider. */
    final Map<String, String> pushTokens = new HashMap<>();
    private final Random random = new Random();
    private long nextId = 1;

    Accounts() {
        User anna = add("PRIVATE", "passenger@example.com", "secret123", "Anna", "Nowak", "+48500100200");
        anna.verified = true;
        anna.cards.put(nextId++, Json.obj("datatype", "MobileUserCard", "cardInfo", "VISA ************4242"));
        User firm = add("BUSINESS", "business@example.com", "secret123", "Jan", "Kowalski", "+48500100300");
        firm.verified = true;
        firm.projects.put(nextId++, "Marketing");
        firm.projects.put(nextId++, "Sales");
        add("VOUCHER", "VOUCHER-2024", "1234", "Guest", "Voucher", null).verified = true;
        for (Promo p : new Promo[]{new Promo("WELCOME10", 10, 0, "10% off your ride", "31.12.2027"), new Promo("RIDE5", 0, 500, "5 zloty off your ride", "30.06.2027")})
            promos.put(p.code, p);
    }

    private User add(String type, String login, String password, String firstName, String lastName, String phone) {
        User user = new User(String.valueOf(nextId++), type, login, password, firstName, lastName, phone);
        users.put(key(login), user);
        return user;
    }

    private static String key(String login) {
        return login == null ? null : login.trim().toLowerCase(Locale.ROOT);
    }

    User byLogin(String login) {
        return login == null ? null : users.get(key(login));
    }

    User byId(String id) {
        for (User u : users.values()) if (u.id.equals(id)) return u;
        return null;
    }

    User bySession(String sessionKey) {
        return sessionKey == null ? null : sessions.get(sessionKey);
    }

    Promo promo(String code) {
        return code == null ? null : promos.get(code.trim().toUpperCase(Locale.ROOT));
    }

    private void send(String to, String what) {
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(what + ":" + key(to), code);
        System.out.println("code " + code + " for " + to);
    }

    /** A right code is used up; a wrong one leaves the code valid. */
    private boolean checkCode(String to, String what, String code) {
        return code != null && codes.remove(what + ":" + key(to), code);
    }

    // ---- signing in and out

    JsonObject login(JsonObject params, String type) {
        User u = byLogin(Json.str(params, "login"));
        if (u == null || !u.type.equals(type) || !u.password.equals(Json.str(params, "password")))
            return Json.fail("S7", "Incorrect login or password");
        if (!u.verified) return Json.fail("S12", "Phone number not verified");
        return loginOk(u);
    }

    private JsonObject loginOk(User u) {
        String sessionKey = UUID.randomUUID().toString();
        sessions.put(sessionKey, u);
        JsonObject data = Json.obj("datatype", "LoginOk", "sessionKey", sessionKey, "userId", u.id, "email", u.login,
                "firstname", u.firstName, "lastname", u.lastName, "name", u.firstName + " " + u.lastName, "phone", u.phone,
                "verified", u.verified, "allowFuture", true, "foMaxHours", 72, "foMinMinutes", 30,
                "automaticPay", u.automaticPay, "defaultPaymentType", u.defaultPaymentType, "defaultPaymentId", u.defaultPaymentId,
                "passengerAddresses", u.addresses.values());
        if ("BUSINESS".equals(u.type)) {
            data.addProperty("additionalData", String.join(";", u.projects.values()));
            data.addProperty("allowsAddingProjects", true);
            data.addProperty("projectRequired", false);
        }
        JsonObject reply = Json.reply("LOGIN_OK", data);
        reply.addProperty("sessionKey", sessionKey);
        reply.addProperty("userType", u.type);
        return reply;
    }

    JsonObject loginToken(JsonObject params) {
        String token = Json.str(params, "token");
        if (token == null || token.isEmpty()) return Json.fail("S4", "Missing token");
        for (User u : users.values()) {
            if (token.equals(u.token)) return u.verified ? loginOk(u) : Json.fail("S12", "Phone number not verified");
        }
        return Json.fail("S19", "No account for this token");
    }

    JsonObject logout(String sessionKey) {
        sessions.remove(sessionKey);
        return Json.ok(null);
    }

    JsonObject accountExists(JsonObject params) {
        User u = byLogin(Json.str(params, "email"));
        return Json.ok(u == null ? 0 : "BUSINESS".equals(u.type) ? 2 : 1);
    }

    // ---- registration, verification, passwords

    JsonObject register(JsonObject params) {
        String login = Json.str(params, "login");
        String password = Json.str(params, "password");
        String repeated = Json.str(params, "passwordRepeated");
        if (login == null || !login.contains("@") || password == null || password.length() < 6)
            return Json.fail("S6", "Give an e-mail address and a password of at least 6 characters");
        if (repeated != null && !repeated.equals(password)) return Json.fail("S6", "The passwords differ");
        if (byLogin(login) != null) return Json.fail("S6", "An account with this e-mail already exists");
        User u = add("PRIVATE", login, password, Json.str(params, "firstname"), Json.str(params, "lastname"), Json.str(params, "phone"));
        u.consents.put(1, Json.bool(params, "dataProcessingAgreement"));
        u.consents.put(2, Json.bool(params, "marketingAgreement"));
        u.consents.put(3, Json.bool(params, "partnerMarketingAgreement"));
        if (verifiedPhones.remove(u.phone)) u.verified = true;
        else if (u.phone != null) send(u.phone, "phone");
        return Json.ok(null);
    }

    JsonObject registerToken(JsonObject params) {
        String token = Json.str(params, "token");
        if (token == null) return Json.fail("S7", "Missing token");
        for (User u : users.values()) if (token.equals(u.token)) return Json.fail("S6", "The account already exists");
        String email = Json.str(params, "email");
        if (email != null && byLogin(email) != null) return Json.fail("S6", "An account with this e-mail already exists");
        User u = add("PRIVATE", email != null ? email : token, UUID.randomUUID().toString(),
                Json.str(params, "firstname"), Json.str(params, "lastname"), Json.str(params, "phone"));
        u.token = token;
        u.verified = true;
        return Json.ok(null);
    }

    JsonObject verifyPhone(JsonObject params) {
        String phone = Json.str(params, "number");
        User u = byLogin(Json.str(params, "email"));
        for (Iterator<User> it = users.values().iterator(); u == null && phone != null && it.hasNext(); ) {
            User candidate = it.next();
            if (phone.equals(candidate.phone)) u = candidate;
        }
        if (u == null && phone != null) {
            // a phone being registered: its account comes once the code is checked
            if (Json.str(params, "code") == null) send(phone, "phone");
            else if (checkCode(phone, "phone", Json.str(params, "code"))) verifiedPhones.add(phone);
            else return Json.fail("S12", "Incorrect code");
            return Json.ok(null);
        }
        if (u == null) return Json.fail("S7", "Unknown account");
        if (phone == null) phone = u.phone;
        String code = Json.str(params, "code");
        if (u.verified && (code == null || phone.equals(u.phone))) return Json.fail("S16", "Phone number already verified");
        if (code == null) {
            send(phone, "phone");
            return Json.ok(null);
        }
        if (!checkCode(phone, "phone", code)) return Json.fail("S12", "Incorrect code");
        u.phone = phone;
        u.verified = true;
        return Json.ok(null);
    }

    JsonObject resetPassword(JsonObject params) {
        String email = Json.str(params, "email");
        User u = byLogin(email);
        if (u == null || Json.bool(params, "business") != "BUSINESS".equals(u.type)) return Json.fail("S7", "Unknown account");
        String code = Json.str(params, "verificationCode");
        if (code == null) {
            send(email, "reset");
            return Json.ok(null);
        }
        String password = Json.str(params, "password");
        if (password == null || password.length() < 6) return Json.fail("S7", "The password needs at least 6 characters");
        if (!checkCode(email, "reset", code)) return Json.fail("S7", "Incorrect code");
        u.password = password;
        return Json.ok(null);
    }

    JsonObject changeUserData(User u, JsonObject params) {
        String type = Json.str(params, "type");
        String email = Json.str(params, "email");
        if (type == null) {
            String first = Json.str(params, "firstName") != null ? Json.str(params, "firstName") : Json.str(params, "firstname");
            String last = Json.str(params, "lastName") != null ? Json.str(params, "lastName") : Json.str(params, "lastname");
            if (first != null) u.firstName = first;
            if (last != null) u.lastName = last;
            String phone = Json.str(params, "phone");
            if (phone != null && !phone.equals(u.phone)) {
                u.phone = phone;
                u.verified = verifiedPhones.remove(phone);
                if (!u.verified) send(phone, "phone");
            }
            return Json.ok(null);
        }
        if (!u.password.equals(Json.str(params, "password"))) return Json.fail("S7", "Incorrect password");
        if ("EMAIL".equals(type)) {
            if (email == null || !email.contains("@")) return Json.fail("S7", "Incorrect e-mail address");
            if (byLogin(email) != null) return Json.fail("S7", "An account with this e-mail already exists");
            u.pendingEmail = email;
            send(email, "email");
            return Json.ok(null);
        }
        if (email == null || !email.equals(u.pendingEmail) || !checkCode(email, "email", Json.str(params, "code")))
            return Json.fail("S7", "Incorrect code");
        users.remove(key(u.login));
        u.login = email;
        u.pendingEmail = null;
        users.put(key(email), u);
        return Json.ok(null);
    }

    JsonObject changePassword(User u, JsonObject params) {
        if (!u.password.equals(Json.str(params, "oldPass"))) return Json.fail("S7", "Incorrect password");
        String newPass = Json.str(params, "newPass");
        if (newPass == null || newPass.length() < 6) return Json.fail("S7", "The password needs at least 6 characters");
        u.password = newPass;
        return Json.ok(null);
    }

    JsonObject delete(User u) {
        users.remove(key(u.login));
        sessions.values().removeIf(s -> s == u);
        return Json.ok(null);
    }

    // ---- consents, push token, charity, projects, app data

    JsonObject consents(User u) {
        return Json.ok(Json.obj("datatype", "RodoData", "data", u.consents));
    }

    JsonObject setConsent(User u, JsonObject params) {
        Long agreement = Json.lng(params, "agreement");
        if (agreement == null) return Json.fail("S7", "Missing agreement");
        u.consents.put(agreement.intValue(), Json.bool(params, "value"));
        return Json.ok(null);
    }

    JsonObject pushToken(User u, JsonObject params) {
        if (Json.str(params, "key") == null) return Json.fail("S7", "Missing token");
        pushTokens.put(Json.str(params, "key"), Json.str(params, "provider"));
        return Json.ok(null);
    }

    JsonObject charity(User u) {
        JsonObject subjects = new JsonObject();
        CHARITY_SUBJECTS.forEach((code, name) -> subjects.add(code, Json.obj("name", name, "description", name)));
        return Json.reply("PCS_RESP", Json.obj("datatype", "CharitySupportResponse", "options", CHARITY_OPTIONS,
                "subjects", subjects, "stats", Json.obj("fundSums", new JsonArray()),
                "myConfig", u.charitySubject == null ? null : Json.obj("subject", u.charitySubject, "option", u.charityOption)));
    }

    JsonObject setCharity(User u, JsonObject params) {
        String subject = Json.str(params, "subject");
        String option = Json.str(params, "option");
        if (subject != null && (!CHARITY_SUBJECTS.containsKey(subject) || !CHARITY_OPTIONS.containsKey(option)))
            return Json.fail("S7", "Unknown charity option");
        u.charitySubject = subject;
        u.charityOption = subject == null ? null : option;
        return Json.ok(null);
    }

    JsonObject projects(User u, JsonObject params) {
        String name = Json.str(params, "name");
        Long limit = Json.lng(params, "limit");
        JsonArray found = new JsonArray();
        u.projects.forEach((id, project) -> {
            if ((name == null || project.toLowerCase(Locale.ROOT).contains(name.toLowerCase(Locale.ROOT)))
                    && (limit == null || found.size() < limit)) found.add(Json.obj("id", id, "name", project));
        });
        return Json.ok(Json.obj("datatype", "ProjectSearchResponse", "projects", found));
    }

    JsonObject addProject(User u, JsonElement name) {
        if (!"BUSINESS".equals(u.type)) return Json.fail("S7", "Only business accounts have projects");
        if (name == null || !name.isJsonPrimitive() || name.getAsString().trim().isEmpty()) return Json.fail("S7", "Missing project name");
        long id = nextId++;
        u.projects.put(id, name.getAsString().trim());
        return Json.ok(String.valueOf(id));
    }

    JsonObject appData(User u) {
        JsonArray tags = new JsonArray();
        for (String tag : new String[]{"LATE", "DIRTY_CAR", "ROUTE", "DRIVING_STYLE"})
            tags.add(Json.obj("tag", tag, "descriptionMap", Json.obj("en", tag.replace('_', ' ').toLowerCase(Locale.ROOT))));
        return Json.ok(Json.obj("datatype", "PassengerAppData", "tagData", tags,
                "businessUserProfileFilters", "BUSINESS".equals(u.type) ? Json.obj("hybrid", false) : null));
    }

    // ---- saved addresses

    JsonObject addresses(User u) {
        return Json.ok(Json.obj("datatype", "PassengerAddresses", "addresses", u.addresses.values()));
    }

    JsonObject manageAddress(User u, JsonObject params) {
        Long id = Json.lng(params, "id");
        if ("REMOVE".equals(Json.str(params, "operation"))) {
            return u.addresses.remove(id) != null ? Json.ok(null) : Json.fail("S7", "Unknown address");
        }
        if (id != null && !u.addresses.containsKey(id)) return Json.fail("S7", "Unknown address");
        if (id == null) id = nextId++;
        JsonObject address = params.deepCopy();
        address.remove("datatype");
        address.remove("operation");
        address.addProperty("id", id);
        u.addresses.put(id, address);
        return Json.ok(Json.obj("datatype", "PassengerAddressResult", "id", id));
    }

    // ---- promo codes

    static JsonObject promoEntity(Promo p, String message) {
        return Json.obj("datatype", "PromotionCodeVerificationNewStyle", "correct", p != null, "message", message,
                "shortDesc", p == null ? null : p.percent > 0 ? "-" + p.percent + "%" : "-" + p.amount / 100 + " PLN",
                "description", p == null ? null : p.description, "expirationDate", p == null ? null : p.expires, "codeType", "ALL");
    }

    JsonObject addPromoCode(User u, JsonObject params) {
        Promo p = promo(Json.str(params, "code"));
        if (p == null) return Json.reply("S4", promoEntity(null, "Unknown promo code"));
        if (!u.promoCodes.add(p.code)) return Json.fail("S6", "This promo code is already added");
        return Json.ok(promoEntity(p, "Promo code added"));
    }

    // ---- payment settings, cards, providers

    JsonObject defaultPayment(User u, JsonObject params) {
        String type = Json.str(params, "paymentType");
        if (type == null) return Json.fail("S7", "Missing payment type");
        u.defaultPaymentType = type;
        u.defaultPaymentId = Json.str(params, "paymentId");
        u.automaticPay = Json.bool(params, "automaticPay");
        return Json.ok(null);
    }

    JsonObject cards(User u, JsonObject params) {
        if (params == null) {
            List<JsonObject> cards = new ArrayList<>();
            u.cards.forEach((id, card) -> {
                JsonObject c = card.deepCopy();
                c.addProperty("id", id);
                c.addProperty("default", id.equals(u.defaultCardId));
                cards.add(c);
            });
            return Json.reply("PINNED_CARDS_RESP", Json.obj("datatype", "MobileUserCards", "cards", cards));
        }
        Long setDefault = Json.lng(params, "defaultCardId");
        Long remove = Json.lng(params, "removeCardId");
        if (setDefault != null && u.cards.containsKey(setDefault)) {
            u.defaultCardId = setDefault;
            return Json.ok(null);
        }
        if (remove != null && u.cards.remove(remove) != null) {
            if (remove.equals(u.defaultCardId)) u.defaultCardId = null;
            return Json.ok(null);
        }
        return Json.fail("S7", "Unknown card");
    }

    /** The Braintree vault is not rebuilt: it holds no payment methods. */
    JsonObject braintreeMethods(JsonObject params) {
        if ("GET_PAYMENT_METHODS".equals(Json.str(params, "action")))
            return Json.ok(Json.obj("datatype", "BTResponse", "methods", new JsonArray()));
        return Json.fail("S7", "Unknown payment method");
    }

    /** Payment providers are not rebuilt: a provider gets an init hash, for cards its configuration, and Braintree its client token. */
    JsonObject providerInit(JsonObject params, String braintreeClientToken) {
        String payment = Json.str(params, "payment");
        if (payment == null) return Json.fail("S7", "Missing payment");
        JsonObject data = Json.obj("datatype", "HashMap", "initHash", UUID.randomUUID().toString());
        if ("EXT_BLUE_MEDIA".equals(payment)) {
            data.addProperty("accessToken", UUID.randomUUID().toString());
            data.addProperty("serviceId", "100001");
            data.addProperty("acceptorId", "200001");
        }
        if ("EXT_MOBILE_PAYPAL".equals(payment) && Json.str(params, "initHash") != null) data.addProperty("clientToken", braintreeClientToken);
        return Json.ok(data);
    }
}
