/*
 * Converts server replies wrapped in ResponseContainer, along with route, matrix and geocoding
 * results, into the app's domain objects. Each ResponseContainer method checks the reply's message
 * type first. The expected type yields the payload through getData, which is typed by the variable
 * it is assigned to. Known error types become specific exceptions, and every other type is handed
 * to unknownTypeException, which always throws. The class has no mutable fields, but
 * retrieveCurrentOrderId, and through it getAvailableTaxiDataData and getOrderingStatus, plus
 * cancelOrder, write the current order id into the application's user manager, so these calls
 * change shared state as well as parsing.
 */
package pl.valritia.domain.network.core;

import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.inject.Inject;

import org.joda.time.DateTime;

import pl.valritia.ValritiaApplication;
import pl.valritia.connection.base.ResponseMessageType;
import pl.valritia.connection.base.ServerMessageException;
import pl.valritia.data.AccountExistance;
import pl.valritia.data.AddDcbPayment;
import pl.valritia.data.AddressSearchResult;
import pl.valritia.data.AppData;
import pl.valritia.data.TeldaTorCards;
import pl.valritia.data.BusinessProjectAddData;
import pl.valritia.data.BusinessProjectsData;
import pl.valritia.data.CharitySupportData;
import pl.valritia.data.CharitySupportJson;
import pl.valritia.data.ChatResponseDataJson;
import pl.valritia.data.DbcReserveResult;
import pl.valritia.data.DcbSubscription;
import pl.valritia.data.DirectionsResponse;
import pl.valritia.data.DistanceDuration;
import pl.valritia.data.FutureOrderBaseDataJson;
import pl.valritia.data.FutureOrderData;
import pl.valritia.data.FutureOrderShortInfo;
import pl.valritia.data.GeocodeAddress;
import pl.valritia.data.HistoricalCourse;
import pl.valritia.data.HistoricalCourseDetails;
import pl.valritia.data.HistoricalCourses;
import pl.valritia.data.LoginInfo;
import pl.valritia.data.LoginOkData;
import pl.valritia.data.MpqData;
import pl.valritia.data.MyLocation;
import pl.valritia.data.NaviDistanceAndArrivalResponse;
import pl.valritia.data.NaviGeocodeResponse;
import pl.valritia.data.OrderInfo;
import pl.valritia.data.OrderStatus;
import pl.valritia.data.OrderStatusResult;
import pl.valritia.data.OrderingResult;
import pl.valritia.data.PassengerAddress;
import pl.valritia.data.PassengerAddressResult;
import pl.valritia.data.PassengerAddresses;
import pl.valritia.data.PaymentData;
import pl.valritia.data.PtlData;
import pl.valritia.data.PzroData;
import pl.valritia.data.RodoData;
import pl.valritia.data.SubjectInfo;
import pl.valritia.data.SubjectInfoJson;
import pl.valritia.data.SuggestedPickupPoints;
import pl.valritia.data.TariffConfiguration;
import pl.valritia.data.TaxiInfoRespData;
import pl.valritia.data.TripsMatrixResponse;
import pl.valritia.data.UpdateTaxiData;
import pl.valritia.data.UserLocation;
import pl.valritia.data.chat.ChatMessage;
import pl.valritia.data.chat.MessageOwner;
import pl.valritia.data.chat.PredefinedChatMessage;
import pl.valritia.data.json.AuthType;
import pl.valritia.data.json.BraintreeResult;
import pl.valritia.data.json.Duration;
import pl.valritia.data.json.FilterChargeConfigJson;
import pl.valritia.data.json.FilterChargeJson;
import pl.valritia.data.json.GuaranteedPriceComputings;
import pl.valritia.data.json.Icons;
import pl.valritia.data.json.PzParams;
import pl.valritia.data.json.RouteData;
import pl.valritia.data.json.RouteMatrixElement;
import pl.valritia.data.json.RoutesCalculation;
import pl.valritia.data.json.SelectPickupPointsResult;
import pl.valritia.data.json.ZoneJson;
import pl.valritia.data.json.ZoneListJson;
import pl.valritia.dbRoom.AddressType;
import pl.valritia.dbRoom.entity.PromotionCodeEntity;
import pl.valritia.domain.interactor.payment.TeldaTorConfigData;
import pl.valritia.domain.model.Address;
import pl.valritia.domain.model.Coordinate;
import pl.valritia.domain.model.FilterCharge;
import pl.valritia.domain.model.FilterChargeConfig;
import pl.valritia.domain.model.Zone;
import pl.valritia.domain.network.exceptions.AmbiguousUserAccount;
import pl.valritia.domain.network.exceptions.AppUpdateRequiredException;
import pl.valritia.domain.network.exceptions.CaptchaException;
import pl.valritia.domain.network.exceptions.DcbReservationFailed;
import pl.valritia.domain.network.exceptions.IncorrectCodeException;
import pl.valritia.domain.network.exceptions.IncorrectDataException;
import pl.valritia.domain.network.exceptions.InvalidPromoCodeException;
import pl.valritia.domain.network.exceptions.InvalidVerificationCodeException;
import pl.valritia.domain.network.exceptions.NoOrderException;
import pl.valritia.domain.network.exceptions.OrdersNeedRefreshException;
import pl.valritia.domain.network.exceptions.PaymentNotAvailableException;
import pl.valritia.domain.network.exceptions.PhoneAlreadyVerifiedException;
import pl.valritia.domain.network.exceptions.PhoneNotVerifiedException;
import pl.valritia.domain.network.exceptions.SessionExpiredException;
import pl.valritia.domain.network.exceptions.TokenErrorException;
import pl.valritia.domain.network.exceptions.UnknownServerException;
import pl.valritia.domain.network.exceptions.UnknownUserException;
import pl.valritia.domain.network.exceptions.UnverifiedUserException;
import pl.valritia.utils.LocationUtils;
import pl.valritia.utils.OrderStateUtils;

/**
 * Stateless and built through its empty injectable constructor, so one instance can be shared by
 * every caller.
 */
public class ResponseFactory {

  /**
   * Compared case-insensitively with the text payload in getOrderingStatus, so "ok" and "Ok" also
   * count as accepted.
   */
  private static final String DATA_ORDER_ACCEPTED = "OK";

  @Inject
  public ResponseFactory() {
  }

  /**
   * Only the first route is used. Its encoded polyline string is decoded by PolyUtil into map
   * points, and a missing route list, route, polyline or encoded string gives an empty list
   * instead of null. The result argument itself must not be null.
   */
  public List<LatLng> getDirections(RoutesCalculation result) {
    if (result.getRoutes() != null && !result.getRoutes().isEmpty()) {
      RouteData route = result.getRoutes().get(0);
      if (route != null && route.getPolyline() != null && route.getPolyline().getEncodedPolyline() != null) {
        return PolyUtil.decode(route.getPolyline().getEncodedPolyline());
      }
    }
    return new ArrayList<>();
  }

  /**
   * Unlike getDirections, only the route list is null-checked here, so the first route must carry
   * a decoded polyline object whose points string PolyUtil can decode.
   */
  public List<LatLng> getDirectionsPoints(DirectionsResponse result) {
    if (result.getRoutes() != null && !result.getRoutes().isEmpty()) {
      return PolyUtil.decode(result.getRoutes().get(0).getDecodedPolyline().getPoints());
    }
    return new ArrayList<>();
  }

  /**
   * Returns the first route's duration and throws a RuntimeException when there is no route, so
   * callers get an exception rather than a null.
   */
  public Duration getDuration(RoutesCalculation result) {
    if (result.getRoutes() != null && !result.getRoutes().isEmpty()) {
      return result.getRoutes().get(0).getDuration();
    }
    throw new RuntimeException("Google duration calculation error");
  }

  /**
   * Sorting by origin index puts the output in origin order, with a null index counted as 0. For
   * example, indices 2, null and 1 come out as null, 1, 2. Only the duration in seconds is kept,
   * narrowed to int by the cast.
   */
  public List<DistanceDuration> getDistanceDurations(RouteMatrixElement[] result) {
    return Stream.of(result)
        .sorted(Comparator.comparingInt(e -> e.getOriginIndex() != null ? e.getOriginIndex() : 0))
        .map(element -> {
          DistanceDuration distData = new DistanceDuration();
          distData.setSek((int) element.getDuration().getSeconds());
          return distData;
        })
        .toList();
  }

  /**
   * A successful response returns the server's list as given, and an unsuccessful one returns a
   * new empty list.
   */
  public List<DistanceDuration> getTripsMatrixData(TripsMatrixResponse result) {
    if (result.isSuccess()) {
      return result.getData();
    }
    return new ArrayList<>();
  }

  /**
   * Reads only the first matrix entry. It yields null when the call failed, the list is empty or
   * the seconds value is missing; otherwise sek 300 becomes 300.0.
   */
  public Double getDuration(TripsMatrixResponse result) {
    Double duration = null;
    if (result.isSuccess()) {
      List<DistanceDuration> data = result.getData();
      if (data != null && data.size() > 0) {
        Integer sek = data.get(0).getSek();
        if (sek != null) {
          duration = sek.doubleValue();
        }
      }
    }
    return duration;
  }

  /**
   * Keeps only results that have a non-empty street and whose type is ADDRESS or POI. Each one
   * becomes a UserLocation marked CUSTOM and is wrapped in an AddressSearchResult. The null check
   * only guards setType, so whatever the converter returns is still passed to the builder.
   */
  public List<AddressSearchResult> searchAddress(NaviGeocodeResponse naviGeocodeResponse) {
    return Stream.of(naviGeocodeResponse.getGeocodeResults())
        .filter(geocodeAddress -> !TextUtils.isEmpty(geocodeAddress.getStreet()) &&
            (geocodeAddress.getType() == GeocodeAddress.Type.ADDRESS || geocodeAddress.getType() == GeocodeAddress.Type.POI))
        .map(geocodeResult -> {
          UserLocation userLocation = LocationUtils.createUserLocationFromGeocodeResult(geocodeResult);
          if (userLocation != null) {
            userLocation.setType(AddressType.CUSTOM);
          }
          return new AddressSearchResult.Builder()
              .userLocation(userLocation)
              .build();
        })
        .withoutNulls()
        .toList();
  }

  /**
   * Only the first result is examined. If it is neither ADDRESS nor POI, UserLocation.UNKNOWN is
   * returned even when later results would match, and an empty list also gives UNKNOWN. The result
   * list itself must not be null.
   */
  public UserLocation revGeocodePoint(NaviGeocodeResponse naviGeocodeResponse) {
    List<GeocodeAddress> geocodeResults = naviGeocodeResponse.getGeocodeResults();
    if (geocodeResults.size() > 0) {
      GeocodeAddress geocodeResult = geocodeResults.get(0);
      if (geocodeResult.getType() == GeocodeAddress.Type.ADDRESS || geocodeResult.getType() == GeocodeAddress.Type.POI) {
        return LocationUtils.createUserLocationFromGeocodeResult(geocodeResult);
      }
    }
    return UserLocation.UNKNOWN;
  }

  /**
   * Walks feature, properties and metadata, and returns null as soon as any link is missing, so
   * callers must handle a null duration.
   */
  public Double duration(NaviDistanceAndArrivalResponse naviDistanceAndArrivalResponse) {
    if (naviDistanceAndArrivalResponse.getFeature() != null &&
        naviDistanceAndArrivalResponse.getFeature().getProperties() != null &&
        naviDistanceAndArrivalResponse.getFeature().getProperties().getMetadata() != null) {
      return naviDistanceAndArrivalResponse.getFeature().getProperties().getMetadata().getDurationInSeconds();
    } else {
      return null;
    }
  }

  /**
   * Only an S5 reply carries addresses; each PassengerAddress is converted with toMyLocation in
   * server order.
   */
  public List<MyLocation> getPassengerAddresses(ResponseContainer response) throws Exception {
    switch (response.getType()) {
      case S5:
        PassengerAddresses data = response.getData();
        return Stream.of(data.getAddresses())
            .map(PassengerAddress::toMyLocation)
            .toList();
    }
    throw unknownTypeException(response);
  }

  /**
   * LOGIN_OK combines the login payload, a future-order summary built from foData and the orders
   * map, and the session key. S7 becomes IncorrectDataException with the server's cause, and S12
   * becomes PhoneNotVerifiedException.
   */
  public LoginInfo getLoginInfo(ResponseContainer responseContainer) throws Exception {
    switch (responseContainer.getType()) {
      case LOGIN_OK:
        LoginOkData responseData = responseContainer.getData();
        return new LoginInfo.Builder()
            .loginOkData(responseData)
            .futureOrderBaseData(getFutureOrderInfo(responseContainer.getFoData(), responseContainer.getOrders()))
            .sessionKey(responseContainer.getmSessionKey())
            .build();
      case S7:
        throw new IncorrectDataException(responseContainer.getExceptionCause());
      case S12:
        throw new PhoneNotVerifiedException();
    }
    throw unknownTypeException(responseContainer);
  }

  /**
   * Same as getLoginInfo but also records the user id and the auth type passed in. The error
   * mapping differs: S4 means a token error, S19 an unknown user and S20 an ambiguous account.
   */
  public LoginInfo getLoginTokenInfo(ResponseContainer response, AuthType authType) throws Exception {
    switch (response.getType()) {
      case LOGIN_OK:
        LoginOkData responseData = response.getData();
        return new LoginInfo.Builder()
            .loginOkData(responseData)
            .userId(responseData.getUserId())
            .authType(authType)
            .futureOrderBaseData(getFutureOrderInfo(response.getFoData(), response.getOrders()))
            .sessionKey(response.getmSessionKey())
            .build();
      case S4:
        throw new TokenErrorException();
      case S12:
        throw new PhoneNotVerifiedException();
      case S19:
        throw new UnknownUserException();
      case S20:
        throw new AmbiguousUserAccount();
    }
    throw unknownTypeException(response);
  }

  /**
   * S5 carries a numeric code mapped onto AccountExistance, and S6 signals that a captcha is
   * required.
   */
  public AccountExistance accountExistenceVerification(ResponseContainer response) throws Exception {
    switch (response.getType()) {
      case S5:
        // Typed as Number, so any JSON number is accepted; intValue truncates, so 2.0 becomes 2
        // and maps to BUSINESS.
        Number data = response.getData();
        if (data != null) {
          switch (data.intValue()) {
            case 0:
              return AccountExistance.NONE;
            case 1:
              return AccountExistance.PRIVATE;
            case 2:
              return AccountExistance.BUSINESS;
            case 3:
              return AccountExistance.BOTH;
            default:
              // Codes outside 0 to 3 are rejected here rather than guessed.
              throw new IllegalStateException("Account existence verification result is ambiguous");
          }
        }
        // A null payload leaves the switch and goes to unknownTypeException. For S5 that throws
        // ServerMessageException when a cause is present, otherwise IllegalStateException.
        break;
      case S6:
        throw new CaptchaException();
    }
    throw unknownTypeException(response);
  }

  public AppData getAppData(ResponseContainer response) throws Exception {
    if (response.getType() == ResponseMessageType.S5) {
      return response.getData();
    }
    throw unknownTypeException(response);
  }

  public HistoricalCourseDetails getCourseDetails(ResponseContainer response) throws Exception {
    if (response.getType() == ResponseMessageType.PHIST_DET_RSP) {
      return response.getData();
    }
    throw unknownTypeException(response);
  }

  /**
   * For S5, the orders map decides both fields. currentOrderId may swap the requested id for
   * another order in a realization state, and checkNoOrder flags a missing or canceled order. For
   * PZRO the payload carries the status and the requested id is passed through unchanged.
   */
  public OrderInfo getOrderState(ResponseContainer responseContainer, String orderId) throws Exception {
    switch (responseContainer.getType()) {
      case S5:
        String currentOrderId = currentOrderId(responseContainer.getOrders(), orderId);
        return new OrderInfo.Builder()
            .noOrderInOrdersMap(checkNoOrder(responseContainer.getOrders(), orderId))
            .currentOrderId(currentOrderId)
            .build();
      case PZRO:
        PzroData pzroData = responseContainer.getData();
        return new OrderInfo.Builder()
            .pzroData(pzroData)
            .currentOrderId(orderId)
            .build();
    }
    throw unknownTypeException(responseContainer);
  }

  /**
   * S5 and S21 both count as success with nothing to return, S7 becomes a token error, S6 carries
   * the server's message and S22 means the user is not verified.
   */
  public void registerAuth(ResponseContainer response) throws Exception {
    switch (response.getType()) {
      case S7:
        throw new TokenErrorException();
      case S5:
      case S21:
        return;
      case S6:
        throw new ServerMessageException(response.getExceptionCause());
      case S22:
        throw new UnverifiedUserException();
    }
    throw unknownTypeException(response);
  }

  /**
   * A missing key throws PaymentNotAvailableException, while a key present with a null value
   * returns null.
   */
  public String getInitHash(ResponseContainer response) throws Exception {
    if (response.getType() == ResponseMessageType.S5) {
      Map<String, String> data = response.getData();
      if (data.containsKey("initHash")) {
        return data.get("initHash");
      } else {
        throw new PaymentNotAvailableException();
      }
    }
    throw unknownTypeException(response);
  }

  public TeldaTorConfigData getTeldaTorConfigData(ResponseContainer response) throws Exception {
    if (response.getType() == ResponseMessageType.S5) {
      Map<String, String> data = response.getData();
      // Only a null map is rejected. Missing individual keys reach TeldaTorConfigData as null.
      if (data == null) {
        throw new PaymentNotAvailableException();
      }
      String accessToken = data.get("accessToken");
      String serviceId = data.get("serviceId");
      String acceptorId = data.get("acceptorId");
      return new TeldaTorConfigData(accessToken, serviceId, acceptorId);
    }
    throw unknownTypeException(response);
  }

  /**
   * A missing key and a key mapped to null both produce an empty Optional. The map itself must not
   * be null.
   */
  public Optional<String> getClientToken(ResponseContainer response) throws Exception {
    if (response.getType() == ResponseMessageType.S5) {
      Map<String, String> data = response.getData();
      String clientToken = data.containsKey("clientToken") ? data.get("clientToken") : null;
      return Optional.ofNullable(clientToken);
    }
    throw unknownTypeException(response);
  }

  /**
   * Any non-empty error message in the payload is thrown as a plain Exception with that text;
   * otherwise the transaction id is returned. The emptiness check uses the app's own TextUtils,
   * not Android's.
   */
  public String addDcbPayment(ResponseContainer response) throws Exception {
    if (response.getType() == ResponseMessageType.ADD_DCB_RESP) {
      AddDcbPayment data = response.getData();
      if (!pl.valritia.utils.TextUtils.isEmpty(data.getErrorMessage())) {
        throw new Exception(data.getErrorMessage());
      }
      return data.getTransactionId();
    }
    throw unknownTypeException(response);
  }

  /**
   * Same check as addDcbPayment, but it expects DCB_RESERVE_RESP and throws DcbReservationFailed
   * so reservation failures can be caught separately.
   */
  public String reserveDcbPayment(ResponseContainer response) throws Exception {
    if (response.getType() == ResponseMessageType.DCB_RESERVE_RESP) {
      DbcReserveResult data = response.getData();
      if (!pl.valritia.utils.TextUtils.isEmpty(data.getErrorMessage())) {
        throw new DcbReservationFailed(data.getErrorMessage());
      }
      return data.getTransactionId();
    }
    throw unknownTypeException(response);
  }

  /**
   * Same checks as reserveDcbPayment, but the whole reservation result is returned so the caller
   * can read more than the transaction id.
   */
  public DbcReserveResult waitForDcbPayment(ResponseContainer response) throws Exception {
    if (response.getType() == ResponseMessageType.DCB_RESERVE_RESP) {
      DbcReserveResult data = response.getData();
      if (!pl.valritia.utils.TextUtils.isEmpty(data.getErrorMessage())) {
        throw new DcbReservationFailed(data.getErrorMessage());
      }
      return data;
    }
    throw unknownTypeException(response);
  }

  /**
   * Expects ADD_DCB_RESP like addDcbPayment, but returns the full payload instead of only the
   * transaction id.
   */
  public AddDcbPayment sendDcbPaymentCode(ResponseContainer response) throws Exception {
    if (response.getType() == ResponseMessageType.ADD_DCB_RESP) {
      AddDcbPayment data = response.getData();
      if (!pl.valritia.utils.TextUtils.isEmpty(data.getErrorMessage())) {
        throw new Exception(data.getErrorMessage());
      }
      return data;
    }
    throw unknownTypeException(response);
  }

  /**
   * Also reads an ADD_DCB_RESP payload; after the error check, only the remaining subscription
   * list is returned.
   */
  public List<DcbSubscription> removeDcbPayment(ResponseContainer response) throws Exception {
    if (response.getType() == ResponseMessageType.ADD_DCB_RESP) {
      AddDcbPayment data = response.getData();
      if (!pl.valritia.utils.TextUtils.isEmpty(data.getErrorMessage())) {
        throw new Exception(data.getErrorMessage());
      }
      return data.getDcbSubscriptions();
    }
    throw unknownTypeException(response);
  }

  /**
   * && binds tighter than ?:, so the result is true when the map is null or lacks the id, and
   * otherwise true only for the state "PCANCELED". For example, {"5":"PCANCELED"} with id "5"
   * gives true, and {"5":"X"} gives false.
   */
  private boolean checkNoOrder(Map<String, String> orderStates, String orderId) {
    return orderStates != null && orderStates.containsKey(orderId) ? "PCANCELED".equals(orderStates.get(orderId)) : true;
  }

  /**
   * The charge lists are rebuilt with lower-cased keys by generateFilterChargesMap, while
   * busPerson is copied as is.
   */
  public FilterChargeConfig getChargeConfig(ResponseContainer response) throws Exception {
    if (response.getType() == ResponseMessageType.S5) {
      FilterChargeConfigJson data = response.getData();
      return new FilterChargeConfig.Builder()
          .busPerson(data.busPerson)
          .charges(generateFilterChargesMap(data.charges))
          .build();
    }
    throw unknownTypeException(response);
  }

  /**
   * Each payment method DTO becomes PaymentData, sorted by type. A null DTO list yields an
   * immutable empty list.
   */
  public List<PaymentData> getPaymentDataForRemove(ResponseContainer response) throws Exception {
    if (response.getType() == ResponseMessageType.S5) {
      BraintreeResult data = response.getData();
      if (data.getPaymentMethodDTOs() != null) {
        return Stream.of(data.getPaymentMethodDTOs())
            .map(PaymentData::createWithPaymenData)
            .sortBy(PaymentData::getType)
            .toList();
      }
      return Collections.emptyList();
    }
    throw unknownTypeException(response);
  }

  /**
   * A null payload or card list yields an immutable empty list; otherwise cards keep the server's
   * order.
   */
  public List<PaymentData> getTeldaTorCards(ResponseContainer response) throws Exception {
    if (response.getType() == ResponseMessageType.PINNED_CARDS_RESP) {
      TeldaTorCards data = response.getData();
      if (data != null && data.getCards() != null) {
        return Stream.of(data.getCards())
            .map(PaymentData::createWithCard)
            .toList();
      }
      return Collections.emptyList();
    }
    throw unknownTypeException(response);
  }

  /**
   * Keys are lower-cased with the default locale, so keys differing only by case map to the same
   * key, and lookups on the result must use lower case.
   */
  private Map<String, List<FilterCharge>> generateFilterChargesMap(Map<String, List<FilterChargeJson>> chargesJson) {
    return Stream.of(chargesJson.entrySet())
        .collect(
            Collectors.toMap(
                entry -> entry.getKey().toLowerCase(),
                entry -> Stream.of(entry.getValue()).map(this::generateFilterCharge).toList()
            )
        );
  }

  /**
   * Copies only charge, per-km charge and type into the domain model.
   */
  private FilterCharge generateFilterCharge(FilterChargeJson filterCharge) {
    return new FilterCharge.Builder()
        .charge(filterCharge.charge)
        .chargePerKm(filterCharge.chargePerKm)
        .type(filterCharge.type)
        .build();
  }

  public List<HistoricalCourse> searchHistoricalCourses(ResponseContainer response) throws Exception {
    if (response.getType() == ResponseMessageType.PHIST_RSP) {
      HistoricalCourses data = response.getData();
      return data.getCourses();
    }
    throw unknownTypeException(response);
  }

  /**
   * The current order is the first order in a realization or timeout state, and it is written to
   * the user manager even when havePriority is false. Without priority, the server's PtlData is
   * dropped and replaced by an empty one that carries only that order id. Both branches attach the
   * orders map and the future-order summary.
   */
  public UpdateTaxiData getAvailableTaxiDataData(ResponseContainer response, boolean havePriority) throws Exception {
    if (response.getType() == ResponseMessageType.PTL) {
      String orderId = retrieveCurrentOrderId(response, OrderStateUtils.REALIZATION_STATES_WITH_TIMEOUT);
      if (!havePriority) {
        return new UpdateTaxiData.Builder()
            .ptlData(getEmptyPtlData(orderId))
            .ordersMap(response.getOrders())
            .futureOrderBaseData(getFutureOrderInfo(response.getFoData(), response.getOrders()))
            .build();
      }
      PtlData ptlData = response.getData();
      ptlData.setCurrentOrderId(orderId);
      return new UpdateTaxiData.Builder()
          .ptlData(ptlData)
          .ordersMap(response.getOrders())
          .futureOrderBaseData(getFutureOrderInfo(response.getFoData(), response.getOrders()))
          .build();
    }
    throw unknownTypeException(response);
  }

  /**
   * Returns null when there is no future-order data. Otherwise the builder receives the future
   * order id and the full orders map together with the copied fields.
   */
  private FutureOrderShortInfo getFutureOrderInfo(FutureOrderBaseDataJson foData, Map<String, String> orders) {
    FutureOrderShortInfo futureOrderShortInfo = null;
    if (foData != null) {
      futureOrderShortInfo = new FutureOrderShortInfo.Builder(foData.getFutureOrderId(), orders)
          .orderId(foData.getOrderId())
          .address(foData.getAddress())
          .date(foData.getDate())
          .searchingTaxiForOrder(foData.getSearchingTaxiForOrder())
          .build();
    }
    return futureOrderShortInfo;
  }

  /**
   * Produces PtlData whose only set value is the current order id; the id may be null.
   */
  public PtlData getEmptyPtlData(String currentOrderId) {
    PtlData ptlData = new PtlData();
    ptlData.setCurrentOrderId(currentOrderId);
    return ptlData;
  }

  /**
   * Picks the first order, in the map's iteration order, whose state is in the given list. The key
   * must parse as a long. Every call overwrites the user manager's current order id, so finding
   * nothing clears it to null. For example, {"12": state in list} returns "12" and saves 12L.
   */
  private String retrieveCurrentOrderId(ResponseContainer response, List<String> states) {
    Map<String, String> orders = response.getOrders();
    String currentOrderId = null;
    if (orders != null) {
      currentOrderId = Stream.of(orders)
          .filter(entry -> Stream.of(states).anyMatch(state -> entry.getValue().equals(state)))
          .map(Map.Entry::getKey)
          .findFirst()
          .orElse(null);
    }
    Long savedOrderId = currentOrderId != null ? Long.parseLong(currentOrderId) : null;
    ValritiaApplication.getUserManager().setCurrentOrderId(savedOrderId);
    return currentOrderId;
  }

  /**
   * The requested id is kept when the map is null or contains it. Otherwise the first order in a
   * realization or timeout state replaces it, falling back to the requested id. Unlike
   * retrieveCurrentOrderId, nothing is written to the user manager.
   */
  private String currentOrderId(Map<String, String> orders, String orderId) {
    if (orders != null && !orders.containsKey(orderId)) {
      return Stream.of(orders)
          .filter(entry -> Stream.of(OrderStateUtils.REALIZATION_STATES_WITH_TIMEOUT)
              .anyMatch(state -> entry.getValue().equals(state)))
          .map(Map.Entry::getKey)
          .findFirst()
          .orElse(orderId);
    }
    return orderId;
  }

  /**
   * S4 means there is no order. A PZRO or MPQ payload is wrapped as is, so callers must tell the
   * two kinds apart through OrderStatusResult.
   */
  public OrderStatusResult getOrderStatusResult(ResponseContainer response) throws Exception {
    switch (response.getType()) {
      case S4:
        throw new NoOrderException();
      case PZRO:
        PzroData pzroData = response.getData();
        return new OrderStatusResult(pzroData);
      case MPQ:
        MpqData mpqData = response.getData();
        return new OrderStatusResult(mpqData);
    }
    throw unknownTypeException(response);
  }

  /**
   * Like getOrderStatusResult but accepts only PZRO payloads.
   */
  public OrderStatus getOrderStatus(ResponseContainer response) throws Exception {
    switch (response.getType()) {
      case S4:
        throw new NoOrderException();
      case PZRO:
        PzroData pzroData = response.getData();
        return new OrderStatus(pzroData);
    }
    throw unknownTypeException(response);
  }

  public OrderingResult getOrderingStatus(ResponseContainer response) throws Exception {
    // Runs before the type check, so the user manager's current order id is refreshed, or cleared,
    // even when this method then throws.
    retrieveCurrentOrderId(response, OrderStateUtils.UNFINISHED_STATES);
    OrderingResult statusData = new OrderingResult();
    // Branches on the enum constant's declaration position, not its name, so inserting or
    // reordering ResponseMessageType constants changes which branch each reply takes.
    switch (response.getType().ordinal()) {
      case 0:
        throw new PhoneNotVerifiedException();
      case 13:
        return null;
      case 25:
        // The payload is read here as future-order data and turned into a summary with the orders
        // map; getFutureOrderInfo returns null for a null payload.
        statusData.setFutureOrderData(getFutureOrderInfo(response.getData(), response.getOrders()));
        return statusData;
      case 5:
        // The payload's text is always stored, and the order counts as accepted only when that
        // text equals DATA_ORDER_ACCEPTED ignoring case; for example, "ok" is accepted.
        String data = response.getData().toString();
        statusData.setIsOrderAccepted(DATA_ORDER_ACCEPTED.equalsIgnoreCase(data));
        statusData.setResponseText(data);
        return statusData;
      case 17:
        throw new OrdersNeedRefreshException();
      case 4:
        throw new UnknownServerException();
      default:
        throw unknownTypeException(response);
    }
  }

  /**
   * The PGFO_RESP payload is combined with the id passed in, because the payload is not read here
   * for that id.
   */
  public FutureOrderData getFutureOrderData(ResponseContainer response, long futurOrderId) throws Exception {
    switch (response.getType()) {
      case PGFO_RESP:
        PzParams pzData = response.getData();
        return new FutureOrderData(pzData, futurOrderId);
    }
    throw unknownTypeException(response);
  }

  /**
   * S5 means the code was accepted, S12 means the code was wrong and S16 means the phone was
   * already verified.
   */
  public void verifyPhoneNumber(ResponseContainer response) throws Exception {
    switch (response.getType()) {
      case S5:
        return;
      case S12:
        throw new InvalidVerificationCodeException();
      case S16:
        throw new PhoneAlreadyVerifiedException();
    }
    throw unknownTypeException(response);
  }

  public Icons getPromotionalIconsData(ResponseContainer response) throws Exception {
    if (response.getType() == ResponseMessageType.S5) {
      return response.getData();
    }
    throw unknownTypeException(response);
  }

  /**
   * Each template string is used for both constructor arguments of PredefinedChatMessage.
   */
  public List<PredefinedChatMessage> loadPredefinedChatMessages(ResponseContainer response) throws Exception {
    if (response.getType() != ResponseMessageType.P_CHAT_RESP) {
      throw unknownTypeException(response);
    }
    ChatResponseDataJson data = response.getData();
    if (data.getTemplates() != null) {
      return Stream.of(data.getTemplates())
          .map(m -> new PredefinedChatMessage(m, m))
          .toList();
    }
    return Collections.emptyList();
  }

  /**
   * Returns the payload's map as is, with no copy or defaults.
   */
  public Map<Integer, Boolean> getRodo(ResponseContainer response) throws Exception {
    if (response.getType() == ResponseMessageType.S5) {
      RodoData rodoData = response.getData();
      return rodoData.getData();
    }
    throw unknownTypeException(response);
  }

  /**
   * Each area in the payload is converted by parseZone, in server order.
   */
  public List<Zone> getZone(ResponseContainer response) throws Exception {
    if (response.getType() == ResponseMessageType.S5) {
      ZoneListJson zoneJsons = response.getData();
      return Stream
          .of(zoneJsons.areas)
          .map(this::parseZone)
          .collect(Collectors.toList());
    }
    throw unknownTypeException(response);
  }

  /**
   * radius is divided by 1000.0, so 2500 becomes 2.5 km. The decimal literal keeps the division in
   * floating point. The border string and nested address are converted by getBorder and
   * getAddress.
   */
  private Zone parseZone(ZoneJson jsonZone) {
    return new Zone.Builder()
        .id(jsonZone.id)
        .center(new Coordinate(jsonZone.lat, jsonZone.lon))
        .radiusInKm(jsonZone.radius / 1000.0)
        .welcomeMessage(jsonZone.welcomeInfo)
        .learnMoreMessage(jsonZone.moreInfo)
        .blockOrdering(jsonZone.blockOrders)
        .firebaseWelcomeShowedEvent(jsonZone.infoFirebaseKey)
        .firebaseOrderBlockedEvent(jsonZone.blockFirebaseKey)
        .minutesToPickUp(jsonZone.minutesToPickUp)
        .orderCharge(jsonZone.orderCharge)
        .border(getBorder(jsonZone.border))
        .pickUpPointsMap(jsonZone.pickUpPointsMap)
        .orderInfo(jsonZone.orderInfo)
        .address(getAddress(jsonZone.address))
        .build();
  }

  /**
   * A missing address becomes Address.emptyAddress() rather than null.
   */
  private Address getAddress(pl.valritia.data.json.Address address) {
    if (address != null) {
      return new Address.Builder()
          .street(address.getStreet())
          .city(address.getCity())
          .buildingNumber(address.getBuildingNumber())
          .build();
    }
    return Address.emptyAddress();
  }

  /**
   * Expects "lat,lon" pairs separated by ';'. A segment without exactly two comma-separated parts
   * is dropped, so "52.1,21.0;x;52.2,21.1" yields two coordinates. A two-part segment that is not
   * numeric throws NumberFormatException. A null or empty string gives an empty list.
   */
  private List<Coordinate> getBorder(String bordersString) {
    if (TextUtils.isEmpty(bordersString)) {
      return Collections.emptyList();
    }
    String[] points = bordersString.split(";");
    return Stream.of(points)
        .map(point -> {
          String[] coords = point.split(",");
          if (coords.length == 2) {
            double lat = Double.parseDouble(coords[0]);
            double lon = Double.parseDouble(coords[1]);
            return new Coordinate(lat, lon);
          }
          return null;
        })
        .withoutNulls()
        .toList();
  }

  /**
   * Options, user option, stats and info are copied; subjects are rebuilt by generateSubjects and
   * may be null.
   */
  public CharitySupportData getCharityConfiguration(ResponseContainer response) throws Exception {
    if (response.getType() == ResponseMessageType.PCS_RESP) {
      CharitySupportJson data = response.getData();
      return new CharitySupportData.Builder()
          .options(data.getOptions())
          .subjects(generateSubjects(data.getSubjects()))
          .userCharityOption(data.getUserCharityOption())
          .supportedStats(data.getStats())
          .info(data.getInfo())
          .build();
    }
    throw unknownTypeException(response);
  }

  public BusinessProjectsData getBusinessProjectConfiguration(ResponseContainer response) throws Exception {
    if (response.getType() == ResponseMessageType.S5) {
      return response.getData();
    }
    throw unknownTypeException(response);
  }

  /**
   * The S5 payload is a text id parsed as a long, and non-numeric text throws
   * NumberFormatException.
   */
  public BusinessProjectAddData addBusinessProject(ResponseContainer response) throws Exception {
    if (response.getType() == ResponseMessageType.S5) {
      String data = response.getData();
      return new BusinessProjectAddData(Long.parseLong(data));
    }
    throw unknownTypeException(response);
  }

  /**
   * A null map stays null. Each entry's key is also copied into the subject's codeName, so the
   * subject knows its own key.
   */
  private Map<String, SubjectInfo> generateSubjects(Map<String, SubjectInfoJson> subjects) {
    if (subjects == null) {
      return null;
    }
    return Stream.of(subjects.entrySet())
        .collect(
            Collectors.toMap(
                Map.Entry::getKey,
                entry -> {
                  SubjectInfoJson subjectInfoJson = entry.getValue();
                  return new SubjectInfo.Builder()
                      .description(subjectInfoJson.getDescription())
                      .imgUrl(subjectInfoJson.getImgUrl())
                      .name(subjectInfoJson.getName())
                      .codeName(entry.getKey())
                      .url(subjectInfoJson.getUrl())
                      .build();
                }
            )
        );
  }

  /**
   * Each message's sent value becomes a Joda DateTime. Only the sender type "DRIVER" marks a
   * driver message.
   */
  public List<ChatMessage> getChatMessages(ResponseContainer response) throws Exception {
    if (response.getType() != ResponseMessageType.P_CHAT_RESP) {
      throw unknownTypeException(response);
    }
    ChatResponseDataJson data = response.getData();
    if (data.getChatMessages() != null) {
      return Stream.of(data.getChatMessages())
          .map(message -> new ChatMessage.Builder()
              .date(new DateTime(message.getSent()))
              .message(message.getMessage())
              .messageOwner(getMessageOwner(message.getSenderType()))
              .build())
          .toList();
    }
    return Collections.emptyList();
  }

  /**
   * Only an exact, case-sensitive "DRIVER" matches; any other value, including null, counts as the
   * mobile user.
   */
  private MessageOwner getMessageOwner(String senderType) {
    if ("DRIVER".equals(senderType)) {
      return MessageOwner.DRIVER;
    }
    return MessageOwner.MOBILE_USER;
  }

  /**
   * Checks only the reply type; the payload is ignored.
   */
  public void sendMessage(ResponseContainer response) throws Exception {
    if (response.getType() != ResponseMessageType.P_CHAT_RESP) {
      throw unknownTypeException(response);
    }
  }

  public void commonResponse(ResponseContainer responseContainer) throws Exception {
    if (responseContainer.getType() != ResponseMessageType.S5) {
      throw unknownTypeException(responseContainer);
    }
  }

  /**
   * S7 here means the verification code was wrong.
   */
  public void changeEmailStep2(ResponseContainer response) throws Exception {
    if (response.getType() == ResponseMessageType.S5) {
      return;
    }
    if (ResponseMessageType.S7.equals(response.getType())) {
      throw new IncorrectCodeException();
    }
    throw unknownTypeException(response);
  }

  /**
   * For S7, the server's cause is preferred and the payload's text is used only when there is no
   * cause.
   */
  public void changeEmailStep1(ResponseContainer response) throws Exception {
    if (response.getType() == ResponseMessageType.S5) {
      return;
    }
    if (ResponseMessageType.S7.equals(response.getType())) {
      if (response.getExceptionCause() != null) {
        throw new ServerMessageException(response.getExceptionCause());
      } else {
        throw new ServerMessageException(response.getData().toString());
      }
    }
    throw unknownTypeException(response);
  }

  /**
   * Success clears the user manager's current order id. S13 and S14 both mean the order list must
   * be refreshed.
   */
  public void cancelOrder(ResponseContainer response) throws Exception {
    if (response.getType() == ResponseMessageType.S5) {
      ValritiaApplication.getUserManager().setCurrentOrderId(null);
      return;
    }
    if (ResponseMessageType.S13.equals(response.getType()) || ResponseMessageType.S14.equals(response.getType())) {
      throw new OrdersNeedRefreshException();
    }
    throw unknownTypeException(response);
  }

  /**
   * A failure whose cause contains "kod promo" or "promo code", ignoring case, becomes
   * InvalidPromoCodeException. Every other failure goes through unknownTypeException.
   */
  public void orderTaxiResponse(ResponseContainer response) throws Exception {
    if (response.getType() == ResponseMessageType.S5) {
      return;
    }
    String exceptionCause = response.getExceptionCause();
    if (exceptionCause != null && (exceptionCause.toLowerCase().contains("kod promo") || exceptionCause.toLowerCase().contains("promo code"))) {
      throw new InvalidPromoCodeException(exceptionCause);
    }
    throw unknownTypeException(response);
  }

  /**
   * S6 is handled like S5, and both return the id of the created or updated address.
   */
  public Long createOrUpdatePassengerAddresses(ResponseContainer responseContainer) throws Exception {
    switch (responseContainer.getType()) {
      case S6:
      case S5:
        PassengerAddressResult data = responseContainer.getData();
        return data.getId();
    }
    throw unknownTypeException(responseContainer);
  }

  public GuaranteedPriceComputings getGuaranteedPrices(ResponseContainer response) throws Exception {
    if (response.getType() == ResponseMessageType.S5) {
      return response.getData();
    }
    throw unknownTypeException(response);
  }

  /**
   * No type check here: the pickup-point result is wrapped directly.
   */
  public SuggestedPickupPoints getSuggestedPickupPoints(SelectPickupPointsResult result) {
    return new SuggestedPickupPoints(result);
  }

  /**
   * Builder names differ from the getters they read; for example, min takes the km fee and max
   * takes the km max fee. Any change must keep these pairs aligned.
   */
  public TariffConfiguration getTariffConfiguration(ResponseContainer response) throws Exception {
    if (response.getType() == ResponseMessageType.S5) {
      TaxiInfoRespData data = response.getData();
      return new TariffConfiguration.Builder()
          .tariffType(data.getTariffType())
          .base(data.getInitialCharge())
          .min(data.getKmFee())
          .max(data.getKmMaxFee())
          .premiumMin(data.getKmPremiumFee())
          .max2(data.getKmTariff2MaxFee())
          .min2(data.getKmTariff2Fee())
          .premiumMin2(data.getKmTariff2PremiumFee())
          .minAmount(data.getMinAmount())
          .minBusAmount(data.getMinBusAmount())
          .minEstateAmount(data.getMinEstateAmount())
          .minPremiumAmount(data.getMinPremiumAmount())
          .minFoAmount(data.getMinFoAmount())
          .minFoBusAmount(data.getMinFoBusAmount())
          .minFoEstateAmount(data.getMinFoEstateAmount())
          .minFoPremiumAmount(data.getMinFoPremiumAmount())
          .build();
    }
    throw unknownTypeException(response);
  }

  /**
   * S4 still carries a payload whose promotion message is kept in an incorrect-code entity, while
   * S6 uses the exception cause as that message.
   */
  public PromotionCodeEntity checkPromoCode(ResponseContainer responseContainer) throws Exception {
    switch (responseContainer.getType()) {
      case S4:
        PromotionCodeEntity invalidPromoCode = responseContainer.getData();
        return PromotionCodeEntity.incorrectPromoCode(invalidPromoCode.getPromotionMessage());
      case S5:
        PromotionCodeEntity promoCodeEntity = responseContainer.getData();
        return promoCodeEntity;
      case S6:
        return PromotionCodeEntity.incorrectPromoCode(responseContainer.getExceptionCause());
    }
    throw unknownTypeException(responseContainer);
  }

  /**
   * On S5 the server payload is not read: a new entity is returned with only promotionCorrect set
   * to true.
   */
  public PromotionCodeEntity checkPromoCodeDuringOrder(ResponseContainer responseContainer) throws Exception {
    switch (responseContainer.getType()) {
      case S5:
        PromotionCodeEntity correctPromo = new PromotionCodeEntity();
        correctPromo.setPromotionCorrect(true);
        return correctPromo;
      case S4:
        PromotionCodeEntity invalidPromoCode = responseContainer.getData();
        return PromotionCodeEntity.incorrectPromoCode(invalidPromoCode.getPromotionMessage());
      case S6:
        return PromotionCodeEntity.incorrectPromoCode(responseContainer.getExceptionCause());
    }
    throw unknownTypeException(responseContainer);
  }

  public void removePromoCodeFromOrder(ResponseContainer responseContainer) throws Exception {
    if (responseContainer.getType() != ResponseMessageType.S5) {
      throw unknownTypeException(responseContainer);
    }
  }

  /**
   * Always throws and never returns. The return type only lets callers write "throw
   * unknownTypeException(...)" so every branch visibly ends. S1, S3 and S13 are checked first, so
   * an S13 reply with a cause still becomes OrdersNeedRefreshException. Other types throw
   * ServerMessageException when a cause exists, otherwise IllegalStateException naming the type.
   */
  private IllegalStateException unknownTypeException(ResponseContainer response) throws Exception {
    switch (response.getType()) {
      case S1:
        throw new AppUpdateRequiredException();
      case S3:
        throw new SessionExpiredException();
      case S13:
        throw new OrdersNeedRefreshException();
    }
    String exceptionCause = response.getExceptionCause();
    if (exceptionCause != null) {
      throw new ServerMessageException(exceptionCause);
    }
    throw new IllegalStateException(response.getType() + " is not supported here");
  }
}
