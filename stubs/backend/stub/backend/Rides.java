/*
 * Part of the stand-in for the taxi backend (see BackendServer): its fleet of taxis in one city
 * zone, which offers three pickup points, the tariff, prices computed from the distance, and the
 * orders, which move from search (PROPOSED) to ACCEPTED, PICKINGUP, WAITING, INPROGRESS and
 * FINISHED, one step each time the app polls; planned (future) orders start their search 15
 * minutes before their time. Also the ride history, ratings and the chat with the driver.
 */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Rides {

    static final double CITY_LAT = 52.2297;
    static final double CITY_LON = 21.0122;
    private static final int ZONE_RADIUS = 30000;
    private static final int INITIAL_CHARGE = 800;
    private static final int KM_FEE = 300;
    private static final int KM_FEE_NIGHT = 450;
    private static final int KM_PREMIUM_FEE = 500;
    private static final int MIN_AMOUNT = 1500;
    private static final int MIN_PREMIUM_AMOUNT = 3000;
    private static final long FUTURE_SEARCH_MS = 15 * 60 * 1000;
    private static final List<String> LIVE = Arrays.asList("PROPOSED", "ACCEPTED", "PICKINGUP", "WAITING", "INPROGRESS");
    /** A ride paid by one of these is finished only once its payment went through. */
    private static final List<String> MOBILE_PAYMENTS = Arrays.asList("EXT_MOBILE_PAYPAL", "ANDROID_PAY", "EXT_BLUE_MEDIA", "EXT_CENTILI");
    private static final List<String> TEMPLATES = Arrays.asList("I am coming out", "Please wait 5 minutes", "I am at the entrance");

    static class Taxi {
        final long id;
        final String driver;
        final String phone;
        final String brand;
        final String model;
        final String color;
        final String plates;
        final boolean premium;
        double lat;
        double lon;
        double bearing;
        Order order;

        Taxi(long id, String driver, String brand, String model, String color, boolean premium, double lat, double lon) {
            this.id = id;
            this.driver = driver;
            this.phone = "+4860000" + (1000 + id);
            this.brand = brand;
            this.model = model;
            this.color = color;
            this.plates = "WA " + (10000 + id * 137);
            this.premium = premium;
            this.lat = lat;
            this.lon = lon;
        }

        void moveTo(double toLat, double toLon, double share) {
            bearing = (Math.toDegrees(Math.atan2(toLon - lon, toLat - lat)) + 360) % 360;
            lat += (toLat - lat) * share;
            lon += (toLon - lon) * share;
        }

        JsonObject config() {
            return Json.obj("carBrand", brand, "carModel", model, "color", color, "maxPassengers", 4, "registrationNumber", plates, "year", 2020);
        }
    }

    static class Order {
        final long id;
        final String userId;
        final JsonObject params;
        final long created = System.currentTimeMillis();
        final double lat;
        final double lon;
        final JsonObject target;
        final boolean premium;
        Long foTime;
        String state = "PROPOSED";
        Taxi taxi;
        Accounts.Promo promo;
        String payment;
        String paymentAppId;
        Integer cost;
        int tip;
        Boolean paid;
        boolean blikCodeAsked;
        Integer rating;
        String comment;
        JsonElement tags;
        final List<JsonObject> chat = new ArrayList<>();

        Order(long id, String userId, JsonObject params) {
            this.id = id;
            this.userId = userId;
            this.params = params;
            this.lat = Json.dbl(params, "lat");
            this.lon = Json.dbl(params, "lon");
            this.target = Json.child(params, "targetAddress");
            this.premium = params.has("carClasses") && params.get("carClasses").toString().contains("PREMIUM");
            this.payment = Json.str(params, "payment") != null ? Json.str(params, "payment") : "CASH";
            this.paymentAppId = Json.str(params, "paymentAppId");
        }

        Double targetLat() {
            return Json.dbl(target, "lat") != null ? Json.dbl(target, "lat") : Json.dbl(target, "latitude");
        }

        Double targetLon() {
            return Json.dbl(target, "lon") != null ? Json.dbl(target, "lon") : Json.dbl(target, "longitude");
        }
    }

    private final List<Taxi> fleet = new ArrayList<>();
    private final Map<Long, Order> orders = new LinkedHashMap<>();
    private final Map<String, JsonObject> priceTasks = new HashMap<>();
    private final Map<String, Integer> guaranteed = new HashMap<>();
    private long nextOrderId = 1000;

    Rides() {
        String[][] cars = {{"Piotr", "Toyota", "Corolla", "silver"}, {"Marek", "Skoda", "Octavia", "black"},
                {"Ewa", "Kia", "Ceed", "white"}, {"Tomasz", "Hyundai", "i30", "blue"},
                {"Olga", "Mercedes", "E-Class", "black"}, {"Adam", "BMW", "5 Series", "graphite"}};
        // The fleet is fixed here: six taxis, the last two premium, placed on a spiral around the
        // city centre. Taxi i sits 0.8 + 0.6·i km out at angle 60°·i, so taxi 1 is at 0.8 km and
        // taxi 6 at 3.8 km. Unlike cars on a live service, they never move by themselves; a taxi
        // moves only when a ride it serves is polled through realization.
        for (int i = 0; i < cars.length; i++) {
            double angle = 2 * Math.PI * i / cars.length;
            double km = 0.8 + 0.6 * i;
            fleet.add(new Taxi(i + 1, cars[i][0], cars[i][1], cars[i][2], cars[i][3], i >= 4,
                    CITY_LAT + km / 111.0 * Math.cos(angle), CITY_LON + km / 68.0 * Math.sin(angle)));
        }
    }

    /**
     * The price comes from the straight-line distance times 1.3, not from a driven route or a
     * meter. For example, 5000 m by day in economy gives 800 + round(6.5 · 300) = 2750. That is
     * rounded up to the next 100, giving 2800, which is above the 1500 minimum. A premium ride
     * over 1000 m gives 800 + 650 = 1450, rounded to 1500, and is then raised to the 3000 premium
     * minimum.
     */
    private static int fare(double metres, boolean premium, boolean night) {
        int fee = premium ? KM_PREMIUM_FEE : night ? KM_FEE_NIGHT : KM_FEE;
        int cost = INITIAL_CHARGE + (int) Math.round(metres * 1.3 / 1000 * fee);
        return Math.max(premium ? MIN_PREMIUM_AMOUNT : MIN_AMOUNT, (cost + 99) / 100 * 100);
    }

    private static boolean night(long when) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(when);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        return hour >= 22 || hour < 6;
    }

    /** Planned orders whose time has come start their search. */
    private void tick(String userId) {
        for (Order o : orders.values()) {
            if (o.userId.equals(userId) && "FUTURE".equals(o.state) && System.currentTimeMillis() >= o.foTime - FUTURE_SEARCH_MS)
                o.state = "PROPOSED";
        }
    }

    private Order current(String userId) {
        tick(userId);
        Order found = null;
        for (Order o : orders.values()) {
            if (o.userId.equals(userId) && !"FUTURE".equals(o.state) && !"PCANCELED".equals(o.state)) found = o;
        }
        return found;
    }

    private Order future(String userId) {
        for (Order o : orders.values()) {
            if (o.userId.equals(userId) && o.foTime != null && ("FUTURE".equals(o.state) || "PROPOSED".equals(o.state))) return o;
        }
        return null;
    }

    JsonObject ordersOf(String userId) {
        tick(userId);
        JsonObject map = new JsonObject();
        for (Order o : orders.values()) {
            if (o.userId.equals(userId)) map.addProperty(String.valueOf(o.id), "FUTURE".equals(o.state) ? "RESERVED" : o.state);
        }
        return map;
    }

    JsonObject futureOrderOf(String userId) {
        Order o = future(userId);
        if (o == null) return null;
        return Json.obj("datatype", "FutureOrderResponse", "foId", o.id, "foDate", o.foTime, "address", address(o.params, ""),
                "orderId", "FUTURE".equals(o.state) ? null : o.id, "searchingTaxiForOrder", "PROPOSED".equals(o.state));
    }

    /** The last finished ride that the passenger has not rated; an empty object when there is none. */
    JsonObject unrated(String userId) {
        for (Order o : finished(userId)) if (o.rating == null) return Json.obj("id", o.id, "archival", false);
        return new JsonObject();
    }

    void forget(String userId) {
        orders.values().removeIf(o -> {
            if (o.userId.equals(userId) && o.taxi != null && o.taxi.order == o) o.taxi.order = null;
            return o.userId.equals(userId);
        });
    }

    private static String address(JsonObject a, String prefix) {
        if (a == null) return null;
        String street = Json.str(a, prefix + "street");
        String number = Json.str(a, prefix + "buildingNumber") != null ? Json.str(a, prefix + "buildingNumber") : Json.str(a, "streetNumber");
        String city = Json.str(a, prefix + "city");
        return (street == null ? "" : street + (number == null ? "" : " " + number) + ", ") + (city == null ? "" : city);
    }

    // ---- the map: taxis, zone, tariff, prices

    JsonObject taxis(Accounts.User user, Double lat, Double lon) {
        double pLat = lat == null || lat == 0 ? CITY_LAT : lat;
        double pLon = lon == null || lon == 0 ? CITY_LON : lon;
        List<JsonObject> list = new ArrayList<>();
        boolean near = false;
        for (Taxi t : fleet) {
            if (t.order != null) continue;
            int distance = (int) Json.metres(pLat, pLon, t.lat, t.lon);
            near |= distance <= 5000;
            list.add(Json.obj("taxiId", t.id, "driverId", t.id, "latitude", t.lat, "longitude", t.lon, "bearing", t.bearing,
                    "distance", distance, "driveTime", distance / 8, "rating", 4.8, "corporation", "Valritia", "config", t.config(),
                    "filter", Json.obj("carClasses", new String[]{t.premium ? "PREMIUM" : "ECONOMIC"}, "cardPayment", true),
                    "cost", t.premium ? KM_PREMIUM_FEE : KM_FEE, "costNight", t.premium ? KM_PREMIUM_FEE : KM_FEE_NIGHT));
        }
        list.sort((a, b) -> a.get("distance").getAsInt() - b.get("distance").getAsInt());
        return Json.reply("PTL", Json.obj("datatype", "TaxiList", "taxiList", list, "valritiaAvailable", near,
                "maxDistance", 5000, "warnDistance", 3000, "tariffType", night(System.currentTimeMillis()) ? "NIGHT" : "NORMAL"));
    }

    JsonObject zones() {
        StringBuilder border = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            double angle = 2 * Math.PI * i / 8;
            border.append(i == 0 ? "" : ";").append(CITY_LAT + ZONE_RADIUS / 111000.0 * Math.cos(angle))
                    .append(',').append(CITY_LON + ZONE_RADIUS / 68000.0 * Math.sin(angle));
        }
        JsonObject zone = Json.obj("id", 1, "lat", CITY_LAT, "lon", CITY_LON, "radius", ZONE_RADIUS, "welcomeInfo", "Welcome to Warsaw",
                "moreInfo", "Taxis run all day in Warsaw", "blockOrders", false, "border", border.toString(), "minutesToPickUp", 5,
                "address", Json.obj("city", "Warszawa"), "pickUpPointsMap", Json.obj(
                        "Central Station", Json.obj("lat", 52.2287, "lon", 21.0030),
                        "Palace of Culture", Json.obj("lat", 52.2318, "lon", 21.0067),
                        "Old Town", Json.obj("lat", 52.2497, "lon", 21.0122)));
        return Json.ok(Json.obj("datatype", "PassengerTaxiAreaConfig", "areas", new JsonObject[]{zone}));
    }

    JsonObject chargeConfig() {
        JsonObject[] charges = {Json.obj("type", "BUS", "charge", 1000, "chargePerKm", 100), Json.obj("type", "ESTATE", "charge", 500),
                Json.obj("type", "PREMIUM", "chargePerKm", KM_PREMIUM_FEE - KM_FEE), Json.obj("type", "ELECTRIC", "charge", 0)};
        return Json.ok(Json.obj("datatype", "FilterChargeConfig", "busPerson", 5, "charges", Json.obj("warszawa", charges, "other", charges)));
    }

    JsonObject tariff() {
        int km = night(System.currentTimeMillis()) ? KM_FEE_NIGHT : KM_FEE;
        return Json.ok(Json.obj("datatype", "PriceInfoResponse", "tariffType", km == KM_FEE ? "NORMAL" : "NIGHT",
                "initialCharge", INITIAL_CHARGE, "kmFee", km, "kmMaxFee", KM_FEE_NIGHT, "kmPremiumFee", KM_PREMIUM_FEE,
                "kmTariff2Fee", KM_FEE_NIGHT, "kmTariff2MaxFee", KM_FEE_NIGHT, "kmTariff2PremiumFee", KM_PREMIUM_FEE,
                "minAmount", MIN_AMOUNT, "minBusAmount", MIN_AMOUNT + 1000, "minEstateAmount", MIN_AMOUNT + 500,
                "minPremiumAmount", MIN_PREMIUM_AMOUNT, "minFoAmount", MIN_AMOUNT, "minFoBusAmount", MIN_AMOUNT + 1000,
                "minFoEstateAmount", MIN_AMOUNT + 500, "minFoPremiumAmount", MIN_PREMIUM_AMOUNT));
    }

    /** Data is either the order's parameters (a new computation) or the hash of an earlier one. */
    JsonObject guaranteedPrices(JsonElement data, Double lat, Double lon, Accounts.Promo promo) {
        if (data != null && data.isJsonPrimitive()) {
            JsonObject task = priceTasks.get(data.getAsString());
            return task != null ? Json.ok(task) : Json.fail("S7", "Unknown price computation");
        }
        JsonObject target = Json.child(data, "targetAddress");
        Double tLat = Json.dbl(target, "lat") != null ? Json.dbl(target, "lat") : Json.dbl(target, "latitude");
        Double tLon = Json.dbl(target, "lon") != null ? Json.dbl(target, "lon") : Json.dbl(target, "longitude");
        String taskHash = Integer.toHexString(String.valueOf(data).hashCode() ^ (int) System.nanoTime());
        if (lat == null || lon == null || tLat == null || tLon == null) {
            return Json.ok(Json.obj("datatype", "GuaranteedPriceComputings", "taskHash", taskHash,
                    "computings", new JsonArray(), "unavailableReasons", new String[]{"NO_TARGET"}));
        }
        double metres = Json.metres(lat, lon, tLat, tLon);
        Long foTime = Json.lng(data, "foTime");
        boolean night = night(foTime != null ? foTime : System.currentTimeMillis());
        JsonArray computings = new JsonArray();
        for (String carClass : new String[]{"ECONOMIC", "PREMIUM"}) {
            int price = fare(metres, "PREMIUM".equals(carClass), night);
            String hash = taskHash + "-" + carClass;
            guaranteed.put(hash, price);
            JsonObject computing = Json.obj("taskHash", taskHash, "promoPrice", promo == null ? null : price - promo.discount(price),
                    "price", Json.obj("price", price, "hash", hash, "computedAt", System.currentTimeMillis()));
            computings.add(Json.obj("carClass", carClass, "computing", computing, "filter", Json.child(data, "filter")));
        }
        JsonObject task = Json.obj("datatype", "GuaranteedPriceComputings", "taskHash", taskHash, "computings", computings);
        priceTasks.put(taskHash, task);
        return Json.ok(task);
    }

    // ---- ordering and the ride

    JsonObject order(Accounts.User user, JsonObject params, Accounts.Promo promo) {
        Double lat = Json.dbl(params, "lat");
        Double lon = Json.dbl(params, "lon");
        if (lat == null || lon == null || lat == 0 && lon == 0) return Json.fail("S7", "Incorrect pickup address");
        if (Json.metres(lat, lon, CITY_LAT, CITY_LON) > ZONE_RADIUS) return Json.fail("S7", "The pickup point is outside the zone");
        Long edited = Json.lng(params, "editFutureOrderId");
        if (edited != null) {
            Order old = orders.get(edited);
            if (old == null || !old.userId.equals(user.id) || !"FUTURE".equals(old.state)) return Json.fail("S7", "Unknown planned order");
            orders.remove(edited);
        }
        Long foTime = Json.lng(params, "foTime");
        Order live = current(user.id);
        if (foTime == null && live != null && LIVE.contains(live.state)) return Json.fail("S6", "An order is already in progress");
        Order o = new Order(nextOrderId++, user.id, params.deepCopy());
        o.promo = promo;
        if (foTime != null && foTime > System.currentTimeMillis() + FUTURE_SEARCH_MS) {
            o.foTime = foTime;
            o.state = "FUTURE";
        }
        orders.put(o.id, o);
        return Json.ok(null);
    }

    /** PZC: the search ends at the first poll with the nearest free taxi of the ordered class. */
    JsonObject orderingStatus(Accounts.User user) {
        Order o = current(user.id);
        Order planned = future(user.id);
        if (planned != null && "FUTURE".equals(planned.state) && (o == null || !LIVE.contains(o.state)))
            return Json.reply("FO_RSP", futureOrderOf(user.id));
        if (o == null) return Json.fail("S4", "No order");
        // The search never waits for a driver to accept. At the first PZC poll, the nearest free
        // taxi of the same class (premium or not) takes the order at once. If every taxi of that
        // class is busy, the order goes straight to TIMEDOUT, and the app gets NO_TAXI.
        if ("PROPOSED".equals(o.state)) {
            Taxi best = null;
            for (Taxi t : fleet) {
                if (t.order == null && t.premium == o.premium
                        && (best == null || Json.metres(o.lat, o.lon, t.lat, t.lon) < Json.metres(o.lat, o.lon, best.lat, best.lon))) best = t;
            }
            if (best == null) {
                o.state = "TIMEDOUT";
            } else {
                best.order = o;
                o.taxi = best;
                o.state = "ACCEPTED";
            }
        }
        String text = "FINISHED".equals(o.state) ? "ALREADY_FINISHED" : "TIMEDOUT".equals(o.state) ? "NO_TAXI" : "OK";
        return Json.reply("PZD", text);
    }

    /** PZR: each poll moves an accepted ride one step on. */
    JsonObject realization(Accounts.User user) {
        Order o = current(user.id);
        if (o == null || "TIMEDOUT".equals(o.state)) return Json.fail("S4", "No order");
        Taxi t = o.taxi;
        Double tLat = o.targetLat();
        Double tLon = o.targetLon();
        // No driver acts here; the ride moves on only when the app sends PZR, however much time
        // has passed. With four polls after acceptance, the ride reaches FINISHED. On that last
        // step, the price is fixed, either from the guaranteed price stored under the order's
        // priceHash or from fare(). Without a target, fare() uses a nominal 3000 m.
        switch (o.state) {
            case "ACCEPTED":
                o.state = "PICKINGUP";
                t.moveTo(o.lat, o.lon, 0.5);
                break;
            case "PICKINGUP":
                o.state = "WAITING";
                t.moveTo(o.lat, o.lon, 1);
                break;
            case "WAITING":
                o.state = "INPROGRESS";
                if (tLat != null) t.moveTo(tLat, tLon, 0.5);
                break;
            case "INPROGRESS":
                o.state = "FINISHED";
                if (tLat != null) t.moveTo(tLat, tLon, 1);
                Integer price = guaranteed.get(Json.str(o.params, "priceHash"));
                o.cost = price != null ? price : fare(tLat == null ? 3000 : Json.metres(o.lat, o.lon, tLat, tLon), o.premium, night(o.created));
                t.order = null;
                chargeCard(o);
                break;
            default:
                break;
        }
        if (o.blikCodeAsked) return Json.reply("MPQ", Json.obj("datatype", "ExternalPaymentNeeds", "question", "BLIK_AUTHCODE"));
        return Json.reply("PZRO", pzro(o));
    }

    /** A card is charged when its ride ends; the payment operator is not rebuilt, so the charge fails. */
    private static void chargeCard(Order o) {
        if ("FINISHED".equals(o.state) && "EXT_BLUE_MEDIA".equals(o.payment) && !"Blik".equals(o.paymentAppId)) o.paid = false;
    }

    private JsonObject pzro(Order o) {
        Taxi t = o.taxi;
        int discount = o.promo == null || o.cost == null ? 0 : o.promo.discount(o.cost);
        JsonObject p = o.params;
        return Json.obj("datatype", "OrderRealization", "orderId", o.id, "state", "ACCEPTED".equals(o.state) ? null : o.state,
                "finished", "FINISHED".equals(o.state) && (!MOBILE_PAYMENTS.contains(o.payment) || Boolean.TRUE.equals(o.paid)), "latitude", t == null ? null : t.lat, "longitude", t == null ? null : t.lon,
                "sLatitude", o.lat, "sLongitude", o.lon, "city", Json.str(p, "city"), "street", Json.str(p, "street"),
                "buildingNumber", Json.str(p, "buildingNumber"), "tLatitude", o.targetLat(), "tLongitude", o.targetLon(),
                "tCity", Json.str(o.target, "city"), "tStreet", Json.str(o.target, "street"),
                "tBuildingNumber", Json.str(o.target, "buildingNumber") != null ? Json.str(o.target, "buildingNumber") : Json.str(o.target, "streetNumber"),
                "driverName", t == null ? null : t.driver, "driverPhone", t == null ? null : t.phone, "driverId", t == null ? null : t.id,
                "driverCorporationName", "Valritia", "taxiConfig", t == null ? null : t.config(),
                "cost", o.cost == null ? null : o.cost - discount, "realCost", o.cost, "discount", o.cost == null ? null : discount,
                "tip", o.tip, "promo", o.promo != null, "payment", o.payment, "paymentAppId", o.paymentAppId,
                "extPaymentSuccess", o.paid, "persons", p.get("persons"), "carClasses", p.get("carClasses"), "filters", p.get("filter"),
                "orderCarClass", o.premium ? "PREMIUM" : "ECONOMIC", "guaranteedPrice", guaranteed.get(Json.str(p, "priceHash")),
                "fromFutureOrder", o.foTime != null, "rating", o.rating == null ? 0 : o.rating, "hint", p.get("hint"),
                "lastChatMessageTimestamp", o.chat.isEmpty() ? null : o.chat.get(o.chat.size() - 1).get("sent"));
    }

    JsonObject orderState(Accounts.User user, JsonObject params) {
        Order o = orders.get(Json.lng(params, "id"));
        if (o == null || !o.userId.equals(user.id) || "PCANCELED".equals(o.state)) return Json.ok(null);
        return Json.reply("PZRO", pzro(o));
    }

    JsonObject cancel(Accounts.User user, String reason) {
        Order o = current(user.id);
        if (o == null || LIVE.indexOf(o.state) < 0) return Json.fail("S4", "No order to cancel");
        if ("INPROGRESS".equals(o.state)) return Json.fail("S7", "The ride has already started");
        o.state = "PCANCELED";
        if (o.taxi != null) o.taxi.order = null;
        return Json.ok(null);
    }

    JsonObject cancelFutureOrder(Accounts.User user) {
        Order o = future(user.id);
        if (o == null || !"FUTURE".equals(o.state)) return Json.fail("S4", "No planned order");
        orders.remove(o.id);
        return Json.ok(null);
    }

    JsonObject futureOrderDetails(Accounts.User user, long foId) {
        Order o = orders.get(foId);
        if (o == null || !o.userId.equals(user.id) || o.foTime == null) return Json.fail("S4", "No planned order");
        JsonObject data = o.params.deepCopy();
        data.addProperty("datatype", "OrderData");
        return Json.reply("PGFO_RESP", data);
    }

    JsonObject promoCodeInRide(Accounts.User user, Accounts.Promo promo, String code) {
        Order o = current(user.id);
        boolean open = o != null && LIVE.contains(o.state);
        if (code == null) {
            if (!open) return Json.fail("S4", "No order in progress");
            o.promo = null;
            return Json.ok(null);
        }
        if (promo == null) return Json.reply("S4", Accounts.promoEntity(null, "Unknown promo code"));
        if (!open) return Json.fail("S6", "No order in progress");
        o.promo = promo;
        return Json.ok(Accounts.promoEntity(promo, "Promo code added to the ride"));
    }

    JsonObject rate(Accounts.User user, JsonObject params, Long orderId) {
        Long rating = Json.lng(params, "rating");
        if (rating == null || rating < 1 || rating > 5) return Json.fail("S7", "The rating must be 1 to 5");
        Long made = Json.lng(params, "makeOrderTime");
        for (Order o : orders.values()) {
            if (o.userId.equals(user.id) && "FINISHED".equals(o.state) && (orderId != null ? orderId == o.id : made != null && made == o.created)) {
                o.rating = rating.intValue();
                o.comment = Json.str(params, "comment");
                o.tags = params.get("tags");
                return Json.ok(null);
            }
        }
        return Json.fail("S7", "Unknown ride");
    }

    private List<Order> finished(String userId) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders.values()) if (o.userId.equals(userId) && "FINISHED".equals(o.state)) list.add(0, o);
        return list;
    }

    JsonObject history(Accounts.User user, JsonObject params) {
        List<Order> done = finished(user.id);
        long perPage = Json.lng(params, "perPage") == null ? 20 : Math.max(1, Json.lng(params, "perPage"));
        long page = Json.lng(params, "page") == null ? 1 : Json.lng(params, "page");
        List<JsonObject> courses = new ArrayList<>();
        for (int i = (int) ((page - 1) * perPage); i < done.size() && i < page * perPage; i++) {
            Order o = done.get(i);
            courses.add(Json.obj("date", o.created, "address", address(o.params, ""), "targetAddress", address(o.target, ""),
                    "price", o.cost - (o.promo == null ? 0 : o.promo.discount(o.cost)), "orderRating", o.rating, "premium", o.premium, "carBrand", o.taxi.brand,
                    "carModel", o.taxi.model, "carColor", o.taxi.color));
        }
        return Json.reply("PHIST_RSP", Json.obj("datatype", "HistoricalCourses", "courses", courses));
    }

    JsonObject historyDetails(Accounts.User user, JsonObject params) {
        Long made = Json.lng(params, "makeOrderTime");
        for (Order o : finished(user.id)) {
            if (made != null && made == o.created) {
                int discount = o.promo == null ? 0 : o.promo.discount(o.cost);
                return Json.reply("PHIST_DET_RSP", Json.obj("datatype", "HistoricalCourseDetails", "orderId", o.id, "date", o.created,
                        "address", address(o.params, ""), "targetAddress", address(o.target, ""), "price", o.cost - discount,
                        "realCost", o.cost, "discount", discount, "tip", o.tip, "initialCharge", INITIAL_CHARGE, "payment", o.payment,
                        "paymentAppId", o.paymentAppId, "promo", o.promo != null, "driversFullname", o.taxi.driver, "config", o.taxi.config(),
                        "sLatitude", o.lat, "sLongitude", o.lon, "tLatitude", o.targetLat(), "tLongitude", o.targetLon(),
                        "orderRating", o.rating, "comment", o.comment, "tags", o.tags, "rating", 4.8));
            }
        }
        return Json.fail("S7", "Unknown ride");
    }

    JsonObject chat(Accounts.User user, JsonObject params) {
        if (Json.bool(params, "getTemplates")) return Json.reply("P_CHAT_RESP", Json.obj("datatype", "ChatResponse", "templates", TEMPLATES));
        Order o = current(user.id);
        if (o == null || o.taxi == null || !LIVE.contains(o.state)) return Json.fail("S7", "No ride in progress");
        String message = Json.str(params, "newMessage");
        if (message != null) {
            o.chat.add(Json.obj("sent", System.currentTimeMillis(), "message", message, "senderType", "MOBILE_USER"));
            return Json.reply("P_CHAT_RESP", Json.obj("datatype", "ChatResponse"));
        }
        long after = Json.lng(params, "lastMessageTime") == null ? 0 : Json.lng(params, "lastMessageTime");
        List<JsonObject> newer = new ArrayList<>();
        for (JsonObject m : o.chat) if (m.get("sent").getAsLong() > after) newer.add(m);
        return Json.reply("P_CHAT_RESP", Json.obj("datatype", "ChatResponse", "chatMessages", newer));
    }

    JsonObject changePayment(Accounts.User user, JsonObject params) {
        String type = Json.str(params, "paymentType");
        if (type == null) return Json.fail("S7", "Missing payment type");
        Order o = current(user.id);
        if (o != null && (LIVE.contains(o.state) || "FINISHED".equals(o.state) && !Boolean.TRUE.equals(o.paid))) {
            o.payment = type;
            o.paymentAppId = Json.str(params, "paymentAppId");
            o.paid = null;
            o.blikCodeAsked = false;
            chargeCard(o);
        }
        return Json.ok(null);
    }

    /**
     * The payment operator is not rebuilt: a mobile payment is taken and stays unpaid. A BLIK payment
     * started without a code or an alias is first asked for its code (MPQ at the next status poll).
     */
    JsonObject startPayment(Accounts.User user, JsonObject params) {
        Order o = current(user.id);
        if (o == null || !"FINISHED".equals(o.state)) return Json.fail("S7", "No ride to pay for");
        if ("CASH".equals(o.payment)) return Json.fail("S7", "This ride is paid in cash");
        Long tip = Json.lng(params, "tip");
        o.tip = tip == null ? 0 : tip.intValue();
        o.blikCodeAsked = "Blik".equals(o.paymentAppId) && Json.str(params, "blikAuthCode") == null && Json.str(params, "blikAmKey") == null;
        o.paid = o.blikCodeAsked ? null : false;
        return Json.ok(null);
    }
}
