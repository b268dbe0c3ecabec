/*
 * Stand-in for the taxi backend (the passenger API that valritia.backendUrl names), a server that
 * cannot be had here. Own code written from the app's callers (connection/base/RequestMessage,
 * ClientRequestMessage, RequestMessageType, domain/network/core/ResponseContainer,
 * ResponseDataDeserializer, ResponseFactory). One POST endpoint on 127.0.0.1 takes the JSON
 * envelope and answers as a ResponseContainer: "type" (S5 = ok), "data" with its "datatype",
 * "sessionKey", "exceptionCause", "orders" and "foData". Every answer is computed from what was
 * sent and from what Accounts and Rides hold in memory.
 */
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import stub.braintree.BraintreeGateway;

public class BackendServer {

    static final Gson GSON = new Gson();
    static final String PATH = "/taxi-mobile-web/passenger";

    /** Message types that act on a logged-in passenger: without a live session they get S3. */
    private static final Set<String> NEEDS_SESSION = new HashSet<>(Arrays.asList(
            "LOGOUT", "PDC", "PPC", "PUK", "PG_RODO", "PC_RODO", "PCS_REQ", "PSBP", "PABP", "PC", "PCPC",
            "P_ADR_LOAD", "P_ADR_MNG", "PZ", "PZC", "PZR", "PZA", "PTA", "PZO", "PSZ", "PGFO_REQ",
            "PHIST", "PHIST_DET", "P_CHAT_REQ", "P_DEF_PAYMENT", "PCP", "PSP", "PRPT", "PROVIDER_INIT",
            "BT_PAYMENT_MANAGE", "PINNED_CARDS_REQ", "ADD_DCB", "DCB_RESERVE", "P_DATA_GET"));

    final Accounts accounts = new Accounts();
    final Rides rides = new Rides();
    private final HttpServer server;
    private final BraintreeGateway braintree;

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(PATH, this::handle);
        braintree = new BraintreeGateway("http://127.0.0.1:" + server.getAddress().getPort() + BraintreeGateway.PATH);
        server.createContext(BraintreeGateway.PATH, braintree::handle);
        server.start();
    }

    /** Starts the stand-in on the given port (0 picks a free one). */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    /** The value for valritia.backendUrl. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    /** The provider a push token was registered with, null for a token never sent. */
    public synchronized String pushTokenProvider(String token) {
        return accounts.pushTokens.get(token);
    }

    public void stop() {
        server.stop(0);
    }

    /** Usage: BackendServer [port]. Prints the URL to pass as -Dvalritia.backendUrl. */
    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0).url());
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonObject reply = null;
        try (InputStream in = exchange.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            if (!"POST".equals(exchange.getRequestMethod())) {
                status = 405;
            } else {
                JsonObject request = JsonParser.parseString(body).getAsJsonObject();
                synchronized (this) {
                    reply = answer(request);
                }
            }
        } catch (RuntimeException e) {
            status = 400;
        }
        byte[] bytes = reply == null ? new byte[0] : GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    JsonObject answer(JsonObject request) {
        String type = Json.str(request, "type");
        JsonElement data = request.get("data");
        Accounts.User user = accounts.bySession(Json.str(request, "sessionKey"));
        JsonObject reply;
        if (type == null) {
            reply = Json.fail("S2", "Unknown message type");
        } else if (user == null && NEEDS_SESSION.contains(type)) {
            reply = Json.fail("S3", "Session expired");
        } else {
            reply = dispatch(type, request, data, user);
        }
        reply.addProperty("responseToType", type);
        reply.addProperty("creationDate", System.currentTimeMillis());
        if (request.has("number")) reply.add("responseToNumber", request.get("number"));
        Accounts.User current = accounts.byId(user != null ? user.id : Json.str(reply.get("data"), "userId"));
        if (current != null && "LOGIN_OK".equals(Json.str(reply, "type"))) reply.getAsJsonObject("data").add("unrated", rides.unrated(current.id));
        if (current != null) {
            if (!reply.has("orders")) reply.add("orders", rides.ordersOf(current.id));
            if (!reply.has("foData") && rides.futureOrderOf(current.id) != null) reply.add("foData", rides.futureOrderOf(current.id));
        }
        return reply;
    }

    private JsonObject dispatch(String type, JsonObject request, JsonElement data, Accounts.User user) {
        JsonObject params = data != null && data.isJsonObject() ? data.getAsJsonObject() : new JsonObject();
        Double lat = Json.dbl(request, "latitude");
        Double lon = Json.dbl(request, "longitude");
        switch (type) {
            case "LOGIN_PRIVATE": return accounts.login(params, "PRIVATE");
            case "LOGIN": return accounts.login(params, "BUSINESS");
            case "LOGIN_VOUCHER": return accounts.login(params, "VOUCHER");
            case "LOGIN_TOKEN": return accounts.loginToken(params);
            case "REGISTER_PRIVATE": return accounts.register(params);
            case "REGISTER_TOKEN": return accounts.registerToken(params);
            case "LOGOUT": return accounts.logout(Json.str(request, "sessionKey"));
            case "EV": return accounts.accountExists(params);
            case "VN": return accounts.verifyPhone(params);
            case "RESET_PASSWORD": return accounts.resetPassword(params);
            case "PDC": return accounts.changeUserData(user, params);
            case "PPC": return accounts.changePassword(user, params);
            case "PUK": rides.forget(user.id); return accounts.delete(user);
            case "PG_RODO": return accounts.consents(user);
            case "PC_RODO": return accounts.setConsent(user, params);
            case "PN": return accounts.pushToken(user, params);
            case "PCS_REQ": return data == null ? accounts.charity(user) : accounts.setCharity(user, params);
            case "PSBP": return accounts.projects(user, params);
            case "PABP": return accounts.addProject(user, data);
            case "P_ADR_LOAD": return accounts.addresses(user);
            case "P_ADR_MNG": return accounts.manageAddress(user, params);
            case "PC": return accounts.addPromoCode(user, params);
            case "PCPC": return rides.promoCodeInRide(user, accounts.promo(Json.str(params, "code")), Json.str(params, "code"));
            case "P_DEF_PAYMENT": return accounts.defaultPayment(user, params);
            case "PINNED_CARDS_REQ": return accounts.cards(user, data == null ? null : params);
            case "BT_PAYMENT_MANAGE": return accounts.braintreeMethods(params);
            case "PROVIDER_INIT": return accounts.providerInit(params, braintree.clientToken());
            case "PRPT": return Json.ok(null);
            case "ADD_DCB": return Json.reply("ADD_DCB_RESP", Json.obj("datatype", "AddDcbPayment", "errorMessage", "Carrier billing is not available"));
            case "DCB_RESERVE": return Json.reply("DCB_RESERVE_RESP", Json.obj("datatype", "DcbReserve", "errorMessage", "Carrier billing is not available"));
            case "P_DATA_GET": return accounts.appData(user);
            case "PROMOTIONAL_ICON": return Json.ok(Json.obj("datatype", "PromotionalIconData", "promotionalIconAndDriverIds", new JsonObject()));
            case "PST": return rides.taxis(user, lat, lon);
            case "PDS": return rides.zones();
            case "PGC": return rides.chargeConfig();
            case "PPI": return rides.tariff();
            case "PCGPS": return rides.guaranteedPrices(data, lat, lon, accounts.promo(Json.str(data, "code")));
            case "PZ": {
                String code = Json.str(params, "code");
                if (code != null && accounts.promo(code) == null) return Json.fail("S6", "Unknown promo code: " + code);
                return rides.order(user, params, accounts.promo(code));
            }
            case "PZC": return rides.orderingStatus(user);
            case "PZR": return rides.realization(user);
            case "PSZ": return rides.orderState(user, params);
            case "PZA": return rides.cancel(user, data == null || data.isJsonNull() ? null : data.getAsString());
            case "PTA": return rides.cancelFutureOrder(user);
            case "PGFO_REQ": return rides.futureOrderDetails(user, data == null || !data.isJsonPrimitive() ? -1 : data.getAsLong());
            case "PZO": return rides.rate(user, params, Json.lng(request, "orderId"));
            case "PHIST": return rides.history(user, params);
            case "PHIST_DET": return rides.historyDetails(user, params);
            case "P_CHAT_REQ": return rides.chat(user, params);
            case "PCP": return rides.changePayment(user, params);
            case "PSP": return rides.startPayment(user, params);
            default: return Json.fail("S2", type + " is not handled");
        }
    }
}
