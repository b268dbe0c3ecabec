/*
 * Turns user-interface and ride events into analytics event names and hands each name, sometimes
 * with a Bundle, to IAnalyticsInteractor.addEvent. Every method is static and the class keeps no
 * state beyond the PARAMETER_TIME key. Most methods pick a b2c, b2b or b2b_voucher name by asking
 * whether the user is private, business or voucher. Depending on the method, that answer comes
 * from a UserType argument, the application-wide UserManager, the analytics interactor itself or
 * an IUserInteractor. In else-if chains only the first matching type runs, and a user matching
 * none sends nothing; a chain ending in a plain else sends the b2b name for every non-private
 * user. Ride methods go through private helpers that split first by guaranteed price, future order
 * or immediate order, and then by OrderState.
 */
package pl.valritia.utils;

import android.os.Bundle;

import pl.valritia.ValritiaApplication;
import pl.valritia.analytics.firebase.StartActionTypeEnum;
import pl.valritia.data.OrderState;
import pl.valritia.data.PaymentData;
import pl.valritia.data.PzroData;
import pl.valritia.data.UserLocation;
import pl.valritia.data.json.AuthType;
import pl.valritia.dbRoom.AddressType;
import pl.valritia.domain.interactor.IAnalyticsInteractor;
import pl.valritia.domain.interactor.IUserInteractor;
import pl.valritia.mangers.UserManager;

public class AnalyticsUtils {

    /**
     * Bundle key under which the three timing methods store their long value; changing it renames
     * the parameter for every timed event at once.
     */
    private static final String PARAMETER_TIME = "time";

    /**
     * Only PRIVATE and BUSINESS produce an event, and null or any other UserType value sends
     * nothing. equals is called on the constant, so a null argument cannot throw here.
     */
    public static void setHistoricalGoToNext(IAnalyticsInteractor analyticsInteractor, UserManager.UserType userType) {
        if (UserManager.UserType.PRIVATE.equals(userType)) {
            analyticsInteractor.addEvent("b2c_menu_historia_wejdzdalej");
        } else if (UserManager.UserType.BUSINESS.equals(userType)) {
            analyticsInteractor.addEvent("b2b_menu_historia_wejdzdalej");
        }
    }

    /**
     * The type passed in, not the UserManager session, selects the name, so a caller can record
     * this for a type other than the one currently logged in.
     */
    public static void setLoginNotRememberPassword(IAnalyticsInteractor analyticsInteractor, UserManager.UserType userType) {
        if (UserManager.UserType.PRIVATE.equals(userType)) {
            analyticsInteractor.addEvent("b2c_loguje_niepamietahasla");
        } else if (UserManager.UserType.BUSINESS.equals(userType)) {
            analyticsInteractor.addEvent("b2b_loguje_niepamietahasla");
        }
    }

    /**
     * Sent for every user, with no type check and no b2c or b2b prefix.
     */
    public static void setGms(IAnalyticsInteractor analyticsInteractor) {
        analyticsInteractor.addEvent("gms");
    }

    /**
     * One of three reset-password methods that share this PRIVATE and BUSINESS split. A type
     * outside those two drops the event in each of them.
     */
    public static void setResetPasswordSend(IAnalyticsInteractor analyticsInteractor, UserManager.UserType userType) {
        if (UserManager.UserType.PRIVATE.equals(userType)) {
            analyticsInteractor.addEvent("b2c_resethasla_wysylakod");
        } else if (UserManager.UserType.BUSINESS.equals(userType)) {
            analyticsInteractor.addEvent("b2b_resethasla_wysylakod");
        }
    }

    /**
     * Same split as setResetPasswordSend; for example PRIVATE sends
     * b2c_resethasla_potwierdzareset.
     */
    public static void setResetPasswordConfirm(IAnalyticsInteractor analyticsInteractor, UserManager.UserType userType) {
        if (UserManager.UserType.PRIVATE.equals(userType)) {
            analyticsInteractor.addEvent("b2c_resethasla_potwierdzareset");
        } else if (UserManager.UserType.BUSINESS.equals(userType)) {
            analyticsInteractor.addEvent("b2b_resethasla_potwierdzareset");
        }
    }

    /**
     * Same split again; the three reset names differ only in their last segment after the shared
     * b2c_resethasla_ or b2b_resethasla_ part.
     */
    public static void setResetPasswordEnd(IAnalyticsInteractor analyticsInteractor, UserManager.UserType userType) {
        if (UserManager.UserType.PRIVATE.equals(userType)) {
            analyticsInteractor.addEvent("b2c_resethasla_zakonczonyok");
        } else if (UserManager.UserType.BUSINESS.equals(userType)) {
            analyticsInteractor.addEvent("b2b_resethasla_zakonczonyok");
        }
    }

    /**
     * Unlike most methods here, the name does not start with the type prefix. PRIVATE sends the
     * name with b2c before b2b, and BUSINESS the reverse order.
     */
    public static void setLoginSwapUser(IAnalyticsInteractor analyticsInteractor, UserManager.UserType userType) {
        if (UserManager.UserType.PRIVATE.equals(userType)) {
            analyticsInteractor.addEvent("logowanie_b2c_przelaczana_b2b");
        } else if (UserManager.UserType.BUSINESS.equals(userType)) {
            analyticsInteractor.addEvent("logowanie_b2b_przelaczana_b2c");
        }
    }

    /**
     * Nothing here checks why the login failed; the method only splits on the type it is given.
     */
    public static void setLoginError(IAnalyticsInteractor analyticsInteractor, UserManager.UserType userType) {
        if (UserManager.UserType.PRIVATE.equals(userType)) {
            analyticsInteractor.addEvent("b2c_loguje_error");
        } else if (UserManager.UserType.BUSINESS.equals(userType)) {
            analyticsInteractor.addEvent("b2b_loguje_error");
        }
    }

    /**
     * Which outcome is recorded depends only on whether the caller invokes this method or
     * setLoginError; both share the same PRIVATE and BUSINESS split.
     */
    public static void setLoginSuccess(IAnalyticsInteractor analyticsInteractor, UserManager.UserType userType) {
        if (UserManager.UserType.PRIVATE.equals(userType)) {
            analyticsInteractor.addEvent("b2c_loguje");
        } else if (UserManager.UserType.BUSINESS.equals(userType)) {
            analyticsInteractor.addEvent("b2b_loguje");
        }
    }

    /**
     * Reads the type from the application-wide UserManager and tests private, then business, then
     * voucher. getUserManager() is fetched again for each test, and the first test that reports
     * true wins.
     */
    public static void setMoreOptionsOrderingCall(IAnalyticsInteractor analyticsInteractor) {
        if (ValritiaApplication.getUserManager().isPrivateUser()) {
            analyticsInteractor.addEvent("b2c_zamawia_zadzwon");
        } else if (ValritiaApplication.getUserManager().isBusinesUser()) {
            analyticsInteractor.addEvent("b2b_zamawia_zadzwon");
        } else if (ValritiaApplication.getUserManager().isVoucherUser()) {
            analyticsInteractor.addEvent("b2b_voucher_zamawia_zadzwon");
        }
    }

    /**
     * Has no flag, unlike setHistory, and always sends for PRIVATE or BUSINESS. setHistory sends
     * the related ..._dajekomentarz_zapisz name when its hasComment is true.
     */
    public static void setHistoricalAddComment(IAnalyticsInteractor analyticsInteractor, UserManager.UserType userType) {
        if (UserManager.UserType.PRIVATE.equals(userType)) {
            analyticsInteractor.addEvent("b2c_menu_historia_dajekomentarz");
        } else if (UserManager.UserType.BUSINESS.equals(userType)) {
            analyticsInteractor.addEvent("b2b_menu_historia_dajekomentarz");
        }
    }

    /**
     * One of three related list events, with the Ok and Empty variants below. Each splits three
     * ways through UserManager and sends nothing for a user of no type.
     */
    public static void setChooseTaxiFromList(IAnalyticsInteractor analyticsInteractor) {
        if (ValritiaApplication.getUserManager().isPrivateUser()) {
            analyticsInteractor.addEvent("b2c_zamawia_wybierzzlisty");
        } else if (ValritiaApplication.getUserManager().isBusinesUser()) {
            analyticsInteractor.addEvent("b2b_zamawia_wybierzzlisty");
        } else if (ValritiaApplication.getUserManager().isVoucherUser()) {
            analyticsInteractor.addEvent("b2b_voucher_zamawia_wybierzzlisty");
        }
    }

    /**
     * Same three-way split; a voucher user sends b2b_voucher_zamawia_zlisty_ok.
     */
    public static void setChooseTaxiFromListOk(IAnalyticsInteractor analyticsInteractor) {
        if (ValritiaApplication.getUserManager().isPrivateUser()) {
            analyticsInteractor.addEvent("b2c_zamawia_zlisty_ok");
        } else if (ValritiaApplication.getUserManager().isBusinesUser()) {
            analyticsInteractor.addEvent("b2b_zamawia_zlisty_ok");
        } else if (ValritiaApplication.getUserManager().isVoucherUser()) {
            analyticsInteractor.addEvent("b2b_voucher_zamawia_zlisty_ok");
        }
    }

    /**
     * Same three-way split as the two list methods above, with niemataxi as the final segment.
     */
    public static void setChooseTaxiFromListEmpty(IAnalyticsInteractor analyticsInteractor) {
        if (ValritiaApplication.getUserManager().isPrivateUser()) {
            analyticsInteractor.addEvent("b2c_zamawia_zlisty_niemataxi");
        } else if (ValritiaApplication.getUserManager().isBusinesUser()) {
            analyticsInteractor.addEvent("b2b_zamawia_zlisty_niemataxi");
        } else if (ValritiaApplication.getUserManager().isVoucherUser()) {
            analyticsInteractor.addEvent("b2b_voucher_zamawia_zlisty_niemataxi");
        }
    }

    /**
     * The flag only refines private users: when it is true, a private user sends the bilet name.
     * Business and voucher users ignore it. Example: private user with flag false sends
     * b2c_zamawia_dzwoni_wtrakcieszukania.
     */
    public static void setCallDuringSearching(IAnalyticsInteractor analyticsInteractor, boolean isGuaranteedPriceAndNoCanceled) {
        if (ValritiaApplication.getUserManager().isPrivateUser()) {
            if (isGuaranteedPriceAndNoCanceled) {
                analyticsInteractor.addEvent("b2c_bilet_zamawia_dzwoni_wtrakcieszuka");
            } else {
                analyticsInteractor.addEvent("b2c_zamawia_dzwoni_wtrakcieszukania");
            }
        } else if (ValritiaApplication.getUserManager().isBusinesUser()) {
            analyticsInteractor.addEvent("b2b_zamawia_dzwoni_wtrakcieszukania");
        } else if (ValritiaApplication.getUserManager().isVoucherUser()) {
            analyticsInteractor.addEvent("b2b_voucher_zamawia_dzwoni_wtrakcieszuka");
        }
    }

    /**
     * Mirrors setCallDuringSearching: the flag matters only in the private branch, and each branch
     * sends exactly one name.
     */
    public static void setCancelDuringSearching(IAnalyticsInteractor analyticsInteractor, boolean isGuaranteedPriceAndNoCanceled) {
        if (ValritiaApplication.getUserManager().isPrivateUser()) {
            if (isGuaranteedPriceAndNoCanceled) {
                analyticsInteractor.addEvent("b2c_bilet_zamawia_anuluje_wtrakcieszuka");
            } else {
                analyticsInteractor.addEvent("b2c_zamawia_anuluje_wtrakcieszukania");
            }
        } else if (ValritiaApplication.getUserManager().isBusinesUser()) {
            analyticsInteractor.addEvent("b2b_zamawia_anuluje_wtrakcieszukania");
        } else if (ValritiaApplication.getUserManager().isVoucherUser()) {
            analyticsInteractor.addEvent("b2b_voucher_zamawia_anuluje_wtrakcieszuk");
        }
    }

    /**
     * Can send up to four events per call, in a fixed order. The comment part fires only when
     * hasComment is true, while the score part always sends one of its two outcomes, so at least
     * one event goes out. Example: private, isScored, hasComment and isGuaranteedPrice all true
     * send b2c_koniec_dajekomentarz_bilet_zapisz, b2c_koniec_dajekomentarz_zapisz,
     * b2c_koniec_ocenia_bilet_zapisz, b2c_koniec_ocenia_zapisz.
     */
    public static void setSaveRating(IAnalyticsInteractor analyticsInteractor, boolean isScored, boolean hasComment, boolean isGuaranteedPrice) {
        if (analyticsInteractor.isPrivateUser()) {
            if (hasComment) {
                // The guaranteed-price variant is sent in addition to the plain name that follows,
                // not instead of it.
                if (isGuaranteedPrice) {
                    analyticsInteractor.addEvent("b2c_koniec_dajekomentarz_bilet_zapisz");
                }
                analyticsInteractor.addEvent("b2c_koniec_dajekomentarz_zapisz");
            }
            if (isScored) {
                if (isGuaranteedPrice) {
                    analyticsInteractor.addEvent("b2c_koniec_ocenia_bilet_zapisz");
                }
                analyticsInteractor.addEvent("b2c_koniec_ocenia_zapisz");
            } else {
                // Not scoring is recorded too; isScored false still sends a nieocenia name, with
                // its bilet variant first when isGuaranteedPrice is true.
                if (isGuaranteedPrice) {
                    analyticsInteractor.addEvent("b2c_koniec_nieocenia_bilet_zamyka");
                }
                analyticsInteractor.addEvent("b2c_koniec_nieocenia_zamyka");
            }
        } else {
            // Every non-private user lands here, voucher users included, because the interactor is
            // asked only about private. isGuaranteedPrice is ignored on this side, so at most two
            // events are sent.
            if (hasComment) {
                analyticsInteractor.addEvent("b2b_koniec_dajekomentarz_zapisz");
            }
            if (isScored) {
                analyticsInteractor.addEvent("b2b_koniec_ocenia_zapisz");
            } else {
                analyticsInteractor.addEvent("b2b_koniec_nieocenia_zamyka");
            }
        }
    }

    /**
     * Private users get the b2c names, every other type the b2b ones.
     */
    public static void setRateInShop(IAnalyticsInteractor analyticsInteractor, UserManager.UserType userType, boolean isScored) {
        if (UserManager.UserType.PRIVATE.equals(userType)) {
            // Each branch sends exactly one name, picked by isScored.
            if (isScored) {
                analyticsInteractor.addEvent("b2c_ocenia_wgoogle");
            } else {
                analyticsInteractor.addEvent("b2c_nieocenia_wgoogle");
            }
        } else {
            if (isScored) {
                analyticsInteractor.addEvent("b2b_ocenia_wgoogle");
            } else {
                analyticsInteractor.addEvent("b2b_nieocenia_wgoogle");
            }
        }
    }

    /**
     * The two flags are independent: true and true send two events, false and false send none. Any
     * type other than PRIVATE, null included, takes the b2b names.
     */
    public static void setHistory(IAnalyticsInteractor analyticsInteractor, boolean isScored, boolean hasComment, UserManager.UserType userType) {
        if (UserManager.UserType.PRIVATE.equals(userType)) {
            if (isScored) {
                analyticsInteractor.addEvent("b2c_menu_historia_ocenia_zapisz");
            }
            if (hasComment) {
                analyticsInteractor.addEvent("b2c_menu_historia_dajekomentarz_zapisz");
            }
        } else {
            if (isScored) {
                analyticsInteractor.addEvent("b2b_menu_historia_ocenia_zapisz");
            }
            if (hasComment) {
                analyticsInteractor.addEvent("b2b_menu_historia_dajekomentarz_zapisz");
            }
        }
    }

    /**
     * Ends in a plain else, so null or any non-PRIVATE type sends the b2b name and every call
     * sends exactly one event.
     */
    public static void setAfterRating(IAnalyticsInteractor analyticsInteractor, UserManager.UserType userType) {
        if (UserManager.UserType.PRIVATE.equals(userType)) {
            analyticsInteractor.addEvent("b2c_popup_opiniaponizej5gwiazdek_uwagi");
        } else {
            analyticsInteractor.addEvent("b2b_popup_opiniaponizej5gwiazdek_uwagi");
        }
    }

    /**
     * Only BUSINESS sends an event; PRIVATE, null and any other type send nothing.
     */
    public static void setRegisterSwapUser(IAnalyticsInteractor analyticsInteractor, UserManager.UserType userType) {
        if (UserManager.UserType.BUSINESS.equals(userType)) {
            analyticsInteractor.addEvent("rejestracja_przechodzido_b2b_nawww");
        }
    }

    /**
     * Asks the interactor rather than UserManager, and only private users produce the event.
     */
    public static void setOrderWithAutomaticPayment(IAnalyticsInteractor analyticsInteractor) {
        if (analyticsInteractor.isPrivateUser()) {
            analyticsInteractor.addEvent("b2c_zamawia_automatycznaplatnosc");
        }
    }

    /**
     * Only PRIVATE produces an event; setRegisterPopupCash below follows the same rule with its
     * own name.
     */
    public static void setRegisterPopupMobile(IAnalyticsInteractor analyticsInteractor, UserManager.UserType userType) {
        if (UserManager.UserType.PRIVATE.equals(userType)) {
            analyticsInteractor.addEvent("b2c_rejestruje_popup_wolimobilnie");
        }
    }

    public static void setRegisterPopupCash(IAnalyticsInteractor analyticsInteractor, UserManager.UserType userType) {
        if (UserManager.UserType.PRIVATE.equals(userType)) {
            analyticsInteractor.addEvent("b2c_rejestruje_popup_woligotowke");
        }
    }

    /**
     * Type comes from the interactor; voucher users and users of no type send nothing.
     */
    public static void setHistoricalRateRide(IAnalyticsInteractor analyticsInteractor) {
        if (analyticsInteractor.isPrivateUser()) {
            analyticsInteractor.addEvent("b2c_menu_historia_oceniakurs");
        } else if (analyticsInteractor.isBusinessUser()) {
            analyticsInteractor.addEvent("b2b_menu_historia_oceniakurs");
        }
    }

    /**
     * isEnabled picks the active or inactive name for private and business users. Voucher users
     * and users of no type send nothing, whatever the flag.
     */
    public static void setRodo2(IAnalyticsInteractor analyticsInteractor, boolean isEnabled) {
        if (ValritiaApplication.getUserManager().isPrivateUser()) {
            if (isEnabled) {
                analyticsInteractor.addEvent("b2c_zgoda2_aktywna");
            } else {
                analyticsInteractor.addEvent("b2c_zgoda2_nieaktywna");
            }
        } else if (ValritiaApplication.getUserManager().isBusinesUser()) {
            if (isEnabled) {
                analyticsInteractor.addEvent("b2b_zgoda2_aktywna");
            } else {
                analyticsInteractor.addEvent("b2b_zgoda2_nieaktywna");
            }
        }
    }

    /**
     * Same shape as setRodo2 with zgoda3 in the name, so the two settings are counted under
     * separate events.
     */
    public static void setRodo3(IAnalyticsInteractor analyticsInteractor, boolean isEnabled) {
        if (ValritiaApplication.getUserManager().isPrivateUser()) {
            if (isEnabled) {
                analyticsInteractor.addEvent("b2c_zgoda3_aktywna");
            } else {
                analyticsInteractor.addEvent("b2c_zgoda3_nieaktywna");
            }
        } else if (ValritiaApplication.getUserManager().isBusinesUser()) {
            if (isEnabled) {
                analyticsInteractor.addEvent("b2b_zgoda3_aktywna");
            } else {
                analyticsInteractor.addEvent("b2b_zgoda3_nieaktywna");
            }
        }
    }

    /**
     * Three-way split through UserManager; one name per call, or none for a user of no type.
     */
    public static void setMoreOptionComment(IAnalyticsInteractor analyticsInteractor) {
        if (ValritiaApplication.getUserManager().isPrivateUser()) {
            analyticsInteractor.addEvent("b2c_zamawia_zapisznotatke");
        } else if (ValritiaApplication.getUserManager().isBusinesUser()) {
            analyticsInteractor.addEvent("b2b_zamawia_zapisznotatke");
        } else if (ValritiaApplication.getUserManager().isVoucherUser()) {
            analyticsInteractor.addEvent("b2b_voucher_zamawia_zapisznotatke");
        }
    }

    /**
     * Same three-way split, with ustawzwierzaki as the final segment.
     */
    public static void setMoreOptionAnimal(IAnalyticsInteractor analyticsInteractor) {
        if (ValritiaApplication.getUserManager().isPrivateUser()) {
            analyticsInteractor.addEvent("b2c_zamawia_ustawzwierzaki");
        } else if (ValritiaApplication.getUserManager().isBusinesUser()) {
            analyticsInteractor.addEvent("b2b_zamawia_ustawzwierzaki");
        } else if (ValritiaApplication.getUserManager().isVoucherUser()) {
            analyticsInteractor.addEvent("b2b_voucher_zamawia_ustawzwierzaki");
        }
    }

    /**
     * Only switching the option on is recorded; isChecked false returns without an event for any
     * user.
     */
    public static void setMoreOptionCombi(IAnalyticsInteractor analyticsInteractor, boolean isChecked) {
        if (isChecked) {
            if (ValritiaApplication.getUserManager().isPrivateUser()) {
                analyticsInteractor.addEvent("b2c_zamawia_ustawkombi");
            } else if (ValritiaApplication.getUserManager().isBusinesUser()) {
                analyticsInteractor.addEvent("b2b_zamawia_ustawkombi");
            } else if (ValritiaApplication.getUserManager().isVoucherUser()) {
                analyticsInteractor.addEvent("b2b_voucher_zamawia_ustawkombi");
            }
        }
    }

    /**
     * Sends the same names as setSilent below, but with no isChecked check and no voucher branch.
     */
    public static void setMoreOptionSilent(IAnalyticsInteractor analyticsInteractor) {
        if (ValritiaApplication.getUserManager().isPrivateUser()) {
            analyticsInteractor.addEvent("b2c_menu_ustaw_cichyprzejazd");
        } else if (ValritiaApplication.getUserManager().isBusinesUser()) {
            analyticsInteractor.addEvent("b2b_menu_ustaw_cichyprzejazd");
        }
    }

    /**
     * A count of 1 sends the 1do4 name. 2, 3 and 4 match no branch and send nothing, as does any
     * count outside 1 and 5 to 8. Example: selectedCount 6 goes to setMoreOptionSixPeople, which
     * sends b2c_zamawia_ustaw6 for a private user.
     */
    public static void setMoreOptionPeople(IAnalyticsInteractor analyticsInteractor, int selectedCount) {
        if (selectedCount == 1) {
            setMoreOptionOneFourPeople(analyticsInteractor);
        } else if (selectedCount == 5) {
            setMoreOptionFivePeople(analyticsInteractor);
        } else if (selectedCount == 6) {
            setMoreOptionSixPeople(analyticsInteractor);
        } else if (selectedCount == 7) {
            setMoreOptionSevenPeople(analyticsInteractor);
        } else if (selectedCount == 8) {
            setMoreOptionEightPeople(analyticsInteractor);
        }
    }

    /**
     * All the count helpers below share this shape: each picks one of three prefixes from
     * UserManager, and only the final segment differs.
     */
    private static void setMoreOptionOneFourPeople(IAnalyticsInteractor analyticsInteractor) {
        if (ValritiaApplication.getUserManager().isPrivateUser()) {
            analyticsInteractor.addEvent("b2c_zamawia_ustaw1do4");
        } else if (ValritiaApplication.getUserManager().isBusinesUser()) {
            analyticsInteractor.addEvent("b2b_zamawia_ustaw1do4");
        } else if (ValritiaApplication.getUserManager().isVoucherUser()) {
            analyticsInteractor.addEvent("b2b_voucher_zamawia_ustaw1do4");
        }
    }

    /**
     * Reached only for a count of exactly 5.
     */
    private static void setMoreOptionFivePeople(IAnalyticsInteractor analyticsInteractor) {
        if (ValritiaApplication.getUserManager().isPrivateUser()) {
            analyticsInteractor.addEvent("b2c_zamawia_ustaw5");
        } else if (ValritiaApplication.getUserManager().isBusinesUser()) {
            analyticsInteractor.addEvent("b2b_zamawia_ustaw5");
        } else if (ValritiaApplication.getUserManager().isVoucherUser()) {
            analyticsInteractor.addEvent("b2b_voucher_zamawia_ustaw5");
        }
    }

    private static void setMoreOptionSixPeople(IAnalyticsInteractor analyticsInteractor) {
        if (ValritiaApplication.getUserManager().isPrivateUser()) {
            analyticsInteractor.addEvent("b2c_zamawia_ustaw6");
        } else if (ValritiaApplication.getUserManager().isBusinesUser()) {
            analyticsInteractor.addEvent("b2b_zamawia_ustaw6");
        } else if (ValritiaApplication.getUserManager().isVoucherUser()) {
            analyticsInteractor.addEvent("b2b_voucher_zamawia_ustaw6");
        }
    }

    private static void setMoreOptionSevenPeople(IAnalyticsInteractor analyticsInteractor) {
        if (ValritiaApplication.getUserManager().isPrivateUser()) {
            analyticsInteractor.addEvent("b2c_zamawia_ustaw7");
        } else if (ValritiaApplication.getUserManager().isBusinesUser()) {
            analyticsInteractor.addEvent("b2b_zamawia_ustaw7");
        } else if (ValritiaApplication.getUserManager().isVoucherUser()) {
            analyticsInteractor.addEvent("b2b_voucher_zamawia_ustaw7");
        }
    }

    /**
     * Highest count with its own event; 9 and above send nothing from setMoreOptionPeople.
     */
    private static void setMoreOptionEightPeople(IAnalyticsInteractor analyticsInteractor) {
        if (ValritiaApplication.getUserManager().isPrivateUser()) {
            analyticsInteractor.addEvent("b2c_zamawia_ustaw8");
        } else if (ValritiaApplication.getUserManager().isBusinesUser()) {
            analyticsInteractor.addEvent("b2b_zamawia_ustaw8");
        } else if (ValritiaApplication.getUserManager().isVoucherUser()) {
            analyticsInteractor.addEvent("b2b_voucher_zamawia_ustaw8");
        }
    }

    /**
     * maxPrice equal to 5 sends nothing; any other value, 0 and negatives included, sends the
     * limit event. Example: 3 sends b2c_zamawia_ograniczstawke for a private user.
     */
    public static void setMoreOptionMaxPrice(IAnalyticsInteractor analyticsInteractor, int maxPrice) {
        if (maxPrice != 5) {
            if (ValritiaApplication.getUserManager().isPrivateUser()) {
                analyticsInteractor.addEvent("b2c_zamawia_ograniczstawke");
            } else if (ValritiaApplication.getUserManager().isBusinesUser()) {
                analyticsInteractor.addEvent("b2b_zamawia_ograniczstawke");
            } else if (ValritiaApplication.getUserManager().isVoucherUser()) {
                analyticsInteractor.addEvent("b2b_voucher_zamawia_ograniczstawke");
            }
        }
    }

    /**
     * Only whether targetAddress is null is tested; its contents are never read. Both helpers take
     * the type from IUserInteractor instead of UserManager.
     */
    public static void setMapNextButton(IAnalyticsInteractor analyticsInteractor, IUserInteractor userInteractor, UserLocation targetAddress) {
        if (targetAddress != null) {
            setMapNextWithAddress(analyticsInteractor, userInteractor);
        } else {
            setMapNextWithoutAddress(analyticsInteractor, userInteractor);
        }
    }

    /**
     * The voucher name here lacks the start segment that the private and business names carry, so
     * it has to be matched by its own full string.
     */
    private static void setMapNextWithAddress(IAnalyticsInteractor analyticsInteractor, IUserInteractor userInteractor) {
        if (userInteractor.isPrivateUser()) {
            analyticsInteractor.addEvent("b2c_start_zadresem_dalej");
        } else if (userInteractor.isBusinessUser()) {
            analyticsInteractor.addEvent("b2b_start_zadresem_dalej");
        } else if (userInteractor.isVoucher()) {
            analyticsInteractor.addEvent("b2b_voucher_zadresem_dalej");
        }
    }

    /**
     * Counterpart of setMapNextWithAddress with bezadresu in each name; same type order and same
     * silence for a user of no type.
     */
    private static void setMapNextWithoutAddress(IAnalyticsInteractor analyticsInteractor, IUserInteractor userInteractor) {
        if (userInteractor.isPrivateUser()) {
            analyticsInteractor.addEvent("b2c_start_bezadresu_dalej");
        } else if (userInteractor.isBusinessUser()) {
            analyticsInteractor.addEvent("b2b_start_bezadresu_dalej");
        } else if (userInteractor.isVoucher()) {
            analyticsInteractor.addEvent("b2b_voucher_bezadresu_dalej");
        }
    }

    /**
     * Sent for every user with no type check, always with the b2b prefix.
     */
    public static void setHistoricalProject(IAnalyticsInteractor analyticsInteractor) {
        analyticsInteractor.addEvent("b2b_menu_historia_dodajeprojekt");
    }

    public static void setFinishRideProject(IAnalyticsInteractor analyticsInteractor) {
        analyticsInteractor.addEvent("b2b_menu_historia_dodajeprojekt");
    }

    /**
     * Not split by user type; every name has the b2c prefix. A null mode or any mode not listed
     * sends nothing, since equals is called on the constants.
     */
    public static void setPaymentSelected(IAnalyticsInteractor analyticsInteractor, PaymentData.PaymentMode paymentMode) {
        if (PaymentData.PaymentMode.CASH.equals(paymentMode)) {
            analyticsInteractor.addEvent("b2c_menu_platnosci_wybiera_gotowkaikarta");
        } else if (PaymentData.PaymentMode.ANDROID_PAY.equals(paymentMode)) {
            analyticsInteractor.addEvent("b2c_menu_platnosci_wybiera_GPay");
        } else if (PaymentData.PaymentMode.CARD.equals(paymentMode)) {
            analyticsInteractor.addEvent("b2c_menu_platnosci_wybiera_karta");
        } else if (PaymentData.PaymentMode.PAYPAL.equals(paymentMode)) {
            analyticsInteractor.addEvent("b2c_menu_platnosci_wybiera_PayPal");
        } else if (PaymentData.PaymentMode.BLIK.equals(paymentMode)) {
            analyticsInteractor.addEvent("b2c_menu_platnosci_wybiera_BLIK");
        } else if (PaymentData.PaymentMode.PLAY.equals(paymentMode)) {
            analyticsInteractor.addEvent("b2c_menu_platnosci_wybiera_Play");
        } else if (PaymentData.PaymentMode.CARD_TELDATOR.equals(paymentMode)) {
            analyticsInteractor.addEvent("b2c_menu_platnosci_wybiera_kartaBm");
        }
    }

    /**
     * A null pzroData is ignored. The guaranteed path needs a non-null price above zero that has
     * not been cancelled; otherwise isFromFutureOrder picks the future or immediate path. Example:
     * price 0 with isFromFutureOrder true goes to setFutureOrderCancelDuringRide, and the state
     * then picks the event.
     */
    public static void setCancelDuringRide(IAnalyticsInteractor analyticsInteractor, PzroData pzroData) {
        if (pzroData != null) {
            // The null test has to come first, because the comparison with 0 unboxes the price and
            // would throw on null.
            if (pzroData.getGuaranteedPrice() != null
                    && pzroData.getGuaranteedPrice() > 0
                    && !pzroData.isGuaranteedPriceCanceled()) {
                setGuaranteedCancelDuringRide(analyticsInteractor, pzroData.getState());

            } else if (pzroData.isFromFutureOrder()) {
                setFutureOrderCancelDuringRide(analyticsInteractor, pzroData.getState());

            } else {
                setNowCancelDuringRide(analyticsInteractor, pzroData.getState());
            }
        }
    }

    /**
     * Sent for every user with no type prefix.
     */
    public static void setCancelDuringRideConfirm(IAnalyticsInteractor analyticsInteractor) {
        analyticsInteractor.addEvent("purchase_refund");
    }

    /**
     * Only PICKINGUP and WAITING produce an event. INPROGRESS and all other states send nothing
     * here, unlike the change-payment path, which also handles INPROGRESS.
     */
    private static void setGuaranteedCancelDuringRide(IAnalyticsInteractor analyticsInteractor, OrderState orderState) {
        if (OrderState.PICKINGUP.equals(orderState)) {
            setGuaranteedCancelDuringRidePickingUp(analyticsInteractor);

        } else if (OrderState.WAITING.equals(orderState)) {
            setGuaranteedCancelDuringRideWaiting(analyticsInteractor);
        }
    }

    /**
     * Private and business only; voucher users send nothing on any cancel-during-ride path.
     */
    private static void setGuaranteedCancelDuringRidePickingUp(IAnalyticsInteractor analyticsInteractor) {
        if (ValritiaApplication.getUserManager().isPrivateUser()) {
            analyticsInteractor.addEvent("b2c_kierojedzie_bilet_anuluje");

        } else if (ValritiaApplication.getUserManager().isBusinesUser()) {
            analyticsInteractor.addEvent("b2b_kierojedzie_bilet_anuluje");
        }
    }

    /**
     * Waiting counterpart of the picking-up helper above, with kieroczeka in place of kierojedzie.
     */
    private static void setGuaranteedCancelDuringRideWaiting(IAnalyticsInteractor analyticsInteractor) {
        if (ValritiaApplication.getUserManager().isPrivateUser()) {
            analyticsInteractor.addEvent("b2c_kieroczeka_bilet_anuluje");

        } else if (ValritiaApplication.getUserManager().isBusinesUser()) {
            analyticsInteractor.addEvent("b2b_kieroczeka_bilet_anuluje");
        }
    }

    /**
     * Same state split as the guaranteed helper; a null state matches neither constant and sends
     * nothing.
     */
    private static void setFutureOrderCancelDuringRide(IAnalyticsInteractor analyticsInteractor, OrderState orderState) {
        if (OrderState.PICKINGUP.equals(orderState)) {
            setFutureOrderPickingCancelDuringRide(analyticsInteractor);

        } else if (OrderState.WAITING.equals(orderState)) {
            setFutureOrderWaitingCancelDuringRide(analyticsInteractor);
        }
    }

    /**
     * Private and business only, like every leaf helper of the cancel path.
     */
    private static void setFutureOrderPickingCancelDuringRide(IAnalyticsInteractor analyticsInteractor) {
        if (ValritiaApplication.getUserManager().isPrivateUser()) {
            analyticsInteractor.addEvent("b2c_kierojedzie_terminowka_anuluje");

        } else if (ValritiaApplication.getUserManager().isBusinesUser()) {
            analyticsInteractor.addEvent("b2b_kierojedzie_terminowka_anuluje");
        }
    }

    /**
     * Waiting variant for future orders; a voucher user falls through both checks.
     */
    private static void setFutureOrderWaitingCancelDuringRide(IAnalyticsInteractor analyticsInteractor) {
        if (ValritiaApplication.getUserManager().isPrivateUser()) {
            analyticsInteractor.addEvent("b2c_kieroczeka_terminowka_anuluje");

        } else if (ValritiaApplication.getUserManager().isBusinesUser()) {
            analyticsInteractor.addEvent("b2b_kieroczeka_terminowka_anuluje");
        }
    }

    /**
     * Last fallback of setCancelDuringRide, reached when the price test fails and
     * isFromFutureOrder is false.
     */
    private static void setNowCancelDuringRide(IAnalyticsInteractor analyticsInteractor, OrderState orderState) {
        if (OrderState.PICKINGUP.equals(orderState)) {
            setNowPickingCancelDuringRide(analyticsInteractor);

        } else if (OrderState.WAITING.equals(orderState)) {
            setNowWaitingCancelDuringRide(analyticsInteractor);
        }
    }

    /**
     * Picking-up name for an immediate order, split between private and business only.
     */
    private static void setNowPickingCancelDuringRide(IAnalyticsInteractor analyticsInteractor) {
        if (ValritiaApplication.getUserManager().isPrivateUser()) {
            analyticsInteractor.addEvent("b2c_kierojedzie_nateraz_anuluje");

        } else if (ValritiaApplication.getUserManager().isBusinesUser()) {
            analyticsInteractor.addEvent("b2b_kierojedzie_nateraz_anuluje");
        }
    }

    /**
     * Waiting name for an immediate order; same two-way split.
     */
    private static void setNowWaitingCancelDuringRide(IAnalyticsInteractor analyticsInteractor) {
        if (ValritiaApplication.getUserManager().isPrivateUser()) {
            analyticsInteractor.addEvent("b2c_kieroczeka_nateraz_anuluje");

        } else if (ValritiaApplication.getUserManager().isBusinesUser()) {
            analyticsInteractor.addEvent("b2b_kieroczeka_nateraz_anuluje");
        }
    }

    /**
     * isValid picks the ok or error name; there is no type check and both names are b2c.
     */
    public static void setPromotionMode(IAnalyticsInteractor analyticsInteractor, boolean isValid) {
        if (isValid) {
            analyticsInteractor.addEvent("b2c_promocje_dodanokod_ok");
        } else {
            analyticsInteractor.addEvent("b2c_promocje_dodanokod_blad");
        }
    }

    /**
     * Sent for every user with no type check, always under the b2c prefix.
     */
    public static void setPaymentsAddCard(IAnalyticsInteractor analyticsInteractor) {
        analyticsInteractor.addEvent("b2c_menu_platnosci_dodajnowa");
    }

    /**
     * pzroData must be non-null, since it is dereferenced without a check. Here any non-null
     * guaranteed price counts, 0 and cancelled ones included, which differs from
     * setCancelDuringRide. All three helpers send b2c names whatever the user type.
     */
    public static void setChangePaymentDuringRide(IAnalyticsInteractor analyticsInteractor, PzroData pzroData) {
        if (pzroData.getGuaranteedPrice() != null) {
            setGuaranteedChangePaymentDuringRide(analyticsInteractor, pzroData.getState());
        } else if (pzroData.isFromFutureOrder()) {
            setFutureOrderChangePaymentDuringRide(analyticsInteractor, pzroData.getState());
        } else {
            setNowChangePaymentDuringRide(analyticsInteractor, pzroData.getState());
        }
    }

    /**
     * Asks the interactor in the order private, business, voucher; a user of no type sends
     * nothing.
     */
    public static void setChatDuringRide(IAnalyticsInteractor analyticsInteractor) {
        if (analyticsInteractor.isPrivateUser()) {
            analyticsInteractor.addEvent("b2c_wybiera_chat");
        } else if (analyticsInteractor.isBusinessUser()) {
            analyticsInteractor.addEvent("b2b_wybiera_chat");
        } else if (analyticsInteractor.isVoucherUser()) {
            analyticsInteractor.addEvent("b2b_voucher_wybiera_chat");
        }
    }

    /**
     * Handles three states, INPROGRESS included; any other state sends nothing.
     */
    private static void setGuaranteedChangePaymentDuringRide(IAnalyticsInteractor analyticsInteractor, OrderState orderState) {
        if (OrderState.PICKINGUP.equals(orderState)) {
            analyticsInteractor.addEvent("b2c_kierojedzie_bilet_zmienplatnosc");
        } else if (OrderState.WAITING.equals(orderState)) {
            analyticsInteractor.addEvent("b2c_kieroczeka_bilet_zmienplatnosc");
        } else if (OrderState.INPROGRESS.equals(orderState)) {
            analyticsInteractor.addEvent("b2c_wkursie_bilet_zmienplatnosc");
        }
    }

    /**
     * Same three states as the guaranteed helper, with terminowka in each name.
     */
    private static void setFutureOrderChangePaymentDuringRide(IAnalyticsInteractor analyticsInteractor, OrderState orderState) {
        if (OrderState.PICKINGUP.equals(orderState)) {
            analyticsInteractor.addEvent("b2c_kierojedzie_terminowka_zmienplatnosc");
        } else if (OrderState.WAITING.equals(orderState)) {
            analyticsInteractor.addEvent("b2c_kieroczeka_terminowka_zmienplatnosc");
        } else if (OrderState.INPROGRESS.equals(orderState)) {
            analyticsInteractor.addEvent("b2c_wkursie_terminowka_zmienplatnosc");
        }
    }

    /**
     * Used when there is no guaranteed price and isFromFutureOrder is false; same three states.
     */
    private static void setNowChangePaymentDuringRide(IAnalyticsInteractor analyticsInteractor, OrderState orderState) {
        if (OrderState.PICKINGUP.equals(orderState)) {
            analyticsInteractor.addEvent("b2c_kierojedzie_nateraz_zmienplatnosc");
        } else if (OrderState.WAITING.equals(orderState)) {
            analyticsInteractor.addEvent("b2c_kieroczeka_nateraz_zmienplatnosc");
        } else if (OrderState.INPROGRESS.equals(orderState)) {
            analyticsInteractor.addEvent("b2c_wkursie_nateraz_zmienplatnosc");
        }
    }

    /**
     * A null pzroData sends nothing. Branch order matches setChangePaymentDuringRide: a non-null
     * guaranteed price wins even when isFromFutureOrder is true.
     */
    public static void setCallEventDuringRide(IAnalyticsInteractor analyticsInteractor, PzroData pzroData) {
        if (pzroData != null) {
            if (pzroData.getGuaranteedPrice() != null) {
                setGuaranteedCallDuringRide(analyticsInteractor, pzroData.getState());
            } else if (pzroData.isFromFutureOrder()) {
                setFutureOrderCallDuringRide(analyticsInteractor, pzroData.getState());
            } else {
                setNowCallEventDuringRide(analyticsInteractor, pzroData.getState());
            }
        }
    }

    /**
     * Does not check the user type and sends b2c names for everyone, while the future-order and
     * immediate helpers split private from business.
     */
    private static void setGuaranteedCallDuringRide(IAnalyticsInteractor analyticsInteractor, OrderState orderState) {
        if (OrderState.PICKINGUP.equals(orderState)) {
            analyticsInteractor.addEvent("b2c_kierojedzie_bilet_dzwoni");

        } else if (OrderState.WAITING.equals(orderState)) {
            analyticsInteractor.addEvent("b2c_kieroczeka_bilet_dzwoni");
        }
    }

    /**
     * Only PICKINGUP and WAITING reach a helper; INPROGRESS calls go through setInProgressRideCall
     * instead.
     */
    private static void setFutureOrderCallDuringRide(IAnalyticsInteractor analyticsInteractor, OrderState orderState) {
        if (OrderState.PICKINGUP.equals(orderState)) {
            setFutureOrderPickingCallDuringRide(analyticsInteractor);

        } else if (OrderState.WAITING.equals(orderState)) {
            setFutureOrderWaitingCallDuringRide(analyticsInteractor);
        }
    }

    /**
     * Private and business names only; voucher users send nothing.
     */
    private static void setFutureOrderPickingCallDuringRide(IAnalyticsInteractor analyticsInteractor) {
        if (ValritiaApplication.getUserManager().isPrivateUser()) {
            analyticsInteractor.addEvent("b2c_kierojedzie_terminowka_dzwoni");

        } else if (ValritiaApplication.getUserManager().isBusinesUser()) {
            analyticsInteractor.addEvent("b2b_kierojedzie_terminowka_dzwoni");
        }
    }

    /**
     * Waiting counterpart of setFutureOrderPickingCallDuringRide.
     */
    private static void setFutureOrderWaitingCallDuringRide(IAnalyticsInteractor analyticsInteractor) {
        if (ValritiaApplication.getUserManager().isPrivateUser()) {
            analyticsInteractor.addEvent("b2c_kieroczeka_terminowka_dzwoni");

        } else if (ValritiaApplication.getUserManager().isBusinesUser()) {
            analyticsInteractor.addEvent("b2b_kieroczeka_terminowka_dzwoni");
        }
    }

    /**
     * Same two-state split as the future-order call helper.
     */
    private static void setNowCallEventDuringRide(IAnalyticsInteractor analyticsInteractor, OrderState orderState) {
        if (OrderState.PICKINGUP.equals(orderState)) {
            setNowPickingCallDuringRide(analyticsInteractor);

        } else if (OrderState.WAITING.equals(orderState)) {
            setNowWaitingCallDuringRide(analyticsInteractor);
        }
    }

    /**
     * Picking-up call name for an immediate order.
     */
    private static void setNowPickingCallDuringRide(IAnalyticsInteractor analyticsInteractor) {
        if (ValritiaApplication.getUserManager().isPrivateUser()) {
            analyticsInteractor.addEvent("b2c_kierojedzie_nateraz_dzwoni");

        } else if (ValritiaApplication.getUserManager().isBusinesUser()) {
            analyticsInteractor.addEvent("b2b_kierojedzie_nateraz_dzwoni");
        }
    }

    /**
     * Waiting call name for an immediate order; a user of no type falls through both checks.
     */
    private static void setNowWaitingCallDuringRide(IAnalyticsInteractor analyticsInteractor) {
        if (ValritiaApplication.getUserManager().isPrivateUser()) {
            analyticsInteractor.addEvent("b2c_kieroczeka_nateraz_dzwoni");

        } else if (ValritiaApplication.getUserManager().isBusinesUser()) {
            analyticsInteractor.addEvent("b2b_kieroczeka_nateraz_dzwoni");
        }
    }

    /**
     * The caller's flag, not the session type, picks the voucher or b2c name. The Ok and Error
     * variants below follow the same flag.
     */
    public static void setVerifyNumber(IAnalyticsInteractor analyticsInteractor, boolean isVoucher) {
        if (isVoucher) {
            analyticsInteractor.addEvent("b2b_voucher_weryfikacjanrtel");
        } else {
            analyticsInteractor.addEvent("b2c_rejestruje_weryfikacjanrtel");
        }
    }

    /**
     * Exactly one event per call, picked only by isVoucher.
     */
    public static void setVerifyNumberOk(IAnalyticsInteractor analyticsInteractor, boolean isVoucher) {
        if (isVoucher) {
            analyticsInteractor.addEvent("b2b_voucher_weryfikacjanrtel_ok");
        } else {
            analyticsInteractor.addEvent("b2c_rejestruje_weryfikacjanrtel_ok");
        }
    }

    /**
     * Same flag rule; business users are not told apart and get the b2c name when isVoucher is
     * false.
     */
    public static void setVerifyNumberError(IAnalyticsInteractor analyticsInteractor, boolean isVoucher) {
        if (isVoucher) {
            analyticsInteractor.addEvent("b2b_voucher_weryfikacjanrtel_blad");
        } else {
            analyticsInteractor.addEvent("b2c_rejestruje_weryfikacjanrtel_blad");
        }
    }

    public static void setGuaranteedPriceCancelled(IAnalyticsInteractor analyticsInteractor) {
        analyticsInteractor.addEvent("b2c_anulacjabiletu_popup");
    }

    /**
     * Sent with no type check; the name always has the b2b_voucher prefix.
     */
    public static void setVoucherExit(IAnalyticsInteractor analyticsInteractor) {
        analyticsInteractor.addEvent("b2b_voucher_porzucaproces");
    }

    /**
     * A null or unlisted action sends nothing.
     */
    public static void setStartActionButton(IAnalyticsInteractor analyticsInteractor, StartActionTypeEnum action) {
        if (StartActionTypeEnum.LOGIN.equals(action)) {
            analyticsInteractor.addEvent("splash_zaloguj");
        } else if (StartActionTypeEnum.REGISTER.equals(action)) {
            analyticsInteractor.addEvent("splash_rejestracja");
        } else if (StartActionTypeEnum.VOUCHER.equals(action)) {
            analyticsInteractor.addEvent("splash_voucher");
        }
    }

    /**
     * A null type sends nothing. Otherwise the suffix from authTokenSuffix is appended: GOOGLE
     * gives splash_GoogleID, FACEBOOK gives splash_FBID, and any other type sends the bare splash.
     */
    public static void setLoginWithTokenClicked(IAnalyticsInteractor analyticsInteractor, AuthType type) {
        if (type != null) {
            analyticsInteractor.addEvent("splash" + authTokenSuffix(type));
        }
    }

    /**
     * Same null guard and suffix rule; for example GOOGLE sends token_ok_GoogleID.
     */
    public static void setLoginWithTokenGained(IAnalyticsInteractor analyticsInteractor, AuthType type) {
        if (type != null) {
            analyticsInteractor.addEvent("token_ok" + authTokenSuffix(type));
        }
    }

    /**
     * Same null guard and suffix rule, with base name token_blad.
     */
    public static void setLoginWithTokenError(IAnalyticsInteractor analyticsInteractor, AuthType type) {
        if (type != null) {
            analyticsInteractor.addEvent("token_blad" + authTokenSuffix(type));
        }
    }

    /**
     * Same null guard and suffix rule, with base name token_anuluj.
     */
    public static void setLoginWithTokenCancel(IAnalyticsInteractor analyticsInteractor, AuthType type) {
        if (type != null) {
            analyticsInteractor.addEvent("token_anuluj" + authTokenSuffix(type));
        }
    }

    /**
     * Same null guard and suffix rule; FACEBOOK sends loguj_ok_FBID.
     */
    public static void setLoginWithTokenSuccess(IAnalyticsInteractor analyticsInteractor, AuthType type) {
        if (type != null) {
            analyticsInteractor.addEvent("loguj_ok" + authTokenSuffix(type));
        }
    }

    /**
     * Same null guard and suffix rule, with base name rejestruj_z.
     */
    public static void setRegisterWithToken(IAnalyticsInteractor analyticsInteractor, AuthType type) {
        if (type != null) {
            analyticsInteractor.addEvent("rejestruj_z" + authTokenSuffix(type));
        }
    }

    public static void setSelectProfile(IAnalyticsInteractor analyticsInteractor, AuthType type) {
        if (type != null) {
            analyticsInteractor.addEvent("wybierz_profil" + authTokenSuffix(type));
        }
    }

    /**
     * isPrivate picks the base name before the suffix is added. Example: FACEBOOK with isPrivate
     * false sends wybral_b2b_profil_FBID.
     */
    public static void setProfileSelected(IAnalyticsInteractor analyticsInteractor, AuthType type, boolean isPrivate) {
        if (type != null) {
            analyticsInteractor.addEvent((isPrivate ? "wybral_b2c_profil" : "wybral_b2b_profil") + authTokenSuffix(type));
        }
    }

    /**
     * Same null guard as the token methods above; an unsuffixed type sends plain loguj_blad.
     */
    public static void setLoginProblem(IAnalyticsInteractor analyticsInteractor, AuthType type) {
        if (type != null) {
            analyticsInteractor.addEvent("loguj_blad" + authTokenSuffix(type));
        }
    }

    public static void setRegisterContinue(IAnalyticsInteractor analyticsInteractor, AuthType type) {
        if (type != null) {
            analyticsInteractor.addEvent("zarejestruj_z" + authTokenSuffix(type));
        }
    }

    /**
     * Unlike the token methods above, there is no null check. A null type still sends an event,
     * because authTokenSuffix returns an empty suffix for null: b2c_rej_zgody. An overload with a
     * UserType parameter appears further down; the argument's static type picks which one runs,
     * and a bare null literal would not compile because it matches both.
     */
    public static void setRegisterAgreement(IAnalyticsInteractor analyticsInteractor, AuthType type) {
        analyticsInteractor.addEvent("b2c_rej_zgody" + authTokenSuffix(type));
    }

    /**
     * No null guard; a null type sends b2c_rej_zalogowal with no suffix.
     */
    public static void setRegisterLogin(IAnalyticsInteractor analyticsInteractor, AuthType type) {
        analyticsInteractor.addEvent("b2c_rej_zalogowal" + authTokenSuffix(type));
    }

    /**
     * No null guard; GOOGLE sends b2c_rej_wer_tel_GoogleID, and null sends the bare name.
     */
    public static void setPhoneVerify(IAnalyticsInteractor analyticsInteractor, AuthType type) {
        analyticsInteractor.addEvent("b2c_rej_wer_tel" + authTokenSuffix(type));
    }

    /**
     * No null guard; the suffix rule is the same as in the other registration methods.
     */
    public static void setRegisterSkipCard(IAnalyticsInteractor analyticsInteractor, AuthType type) {
        analyticsInteractor.addEvent("b2c_rej_karta_pomin" + authTokenSuffix(type));
    }

    /**
     * No null guard; FACEBOOK sends b2c_rej_karta_dodaj_FBID.
     */
    public static void setRegisterAddCard(IAnalyticsInteractor analyticsInteractor, AuthType type) {
        analyticsInteractor.addEvent("b2c_rej_karta_dodaj" + authTokenSuffix(type));
    }

    /**
     * The null guard is needed because a switch on a null enum throws NullPointerException. Only
     * GOOGLE and FACEBOOK add a suffix; every other constant breaks out of the switch and shares
     * the empty return with null.
     */
    private static String authTokenSuffix(AuthType type) {
        if (type != null) {
            switch (type) {
                case GOOGLE:
                    return "_GoogleID";
                case FACEBOOK:
                    return "_FBID";
                default:
                    break;
            }
        }
        return "";
    }

    public static void setSplashEmail(IAnalyticsInteractor analyticsInteractor) {
        analyticsInteractor.addEvent("splash_podaj_email");
    }

    /**
     * Type comes from UserManager; voucher users send nothing.
     */
    public static void setWorkAddress(IAnalyticsInteractor analyticsInteractor) {
        if (ValritiaApplication.getUserManager().isPrivateUser()) {
            analyticsInteractor.addEvent("b2c_menu_ustaw_adrespraca");

        } else if (ValritiaApplication.getUserManager().isBusinesUser()) {
            analyticsInteractor.addEvent("b2b_menu_ustaw_adrespraca");
        }
    }

    /**
     * Same two-way split as setWorkAddress, with adresdom as the final segment.
     */
    public static void setHomeAddress(IAnalyticsInteractor analyticsInteractor) {
        if (ValritiaApplication.getUserManager().isPrivateUser()) {
            analyticsInteractor.addEvent("b2c_menu_ustaw_adresdom");

        } else if (ValritiaApplication.getUserManager().isBusinesUser()) {
            analyticsInteractor.addEvent("b2b_menu_ustaw_adresdom");
        }
    }

    /**
     * Same names as setMoreOptionSilent, but sent only when isChecked is true; switching the
     * option off is not recorded.
     */
    public static void setSilent(IAnalyticsInteractor analyticsInteractor, boolean isChecked) {
        if (isChecked) {
            if (ValritiaApplication.getUserManager().isPrivateUser()) {
                analyticsInteractor.addEvent("b2c_menu_ustaw_cichyprzejazd");

            } else if (ValritiaApplication.getUserManager().isBusinesUser()) {
                analyticsInteractor.addEvent("b2b_menu_ustaw_cichyprzejazd");
            }
        }
    }

    /**
     * Only switching the option on sends an event, and only for private or business users.
     */
    public static void setElectric(IAnalyticsInteractor analyticsInteractor, boolean isChecked) {
        if (isChecked) {
            if (ValritiaApplication.getUserManager().isPrivateUser()) {
                analyticsInteractor.addEvent("b2c_menu_ustaw_woleelektryka");

            } else if (ValritiaApplication.getUserManager().isBusinesUser()) {
                analyticsInteractor.addEvent("b2b_menu_ustaw_woleelektryka");
            }
        }
    }

    /**
     * Order-flow counterpart of setHomeAddress, using zamawia names instead of menu names.
     */
    public static void setHomeBeforeOrder(IAnalyticsInteractor analyticsInteractor) {
        if (ValritiaApplication.getUserManager().isPrivateUser()) {
            analyticsInteractor.addEvent("b2c_zamawia_ustaw_adresdom");

        } else if (ValritiaApplication.getUserManager().isBusinesUser()) {
            analyticsInteractor.addEvent("b2b_zamawia_ustaw_adresdom");
        }
    }

    /**
     * Order-flow counterpart of setWorkAddress; voucher users send nothing.
     */
    public static void setFirebaseWorkEvent(IAnalyticsInteractor analyticsInteractor) {
        if (ValritiaApplication.getUserManager().isPrivateUser()) {
            analyticsInteractor.addEvent("b2c_zamawia_ustaw_adrespraca");

        } else if (ValritiaApplication.getUserManager().isBusinesUser()) {
            analyticsInteractor.addEvent("b2b_zamawia_ustaw_adrespraca");
        }
    }

    /**
     * Business is tested before private here, and the type comes from the interactor. Each branch
     * sends the base name first and then up to two extras, in an order that differs by type:
     * business sends premium before bilet, while private and voucher send bilet before premium.
     * Example: private with both flags true sends b2c_koniec_dalej, b2c_koniec_bilet_dalej,
     * b2c_koniec_premium_dalej.
     */
    public static void setFinishOrderNext(IAnalyticsInteractor analyticsInteractor, boolean isGuaranteed, boolean isLuxury) {
        if (analyticsInteractor.isBusinessUser()) {
            analyticsInteractor.addEvent("b2b_koniec_dalej");
            if (isLuxury) {
                analyticsInteractor.addEvent("b2b_koniec_premium_dalej");
            }
            if (isGuaranteed) {
                analyticsInteractor.addEvent("b2b_koniec_bilet_dalej");
            }

        } else if (analyticsInteractor.isPrivateUser()) {
            analyticsInteractor.addEvent("b2c_koniec_dalej");
            if (isGuaranteed) {
                analyticsInteractor.addEvent("b2c_koniec_bilet_dalej");
            }
            if (isLuxury) {
                analyticsInteractor.addEvent("b2c_koniec_premium_dalej");
            }

        } else if (analyticsInteractor.isVoucherUser()) {
            analyticsInteractor.addEvent("b2b_voucher_koniec_dalej");
            if (isGuaranteed) {
                analyticsInteractor.addEvent("b2b_voucher_koniec_bilet_dalej");
            }
            if (isLuxury) {
                analyticsInteractor.addEvent("b2b_voucher_koniec_premium_dalej");
            }
        }
    }

    /**
     * Only private users produce events; business and voucher users send nothing whatever the
     * flags. The base name always goes first.
     */
    public static void setFinishOrderPaymentOk(IAnalyticsInteractor analyticsInteractor, boolean isGuaranteed, boolean isLuxury) {
        if (ValritiaApplication.getUserManager().isPrivateUser()) {
            analyticsInteractor.addEvent("b2c_koniec_platnosc_ok");
            if (isGuaranteed) {
                analyticsInteractor.addEvent("b2c_koniec_bilet_platnosc_ok");
            }
            if (isLuxury) {
                analyticsInteractor.addEvent("b2c_koniec_premium_platnosc_ok");
            }
        }
    }

    /**
     * Ends in a plain else, so every non-private user, voucher and untyped included, sends the b2b
     * name.
     */
    public static void setEditFoShort(IAnalyticsInteractor analyticsInteractor) {
        if (analyticsInteractor.isPrivateUser()) {
            analyticsInteractor.addEvent("b2c_zaplanowane_edytuj_mniejniz30min");
        } else {
            analyticsInteractor.addEvent("b2b_zaplanowane_edytuj_mniejniz30min");
        }
    }

    /**
     * Uses UserManager where the neighbouring setEditFoShort and setEditFo ask the interactor; all
     * three send b2b for any non-private user.
     */
    public static void setClickEditFo(IAnalyticsInteractor analyticsInteractor) {
        if (ValritiaApplication.getUserManager().isPrivateUser()) {
            analyticsInteractor.addEvent("b2c_zaplanowane_edytuj");
        } else {
            analyticsInteractor.addEvent("b2b_zaplanowane_edytuj");
        }
    }

    /**
     * One event per call, b2c or b2b depending on the interactor's private check.
     */
    public static void setEditFo(IAnalyticsInteractor analyticsInteractor) {
        if (analyticsInteractor.isPrivateUser()) {
            analyticsInteractor.addEvent("b2c_zaplanowane_edytuj_zamow");
        } else {
            analyticsInteractor.addEvent("b2b_zaplanowane_edytuj_zamow");
        }
    }

    /**
     * Private users only. The bilet event does not depend on the mode and is sent first, followed
     * by at most one mode event. A null or unlisted mode leaves just the bilet event, or none when
     * isGuaranteed is false. Example: CARD with isGuaranteed true sends b2c_koniec_placi_bilet,
     * then b2c_koniec_placi_karta.
     */
    public static void setFinishOrderPayment(IAnalyticsInteractor analyticsInteractor, PaymentData.PaymentMode mode, boolean isGuaranteed) {
        if (ValritiaApplication.getUserManager().isPrivateUser()) {
            if (isGuaranteed) {
                analyticsInteractor.addEvent("b2c_koniec_placi_bilet");
            }
            if (PaymentData.PaymentMode.ANDROID_PAY.equals(mode)) {
                analyticsInteractor.addEvent("b2c_koniec_placi_GPay");
            } else if (PaymentData.PaymentMode.CASH.equals(mode)) {
                analyticsInteractor.addEvent("b2c_koniec_placi_gotowkaikarta");
            } else if (PaymentData.PaymentMode.BLIK.equals(mode)) {
                analyticsInteractor.addEvent("b2c_koniec_placi_BLIK");
            } else if (PaymentData.PaymentMode.PAYPAL.equals(mode)) {
                analyticsInteractor.addEvent("b2c_koniec_placi_PayPal");
            } else if (PaymentData.PaymentMode.CARD.equals(mode)) {
                analyticsInteractor.addEvent("b2c_koniec_placi_karta");
            } else if (PaymentData.PaymentMode.PLAY.equals(mode)) {
                analyticsInteractor.addEvent("b2c_koniec_placi_Play");
            } else if (PaymentData.PaymentMode.CARD_TELDATOR.equals(mode)) {
                analyticsInteractor.addEvent("b2c_koniec_placi_kartaBm");
            }
        }
    }

    /**
     * Only the exact lowercase string "ru" gives the RU-marked private name; null, "RU" or
     * anything else takes the plain one. The string is ignored for BUSINESS, and other types send
     * nothing.
     */
    public static void setCheckTerm(IAnalyticsInteractor analyticsInteractor, UserManager.UserType userType, String current) {
        if (UserManager.UserType.PRIVATE.equals(userType)) {
            if ("ru".equals(current)) {
                analyticsInteractor.addEvent("b2c_rejestruje_RUsprawdzaregulamin");
            } else {
                analyticsInteractor.addEvent("b2c_rejestruje_sprawdzaregulamin");
            }
        } else if (UserManager.UserType.BUSINESS.equals(userType)) {
            analyticsInteractor.addEvent("b2b_rejestruje_sprawdzaregulamin");
        }
    }

    /**
     * PRIVATE sends the b2c-prefixed name, BUSINESS the b2b one. A null type sends nothing.
     */
    public static void setCheckLoginTerm(IAnalyticsInteractor analyticsInteractor, UserManager.UserType userType) {
        if (UserManager.UserType.PRIVATE.equals(userType)) {
            analyticsInteractor.addEvent("b2c_loguje_sprawdzaregulamin");
        } else if (UserManager.UserType.BUSINESS.equals(userType)) {
            analyticsInteractor.addEvent("b2b_loguje_sprawdzaregulamin");
        }
    }

    /**
     * Same PRIVATE and BUSINESS split as setCheckLoginTerm, with sprawdza_polityke as the final
     * segment.
     */
    public static void setCheckPolicyTerm(IAnalyticsInteractor analyticsInteractor, UserManager.UserType userType) {
        if (UserManager.UserType.PRIVATE.equals(userType)) {
            analyticsInteractor.addEvent("b2c_loguje_sprawdza_polityke");
        } else if (UserManager.UserType.BUSINESS.equals(userType)) {
            analyticsInteractor.addEvent("b2b_loguje_sprawdza_polityke");
        }
    }

    /**
     * Overload of the AuthType version above. It sends unrelated rejestruje names and, unlike that
     * version, sends nothing for a null type.
     */
    public static void setRegisterAgreement(IAnalyticsInteractor analyticsInteractor, UserManager.UserType type) {
        if (UserManager.UserType.PRIVATE.equals(type)) {
            analyticsInteractor.addEvent("b2c_rejestruje_dalej");
        } else if (UserManager.UserType.BUSINESS.equals(type)) {
            analyticsInteractor.addEvent("b2b_rejestruje_dalej");
        }
    }

    /**
     * Each agreement method here records only a ticked box; unticking sends nothing. The private
     * and business sets differ only in prefix and take no type argument, so the caller chooses the
     * set.
     */
    public static void setRegisterPrivateAgreementOne(IAnalyticsInteractor analyticsInteractor, boolean isChecked) {
        if (isChecked) {
            analyticsInteractor.addEvent("b2c_rejestruje_zgoda1");
        }
    }

    /**
     * Only turning automatic charging on is recorded, always under the b2c prefix.
     */
    public static void setAutoChargeChecked(IAnalyticsInteractor analyticsInteractor, boolean isChecked) {
        if (isChecked) {
            analyticsInteractor.addEvent("b2c_menu_platnosci_wybiera_automatyczna");
        }
    }

    /**
     * Same ticked-only rule as setRegisterPrivateAgreementOne.
     */
    public static void setRegisterPrivateAgreementTwo(IAnalyticsInteractor analyticsInteractor, boolean isChecked) {
        if (isChecked) {
            analyticsInteractor.addEvent("b2c_rejestruje_zgoda2");
        }
    }

    public static void setRegisterPrivateAgreementThree(IAnalyticsInteractor analyticsInteractor, boolean isChecked) {
        if (isChecked) {
            analyticsInteractor.addEvent("b2c_rejestruje_zgoda3");
        }
    }

    /**
     * Business set of the agreement events; the rule is the same as in the private set.
     */
    public static void setRegisterBusinessAgreementOne(IAnalyticsInteractor analyticsInteractor, boolean isChecked) {
        if (isChecked) {
            analyticsInteractor.addEvent("b2b_rejestruje_zgoda1");
        }
    }

    public static void setRegisterBusinessAgreementTwo(IAnalyticsInteractor analyticsInteractor, boolean isChecked) {
        if (isChecked) {
            analyticsInteractor.addEvent("b2b_rejestruje_zgoda2");
        }
    }

    public static void setRegisterBusinessAgreementThree(IAnalyticsInteractor analyticsInteractor, boolean isChecked) {
        if (isChecked) {
            analyticsInteractor.addEvent("b2b_rejestruje_zgoda3");
        }
    }

    /**
     * Exactly one event per call, cash or card by the flag, always b2c.
     */
    public static void setRegisterPayment(IAnalyticsInteractor analyticsInteractor, boolean isCash) {
        if (isCash) {
            analyticsInteractor.addEvent("b2c_rejestruje_woligotowke");
        } else {
            analyticsInteractor.addEvent("b2c_rejestruje_wolikarte");
        }
    }

    /**
     * isCorrect picks the ok or error name; there is no type check.
     */
    public static void setRegisterPaymentCard(IAnalyticsInteractor analyticsInteractor, boolean isCorrect) {
        if (isCorrect) {
            analyticsInteractor.addEvent("b2c_rejestruje_dodalkarte_ok");
        } else {
            analyticsInteractor.addEvent("b2c_rejestruje_dodalkarte_blad");
        }
    }

    /**
     * Sent with no type check; the name always has the b2b prefix.
     */
    public static void setFinishBusinessPopUp(IAnalyticsInteractor analyticsInteractor) {
        analyticsInteractor.addEvent("b2b_rejestruje_wyslanedane_popup");
    }

    /**
     * Three-way split through UserManager; a user of no type sends nothing.
     */
    public static void setCallEmptyTaxiList(IAnalyticsInteractor analyticsInteractor) {
        if (ValritiaApplication.getUserManager().isPrivateUser()) {
            analyticsInteractor.addEvent("b2c_zamawia_pustalista_dzwoni");
        } else if (ValritiaApplication.getUserManager().isBusinesUser()) {
            analyticsInteractor.addEvent("b2b_zamawia_pustalista_dzwoni");
        } else if (ValritiaApplication.getUserManager().isVoucherUser()) {
            analyticsInteractor.addEvent("b2b_voucher_zamawia_pustalista_dzwoni");
        }
    }

    /**
     * pzroData must be non-null. A non-null guaranteed price sends one b2c name for every user
     * type; otherwise the helpers split by type and then by isFromFutureOrder. Example: business
     * user, no price, future order sends b2b_wkursie_terminowka_dzwoni.
     */
    public static void setInProgressRideCall(IAnalyticsInteractor analyticsInteractor, PzroData pzroData) {
        if (pzroData.getGuaranteedPrice() != null) {
            analyticsInteractor.addEvent("b2c_wkursie_bilet_dzwoni");
        } else {
            setNoGuaranteedPriceInProgressRideCall(analyticsInteractor, pzroData.isFromFutureOrder());
        }
    }

    /**
     * Voucher users and users of no type send nothing on this path.
     */
    private static void setNoGuaranteedPriceInProgressRideCall(IAnalyticsInteractor analyticsInteractor, boolean isFromFutureOrder) {
        if (ValritiaApplication.getUserManager().isPrivateUser()) {
            setNoGuaranteedPriceInProgressRidePrivateCall(analyticsInteractor, isFromFutureOrder);
        } else if (ValritiaApplication.getUserManager().isBusinesUser()) {
            setNoGuaranteedPriceInProgressRideBusinessCall(analyticsInteractor, isFromFutureOrder);
        }
    }

    /**
     * Private leaf: the future-order flag picks terminowka or nateraz.
     */
    private static void setNoGuaranteedPriceInProgressRidePrivateCall(IAnalyticsInteractor analyticsInteractor, boolean isFromFutureOrder) {
        if (isFromFutureOrder) {
            analyticsInteractor.addEvent("b2c_wkursie_terminowka_dzwoni");
        } else {
            analyticsInteractor.addEvent("b2c_wkursie_nateraz_dzwoni");
        }
    }

    /**
     * Business leaf with the same flag rule as the private one.
     */
    private static void setNoGuaranteedPriceInProgressRideBusinessCall(IAnalyticsInteractor analyticsInteractor, boolean isFromFutureOrder) {
        if (isFromFutureOrder) {
            analyticsInteractor.addEvent("b2b_wkursie_terminowka_dzwoni");
        } else {
            analyticsInteractor.addEvent("b2b_wkursie_nateraz_dzwoni");
        }
    }

    public static void setChangePaymentBeforeOrder(IAnalyticsInteractor analyticsInteractor) {
        analyticsInteractor.addEvent("b2c_zamawia_zmienplatnosc");
    }

    /**
     * Three-way split; the voucher name keeps the zamawia segment.
     */
    public static void setMoreOptionBeforeOrder(IAnalyticsInteractor analyticsInteractor) {
        if (ValritiaApplication.getUserManager().isPrivateUser()) {
            analyticsInteractor.addEvent("b2c_zamawia_wiecejopcji");
        } else if (ValritiaApplication.getUserManager().isBusinesUser()) {
            analyticsInteractor.addEvent("b2b_zamawia_wiecejopcji");
        } else if (ValritiaApplication.getUserManager().isVoucherUser()) {
            analyticsInteractor.addEvent("b2b_voucher_zamawia_wiecejopcji");
        }
    }

    /**
     * isValid picks the ok or error name; no type is checked, and both names have the b2b_voucher
     * prefix.
     */
    public static void setVoucherCode(IAnalyticsInteractor analyticsInteractor, boolean isValid) {
        if (isValid) {
            analyticsInteractor.addEvent("b2b_voucher_podajekod_ok");
        } else {
            analyticsInteractor.addEvent("b2b_voucher_podajekod_blad");
        }
    }

    /**
     * Three-way split through UserManager, one name per call.
     */
    public static void setEditAddress(IAnalyticsInteractor analyticsInteractor) {
        if (ValritiaApplication.getUserManager().isPrivateUser()) {
            analyticsInteractor.addEvent("b2c_zamawia_edytuj_adres");
        } else if (ValritiaApplication.getUserManager().isBusinesUser()) {
            analyticsInteractor.addEvent("b2b_zamawia_edytuj_adres");
        } else if (ValritiaApplication.getUserManager().isVoucherUser()) {
            analyticsInteractor.addEvent("b2b_voucher_zamawia_edytuj_adres");
        }
    }

    /**
     * Private and business only; voucher users send nothing.
     */
    public static void setMenuFutureRide(IAnalyticsInteractor analyticsInteractor) {
        if (ValritiaApplication.getUserManager().isPrivateUser()) {
            analyticsInteractor.addEvent("b2c_menu_zaplanowane");
        } else if (ValritiaApplication.getUserManager().isBusinesUser()) {
            analyticsInteractor.addEvent("b2b_menu_zaplanowane");
        }
    }

    public static void setMenuHistorical(IAnalyticsInteractor analyticsInteractor) {
        if (ValritiaApplication.getUserManager().isPrivateUser()) {
            analyticsInteractor.addEvent("b2c_menu_historia");
        } else if (ValritiaApplication.getUserManager().isBusinesUser()) {
            analyticsInteractor.addEvent("b2b_menu_historia");
        }
    }

    /**
     * Only private users produce this event.
     */
    public static void setMenuPromotion(IAnalyticsInteractor analyticsInteractor) {
        if (ValritiaApplication.getUserManager().isPrivateUser()) {
            analyticsInteractor.addEvent("b2c_menu_promocje");
        }
    }

    public static void setMenuFQA(IAnalyticsInteractor analyticsInteractor) {
        if (ValritiaApplication.getUserManager().isPrivateUser()) {
            analyticsInteractor.addEvent("b2c_menu_faq");
        } else if (ValritiaApplication.getUserManager().isBusinesUser()) {
            analyticsInteractor.addEvent("b2b_menu_faq");
        }
    }

    /**
     * Sends only when the string is exactly "ru"; any other value, null included, sends nothing.
     */
    public static void setFaqClicked(IAnalyticsInteractor analyticsInteractor, String current) {
        if ("ru".equals(current)) {
            analyticsInteractor.addEvent("b2c_informacje_RUotwieraFAQ");
        }
    }

    /**
     * Same exact "ru" rule as setFaqClicked.
     */
    public static void setRegulationsClicked(IAnalyticsInteractor analyticsInteractor, String current) {
        if ("ru".equals(current)) {
            analyticsInteractor.addEvent("b2c_informacje_RUotwieraRegulamin");
        }
    }

    /**
     * Private and business only, checked through UserManager.
     */
    public static void setMenuProfile(IAnalyticsInteractor analyticsInteractor) {
        if (ValritiaApplication.getUserManager().isPrivateUser()) {
            analyticsInteractor.addEvent("b2c_menu_profil");
        } else if (ValritiaApplication.getUserManager().isBusinesUser()) {
            analyticsInteractor.addEvent("b2b_menu_profil");
        }
    }

    public static void setMenuSavedLocations(IAnalyticsInteractor analyticsInteractor) {
        if (ValritiaApplication.getUserManager().isPrivateUser()) {
            analyticsInteractor.addEvent("b2c_menu_zapisane_lokalizacje");
        } else if (ValritiaApplication.getUserManager().isBusinesUser()) {
            analyticsInteractor.addEvent("b2b_menu_zapisane_lokalizacje");
        }
    }

    /**
     * Sent for every user with no type check, always under b2c.
     */
    public static void setMenuPayment(IAnalyticsInteractor analyticsInteractor) {
        analyticsInteractor.addEvent("b2c_menu_platnosci");
    }

    /**
     * Sent with no type check and no prefix.
     */
    public static void setEnterEmailNext(IAnalyticsInteractor analyticsInteractor) {
        analyticsInteractor.addEvent("start_email_dalej");
    }

    /**
     * Names run opposite to the type: PRIVATE sends the b2b-prefixed name ending in b2c, and
     * BUSINESS sends the b2c-prefixed one ending in b2b.
     */
    public static void setMenuSwapUser(IAnalyticsInteractor analyticsInteractor, UserManager.UserType userType) {
        if (UserManager.UserType.PRIVATE.equals(userType)) {
            analyticsInteractor.addEvent("b2b_menu_przelaczana_b2c");
        } else if (UserManager.UserType.BUSINESS.equals(userType)) {
            analyticsInteractor.addEvent("b2c_menu_przelaczana_b2b");
        }
    }

    /**
     * Private and business only; a voucher session sends nothing.
     */
    public static void setLogout(IAnalyticsInteractor analyticsInteractor) {
        if (ValritiaApplication.getUserManager().isPrivateUser()) {
            analyticsInteractor.addEvent("b2c_menu_wyloguj");
        } else if (ValritiaApplication.getUserManager().isBusinesUser()) {
            analyticsInteractor.addEvent("b2b_menu_wyloguj");
        }
    }

    /**
     * isFinishing picks between two b2c names; there is no type check.
     */
    public static void setGuaranteedPriceError(IAnalyticsInteractor analyticsInteractor, boolean isFinishing) {
        if (isFinishing) {
            analyticsInteractor.addEvent("b2c_zamawia_bileterror_rezygnacja");
        } else {
            analyticsInteractor.addEvent("b2c_zamawia_bileterror_probujedalej");
        }
    }

    /**
     * Asks the interactor; unlike setOrderNow, voucher users send nothing.
     */
    public static void setFirebaseFutureOrderEvent(IAnalyticsInteractor analyticsInteractor) {
        if (analyticsInteractor.isPrivateUser()) {
            analyticsInteractor.addEvent("b2c_zamawia_terminowka");
        } else if (analyticsInteractor.isBusinessUser()) {
            analyticsInteractor.addEvent("b2b_zamawia_terminowka");
        }
    }

    /**
     * Three-way split through the interactor; a user of no type sends nothing.
     */
    public static void setOrderNow(IAnalyticsInteractor analyticsInteractor) {
        if (analyticsInteractor.isPrivateUser()) {
            analyticsInteractor.addEvent("b2c_zamawia_nateraz");
        } else if (analyticsInteractor.isBusinessUser()) {
            analyticsInteractor.addEvent("b2b_zamawia_nateraz");
        } else if (analyticsInteractor.isVoucherUser()) {
            analyticsInteractor.addEvent("b2b_voucher_zamawia_nateraz");
        }
    }

    /**
     * The voucher branch sends b2b_zamow_voucher rather than a ..._suma name with a voucher
     * prefix.
     */
    public static void setOrderConfirm(IAnalyticsInteractor analyticsInteractor) {
        if (analyticsInteractor.isPrivateUser()) {
            analyticsInteractor.addEvent("b2c_zamow_suma");
        } else if (analyticsInteractor.isBusinessUser()) {
            analyticsInteractor.addEvent("b2b_zamow_suma");
        } else if (analyticsInteractor.isVoucherUser()) {
            analyticsInteractor.addEvent("b2b_zamow_voucher");
        }
    }

    //----------------------------------------------------------------------------------------------
    // Zamawia - wybiera taxi
    //----------------------------------------------------------------------------------------------

    public static void setGuaranteedPriceTaxiClass(IAnalyticsInteractor analyticsInteractor, boolean isLuxury) {
        // isLuxury is tested before the type. In either branch only private and business users
        // send anything; voucher users send nothing.
        if (isLuxury) {
            if (analyticsInteractor.isPrivateUser()) {
                analyticsInteractor.addEvent("b2c_zamow_bilet_premium");
            } else if (analyticsInteractor.isBusinessUser()) {
                analyticsInteractor.addEvent("b2b_zamow_bilet_premium");
            }
        } else {
            if (analyticsInteractor.isPrivateUser()) {
                analyticsInteractor.addEvent("b2c_zamow_bilet");
            } else if (analyticsInteractor.isBusinessUser()) {
                analyticsInteractor.addEvent("b2b_zamow_bilet");
            }
        }
    }

    /**
     * The two helpers read the type from different places: the popular one from the interactor,
     * the luxury one from UserManager.
     */
    public static void setNoGuaranteedPriceTaxiClass(IAnalyticsInteractor analyticsInteractor, boolean isLuxury) {
        if (!isLuxury) {
            setPopularTaxiClass(analyticsInteractor);
        } else {
            setLuxuryTaxiClass(analyticsInteractor);
        }
    }

    /**
     * The private and business names end in different words here, so the pair cannot be grouped by
     * stripping the prefix alone.
     */
    private static void setPopularTaxiClass(IAnalyticsInteractor analyticsInteractor) {
        if (analyticsInteractor.isPrivateUser()) {
            analyticsInteractor.addEvent("b2c_zamow_standardowa");
        } else if (analyticsInteractor.isBusinessUser()) {
            analyticsInteractor.addEvent("b2b_zamow_popularna");
        }
    }

    private static void setLuxuryTaxiClass(IAnalyticsInteractor analyticsInteractor) {
        if (ValritiaApplication.getUserManager().isPrivateUser()) {
            analyticsInteractor.addEvent("b2c_zamow_premium");

        } else if (ValritiaApplication.getUserManager().isBusinesUser()) {
            analyticsInteractor.addEvent("b2b_zamow_premium");
        }
    }

    /**
     * Sent with no type check; the name always has the b2b prefix.
     */
    public static void setAddProject(IAnalyticsInteractor analyticsInteractor) {
        analyticsInteractor.addEvent("b2b_koniec_dodajeprojekt");
    }

    /**
     * Three-way split through UserManager; the related search-again and close events below follow
     * the same split.
     */
    public static void setNoTaxiPopUpShown(IAnalyticsInteractor analyticsInteractor) {
        if (ValritiaApplication.getUserManager().isPrivateUser()) {
            analyticsInteractor.addEvent("b2c_popup_braktaksowki");
        } else if (ValritiaApplication.getUserManager().isBusinesUser()) {
            analyticsInteractor.addEvent("b2b_popup_braktaksowki");
        } else if (ValritiaApplication.getUserManager().isVoucherUser()) {
            analyticsInteractor.addEvent("b2b_voucher_popup_braktaksowki");
        }
    }

    public static void setNoTaxiSearchAgain(IAnalyticsInteractor analyticsInteractor) {
        if (ValritiaApplication.getUserManager().isPrivateUser()) {
            analyticsInteractor.addEvent("b2c_braktaksowki_szukajjeszczeraz");
        } else if (ValritiaApplication.getUserManager().isBusinesUser()) {
            analyticsInteractor.addEvent("b2b_braktaksowki_szukajjeszczeraz");
        } else if (ValritiaApplication.getUserManager().isVoucherUser()) {
            analyticsInteractor.addEvent("b2b_voucher_braktaksowki_szukajjeszczraz");
        }
    }

    /**
     * Three-way split; for example a voucher user sends b2b_voucher_braktaksowki_zamknij.
     */
    public static void setNoTaxiCancel(IAnalyticsInteractor analyticsInteractor) {
        if (ValritiaApplication.getUserManager().isPrivateUser()) {
            analyticsInteractor.addEvent("b2c_braktaksowki_zamknij");
        } else if (ValritiaApplication.getUserManager().isBusinesUser()) {
            analyticsInteractor.addEvent("b2b_braktaksowki_zamknij");
        } else if (ValritiaApplication.getUserManager().isVoucherUser()) {
            analyticsInteractor.addEvent("b2b_voucher_braktaksowki_zamknij");
        }
    }

    /**
     * The three Play add-payment events and setOrderWithPlay have no type check and always use the
     * b2c prefix.
     */
    public static void setSendCodePlayAddPayment(IAnalyticsInteractor analyticsInteractor) {
        analyticsInteractor.addEvent("b2c_platnosci_dodawaniePlay_wyslijkod");
    }

    public static void setActivePlayAddPayment(IAnalyticsInteractor analyticsInteractor) {
        analyticsInteractor.addEvent("b2c_platnosci_dodawaniePlay_aktywujuslug");
    }

    public static void setShowTermAddPayment(IAnalyticsInteractor analyticsInteractor) {
        analyticsInteractor.addEvent("b2c_platnosci_dodawaniePlay_akceptreg");
    }

    public static void setOrderWithPlay(IAnalyticsInteractor analyticsInteractor) {
        analyticsInteractor.addEvent("b2c_zamow_bilet_zPlay");
    }

    /**
     * Three-way split; a user of no type sends nothing.
     */
    public static void setNoTargetAddress(IAnalyticsInteractor analyticsInteractor) {
        if (ValritiaApplication.getUserManager().isPrivateUser()) {
            analyticsInteractor.addEvent("b2c_popup_podajadresdocelowy");

        } else if (ValritiaApplication.getUserManager().isBusinesUser()) {
            analyticsInteractor.addEvent("b2b_popup_podajadresdocelowy");

        } else if (ValritiaApplication.getUserManager().isVoucherUser()) {
            analyticsInteractor.addEvent("b2b_voucher_popup_podajadresdocelowy");
        }
    }

    /**
     * The caller supplies the body of the name, and only the prefix is added. Example: a private
     * user with eventName "offer" sends b2c_offer. Every non-private user, voucher included, gets
     * b2b_, and a null body becomes the text null after the prefix through string concatenation.
     */
    public static void addAdvertEvent(IAnalyticsInteractor analyticsInteractor, String eventName) {
        if (ValritiaApplication.getUserManager().isPrivateUser()) {
            eventName = "b2c_" + eventName;
            analyticsInteractor.addEvent(eventName);
        } else {
            eventName = "b2b_" + eventName;
            analyticsInteractor.addEvent(eventName);
        }
    }

    /**
     * Plain else: every non-private user sends b2b_taryfy.
     */
    public static void addTariffsEvent(IAnalyticsInteractor analyticsInteractor) {
        if (ValritiaApplication.getUserManager().isPrivateUser()) {
            analyticsInteractor.addEvent("b2c_taryfy");

        } else {
            analyticsInteractor.addEvent("b2b_taryfy");
        }
    }

    public static void addRegisterNextEvent(IAnalyticsInteractor analyticsInteractor) {
        analyticsInteractor.addEvent("b2c_rejestracja_dane_dalej");
    }

    /**
     * The four pickup-point methods send b2c for private users and b2b for everyone else, so
     * voucher users are counted under b2b here.
     */
    public static void addReadyToSelectPickupPointEvent(IAnalyticsInteractor analyticsInteractor) {
        if (ValritiaApplication.getUserManager().isPrivateUser()) {
            analyticsInteractor.addEvent("b2c_gotow_wybrac_pickupoint");

        } else {
            analyticsInteractor.addEvent("b2b_gotow_wybrac_pickupoint");
        }
    }

    /**
     * Same private-or-else split as addReadyToSelectPickupPointEvent.
     */
    public static void addConfirmPickupPointEvent(IAnalyticsInteractor analyticsInteractor) {
        if (ValritiaApplication.getUserManager().isPrivateUser()) {
            analyticsInteractor.addEvent("b2c_potwierdz_pickupoint");

        } else {
            analyticsInteractor.addEvent("b2b_potwierdz_pickupoint");
        }
    }

    public static void addPickupPointEnteredEvent(IAnalyticsInteractor analyticsInteractor) {
        if (ValritiaApplication.getUserManager().isPrivateUser()) {
            analyticsInteractor.addEvent("b2c_widzi_pickupoint");

        } else {
            analyticsInteractor.addEvent("b2b_widzi_pickupoint");
        }
    }

    /**
     * Same split; exactly one event per call.
     */
    public static void selectedDefaultPickupPointEvent(IAnalyticsInteractor analyticsInteractor) {
        if (ValritiaApplication.getUserManager().isPrivateUser()) {
            analyticsInteractor.addEvent("b2c_wybral_domyslny_pickupoint");

        } else {
            analyticsInteractor.addEvent("b2b_wybral_domyslny_pickupoint");
        }
    }

    /**
     * Three-way split through UserManager; a user of no type sends nothing.
     */
    public static void setRateOusEvent(IAnalyticsInteractor analyticsInteractor) {
        if (ValritiaApplication.getUserManager().isPrivateUser()) {
            analyticsInteractor.addEvent("b2c_popup_przejdzdoocenywsklepie");

        } else if (ValritiaApplication.getUserManager().isBusinesUser()) {
            analyticsInteractor.addEvent("b2b_popup_przejdzdoocenywsklepie");

        } else if (ValritiaApplication.getUserManager().isVoucherUser()) {
            analyticsInteractor.addEvent("b2b_voucher_przejdzdoocenywsklepie");
        }
    }

    //----------------------------------------------------------------------------------------------
    // Terminówki
    //----------------------------------------------------------------------------------------------

    public static void setFoConfirm(IAnalyticsInteractor analyticsInteractor) {
        // Private and business only, checked through UserManager.
        if (ValritiaApplication.getUserManager().isPrivateUser()) {
            analyticsInteractor.addEvent("b2c_glownymapa_terminowka_zaplanuj");

        } else if (ValritiaApplication.getUserManager().isBusinesUser()) {
            analyticsInteractor.addEvent("b2b_glownymapa_terminowka_zaplanuj");
        }
    }

    public static void setFoCancel(IAnalyticsInteractor analyticsInteractor) {
        if (ValritiaApplication.getUserManager().isPrivateUser()) {
            analyticsInteractor.addEvent("b2c_glownymapa_terminowka_anuluj");

        } else if (ValritiaApplication.getUserManager().isBusinesUser()) {
            analyticsInteractor.addEvent("b2b_glownymapa_terminowka_anuluj");
        }
    }

    /**
     * Same two-way split as setFoConfirm.
     */
    public static void setChangeAddress(IAnalyticsInteractor analyticsInteractor) {
        if (ValritiaApplication.getUserManager().isPrivateUser()) {
            analyticsInteractor.addEvent("b2c_glownymapa_brakuslugi_zmienmiejsce");

        } else if (ValritiaApplication.getUserManager().isBusinesUser()) {
            analyticsInteractor.addEvent("b2b_glownymapa_brakuslugi_zmienmiejsce");
        }
    }

    public static void setWhere(IAnalyticsInteractor analyticsInteractor) {
        if (ValritiaApplication.getUserManager().isPrivateUser()) {
            analyticsInteractor.addEvent("b2c_glownymapa_dokadchceszjechac");

        } else if (ValritiaApplication.getUserManager().isBusinesUser()) {
            analyticsInteractor.addEvent("b2b_glownymapa_dokadchceszjechac");
        }
    }

    /**
     * Takes the type from IUserInteractor rather than UserManager; voucher users send nothing.
     */
    public static void setFo(IAnalyticsInteractor analyticsInteractor, IUserInteractor userInteractor) {
        if (userInteractor.isPrivateUser()) {
            analyticsInteractor.addEvent("b2c_glownymapa_terminowka");

        } else if (userInteractor.isBusinessUser()) {
            analyticsInteractor.addEvent("b2b_glownymapa_terminowka");
        }
    }

    /**
     * Only business users produce this event.
     */
    public static void setVip(IAnalyticsInteractor analyticsInteractor) {
        if (ValritiaApplication.getUserManager().isBusinesUser()) {
            analyticsInteractor.addEvent("b2b_glownymapa_witajVIP");
        }
    }

    /**
     * Only private users produce this event; the save and cancel variants below follow the same
     * rule.
     */
    public static void setCharityEnter(IAnalyticsInteractor analyticsInteractor) {
        if (ValritiaApplication.getUserManager().isPrivateUser()) {
            analyticsInteractor.addEvent("b2c_fundacja_wchodzinaekran");
        }
    }

    /**
     * Sends the time as a long under PARAMETER_TIME, with no prefix or type check. The value is
     * passed through unchanged, in whatever unit the caller measured it.
     */
    public static void setLoadTime(IAnalyticsInteractor analyticsInteractor, long time) {
        Bundle params = new Bundle();
        params.putLong(PARAMETER_TIME, time);
        analyticsInteractor.addEvent("czaslogowania", params);
    }

    /**
     * The Bundle is built before the type checks, so for an unmatched user it is left unused and
     * nothing is sent. Example: time 1200 for a business user sends b2b_czaslogowania_auto with
     * time set to 1200.
     */
    public static void setLoginTimeAuto(IAnalyticsInteractor analyticsInteractor, long time) {
        Bundle params = new Bundle();
        params.putLong(PARAMETER_TIME, time);

        if (analyticsInteractor.isPrivateUser()) {
            analyticsInteractor.addEvent("b2c_czaslogowania_auto", params);
        } else if (analyticsInteractor.isBusinessUser()) {
            analyticsInteractor.addEvent("b2b_czaslogowania_auto", params);
        } else if (analyticsInteractor.isVoucherUser()) {
            analyticsInteractor.addEvent("b2b_voucher_czaslogowania_auto", params);
        }
    }

    /**
     * Same Bundle and three-way split as setLoginTimeAuto, with pozaloguj names.
     */
    public static void setLoginTimeManually(IAnalyticsInteractor analyticsInteractor, long time) {
        Bundle params = new Bundle();
        params.putLong(PARAMETER_TIME, time);

        if (analyticsInteractor.isPrivateUser()) {
            analyticsInteractor.addEvent("b2c_czaslogowania_pozaloguj", params);
        } else if (analyticsInteractor.isBusinessUser()) {
            analyticsInteractor.addEvent("b2b_czaslogowania_pozaloguj", params);
        } else if (analyticsInteractor.isVoucherUser()) {
            analyticsInteractor.addEvent("b2b_voucher_czaslogowania_pozaloguj", params);
        }
    }

    public static void setCharitySave(IAnalyticsInteractor analyticsInteractor) {
        if (ValritiaApplication.getUserManager().isPrivateUser()) {
            analyticsInteractor.addEvent("b2c_fundacja_zapisz");
        }
    }

    public static void setCharityCancel(IAnalyticsInteractor analyticsInteractor) {
        if (ValritiaApplication.getUserManager().isPrivateUser()) {
            analyticsInteractor.addEvent("b2c_fundacja_anuluj");
        }
    }

    /**
     * type must be non-null, because a switch on a null enum throws NullPointerException before
     * any case runs. Constants other than HOME, WORK and CUSTOM match no case and send nothing,
     * and voucher users send nothing in every case.
     */
    public static void setClickAddress(IAnalyticsInteractor analyticsInteractor, IUserInteractor userInteractor, AddressType type) {
        switch (type) {
            case HOME:
                if (userInteractor.isPrivateUser()) {
                    analyticsInteractor.addEvent("b2c_glownymapa_dom");
                } else if (userInteractor.isBusinessUser()) {
                    analyticsInteractor.addEvent("b2b_glownymapa_dom");
                }
                // Without this break, HOME would fall through into WORK and could send a second
                // event.
                break;
            case WORK:
                if (userInteractor.isPrivateUser()) {
                    analyticsInteractor.addEvent("b2c_glownymapa_praca");
                } else if (userInteractor.isBusinessUser()) {
                    analyticsInteractor.addEvent("b2b_glownymapa_praca");
                }
                break;
            case CUSTOM:
                if (userInteractor.isPrivateUser()) {
                    analyticsInteractor.addEvent("b2c_glownymapa_custom");
                } else if (userInteractor.isBusinessUser()) {
                    analyticsInteractor.addEvent("b2b_glownymapa_custom");
                }
                break;

        }
    }

    /**
     * Same null rule and set of cases as setClickAddress. Each case breaks after at most one
     * event, so no case falls through.
     */
    public static void setClickAddAddress(IAnalyticsInteractor analyticsInteractor, IUserInteractor userInteractor, AddressType type) {
        switch (type) {
            case HOME:
                if (userInteractor.isPrivateUser()) {
                    analyticsInteractor.addEvent("b2c_glownymapa_dodajdom");
                } else if (userInteractor.isBusinessUser()) {
                    analyticsInteractor.addEvent("b2b_glownymapa_dodajdom");
                }
                break;
            case WORK:
                if (userInteractor.isPrivateUser()) {
                    analyticsInteractor.addEvent("b2c_glownamapa_dodajpraca");
                } else if (userInteractor.isBusinessUser()) {
                    analyticsInteractor.addEvent("b2b_glownamapa_dodajpraca");
                }
                break;
            case CUSTOM:
                if (userInteractor.isPrivateUser()) {
                    analyticsInteractor.addEvent("b2c_glownamapa_dodajcustom");
                } else if (userInteractor.isBusinessUser()) {
                    analyticsInteractor.addEvent("b2b_glownamapa_dodajcustom");
                }
                break;
        }
    }
}
