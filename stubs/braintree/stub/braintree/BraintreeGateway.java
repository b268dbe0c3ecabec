/*
 * Stand-in for the Braintree gateway's client API, a payment provider that is not rebuilt: the
 * configuration that the Braintree v4 client fetches through the client token that the stand-in
 * backend hands out (PROVIDER_INIT for EXT_MOBILE_PAYPAL), enabling PayPal and Google Pay, and a
 * vault that holds no payment methods. PayPal's set-up gets an approval address here that approves
 * nothing: it sends the browser back to the app's cancel address. It takes no payment: every other
 * request is refused.
 * Served by stub.backend.BackendServer under /braintree on the same port.
 */
package stub.braintree;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

public class BraintreeGateway {

    public static final String PATH = "/braintree";
    private final String baseUrl;

    /** baseUrl: where this is served, e.g. http://127.0.0.1:8080/braintree. */
    public BraintreeGateway(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /** A client token: base64 JSON naming the configuration URL, with a fresh fingerprint. */
    public String clientToken() {
        JsonObject token = new JsonObject();
        token.addProperty("configUrl", baseUrl + "/configuration");
        token.addProperty("authorizationFingerprint", UUID.randomUUID().toString());
        return Base64.getEncoder().encodeToString(token.toString().getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject configuration() {
        JsonObject config = new JsonObject();
        config.addProperty("clientApiUrl", baseUrl);
        config.addProperty("environment", "development");
        config.addProperty("merchantId", "valritia");
        config.addProperty("paypalEnabled", true);
        JsonObject paypal = new JsonObject();
        paypal.addProperty("displayName", "Valritia");
        paypal.addProperty("environment", "offline");
        config.add("paypal", paypal);
        JsonObject googlePay = new JsonObject();
        googlePay.addProperty("enabled", true);
        googlePay.addProperty("environment", "sandbox");
        googlePay.addProperty("displayName", "Valritia");
        config.add("androidPay", googlePay);
        return config;
    }

    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(PATH.length());
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        int status = 200;
        JsonObject reply;
        if ("/paypal/approve".equals(path)) {
            String query = exchange.getRequestURI().getRawQuery();
            String cancel = URLDecoder.decode(query.substring(query.indexOf("cancel=") + "cancel=".length()), StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Location", cancel);
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
            return;
        } else if ("/v1/paypal_hermes/setup_billing_agreement".equals(path)) {
            String cancel = JsonParser.parseString(body).getAsJsonObject().get("cancel_url").getAsString();
            JsonObject setup = new JsonObject();
            setup.addProperty("approvalUrl", baseUrl + "/paypal/approve?ba_token=BA-" + UUID.randomUUID()
                    + "&cancel=" + URLEncoder.encode(cancel, StandardCharsets.UTF_8));
            reply = new JsonObject();
            reply.add("agreementSetup", setup);
        } else if ("/configuration".equals(path)) {
            reply = configuration();
        } else if ("/v1/payment_methods".equals(path) && "GET".equals(exchange.getRequestMethod())) {
            reply = new JsonObject();
            reply.add("paymentMethods", new JsonArray());
        } else {
            status = 422;
            reply = new JsonObject();
            JsonObject error = new JsonObject();
            error.addProperty("message", "Payments are not processed by this stand-in");
            reply.add("error", error);
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
