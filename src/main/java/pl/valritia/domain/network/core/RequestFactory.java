/*
 * Turns app-level inputs (locations, order details, payments, account and chat data) into request
 * objects. The route, matrix, pickup-point, geocode and distance builders return plain params
 * objects that the caller sends itself. All the other public methods return a ClientRequestMessage
 * made by the injected RequestMessageFactory from a RequestMessageType and a payload; the payload
 * may be null, a bare String or number, or a params object. Several types, such as ADD_DCB,
 * PINNED_CARDS_REQ and P_CHAT_REQ, are shared by builders that differ only in which payload fields
 * they fill. The class holds no state besides the factory, so its methods can be called in any
 * order; changePayment also reads the current user from ValritiaApplication.
 */
package pl.valritia.domain.network.core;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.joda.time.DateTime;

import pl.valritia.ValritiaApplication;
import pl.valritia.connection.base.ClientRequestMessage;
import pl.valritia.connection.base.RequestMessageType;
import pl.valritia.data.ChangePaymentData;
import pl.valritia.data.CharitySupportParams;
import pl.valritia.data.CheckEmailExistenceData;
import pl.valritia.data.DirectionsData;
import pl.valritia.data.GeoPoint;
import pl.valritia.data.GeocodeParams;
import pl.valritia.data.LoginDto;
import pl.valritia.data.MyLocation;
import pl.valritia.data.NaviDistanceAndDurationParams;
import pl.valritia.data.OrderDetailsDTO;
import pl.valritia.data.OrderRating;
import pl.valritia.data.PassengerAddressData;
import pl.valritia.data.PaymentData;
import pl.valritia.data.PaymentInfo;
import pl.valritia.data.PaymentType;
import pl.valritia.data.PcgpsParams;
import pl.valritia.data.Point;
import pl.valritia.data.PolylineQuality;
import pl.valritia.data.PriceInfoData;
import pl.valritia.data.ProjectSearchParams;
import pl.valritia.data.PromotionCodeParams;
import pl.valritia.data.RevGeocodeParams;
import pl.valritia.data.TaxiPoint;
import pl.valritia.data.TripsMatrixParams;
import pl.valritia.data.UserAgreementData;
import pl.valritia.data.UserLocation;
import pl.valritia.data.VerificationData;
import pl.valritia.data.chat.ChatDataJson;
import pl.valritia.data.json.AccountExistingVerification;
import pl.valritia.data.json.AddDcbPaymentData;
import pl.valritia.data.json.AuthType;
import pl.valritia.data.json.BraintreeAction;
import pl.valritia.data.json.BraintreeParams;
import pl.valritia.data.json.ChangePasswordParams;
import pl.valritia.data.json.ChangeUserDataParams;
import pl.valritia.data.json.CourseDetailsParams;
import pl.valritia.data.json.DataEditionType;
import pl.valritia.data.json.DataType;
import pl.valritia.data.json.DefaultPayment;
import pl.valritia.data.json.HistoricalCoursesParams;
import pl.valritia.data.json.LatLng;
import pl.valritia.data.json.LoginParams;
import pl.valritia.data.json.LoginTokenRequest;
import pl.valritia.data.json.MapData;
import pl.valritia.data.json.MessagingParams;
import pl.valritia.data.json.OrderBy;
import pl.valritia.data.json.OrderRequest;
import pl.valritia.data.json.PassengerAddressOperation;
import pl.valritia.data.json.PcpParams;
import pl.valritia.data.json.PinnedCardRequestData;
import pl.valritia.data.json.PolylineEncoding;
import pl.valritia.data.json.ProviderInitParams;
import pl.valritia.data.json.PspParams;
import pl.valritia.data.json.PzParams;
import pl.valritia.data.json.RateParams;
import pl.valritia.data.json.RegisterAuthenticatedPassengerRequest;
import pl.valritia.data.json.RegisterParams;
import pl.valritia.data.json.ReserveParams;
import pl.valritia.data.json.ResetPasswordParams;
import pl.valritia.data.json.RouteMatrixDestination;
import pl.valritia.data.json.RouteMatrixOrigin;
import pl.valritia.data.json.RouteMatrixParams;
import pl.valritia.data.json.RouteTravelMode;
import pl.valritia.data.json.RoutesPreferredLocation;
import pl.valritia.data.json.RoutesPreferredParams;
import pl.valritia.data.json.RoutingPreference;
import pl.valritia.data.json.SelectPickupPointsRequest;
import pl.valritia.data.json.TaxiFilterData;
import pl.valritia.data.json.TravelMode;
import pl.valritia.data.json.VerifyPhoneParams;
import pl.valritia.data.json.Waypoint;
import pl.valritia.dbRoom.entity.PromotionCodeEntity;
import pl.valritia.dbRoom.entity.UserEntity;
import pl.valritia.mangers.UserManager;
import pl.valritia.utils.OrderTaxiUtil;
import pl.valritia.utils.PaymentsUtils;

public class RequestFactory {

    /**
     * The only field. Every ClientRequestMessage in this class is built through it, while the
     * route, geocode and matrix builders never touch it.
     */
    private final RequestMessageFactory requestMessageFactory;

    /**
     * Constructor injection via javax.inject. The class keeps no other mutable state, so a single
     * instance can serve all callers.
     */
    @Inject
    public RequestFactory(RequestMessageFactory requestMessageFactory) {
        this.requestMessageFactory = requestMessageFactory;
    }

    /**
     * Builds a two-waypoint routes request from the origin and destination Maps coordinates,
     * asking for an encoded polyline at overview quality. Both coordinates are read directly, so
     * neither may be null.
     */
    public RoutesPreferredParams getDirections(DirectionsData directionsData) {
        RoutesPreferredParams routesPreferredParams = new RoutesPreferredParams();
        routesPreferredParams.setPolylineEncoding(PolylineEncoding.ENCODED_POLYLINE);
        routesPreferredParams.setPolylineQuality(PolylineQuality.OVERVIEW);
        LatLng startLatLng = new LatLng();
        startLatLng.setLatitude(directionsData.getOrigin().latitude);
        startLatLng.setLongitude(directionsData.getOrigin().longitude);
        RoutesPreferredLocation startLocation = new RoutesPreferredLocation();
        startLocation.setLatLng(startLatLng);
        Waypoint start = new Waypoint();
        start.setLocation(startLocation);
        LatLng endLatLng = new LatLng();
        endLatLng.setLatitude(directionsData.getDestination().latitude);
        endLatLng.setLongitude(directionsData.getDestination().longitude);
        RoutesPreferredLocation endLocation = new RoutesPreferredLocation();
        endLocation.setLatLng(endLatLng);
        Waypoint end = new Waypoint();
        end.setLocation(endLocation);
        routesPreferredParams.setOrigin(start);
        routesPreferredParams.setDestination(end);
        // The departure time is set only when a date is present. The calendar's epoch millis
        // become a Joda DateTime in the default time zone, whose toString gives ISO 8601 text with
        // an offset; without a date the field stays unset.
        if (directionsData.getDate() != null)
            routesPreferredParams.setDepartureTime(new DateTime(directionsData.getDate().getTimeInMillis()).toString());
        return routesPreferredParams;
    }

    /**
     * Uses the same nesting as getDirections (LatLng inside RoutesPreferredLocation inside
     * Waypoint), but sets no polyline options and no departure time, so only the two endpoints are
     * sent. Coordinates come from GeoPoint getters rather than from Maps fields.
     */
    public RoutesPreferredParams getDuration(GeoPoint from, GeoPoint to) {
        RoutesPreferredParams routesPreferredParams = new RoutesPreferredParams();

        LatLng startLatLng = new LatLng();
        startLatLng.setLatitude(from.getLat());
        startLatLng.setLongitude(from.getLon());
        RoutesPreferredLocation startLocation = new RoutesPreferredLocation();
        startLocation.setLatLng(startLatLng);
        Waypoint start = new Waypoint();
        start.setLocation(startLocation);

        LatLng endLatLng = new LatLng();
        endLatLng.setLatitude(to.getLat());
        endLatLng.setLongitude(to.getLon());
        RoutesPreferredLocation endLocation = new RoutesPreferredLocation();
        endLocation.setLatLng(endLatLng);
        Waypoint end = new Waypoint();
        end.setLocation(endLocation);

        routesPreferredParams.setOrigin(start);
        routesPreferredParams.setDestination(end);

        return routesPreferredParams;
    }

    /**
     * The taxis are the origins and the user is the single destination, so N taxis give an N×1
     * matrix. For example, three taxis produce three origin entries that all pair with the one
     * user destination. Travel mode TAXI and traffic-aware optimal routing are fixed.
     */
    public RouteMatrixParams getRouteMatrixParams(UserLocation userLocation, List<TaxiPoint> taxiPointList) {
        RouteMatrixParams routeMatrixParams = new RouteMatrixParams();

        // Annimon Stream maps each TaxiPoint through getFromTaxiPoint into a new list and keeps
        // the input order, so origin i corresponds to taxiPointList.get(i). An empty list yields
        // no origins.
        routeMatrixParams.setOrigins(Stream.of(taxiPointList).map(this::getFromTaxiPoint).toList());
        List<RouteMatrixDestination> routeMatrixDestinations = new ArrayList<>();
        routeMatrixDestinations.add(getFromUserLocation(userLocation));
        routeMatrixParams.setDestinations(routeMatrixDestinations);
        routeMatrixParams.setTravelMode(RouteTravelMode.TAXI);
        routeMatrixParams.setRoutingPreference(RoutingPreference.TRAFFIC_AWARE_OPTIMAL);

        return routeMatrixParams;
    }

    /**
     * Wraps the user's coordinates as a matrix destination. Unlike the taxi origins, it sets the
     * side-of-road and vehicle-stopover flags on the waypoint and carries no heading.
     */
    private RouteMatrixDestination getFromUserLocation(UserLocation userLocation) {
        RouteMatrixDestination routeMatrixDestination = new RouteMatrixDestination();
        Waypoint waypoint = new Waypoint();
        RoutesPreferredLocation routesPreferredLocation = new RoutesPreferredLocation();
        LatLng latLng = new LatLng();
        latLng.setLatitude(userLocation.getLatitude());
        latLng.setLongitude(userLocation.getLongitude());
        routesPreferredLocation.setLatLng(latLng);
        waypoint.setLocation(routesPreferredLocation);
        waypoint.setSideOfRoad(true);
        waypoint.setVehicleStopover(true);
        routeMatrixDestination.setWaypoint(waypoint);
        return routeMatrixDestination;
    }

    /**
     * Wraps one taxi's coordinates and heading as a matrix origin. The heading is cast to int,
     * which drops any fractional part; for example, a heading of 271.9 would become 271.
     */
    private RouteMatrixOrigin getFromTaxiPoint(TaxiPoint taxiPoint) {
        RouteMatrixOrigin matrixOrigin = new RouteMatrixOrigin();
        Waypoint waypoint = new Waypoint();
        RoutesPreferredLocation routesPreferredLocation = new RoutesPreferredLocation();
        LatLng latLng = new LatLng();
        latLng.setLatitude(taxiPoint.getLat());
        latLng.setLongitude(taxiPoint.getLon());
        routesPreferredLocation.setLatLng(latLng);
        routesPreferredLocation.setHeading((int) taxiPoint.getHeading());
        waypoint.setLocation(routesPreferredLocation);
        matrixOrigin.setWaypoint(waypoint);
        return matrixOrigin;
    }

    /**
     * Builds a pickup-point query around pickupLocation, which must be non-null because its fields
     * are read. Results are capped at three and ordered by driving ETA from each pickup point to
     * the destination, with driving as the only travel mode and ETA computation turned on.
     */
    public SelectPickupPointsRequest getSuggestedPickupPoints(com.google.android.gms.maps.model.LatLng pickupLocation,
            com.google.android.gms.maps.model.LatLng destination) {
        SelectPickupPointsRequest params = new SelectPickupPointsRequest();
        LatLng searchLocation = new LatLng();
        searchLocation.setLatitude(pickupLocation.latitude);
        searchLocation.setLongitude(pickupLocation.longitude);
        params.setSearchLocation(searchLocation);
        // The destination is optional and is left unset when null. The order-by setting that
        // refers to it is still sent either way.
        if (destination!=null) {
            LatLng loc = new LatLng();
            loc.setLatitude(destination.latitude);
            loc.setLongitude(destination.longitude);
            params.setDestination(loc);
        }
        params.setMaxResults(3);
        params.setOrderBy(OrderBy.DRIVING_ETA_FROM_PICKUP_POINT_TO_DESTINATION);
        params.setTravelModes(Collections.singletonList(TravelMode.DRIVING));
        params.setComputeDrivingEta(true);
        return params;
    }

    /**
     * The start point is the user location and the end points are the taxis, so N taxis give N end
     * points in input order.
     */
    public TripsMatrixParams getTripMatrixData(UserLocation userLocation, List<TaxiPoint> taxiPointList) {
        TripsMatrixParams setMatrixDataParams = new TripsMatrixParams();
        pl.valritia.data.Point point = new pl.valritia.data.Point();
        point.setLat(userLocation.getLatitude());
        point.setLon(userLocation.getLongitude());
        setMatrixDataParams.setStartPoint(point);
        // The lambda only casts each TaxiPoint to Point, so the same objects go into the list
        // without copying.
        setMatrixDataParams.setEndPoints(Stream.of(taxiPointList).map(taxiPoint -> (Point)taxiPoint).toList());

        return setMatrixDataParams;
    }

    /**
     * The direction is the reverse of the list overload: the taxi is the start and the user is the
     * single end point. Both coordinates are copied into fresh Point instances.
     */
    public TripsMatrixParams getTripMatrixData(GeoPoint userLocation, GeoPoint taxiPoint) {
        TripsMatrixParams setMatrixDataParams = new TripsMatrixParams();
        pl.valritia.data.Point point = new pl.valritia.data.Point();
        point.setLat(taxiPoint.getLat());
        point.setLon(taxiPoint.getLon());
        setMatrixDataParams.setStartPoint(point);
        setMatrixDataParams.setEndPoints(Collections.singletonList(new pl.valritia.data.Point(userLocation.getLat(), userLocation.getLon())));
        return setMatrixDataParams;
    }

    /**
     * Copies latitude and longitude into a new Point; no other reverse-geocode options are set.
     */
    public RevGeocodeParams getRevGeocodePrams(GeoPoint point) {
        RevGeocodeParams revGeocodeParams = new RevGeocodeParams();
        pl.valritia.data.Point geoPoint = new pl.valritia.data.Point();
        geoPoint.setLat(point.getLat());
        geoPoint.setLon(point.getLon());

        revGeocodeParams.setPoint(geoPoint);
        return revGeocodeParams;
    }

    /**
     * The search text is passed through as given. A null userLocation sends Point.UNKNOWN in place
     * of coordinates, so a request is still built without a location.
     */
    public GeocodeParams getGeocodeParams(String searchText, UserLocation userLocation) {
        GeocodeParams geocodeParams = new GeocodeParams();
        geocodeParams.setText(searchText);
        geocodeParams.setPoint(userLocation != null ? new pl.valritia.data.Point(userLocation.getLatitude(), userLocation.getLongitude()) : pl.valritia.data.Point.UNKNOWN);
        return geocodeParams;
    }

    /**
     * Sends exactly two points, in order from the start to the end, each as a fresh Point copy.
     */
    public NaviDistanceAndDurationParams distanceAndDuration(GeoPoint from, GeoPoint to) {
        NaviDistanceAndDurationParams naviDistanceAndDurationParams = new NaviDistanceAndDurationParams();
        ArrayList<pl.valritia.data.Point> points = new ArrayList<>();
        points.add(new pl.valritia.data.Point(from.getLat(), from.getLon()));
        points.add(new pl.valritia.data.Point(to.getLat(), to.getLon()));
        naviDistanceAndDurationParams.setPoints(points);
        return naviDistanceAndDurationParams;
    }

    /**
     * From here on, every method returns a ClientRequestMessage. A null payload means the message
     * type alone expresses the request.
     */
    public ClientRequestMessage getPassengerAddresses() {
        return requestMessageFactory.createAuthorized(RequestMessageType.P_ADR_LOAD, null);
    }

    public ClientRequestMessage getAppData() {
        return requestMessageFactory.createAuthorized(RequestMessageType.P_DATA_GET, null);
    }

    /**
     * Built with createUnauthorized, unlike the neighbouring data and payment requests.
     */
    public ClientRequestMessage getChargeConfig() {
        return requestMessageFactory.createUnauthorized(RequestMessageType.PGC, null);
    }

    /**
     * Shares BT_PAYMENT_MANAGE with removeBraintreePayment. The GET_PAYMENT_METHODS action is what
     * tells the two apart, and no token is sent here.
     */
    public ClientRequestMessage getPaymentDataForRemove() {
        BraintreeParams braintreeParams = new BraintreeParams();
        braintreeParams.setAction(BraintreeAction.GET_PAYMENT_METHODS);
        return requestMessageFactory.createAuthorized(RequestMessageType.BT_PAYMENT_MANAGE, braintreeParams);
    }

    /**
     * Sends a null payload under PINNED_CARDS_REQ. setTeldaTorDefaultCard and removeTeldaTorCard
     * reuse the same type with one id field filled.
     */
    public ClientRequestMessage getTeldaTorCards() {
        return requestMessageFactory.createAuthorized(RequestMessageType.PINNED_CARDS_REQ, null);
    }

    /**
     * Same type as getPaymentDataForRemove, but with the DELETE_PAYMENT_METHOD action and the
     * token identifying the method.
     */
    public ClientRequestMessage removeBraintreePayment(String token) {
        BraintreeParams braintreeParams = new BraintreeParams();
        braintreeParams.setAction(BraintreeAction.DELETE_PAYMENT_METHOD);
        braintreeParams.setToken(token);
        return requestMessageFactory.createAuthorized(RequestMessageType.BT_PAYMENT_MANAGE, braintreeParams);
    }

    /**
     * Only the default-card id is set and the remove id stays unset, which is the only difference
     * from removeTeldaTorCard.
     */
    public ClientRequestMessage setTeldaTorDefaultCard(long cardId) {
        PinnedCardRequestData requestData = new PinnedCardRequestData();
        requestData.setDefaultCardId(cardId);
        return requestMessageFactory.createAuthorized(RequestMessageType.PINNED_CARDS_REQ, requestData);
    }

    public ClientRequestMessage removeTeldaTorCard(long cardId) {
        PinnedCardRequestData requestData = new PinnedCardRequestData();
        requestData.setRemoveCardId(cardId);
        return requestMessageFactory.createAuthorized(RequestMessageType.PINNED_CARDS_REQ, requestData);
    }

    /**
     * Sends the enum constant's name() as text, so a null payment throws NullPointerException
     * before any message is built.
     */
    public ClientRequestMessage getInitHash(PaymentType payment) {
        ProviderInitParams providerInitParams = new ProviderInitParams();
        providerInitParams.setPayment(payment.name());
        return requestMessageFactory.createAuthorized(RequestMessageType.PROVIDER_INIT, providerInitParams);
    }

    /**
     * Builds the same PROVIDER_INIT request as getInitHash, but with a fixed PaymentType constant
     * instead of one chosen by the caller.
     */
    public ClientRequestMessage getTeldaTorConfigData() {
        ProviderInitParams providerInitParams = new ProviderInitParams();
        providerInitParams.setPayment(PaymentType.EXT_BLUE_MEDIA.name());
        return requestMessageFactory.createAuthorized(RequestMessageType.PROVIDER_INIT, providerInitParams);
    }

    /**
     * Like getTeldaTorConfigData, but uses another fixed PaymentType and attaches the caller's
     * initHash.
     */
    public ClientRequestMessage getClientToken(String initHash) {
        ProviderInitParams providerInitParams = new ProviderInitParams();
        providerInitParams.setPayment(PaymentType.EXT_MOBILE_PAYPAL.name());
        providerInitParams.setInitHash(initHash);
        return requestMessageFactory.createAuthorized(RequestMessageType.PROVIDER_INIT, providerInitParams);
    }

    /**
     * The make-order time is handed unchanged to the CourseDetailsParams constructor.
     */
    public ClientRequestMessage getCourseDetailsParams(Long makeOrderTime) {
        CourseDetailsParams courseDetailsParams = new CourseDetailsParams(makeOrderTime);
        return requestMessageFactory.createAuthorized(RequestMessageType.PHIST_DET, courseDetailsParams);
    }

    /**
     * orderId is parsed with Long.parseLong, so "123" becomes 123L. A null or non-numeric id
     * throws NumberFormatException before any message is created.
     */
    public ClientRequestMessage getOrderState(String orderId, boolean isArchival) {
        OrderRequest orderRequest = new OrderRequest();
        orderRequest.setId(Long.parseLong(orderId));
        orderRequest.setArchival(isArchival);
        return requestMessageFactory.createAuthorized(RequestMessageType.PSZ, orderRequest);
    }

    /**
     * The simplest ADD_DCB variant, setting only the phone and payment app id. All ADD_DCB
     * builders share AddDcbPaymentData and differ only in which fields they fill.
     */
    public ClientRequestMessage addDcbPayment(String phoneNumber, String paymentAppId) {
        AddDcbPaymentData data = new AddDcbPaymentData();
        data.setPhone(phoneNumber);
        data.setPaymentAppId(paymentAppId);
        return requestMessageFactory.createAuthorized(RequestMessageType.ADD_DCB, data);
    }

    /**
     * A DCB_RESERVE request without a transaction id. waitForReserveDcb sends the same fields plus
     * transactionId.
     */
    public ClientRequestMessage reserveParams(String paymentAppId, String guaranteedPriceHash, String promoCode) {
        ReserveParams reserveParams = new ReserveParams();
        reserveParams.setPaymentAppId(paymentAppId);
        reserveParams.setGuaranteedPriceHash(guaranteedPriceHash);
        reserveParams.setPromoCode(promoCode);
        return requestMessageFactory.createAuthorized(RequestMessageType.DCB_RESERVE, reserveParams);
    }

    public ClientRequestMessage waitForReserveDcb(String paymentAppId, String guaranteedPriceHash, String transactionId, String promoCode) {
        ReserveParams reserveParams = new ReserveParams();
        reserveParams.setPaymentAppId(paymentAppId);
        reserveParams.setGuaranteedPriceHash(guaranteedPriceHash);
        reserveParams.setTransactionId(transactionId);
        reserveParams.setPromoCode(promoCode);
        return requestMessageFactory.createAuthorized(RequestMessageType.DCB_RESERVE, reserveParams);
    }

    /**
     * The fullest ADD_DCB variant: it adds the code, the terms acceptance and the transaction id
     * to the phone and app id.
     */
    public ClientRequestMessage addDcbPayment(String phoneNumber, String code, String paymentAppId, boolean termsAccepted, String transactionId) {
        AddDcbPaymentData data = new AddDcbPaymentData();
        data.setCode(code);
        data.setPaymentAppId(paymentAppId);
        data.setPhone(phoneNumber);
        data.setTermsAccepted(termsAccepted);
        data.setTransactionId(transactionId);
        return requestMessageFactory.createAuthorized(RequestMessageType.ADD_DCB, data);
    }

    /**
     * Sets waitingForResult to true along with the transaction id, and sends no code or terms
     * flag.
     */
    public ClientRequestMessage waitingForDcbResult(String phoneNumber, String paymentAppId, String transactionId) {
        AddDcbPaymentData data = new AddDcbPaymentData();
        data.setWaitingForResult(true);
        data.setPaymentAppId(paymentAppId);
        data.setPhone(phoneNumber);
        data.setTransactionId(transactionId);
        return requestMessageFactory.createAuthorized(RequestMessageType.ADD_DCB, data);
    }

    /**
     * Sets only the app id and the remove flag; the phone is left unset.
     */
    public ClientRequestMessage removeDcbPayment(String paymentAppId) {
        AddDcbPaymentData data = new AddDcbPaymentData();
        data.setPaymentAppId(paymentAppId);
        data.setRemove(true);
        return requestMessageFactory.createAuthorized(RequestMessageType.ADD_DCB, data);
    }

    /**
     * page and perPage pass straight into HistoricalCoursesParams, with no range checks here.
     */
    public ClientRequestMessage searchHistoricalCourses(int page, int perPage) {
        HistoricalCoursesParams params = new HistoricalCoursesParams(page, perPage);
        return requestMessageFactory.createAuthorized(RequestMessageType.PHIST, params);
    }

    public ClientRequestMessage getOrderStatus() {
        return requestMessageFactory.createAuthorized(RequestMessageType.PZR, null);
    }

    public ClientRequestMessage getOrderingStatus() {
        return requestMessageFactory.createAuthorized(RequestMessageType.PZC, null);
    }

    /**
     * The raw foId is the whole payload, with no wrapper object.
     */
    public ClientRequestMessage getFutureOrderData(long foId) {
        return requestMessageFactory.createAuthorized(RequestMessageType.PGFO_REQ, foId);
    }

    /**
     * The message type is derived from the user type through getType. The login, password and A/B
     * test flags go in the payload, and the message is built unauthorized.
     */
    public ClientRequestMessage login(LoginDto loginDto, Map<String, Boolean> abTests) {
        LoginParams loginParams = new LoginParams();
        RequestMessageType type = getType(loginDto.getUserType());
        loginParams.setLogin(loginDto.getLogin());
        loginParams.setPassword(loginDto.getPassword());
        loginParams.setAbTests(abTests);
        return requestMessageFactory.createUnauthorized(type, loginParams);
    }

    /**
     * BUSINESS maps to LOGIN and VOUCHER maps to LOGIN_VOUCHER; every other constant falls through
     * to LOGIN_PRIVATE. A null userType makes the enum switch throw NullPointerException.
     */
    private RequestMessageType getType(UserManager.UserType userType) {
        switch (userType) {
            case BUSINESS:
                return RequestMessageType.LOGIN;
            case VOUCHER:
                return RequestMessageType.LOGIN_VOUCHER;
            default:
                return RequestMessageType.LOGIN_PRIVATE;
        }
    }

    /**
     * The MapData is wrapped in a new TaxiFilterData rather than sent as it is.
     */
    public ClientRequestMessage getAvailableTaxisData(MapData mapData) {
        return requestMessageFactory.createAuthorized(RequestMessageType.PST, new TaxiFilterData(mapData));
    }

    public ClientRequestMessage getPromotionalIcons() {
        return requestMessageFactory.createAuthorized(RequestMessageType.PROMOTIONAL_ICON, null);
    }

    /**
     * Sends the whole address, including its id, with the ADD_EDIT operation. Because the id is
     * passed through unchanged, the same builder serves both create and update.
     */
    public ClientRequestMessage createOrUpdatePassengerAddresses(MyLocation ul) {
        PassengerAddressData passengerAddressData = new PassengerAddressData();
        passengerAddressData.setId(ul.getId());
        passengerAddressData.setCity(ul.getCity());
        passengerAddressData.setLat(ul.getLatitude());
        passengerAddressData.setLon(ul.getLongitude());
        passengerAddressData.setName(ul.getName());
        passengerAddressData.setStreet(ul.getStreet());
        passengerAddressData.setStreetNumber(ul.getStreetNumber());
        passengerAddressData.setOperation(PassengerAddressOperation.ADD_EDIT);
        passengerAddressData.setType(ul.getType());
        return requestMessageFactory.createAuthorized(RequestMessageType.P_ADR_MNG, passengerAddressData);
    }

    /**
     * The hash string is the payload, and the user's latitude and longitude are set on the message
     * itself, outside the payload. userLocation must be non-null.
     */
    public ClientRequestMessage getGuaranteedPrices(String hash, UserLocation userLocation) {
        ClientRequestMessage requestMessage = requestMessageFactory.createAuthorized(RequestMessageType.PCGPS, hash);
        requestMessage.setLatitude(userLocation.getLatitude());
        requestMessage.setLongitude(userLocation.getLongitude());
        return requestMessage;
    }

    /**
     * The payload comes from OrderTaxiUtil.createPcgpsParams. As in the hash overload, the message
     * coordinates come from the DTO's user location.
     */
    public ClientRequestMessage getGuaranteedPrices(OrderDetailsDTO orderDetailsDTO) {
        PcgpsParams pcgpsParams = OrderTaxiUtil.createPcgpsParams(orderDetailsDTO);
        ClientRequestMessage requestMessage = requestMessageFactory.createAuthorized(RequestMessageType.PCGPS, pcgpsParams);
        requestMessage.setLatitude(orderDetailsDTO.getUserLocation().getLatitude());
        requestMessage.setLongitude(orderDetailsDTO.getUserLocation().getLongitude());
        return requestMessage;
    }

    public ClientRequestMessage logout() {
        return requestMessageFactory.createAuthorized(RequestMessageType.LOGOUT, null);
    }

    public ClientRequestMessage cancelFutureOrder() {
        return requestMessageFactory.createAuthorized(RequestMessageType.PTA, null);
    }

    /**
     * The reason string itself is the payload.
     */
    public ClientRequestMessage cancelOrder(String reason) {
        return requestMessageFactory.createAuthorized(RequestMessageType.PZA, reason);
    }

    /**
     * Puts the rating fields in the payload and sets the order id on the message.
     */
    public ClientRequestMessage orderRate(OrderRating orderRating) {
        RateParams params = new RateParams();
        params.setComment(orderRating.getComment());
        params.setRating(orderRating.getRate());
        params.setProject(orderRating.getProject());
        // makeOrderTime is sent only when there is no order id. With orderId 42, the payload
        // carries null and the message carries 42. With a null orderId, the payload carries the
        // make-order time and the message order id is null.
        params.setMakeOrderTime(orderRating.getOrderId() == null? orderRating.getMakeOrderTime(): null);
        params.setTags(orderRating.getTags());
        ClientRequestMessage requestMessage = requestMessageFactory.createAuthorized(RequestMessageType.PZO, params);
        requestMessage.setmOrderId(orderRating.getOrderId());
        return requestMessage;
    }

    /**
     * The message coordinates are copied from the PzParams just built, so they always match the
     * lat/lon inside the order payload.
     */
    public ClientRequestMessage orderTaxi(OrderDetailsDTO orderDetailsDTO) {
        PzParams pzParams = OrderTaxiUtil.createPzParams(orderDetailsDTO);
        ClientRequestMessage message = requestMessageFactory.createAuthorized(RequestMessageType.PZ, pzParams);
        message.setLatitude(pzParams.getLat());
        message.setLongitude(pzParams.getLon());
        return message;
    }

    /**
     * Copies the payment id, payment type and automatic-pay flag from the stored user entity.
     */
    public ClientRequestMessage sendDefaultPaymentToServer(UserEntity user) {
        DefaultPayment defaultPayment = new DefaultPayment();
        defaultPayment.setPaymentId(user.getPaymentId());
        defaultPayment.setPaymentType(user.getPaymentType());
        defaultPayment.setAutomaticPay(user.isAutomaticPay());
        return requestMessageFactory.createAuthorized(RequestMessageType.P_DEF_PAYMENT, defaultPayment);
    }

    /**
     * Converts the app's payment mode to the server payment type through PaymentsUtils, and maps
     * the id to the app id and the nonce to the token.
     */
    public ClientRequestMessage changePayment(PaymentData paymentData) {
        PcpParams paymentDataForChange = new PcpParams();
        paymentDataForChange.setPaymentType(PaymentsUtils.getValritiaPaymentType(paymentData.getType()));
        paymentDataForChange.setPaymentAppId(paymentData.getId());
        paymentDataForChange.setPaymentToken(paymentData.getNonce());
        // The constant-first equals is null-safe, so a null type falls to the else branch. The
        // three listed modes always send automatic charge as false. Every other mode uses the
        // current user's automatic-pay setting, so getUser() must return a user here or
        // isAutomaticPay() throws NullPointerException.
        if (PaymentData.PaymentMode.ANDROID_PAY.equals(paymentData.getType()) || PaymentData.PaymentMode.BLIK.equals(paymentData.getType()) || PaymentData.PaymentMode.PLAY.equals(paymentData.getType())) {
            paymentDataForChange.setAutomaticCharge(false);
        } else
            paymentDataForChange.setAutomaticCharge(ValritiaApplication.getUserManager().getUser().isAutomaticPay());
        return requestMessageFactory.createAuthorized(RequestMessageType.PCP, paymentDataForChange);
    }

    /**
     * Copies the four fields as given, with no mode-based override of automatic charge.
     */
    public ClientRequestMessage changePayment(ChangePaymentData changePaymentData) {
        PcpParams pcpData = new PcpParams();
        pcpData.setAutomaticCharge(changePaymentData.isAutomaticCharge());
        pcpData.setPaymentAppId(changePaymentData.getPaymentAppId());
        pcpData.setPaymentType(changePaymentData.getPayment());
        pcpData.setPaymentToken(changePaymentData.getPaymentToken());
        return requestMessageFactory.createAuthorized(RequestMessageType.PCP, pcpData);
    }

    /**
     * Copies the tip and the provider-specific nonce, key and auth code unchanged. Fields a given
     * method does not use are passed as whatever PaymentInfo holds.
     */
    public ClientRequestMessage startPayment(PaymentInfo paymentInfo) {
        PspParams requestData = new PspParams();
        requestData.setTip(paymentInfo.getTip());
        requestData.setAndroidPayNonce(paymentInfo.getAndroidPayNonce());
        requestData.setBlikAmKey(paymentInfo.getBlikKey());
        requestData.setBlikAuthCode(paymentInfo.getBlikAuthCode());
        return requestMessageFactory.createAuthorized(RequestMessageType.PSP, requestData);
    }

    /**
     * Sends only the id with the REMOVE operation, under the same P_ADR_MNG type as the add/edit
     * builder.
     */
    public ClientRequestMessage removePassengerAddress(MyLocation userLocation) {
        PassengerAddressData passengerAddressData = new PassengerAddressData();
        passengerAddressData.setId(userLocation.getId());
        passengerAddressData.setOperation(PassengerAddressOperation.REMOVE);
        return requestMessageFactory.createAuthorized(RequestMessageType.P_ADR_MNG, passengerAddressData);
    }

    public ClientRequestMessage loginToken(String token, AuthType authType, UserManager.UserType userType) {
        LoginTokenRequest request = new LoginTokenRequest();
        request.setToken(token);
        request.setAuthType(authType);
        // The user type's enum name is sent as text. A null type sets null explicitly instead of
        // calling name() on it.
        if (userType != null) {
            request.setType(userType.name());
        } else request.setType(null);
        return requestMessageFactory.createUnauthorized(RequestMessageType.LOGIN_TOKEN, request);
    }

    public ClientRequestMessage accountExistenceVerification(CheckEmailExistenceData checkEmailExistenceData) {
        AccountExistingVerification request = new AccountExistingVerification();
        request.setEmail(checkEmailExistenceData.getEmail());
        request.setCaptcha(checkEmailExistenceData.getCaptcha());
        // The captcha action is converted with toString, or left null when absent, which avoids a
        // NullPointerException.
        request.setCaptchaAction(checkEmailExistenceData.getCaptchaAction() == null? null: checkEmailExistenceData.getCaptchaAction().toString());
        return requestMessageFactory.createAuthorized(RequestMessageType.EV, request);
    }

    /**
     * Both arguments are optional, and a null argument is sent as null.
     */
    public ClientRequestMessage getTariffConfiguration(Calendar when, com.google.android.gms.maps.model.LatLng where) {
        PriceInfoData payload = new PriceInfoData();
        // Long.valueOf boxes the millis so that the conditional can yield null.
        payload.setWhen(when != null? Long.valueOf(when.getTimeInMillis()): null);
        payload.setWhere(where != null? new pl.valritia.data.Point(where.latitude, where.longitude): null);
        return requestMessageFactory.createAuthorized(RequestMessageType.PPI, payload);

    }

    /**
     * One ChatDataJson shape serves three P_CHAT_REQ requests; this one sets only getTemplates.
     */
    public ClientRequestMessage loadPredefinedChatMessages(){
        ChatDataJson chatDataJson = new ChatDataJson();
        chatDataJson.getTemplates = true;
        return requestMessageFactory.createAuthorized(RequestMessageType.P_CHAT_REQ, chatDataJson);
    }

    /**
     * Sets only newMessage, which keeps this request distinct from the template and history
     * requests.
     */
    public ClientRequestMessage sendMessage (String message) {
        ChatDataJson chatDataJson = new ChatDataJson();
        chatDataJson.newMessage = message;
        return requestMessageFactory.createAuthorized(RequestMessageType.P_CHAT_REQ, chatDataJson);
    }

    /**
     * The agreement number and its value pass through unchanged.
     */
    public ClientRequestMessage sendRodo(int agreement, boolean value) {
        UserAgreementData params = new UserAgreementData();
        params.setAgreement(agreement);
        params.setValue(value);
        return requestMessageFactory.createAuthorized(RequestMessageType.PC_RODO, params);
    }

    /**
     * The business flag is true only for BUSINESS. A null or any other user type gives false,
     * because BUSINESS.equals(null) is false.
     */
    public ClientRequestMessage resetPassword(String email, UserManager.UserType userType) {
        ResetPasswordParams params = new ResetPasswordParams();
        params.setEmail(email);
        params.setBusiness(UserManager.UserType.BUSINESS.equals(userType));
        return requestMessageFactory.createAuthorized(RequestMessageType.RESET_PASSWORD, params);
    }

    /**
     * The second RESET_PASSWORD variant, which adds the verification code and the new password to
     * the email and business flag.
     */
    public ClientRequestMessage resetPassword(String email, String verificationCode, String password, UserManager.UserType userType) {
        ResetPasswordParams params = new ResetPasswordParams();
        params.setPassword(password);
        params.setEmail(email);
        params.setVerificationCode(verificationCode);
        params.setBusiness(UserManager.UserType.BUSINESS.equals(userType));
        return requestMessageFactory.createAuthorized(RequestMessageType.RESET_PASSWORD, params);
    }

    public ClientRequestMessage deleteAccount() {
        return requestMessageFactory.createAuthorized(RequestMessageType.PUK, null);
    }

    public ClientRequestMessage verifyPhoneNumber(VerificationData verificationData) {
        VerifyPhoneParams params = new VerifyPhoneParams();
        params.setPhone(verificationData.getPhone());
        params.setEmail(verificationData.getEmail());
        params.setCode(verificationData.getCode());
        params.setCaptcha(verificationData.getCaptcha());
        params.setCaptchaAction(verificationData.getCaptchaAction());
        return requestMessageFactory.createAuthorized(RequestMessageType.VN, params);
    }


    /**
     * Registration is built with createUnauthorized.
     */
    public ClientRequestMessage register(RegisterParams registerParams) {
        return requestMessageFactory.createUnauthorized(RequestMessageType.REGISTER_PRIVATE, registerParams);
    }

    /**
     * Token-based registration is also unauthorized, and the request object is passed through as
     * it is.
     */
    public ClientRequestMessage registerAuth(RegisterAuthenticatedPassengerRequest request) {
        return requestMessageFactory.createUnauthorized(RequestMessageType.REGISTER_TOKEN, request);
    }

    /**
     * Sends the login with the old and new passwords under PPC; nothing here checks that the two
     * passwords differ.
     */
    public ClientRequestMessage changePasswordParams(String login, String oldPassword, String newPassword) {
        ChangePasswordParams params = new ChangePasswordParams();
        params.setLogin(login);
        params.setOldPass(oldPassword);
        params.setNewPass(newPassword);
        return requestMessageFactory.createAuthorized(RequestMessageType.PPC, params);
    }

    /**
     * A PDC request with no DataEditionType set, which separates plain name and phone edits from
     * the email steps.
     */
    public ClientRequestMessage changeUserData(String firstName, String lastName, String phone) {
        ChangeUserDataParams params = new ChangeUserDataParams();
        params.setFirstName(firstName);
        params.setLastName(lastName);
        params.setPhone(phone);
        return requestMessageFactory.createAuthorized(RequestMessageType.PDC, params);
    }

    /**
     * Email change step one: type EMAIL with the password and the new email, and no code.
     */
    public ClientRequestMessage changeEmailStep1(VerificationData verificationData) {
        ChangeUserDataParams params = new ChangeUserDataParams();
        params.setType(DataEditionType.EMAIL);
        params.setPassword(verificationData.getPassword());
        params.setEmail(verificationData.getEmail() );
        return requestMessageFactory.createAuthorized(RequestMessageType.PDC, params);
    }

    /**
     * Step two repeats the password and email and adds the code under EMAIL_VER. The two steps
     * differ only in the type and the code.
     */
    public ClientRequestMessage changeEmailStep2(VerificationData verificationData) {
        ChangeUserDataParams params = new ChangeUserDataParams();
        params.setType(DataEditionType.EMAIL_VER);
        params.setPassword(verificationData.getPassword());
        params.setEmail(verificationData.getEmail());
        params.setCode(verificationData.getCode());
        return requestMessageFactory.createAuthorized(RequestMessageType.PDC, params);
    }

    /**
     * The token string itself is the payload.
     */
    public ClientRequestMessage refreshPaymentToken(String token) {
        return requestMessageFactory.createAuthorized(RequestMessageType.PRPT, token);
    }

    /**
     * Unauthorized, like login and registration. The token goes through the constructor and the
     * provider through a setter.
     */
    public ClientRequestMessage sendNotificationToken(String token, String provider) {
        MessagingParams params = new MessagingParams(token);
        params.setProvider(provider);
        return requestMessageFactory.createUnauthorized(RequestMessageType.PN, params);
    }

    /**
     * PCS_REQ with a params object; getCharityConfiguration sends the same type with a null
     * payload.
     */
    public ClientRequestMessage sendCharityConfiguration(String subject, String option) {
        CharitySupportParams params = new CharitySupportParams();
        params.setOption(option);
        params.setSubject(subject);
        return requestMessageFactory.createAuthorized(RequestMessageType.PCS_REQ, params);
    }

    /**
     * Sets only lastMessageTime, the third way the shared chat payload is used.
     */
    public ClientRequestMessage getChatMessages(long lastMessageTime) {
        ChatDataJson chatDataJson = new ChatDataJson();
        chatDataJson.lastMessageTime = lastMessageTime;
        return requestMessageFactory.createAuthorized(RequestMessageType.P_CHAT_REQ, chatDataJson);
    }

    /**
     * Builds the same params as checkPromoCodeInRide, but under message type PC instead of PCPC.
     */
    public ClientRequestMessage checkPromoCode(PromotionCodeEntity promotionCode, String phone) {
        PromotionCodeParams params = new PromotionCodeParams();
        params.setPromoCode(promotionCode.getPromotionCode());
        params.setPhone(phone);
        return requestMessageFactory.createAuthorized(RequestMessageType.PC, params);
    }

    public ClientRequestMessage checkPromoCodeInRide(PromotionCodeEntity promotionCode, String phone) {
        PromotionCodeParams params = new PromotionCodeParams();
        params.setPromoCode(promotionCode.getPromotionCode());
        params.setPhone(phone);
        return requestMessageFactory.createAuthorized(RequestMessageType.PCPC, params);
    }

    /**
     * A PCPC request carrying only the phone and no promo code; that missing code is its only
     * difference from checkPromoCodeInRide.
     */
    public ClientRequestMessage removePromoCodeFromOrder(String phone) {
        PromotionCodeParams params = new PromotionCodeParams();
        params.setPhone(phone);
        return requestMessageFactory.createAuthorized(RequestMessageType.PCPC, params);
    }

    public ClientRequestMessage getRodo() {
        return requestMessageFactory.createAuthorized(RequestMessageType.PG_RODO, null);
    }

    public ClientRequestMessage getZone() {
        return requestMessageFactory.createAuthorized(RequestMessageType.PDS, null);
    }

    public ClientRequestMessage getCharityConfiguration() {
        return requestMessageFactory.createAuthorized(RequestMessageType.PCS_REQ, null);
    }

    /**
     * Passes a fixed 100 as the second constructor argument next to the search text, and tags the
     * params with PROJECT_SEARCH_DATA.
     */
    public ClientRequestMessage getBusinessProjects(String searchText) {
        ProjectSearchParams params = new ProjectSearchParams(searchText, 100);
        params.setDataType(DataType.PROJECT_SEARCH_DATA);
        return requestMessageFactory.createAuthorized(RequestMessageType.PSBP, params);
    }

    /**
     * The project name string itself is the payload.
     */
    public ClientRequestMessage addBusinessProject(String projectName) {
        return requestMessageFactory.createAuthorized(RequestMessageType.PABP, projectName);
    }
}
