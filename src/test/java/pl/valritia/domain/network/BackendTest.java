/*
 * Runs a JDK HttpServer on a loopback port that the system picks, points the app's backend URL
 * property at it, and drives interactors taken from the app component. Every request body is
 * parsed into received in arrival order, and every request gets the current reply string, so each
 * test sets reply before the call it answers. startServer sets the property before it gets the
 * component.
 */
package pl.valritia.domain.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static pl.valritia.RxTestUtils.await;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import pl.valritia.ValritiaApplication;
import pl.valritia.data.LoginDto;
import pl.valritia.dbRoom.AddressType;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.model.MyLocationPack;
import pl.valritia.domain.network.exceptions.AppUpdateRequiredException;
import pl.valritia.domain.network.exceptions.PhoneNotVerifiedException;
import pl.valritia.domain.network.exceptions.SessionExpiredException;
import pl.valritia.mangers.UserManager;

/** Requests through BackendHttpClient to a server on this machine, as the component joins the services. */
@RunWith(RobolectricTestRunner.class)
public class BackendTest {

    private HttpServer server;
    /**
     * Request bodies in arrival order, indexed by call count: get(2) is a test's third request.
     */
    private final List<JsonObject> received = new ArrayList<>();
    /**
     * Read by the handler on each request, so it must be set before any call.
     */
    private String reply;
    private AppComponent component;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the OS choose a free port, read back below; a backlog of 0 leaves the system
        // default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // The context "/" matches every path, so whatever the client appends to /passenger reaches
        // this handler.
        server.createContext("/", exchange -> {
            // Each request body must be a JSON object; anything else makes the parse throw inside
            // the handler.
            received.add(JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject());
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            // The body's byte length is known in advance, so the response is sent with a fixed
            // length.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty("valritia.backendUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/passenger");
        component = ValritiaApplication.getComponent(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        // Cleared so that later test classes do not send requests to this stopped server.
        System.clearProperty("valritia.backendUrl");
        server.stop(0);
    }

    @Test
    public void sendsTheEnvelopeAndReadsTheDataByItsDatatype() throws Exception {
        // The session stored on the user must be copied into the request's sessionKey, checked
        // below.
        ValritiaApplication.getUserManager().getUser().setSession("session-1");
        // An S5 envelope whose data names its payload class in datatype; the one address is typed
        // HOME with id 7.
        reply = "{\"type\":\"S5\",\"data\":{\"datatype\":\"PassengerAddresses\",\"addresses\":["
                + "{\"id\":7,\"city\":\"Town\",\"street\":\"Main\",\"streetNumber\":\"5\",\"lat\":52.2,\"lon\":21.0,\"type\":\"HOME\"}]}}";

        MyLocationPack pack = await(component.passengerAddress().getAll().test()).assertNoErrors().values().get(0);

        // get(0) is the only request this test made, the address load.
        JsonObject request = received.get(0);
        assertEquals("P_ADR_LOAD", request.get("type").getAsString());
        assertEquals("session-1", request.get("sessionKey").getAsString());
        assertEquals(ValritiaApplication.getRequestMessageCreator().getPid(), request.get("pid").getAsString());
        assertNotNull(pack.getHome());
        assertEquals("Main", pack.getHome().getStreet());
        assertEquals(AddressType.HOME, pack.getHome().getType());
        assertEquals(Long.valueOf(7), pack.getHome().getId());
    }

    /**
     * Each reply type maps to one exception: S1 to AppUpdateRequiredException, S3 to
     * SessionExpiredException, and S12 during login to PhoneNotVerifiedException.
     */
    @Test
    public void errorRepliesReachTheCallerAsTheAppsExceptions() throws Exception {
        reply = "{\"type\":\"S1\"}";
        await(component.passengerAddress().getAll().test()).assertError(AppUpdateRequiredException.class);

        reply = "{\"type\":\"S3\"}";
        await(component.passengerAddress().getAll().test()).assertError(SessionExpiredException.class);

        reply = "{\"type\":\"S12\"}";
        LoginDto login = new LoginDto.Builder().login("ala@example.com").password("secret").userType(UserManager.UserType.PRIVATE).build();
        await(component.loginIntercator().login(login).test()).assertError(PhoneNotVerifiedException.class);
        // Index 2 is the login, since the two address loads were the first and second requests;
        // its data carries the login name.
        assertEquals("ala@example.com", received.get(2).getAsJsonObject("data").get("login").getAsString());
    }
}
