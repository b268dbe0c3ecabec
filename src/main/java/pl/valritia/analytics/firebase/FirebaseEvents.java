/*
 * Defines the string event identifiers used by the analytics code as public static final String
 * constants, with no methods or state. Editor folds group them into a shared block, a B2B block
 * and a B2C block. Callers read a constant and pass its value on, so reports and queries see the
 * string value, not the Java name, and the two often differ in spelling. Most values are
 * lower-case segments joined by underscores and begin with b2b_ or b2c_, and the two blocks
 * largely repeat each other's suffixes so one action can be counted per account type. These are
 * compile-time constants that javac copies into every class reading them, so a changed value only
 * reaches callers once those callers are recompiled.
 */
package pl.valritia.analytics.firebase;

/**
 * Only switches off the IDE spell-check inspection for the non-English words in names and values;
 * it has no effect at run time or on the strings themselves.
 */
@SuppressWarnings("SpellCheckingInspection")
public class FirebaseEvents {

    //<editor-fold desc="COMMON">
    public static final String START_EMAIL_DALEJ = "start_email_dalej";

    /**
     * The splash values carry no b2b_ or b2c_ prefix, so, unlike most groups further down, they
     * cannot be split by account type from the event name alone.
     */
    public static final String SPLASH_ZALOGUJ = "splash_zaloguj";
    public static final String SPLASH_REJESTRACJA = "splash_rejestracja";
    public static final String SPLASH_VOUCHER = "splash_voucher";
    public static final String SPLASH_PODAJ_EMAIL = "splash_podaj_email";
    /**
     * The value is the bare string gms, without the splash_ prefix its neighbours share, so a
     * query on events starting with splash_ will not count it.
     */
    public static final String SPLASH_GMS = "gms";

    /**
     * The unprefixed value czaslogowania also appears as a middle segment of
     * b2b_czaslogowania_auto, b2c_czaslogowania_pozaloguj and the voucher variants, so an exact
     * match counts only this constant while a substring match pulls in all seven login-time
     * values.
     */
    public static final String COMMON_LOGIN_TIME = "czaslogowania";

    /**
     * Neither value starts with token_ as TOKEN_OK and its neighbours do; rejestruj_z is a suffix
     * of zarejestruj_z, since the two differ only by the leading za, so a suffix or substring
     * match on rejestruj_z counts both constants.
     */
    public static final String TOKEN_ZAREJESTRUJ = "zarejestruj_z";
    public static final String TOKEN_REJESTRUJ = "rejestruj_z";
    /**
     * TOKEN_OK, TOKEN_BLAD and TOKEN_ANULUJ share the token_ prefix, but TOKEN_LOGUJ_OK below does
     * not.
     */
    public static final String TOKEN_OK = "token_ok";
    public static final String TOKEN_BLAD = "token_blad";
    /**
     * With the value loguj_ok, this constant shares the loguj_ prefix with LOGUJ_BLAD, so a prefix
     * query on loguj_ groups it with that value and not with the token_ events.
     */
    public static final String TOKEN_LOGUJ_OK = "loguj_ok";
    public static final String TOKEN_ANULUJ = "token_anuluj";

    /**
     * The two values mirror each other with b2b and b2c swapped in both places; the side-menu
     * switches B2B_MENU_PRZELACZANA_B2C and B2C_MENU_PRZELACZANA_B2B use a menu_ segment instead
     * of the logowanie_ prefix, so all four stay distinct.
     */
    public static final String LOGOWANIE_B2B_PRZELACZANA_B2C = "logowanie_b2b_przelaczana_b2c";
    public static final String LOGOWANIE_B2C_PRZELACZANA_B2B = "logowanie_b2c_przelaczana_b2b";
    /**
     * This value has no account prefix, and the account-specific login errors B2B_LOGUJE_ERROR and
     * B2C_LOGUJE_ERROR end in error rather than blad, so no single pattern covers all three.
     */
    public static final String LOGUJ_BLAD = "loguj_blad";

    /**
     * Unlike the full event names around them, these three values are fragments: a prefix with no
     * trailing underscore and two suffixes that begin with one. Joining SPLASH_AUTH_TOKEN_PREFIX
     * with FACEBOOK_SUFFIX gives splash_FBID (11 characters), and joining it with GOOGLE_SUFFIX
     * gives splash_GoogleID (15).
     */
    public static final String SPLASH_AUTH_TOKEN_PREFIX = "splash";
    public static final String FACEBOOK_SUFFIX = "_FBID";
    public static final String GOOGLE_SUFFIX = "_GoogleID";

    /**
     * The value purchase_refund follows neither the constant name nor the b2b_/b2c_ scheme, so
     * only the literal string finds these events in collected data.
     */
    public static final String COMMON_GUARANTEED_PRICE_CANCELED = "purchase_refund";


    //<editor-fold desc="Wybor Profilu">
    public static final String WYBIERZ_PROFIL_B2C = "wybral_b2c_profil";
    /**
     * The B2B and B2C choices use wybral_…_profil while WYBIERZ_PROFIL uses wybierz_profil, so
     * none of the three values is a prefix of another, and a query over all three must list each
     * string.
     */
    public static final String WYBIERZ_PROFIL_B2B = "wybral_b2b_profil";
    public static final String WYBIERZ_PROFIL = "wybierz_profil";
    //</editor-fold>

    //</editor-fold>

    //<editor-fold desc="B2B">

    //<editor-fold desc="B2B Logowanie">
    public static final String B2B_LOGUJE = "b2b_loguje";
    /**
     * b2b_loguje is a prefix of this value and of the three constants below, so a prefix match on
     * b2b_loguje counts all five together; only exact matching keeps them apart.
     */
    public static final String B2B_LOGUJE_ERROR = "b2b_loguje_error";

    public static final String B2B_LOGUJE_NIEPAMIETAHASLA = "b2b_loguje_niepamietahasla";
    /**
     * The two document values differ in form: sprawdzaregulamin is one segment while
     * sprawdza_polityke has an inner underscore, so a pattern written for one will not match the
     * other.
     */
    public static final String B2B_LOGUJE_SPRAWDZAREGULAMIN = "b2b_loguje_sprawdzaregulamin";
    public static final String B2B_LOGUJE_SPRAWDZA_POLITYKE = "b2b_loguje_sprawdza_polityke";
    //</editor-fold>

    //<editor-fold desc="Rejestracja">
    public static final String B2B_REJESTRUJE_B2B = "rejestracja_przechodzido_b2b_nawww";
    /**
     * Every value in this group starts with b2b_rejestruje_ except the one for B2B_REJESTRUJE_B2B
     * just above. That value starts with rejestracja_ and has no account prefix, so a b2b_ prefix
     * query misses it.
     */
    public static final String B2B_REJESTRUJE_DALEJ = "b2b_rejestruje_dalej";
    public static final String B2B_REJESTRUJE_SPRAWDZAREGULAMIN = "b2b_rejestruje_sprawdzaregulamin";
    /**
     * The three consent values differ only in their final digit, so any added consent needs an
     * unused digit to stay distinct from these.
     */
    public static final String B2B_REJESTRUJE_ZGODA1 = "b2b_rejestruje_zgoda1";
    public static final String B2B_REJESTRUJE_ZGODA2 = "b2b_rejestruje_zgoda2";
    public static final String B2B_REJESTRUJE_ZGODA3 = "b2b_rejestruje_zgoda3";
    public static final String B2B_REJESTRUJE_WYSLANEDANE_POPUP= "b2b_rejestruje_wyslanedane_popup";
    /**
     * Only consents 2 and 3 have these paired values. They drop the rejestruje_ segment
     * (b2b_zgoda2_aktywna, not b2b_rejestruje_zgoda2_aktywna), so they share no prefix with
     * B2B_REJESTRUJE_ZGODA2.
     */
    public static final String B2B_RODO_ZGODA2_NIEAKTYWNA = "b2b_zgoda2_nieaktywna";
    /**
     * A substring match on aktywna also hits the nieaktywna value just above, because nie is only
     * prepended, so the two states must be matched by the whole string.
     */
    public static final String B2B_RODO_ZGODA2_AKTYWNA = "b2b_zgoda2_aktywna";

    public static final String B2B_RODO_ZGODA3_NIEAKTYWNA = "b2b_zgoda3_nieaktywna";
    public static final String B2B_RODO_ZGODA3_AKTYWNA = "b2b_zgoda3_aktywna";

    //</editor-fold>

    //<editor-fold desc="Reset hasla">
    public static final String B2B_RESETUJE_HASLO_SEND = "b2b_resethasla_wysylakod";
    /**
     * The three reset values share b2b_resethasla_ even though the names say RESETUJE_HASLO, and
     * SEND maps to wysylakod, so searches must use the value segments, not the Java names.
     */
    public static final String B2B_RESETUJE_HASLO_KONIEC = "b2b_resethasla_zakonczonyok";
    public static final String B2B_RESETUJE_HASLO_POTW = "b2b_resethasla_potwierdzareset";
    //</editor-fold>

    //<editor-fold desc="ADRESY">
    public static final String B2B_ADR_PRACA = "b2b_glownymapa_praca";
    /**
     * PRACA, DOM, CUSTOM and DODAJ_DOM use glownymapa, but DODAJ_PRACA and DODAJ_CUSTOM use
     * glownamapa. A prefix query on b2b_glownymapa_ therefore picks up four of these six (plus
     * other main-map values such as B2B_DOKAD) and misses those two.
     */
    public static final String B2B_ADR_DOM = "b2b_glownymapa_dom";
    public static final String B2B_ADR_CUSTOM = "b2b_glownymapa_custom";
    public static final String B2B_ADR_DODAJ_PRACA = "b2b_glownamapa_dodajpraca";
    public static final String B2B_ADR_DODAJ_DOM = "b2b_glownymapa_dodajdom";
    public static final String B2B_ADR_DODAJ_CUSTOM = "b2b_glownamapa_dodajcustom";
    //</editor-fold>

    //<editor-fold desc="BRAK SERWISU">
    public static final String B2B_ZMIEN_MIEJSCE = "b2b_glownymapa_brakuslugi_zmienmiejsce";
    //</editor-fold>

    //<editor-fold desc="ZAMAWIANIE">
    public static final String B2B_ZAMAWIA_EDYTUJ_ADRES = "b2b_zamawia_edytuj_adres";

    public static final String B2B_TARYFY = "b2b_taryfy";
    public static final String B2B_ZAMOW_BILET = "b2b_zamow_bilet";
    /**
     * b2b_zamow_bilet is a prefix of b2b_zamow_bilet_premium, so a prefix match on the plain
     * ticket value also counts the premium one.
     */
    public static final String B2B_ZAMOW_BILET_PREMIUM = "b2b_zamow_bilet_premium";
    public static final String B2B_ZAMOW_SUMA = "b2b_zamow_suma";
    public static final String B2B_ZAMAWIA_ZADZWON = "b2b_zamawia_zadzwon";
    /**
     * The four store-rating values form a two-by-two set of nieocenia or ocenia with wgoogle or
     * wappgallery; ocenia_w is a substring of both the ocenia and the nieocenia values, so only
     * exact matching separates them.
     */
    public static final String B2B_NIE_OCENIA_GOOGLE = "b2b_nieocenia_wgoogle";
    public static final String B2B_NIE_OCENIA_APPGALLERY = "b2b_nieocenia_wappgallery";
    public static final String B2B_OCENIA_GOOGLE = "b2b_ocenia_wgoogle";
    public static final String B2B_OCENIA_APPGALLERY = "b2b_ocenia_wappgallery";
    public static final String B2B_ZAMAWIA_ZLISTY_OK = "b2b_zamawia_zlisty_ok";
    public static final String B2B_ZAMAWIA_WYBIERZZLISTY = "b2b_zamawia_wybierzzlisty";
    /**
     * The list values are not one prefix family: zlisty_ok and zlisty_niemataxi share
     * b2b_zamawia_zlisty_, but wybierzzlisty and pustalista_dzwoni do not.
     */
    public static final String B2B_ZAMAWIA_PUSTALISTA_DZWONI = "b2b_zamawia_pustalista_dzwoni";
    public static final String B2B_ZAMAWIA_ZLISTY_NIEMATAXI = "b2b_zamawia_zlisty_niemataxi";
    public static final String B2B_ZAMAWIA_ZAPISZNOTATKE = "b2b_zamawia_zapisznotatke";
    /**
     * Here wtrakcieszukania is spelled in full (35 and 36 characters); the voucher copies of these
     * two values further down end in shorter forms.
     */
    public static final String B2B_ZAMAWIA_DZWONI_WTRAKCIESZUKANIA = "b2b_zamawia_dzwoni_wtrakcieszukania";
    public static final String B2B_ZAMAWIA_ANULUJE_WTRAKCIESZUKANIA = "b2b_zamawia_anuluje_wtrakcieszukania";
    public static final String B2B_ZAMAWIA_WIECEJOPCJI = "b2b_zamawia_wiecejopcji";
    public static final String B2B_ZAMAWIA_NATERAZ = "b2b_zamawia_nateraz";
    public static final String B2B_ZAMAWIA_OGRANICZSTAWKE = "b2b_zamawia_ograniczstawke";
    public static final String B2B_ZAMAWIA_USTAWZWIERZAKI = "b2b_zamawia_ustawzwierzaki";
    public static final String B2B_ZAMAWIA_USTAWKOMBI = "b2b_zamawia_ustawkombi";
    /**
     * The value says ustawprzegroda where the name says USTAWBARIERA; the voucher and B2C
     * counterparts use the same ustawprzegroda segment, so a rename should keep all three values
     * aligned.
     */
    public static final String B2B_ZAMAWIA_USTAWBARIERA = "b2b_zamawia_ustawprzegroda";
    /**
     * The name writes 1_4 but the value spells ustaw1do4. A prefix query on b2b_zamawia_ustaw
     * catches these five numbered values, the three option values above and the two ustaw_adres
     * values below.
     */
    public static final String B2B_ZAMAWIA_USTAW1_4 = "b2b_zamawia_ustaw1do4";
    public static final String B2B_ZAMAWIA_USTAW5 = "b2b_zamawia_ustaw5";
    public static final String B2B_ZAMAWIA_USTAW6 = "b2b_zamawia_ustaw6";
    public static final String B2B_ZAMAWIA_USTAW7 = "b2b_zamawia_ustaw7";
    public static final String B2B_ZAMAWIA_USTAW8 = "b2b_zamawia_ustaw8";
    public static final String B2B_ZAMAWIA_TERMINOWKA = "b2b_zamawia_terminowka";
    /**
     * Only the two address values put an underscore right after ustaw, so the prefix
     * b2b_zamawia_ustaw_ isolates them from the other ustaw values.
     */
    public static final String B2B_ZAMAWIA_USTAW_ADRESDOM = "b2b_zamawia_ustaw_adresdom";
    public static final String B2B_ZAMAWIA_USTAW_ADRESPRACA = "b2b_zamawia_ustaw_adrespraca";
    /**
     * These start values resemble B2B_START_ZADRESEM_DALEJ and B2B_START_BEZADRESU_DALEJ with
     * start_ replaced by voucher_, so the two pairs share only b2b_ and their zadresem_dalej or
     * bezadresu_dalej ending.
     */
    public static final String B2B_VOUCHER_ZADRESEM_DALEJ = "b2b_voucher_zadresem_dalej";
    public static final String B2B_VOUCHER_BEZADRESU_DALEJ = "b2b_voucher_bezadresu_dalej";
    public static final String B2B_VOUCHER_PODAJEKOD_OK = "b2b_voucher_podajekod_ok";
    public static final String B2B_VOUCHER_PODAJEKOD_BLAD = "b2b_voucher_podajekod_blad";
    /**
     * The name has no B2B_ prefix, yet the value starts with b2b_voucher_; it matches B2B_CHAT
     * (b2b_wybiera_chat) with voucher_ inserted after b2b_.
     */
    public static final String VOUCHER_CHAT = "b2b_voucher_wybiera_chat";
    /**
     * b2b_voucher_weryfikacjanrtel is a prefix of its _ok and _blad values, so prefix matching
     * counts all three; the B2C registration set below follows the same pattern.
     */
    public static final String B2B_VOUCHER_WERYFIKACJANRTEL = "b2b_voucher_weryfikacjanrtel";
    public static final String B2B_VOUCHER_WERYFIKACJANRTEL_OK = "b2b_voucher_weryfikacjanrtel_ok";
    public static final String B2B_VOUCHER_WERYFIKACJANRTEL_BLAD = "b2b_voucher_weryfikacjanrtel_blad";
    public static final String B2B_VOUCHER_POPUP_PODAJADRESDOCELOWY = "b2b_voucher_popup_podajadresdocelowy";

    /**
     * Most values from here to the bariera value are the matching b2b_zamawia_ value with voucher_
     * inserted after b2b_, which adds 8 characters. For example, b2b_zamawia_zadzwon (19
     * characters) becomes b2b_voucher_zamawia_zadzwon (27).
     */
    public static final String B2B_VOUCHER_ZAMAWIA_EDYTUJ_ADRES = "b2b_voucher_zamawia_edytuj_adres";
    public static final String B2B_VOUCHER_ZAMAWIA_ZADZWON = "b2b_voucher_zamawia_zadzwon";
    public static final String B2B_VOUCHER_ZAMAWIA_ZLISTY_OK = "b2b_voucher_zamawia_zlisty_ok";
    public static final String B2B_VOUCHER_ZAMAWIA_ZAPISZNOTATKE = "b2b_voucher_zamawia_zapisznotatke";
    /**
     * Inserting voucher_ into b2b_zamawia_dzwoni_wtrakcieszukania would give 43 characters, but
     * the value stops at 40 (…wtrakcieszuka), the longest event name Firebase Analytics accepts. A
     * match on the full B2B spelling never hits it.
     */
    public static final String B2B_VOUCHER_ZAMAWIA_DZWONI_WTRAKCIESZUKANIA = "b2b_voucher_zamawia_dzwoni_wtrakcieszuka";
    /**
     * The same happens here: the full form would be 44 characters, and the value ends at 40 with
     * wtrakcieszuk, one letter shorter than the ending of its sibling above.
     */
    public static final String B2B_VOUCHER_ZAMAWIA_ANULUJE_WTRAKCIESZUKANIA = "b2b_voucher_zamawia_anuluje_wtrakcieszuk";
    public static final String B2B_VOUCHER_ZAMAWIA_PUSTALISTA_DZWONI = "b2b_voucher_zamawia_pustalista_dzwoni";
    public static final String B2B_VOUCHER_ZAMAWIA_ZLISTY_NIEMATAXI = "b2b_voucher_zamawia_zlisty_niemataxi";
    public static final String B2B_VOUCHER_ZAMAWIA_WYBIERZZLISTY = "b2b_voucher_zamawia_wybierzzlisty";
    public static final String B2B_VOUCHER_ZAMAWIA_WIECEJOPCJI = "b2b_voucher_zamawia_wiecejopcji";
    public static final String B2B_VOUCHER_ZAMAWIA_NATERAZ = "b2b_voucher_zamawia_nateraz";
    /**
     * This value has no b2b_zamawia_ or other B2B counterpart anywhere in the class.
     */
    public static final String B2B_VOUCHER_PORZUCAPROCES = "b2b_voucher_porzucaproces";
    /**
     * Both values follow the voucher_ insertion rule applied to B2B_POPUP_BRAKTAKSOWKI and
     * B2B_BRAKTAKSOWKI_ZAMKNIJ, so b2b_popup_braktaksowki becomes b2b_voucher_popup_braktaksowki.
     */
    public static final String B2B_VOUCHER_POPUP_BRAKTAKSOWKI = "b2b_voucher_popup_braktaksowki";
    public static final String B2B_VOUCHER_BRAKTAKSOWKI_ZAMKNIJ = "b2b_voucher_braktaksowki_zamknij";
    /**
     * Applying the voucher_ insertion to b2b_braktaksowki_szukajjeszczeraz would give 41
     * characters. This value is exactly 40 and spells szukajjeszczraz without the second e, so a
     * pattern on the B2B spelling misses it.
     */
    public static final String B2B_VOUCHER_BRAKTAKSOWKI_SZUKAJJESZCZRAZ = "b2b_voucher_braktaksowki_szukajjeszczraz";
    public static final String B2B_VOUCHER_ZAMAWIA_OGRANICZSTAWKE = "b2b_voucher_zamawia_ograniczstawke";

    /**
     * These mirror the B2B numbered values one for one, and ustaw1do4 is again spelled out in the
     * value.
     */
    public static final String B2B_VOUCHER_ZAMAWIA_USTAW1_4 = "b2b_voucher_zamawia_ustaw1do4";
    public static final String B2B_VOUCHER_ZAMAWIA_USTAW5 = "b2b_voucher_zamawia_ustaw5";
    public static final String B2B_VOUCHER_ZAMAWIA_USTAW6 = "b2b_voucher_zamawia_ustaw6";
    public static final String B2B_VOUCHER_ZAMAWIA_USTAW7 = "b2b_voucher_zamawia_ustaw7";
    public static final String B2B_VOUCHER_ZAMAWIA_USTAW8 = "b2b_voucher_zamawia_ustaw8";

    public static final String B2B_VOUCHER_ZAMAWIA_USTAWZWIERZAKI = "b2b_voucher_zamawia_ustawzwierzaki";
    public static final String B2B_VOUCHER_ZAMAWIA_USTAWKOMBI = "b2b_voucher_zamawia_ustawkombi";
    public static final String B2B_VOUCHER_ZAMAWIA_USTAWBARIERA = "b2b_voucher_zamawia_ustawprzegroda";

    /**
     * This value is B2B_POPUP_OCEN with popup_ replaced by voucher_, not with voucher_ inserted,
     * so the two share only the b2b_ prefix and the przejdzdoocenywsklepie ending.
     */
    public static final String B2B_VOUCHER_POPUP_OCEN = "b2b_voucher_przejdzdoocenywsklepie";
    /**
     * The two voucher login-time values insert voucher_ into the B2B login-time values, keeping
     * the _pozaloguj and _auto endings.
     */
    public static final String B2B_VOUCHER_CZAS_LOGOWANIA_PO_ZALOGUJ = "b2b_voucher_czaslogowania_pozaloguj";
    public static final String B2B_VOUCHER_CZAS_LOGOWANIA_AUTO = "b2b_voucher_czaslogowania_auto";
    /**
     * These follow the b2b_koniec_ values with voucher_ inserted. The B2B set also has zapisz,
     * dodajeprojekt, ocenia5 and nieocenia_zamyka values with no voucher counterpart here.
     */
    public static final String B2B_VOUCHER_KONIEC_NIEOCENIA = "b2b_voucher_koniec_nieocenia";
    public static final String B2B_VOUCHER_KONIEC_BILET_DALEJ = "b2b_voucher_koniec_bilet_dalej";
    public static final String B2B_VOUCHER_KONIEC_OCENIA = "b2b_voucher_koniec_ocenia";
    public static final String B2B_VOUCHER_KONIEC_DAJEKOMENTARZ = "b2b_voucher_koniec_dajekomentarz";
    public static final String B2B_VOUCHER_KONIEC_PREMIUM_DALEJ = "b2b_voucher_koniec_premium_dalej";
    public static final String B2B_VOUCHER_KONIEC_DALEJ = "b2b_voucher_koniec_dalej";
    public static final String B2B_VOUCHER_KONIEC_TOWSZYSTKO = "b2b_voucher_koniec_towszystko";



    /**
     * These mirror B2C_START_ZADRESEM_DALEJ and B2C_START_BEZADRESU_DALEJ at the end of the class,
     * differing only in b2b_ versus b2c_.
     */
    public static final String B2B_START_ZADRESEM_DALEJ = "b2b_start_zadresem_dalej";
    public static final String B2B_START_BEZADRESU_DALEJ = "b2b_start_bezadresu_dalej";
    //</editor-fold>

    //<editor-fold desc="Eventy szukania">
    public static final String B2B_DOKAD = "b2b_glownymapa_dokadchceszjechac";
    public static final String B2B_CHAT = "b2b_wybiera_chat";
    /**
     * The value ends in upper-case VIP. Firebase Analytics treats event names as case-sensitive,
     * so b2b_glownymapa_witajvip would count as a different event.
     */
    public static final String B2B_VIP = "b2b_glownymapa_witajVIP";



    /**
     * Values in this run combine a stage segment (wkursie, kieroczeka, kierojedzie) with an order
     * segment (nateraz, terminowka, bilet) and an action (dzwoni, anuluje). Not every combination
     * exists on the B2B side; for example, there is no b2b_wkursie_ bilet value.
     */
    public static final String B2B_WKURSIE_TERMINOWKA_DZWONI = "b2b_wkursie_terminowka_dzwoni";
    public static final String B2B_WKURSIE_NATERAZ_DZWONI = "b2b_wkursie_nateraz_dzwoni";
    public static final String B2B_KIEROCZEKA_BILET_ANULUJE = "b2b_kieroczeka_bilet_anuluje";
    public static final String B2B_KIEROCZEKA_NATERAZ_ANULUJE = "b2b_kieroczeka_nateraz_anuluje";
    public static final String B2B_KIEROCZEKA_NATERAZ_DZWONI = "b2b_kieroczeka_nateraz_dzwoni";
    /**
     * B2B_ZAMOW_POPULARNA's value ends popularna, while B2C_ZAMOW_POPULARNA's ends standardowa, so
     * the same name does not give the same suffix across account types; both LUKSUSOWA values end
     * in premium.
     */
    public static final String B2B_ZAMOW_POPULARNA = "b2b_zamow_popularna";
    public static final String B2B_ZAMOW_LUKSUSOWA = "b2b_zamow_premium";
    /**
     * The value sits under b2b_popup_ and ends _uwagi, so it shares no prefix with the b2b_koniec_
     * rating values.
     */
    public static final String B2B_OPINIA_PONIZEJ5 = "b2b_popup_opiniaponizej5gwiazdek_uwagi";
    public static final String B2B_KONIEC_DALEJ = "b2b_koniec_dalej";
    /**
     * All B2B end-of-ride values share b2b_koniec_, including B2B_KONIEC_PREMIUM_DALEJ in a later
     * fold, so one prefix query gathers them.
     */
    public static final String B2B_KONIEC_BILET_DALEJ = "b2b_koniec_bilet_dalej";
    public static final String B2B_KONIEC_TOWSZYSTKO = "b2b_koniec_towszystko";
    public static final String B2B_KIEROJEDZIE_BILET_ANULUJE = "b2b_kierojedzie_bilet_anuluje";
    public static final String B2B_KIEROJEDZIE_NATERAZ_ANULUJE = "b2b_kierojedzie_nateraz_anuluje";
    public static final String B2B_KIEROJEDZIE_NATERAZ_DZWONI = "b2b_kierojedzie_nateraz_dzwoni";
    /**
     * This value keeps voucher at the end, so a query on the b2b_voucher_ prefix does not include
     * it.
     */
    public static final String B2B_ZAMOW_VOUCHER = "b2b_zamow_voucher";
    /**
     * B2B_FO, B2B_FO_ANULUJ and B2B_FO_ZAPLANUJ share b2b_glownymapa_terminowka as a prefix, while
     * B2B_FO_EDYTUJ and its two variants use b2b_zaplanowane_edytuj.
     */
    public static final String B2B_FO = "b2b_glownymapa_terminowka";
    public static final String B2B_KONIEC_OCENIA = "b2b_koniec_ocenia";
    public static final String B2B_KONIEC_NIEOCENIA = "b2b_koniec_nieocenia";
    public static final String B2B_KONIEC_DAJEKOMENTARZ = "b2b_koniec_dajekomentarz";
    public static final String B2B_KONIEC_DAJE_KOMENTARZ_ZAPISZ = "b2b_koniec_dajekomentarz_zapisz";
    public static final String B2B_KONIEC_OCENIA_ZAPISZ = "b2b_koniec_ocenia_zapisz";
    /**
     * The name says DAJEPROJEKT but the value says dodajeprojekt, while
     * B2B_MENU_HISTORIA_DODAJEKOMENTARZ does the reverse with dajekomentarz; go by the value.
     */
    public static final String B2B_KONIEC_DAJEPROJEKT = "b2b_koniec_dodajeprojekt";
    /**
     * b2b_koniec_ocenia is a prefix of b2b_koniec_ocenia5 and b2b_koniec_ocenia_zapisz, so only
     * exact matching separates the three.
     */
    public static final String B2B_KONIEC_OCENIA5 = "b2b_koniec_ocenia5";



    public static final String B2B_KIEROJEDZIE_TERMINOWKA_DZWONI = "b2b_kierojedzie_terminowka_dzwoni";
    public static final String B2B_FO_ANULUJ = "b2b_glownymapa_terminowka_anuluj";
    public static final String B2B_KIEROCZEKA_TERMINOWKA_ANULUJE = "b2b_kieroczeka_terminowka_anuluje";
    public static final String B2B_KIEROJEDZIE_TERMINOWKA_ANULUJE = "b2b_kierojedzie_terminowka_anuluje";
    public static final String B2B_KIEROCZEKA_TERMINOWKA_DZWONI = "b2b_kieroczeka_terminowka_dzwoni";
    public static final String B2B_FO_ZAPLANUJ = "b2b_glownymapa_terminowka_zaplanuj";
    /**
     * b2b_zaplanowane_edytuj is a prefix of the _zamow and _mniejniz30min values, so a prefix
     * query counts all three together.
     */
    public static final String B2B_FO_EDYTUJ = "b2b_zaplanowane_edytuj";
    public static final String B2B_FO_EDYTUJ_ZAMOW = "b2b_zaplanowane_edytuj_zamow";
    public static final String B2B_FO_EDYTUJ_MNIEJ_NIZ_30_MIN = "b2b_zaplanowane_edytuj_mniejniz30min";

    /**
     * These two, the B2C pair, the voucher pair and the unprefixed COMMON_LOGIN_TIME make seven
     * login-time values, and every prefixed one ends in _auto or _pozaloguj.
     */
    public static final String B2B_CZAS_LOGOWANIA_AUTO = "b2b_czaslogowania_auto";
    public static final String B2B_CZAS_LOGOWANIA_PO_ZALOGUJ = "b2b_czaslogowania_pozaloguj";
    //</editor-fold>

    //<editor-fold desc="Menu bocznego">
    public static final String B2B_MENU_PRZELACZANA_B2C = "b2b_menu_przelaczana_b2c";

    /**
     * Every side-menu value here starts with b2b_menu_, matching the B2C menu set except for that
     * set's payment and promotion entries.
     */
    public static final String B2B_MENU_FAQ = "b2b_menu_faq";
    public static final String B2B_MENU_HISTORIA = "b2b_menu_historia";
    public static final String B2B_MENU_ZAPLANOWANE = "b2b_menu_zaplanowane";
    public static final String B2B_MENU_PROFIL = "b2b_menu_profil";
    /**
     * The two address values and the two values below them share b2b_menu_ustaw_, so that prefix
     * covers all four.
     */
    public static final String B2B_MENU_USTAW_ADRESPRACA = "b2b_menu_ustaw_adrespraca";
    public static final String B2B_MENU_USTAW_ADRESDOM = "b2b_menu_ustaw_adresdom";
    public static final String B2B_MENU_USTAW_WOLEELEKTRYKA = "b2b_menu_ustaw_woleelektryka";
    public static final String B2B_MENU_USTAW_CICHYPRZEJAZD = "b2b_menu_ustaw_cichyprzejazd";
    public static final String B2B_MENU_WYLOGUJ = "b2b_menu_wyloguj";

    /**
     * All history values share b2b_menu_historia_; oceniakurs and ocenia_zapisz differ after
     * ocenia, so a prefix on b2b_menu_historia_ocenia catches both.
     */
    public static final String B2B_MENU_HISTORIA_OCENIAKURS = "b2b_menu_historia_oceniakurs";
    public static final String B2B_MENU_HISTORIA_OCENIA_ZAPISZ = "b2b_menu_historia_ocenia_zapisz";
    /**
     * The name says DODAJEKOMENTARZ but the value says dajekomentarz, and
     * b2b_menu_historia_dajekomentarz is a prefix of the _zapisz value below.
     */
    public static final String B2B_MENU_HISTORIA_DODAJEKOMENTARZ = "b2b_menu_historia_dajekomentarz";
    public static final String B2B_MENU_HISTORIA_DODAJEPROJEKT = "b2b_menu_historia_dodajeprojekt";
    public static final String B2B_MENU_HISTORIA_KOMENTARZ_ZAPISZ = "b2b_menu_historia_dajekomentarz_zapisz";
    /**
     * The value is b2b_menu_zapisane_lokalizacje, so searching for the English words of the name
     * will not find it.
     */
    public static final String B2B_MENU_SAVED_LOCATIONS = "b2b_menu_zapisane_lokalizacje";

    public static final String B2B_MENU_HISTORIA_WEJDZDALEJ = "b2b_menu_historia_wejdzdalej";
    //</editor-fold>

    //<editor-fold desc="Zadzwon somenody">
    public static final String B2B_KONIEC_NIE_OCENIA_ZAMYKA = "b2b_koniec_nieocenia_zamyka";
    /**
     * Though in a separate fold, this value shares b2b_koniec_ with the other end-of-ride values,
     * so prefix queries count it with them.
     */
    public static final String B2B_KONIEC_PREMIUM_DALEJ = "b2b_koniec_premium_dalej";
    //</editor-fold>

    public static final String B2B_POPUP_BRAKTAKSOWKI = "b2b_popup_braktaksowki";
    public static final String B2B_POPUP_OCEN = "b2b_popup_przejdzdoocenywsklepie";
    /**
     * The B2B and B2C values spell szukajjeszczeraz, while the voucher value drops an e, so one
     * exact string cannot cover all three.
     */
    public static final String B2B_BRAKTAKSOWKI_SZUKAJJESZCZRAZ = "b2b_braktaksowki_szukajjeszczeraz";
    public static final String B2B_BRAKTAKSOWKI_ZAMKNIJ = "b2b_braktaksowki_zamknij";
    public static final String B2B_POPUP_PODAJADRESDOCELOWY = "b2b_popup_podajadresdocelowy";
    //</editor-fold>

    //<editor-fold desc="SELECT PICKUPPOINT">
    public static final String B2B_SELECT_PICKUPPOINT_VIEW = "b2b_widzi_pickupoint";
    /**
     * The values spell pickupoint with one p although the names say PICKUPPOINT, and each begins
     * with a different word after b2b_, so no prefix beyond b2b_ gathers the four; the B2C block
     * uses the same forms.
     */
    public static final String B2B_SELECT_PICKUPPOINT_DEFAULT_SELECTED = "b2b_wybral_domyslny_pickupoint";
    public static final String B2B_SELECT_PICKUPPOINT = "b2b_gotow_wybrac_pickupoint";
    public static final String B2B_SELECT_PICKUPPOINT_CONFIRM = "b2b_potwierdz_pickupoint";
    //</editor-fold>

    //</editor-fold>

    //<editor-fold desc="B2C">

    //<editor-fold desc="B2C Logowanie">
    public static final String B2C_LOGUJE = "b2c_loguje";
    /**
     * The B2C login values match the B2B login values with b2c_ in place of b2b_, including the
     * b2c_loguje prefix shared by this value and the three constants below.
     */
    public static final String B2C_LOGUJE_ERROR = "b2c_loguje_error";

    public static final String B2C_LOGUJE_NIEPAMIETAHASLA = "b2c_loguje_niepamietahasla";
    public static final String B2C_LOGUJE_SPRAWDZAREGULAMIN = "b2c_loguje_sprawdzaregulamin";
    public static final String B2C_LOGUJE_SPRAWDZA_POLITYKE = "b2c_loguje_sprawdza_polityke";

    /**
     * Same _auto and _pozaloguj endings as the B2B pair, with the b2c_ prefix.
     */
    public static final String B2C_CZAS_LOGOWANIA_AUTO = "b2c_czaslogowania_auto";
    public static final String B2C_CZAS_LOGOWANIA_PO_ZALOGUJ = "b2c_czaslogowania_pozaloguj";
    //</editor-fold>

    //<editor-fold desc="Rejestracja">
    public static final String B2C_REJESTRUJE_DALEJ = "b2c_rejestruje_dalej";
    /**
     * Registration here mirrors the B2B registration values, and adds payment-choice, phone-check
     * and card values that have no B2B registration counterpart.
     */
    public static final String B2C_REJESTRUJE_SPRAWDZAREGULAMIN = "b2c_rejestruje_sprawdzaregulamin";
    public static final String B2C_REJESTRUJE_ZGODA1 = "b2c_rejestruje_zgoda1";
    public static final String B2C_REJESTRUJE_ZGODA2 = "b2c_rejestruje_zgoda2";
    public static final String B2C_REJESTRUJE_ZGODA3 = "b2c_rejestruje_zgoda3";
    /**
     * As on the B2B side, nieaktywna contains aktywna, so only whole-string matching separates the
     * states.
     */
    public static final String B2C_RODO_ZGODA2_NIEAKTYWNA = "b2c_zgoda2_nieaktywna";
    public static final String B2C_RODO_ZGODA2_AKTYWNA = "b2c_zgoda2_aktywna";

    public static final String B2C_RODO_ZGODA3_NIEAKTYWNA = "b2c_zgoda3_nieaktywna";
    public static final String B2C_RODO_ZGODA3_AKTYWNA = "b2c_zgoda3_aktywna";

    /**
     * The first popup value is b2c_rejestruje_woligotowke with popup_ inserted, so only that
     * segment tells them apart; the second popup value ends wolimobilnie and has no non-popup
     * twin.
     */
    public static final String B2C_REJESTRUJE_POPUP_GOTOWKA = "b2c_rejestruje_popup_woligotowke";
    public static final String B2C_REJESTRUJE_POPUP_MOBILNIE = "b2c_rejestruje_popup_wolimobilnie";
    public static final String B2C_REJESTRUJE_WOLIGOTOWKE = "b2c_rejestruje_woligotowke";
    public static final String B2C_REJESTRUJE_WOLIKARTE = "b2c_rejestruje_wolikarte";
    /**
     * b2c_rejestruje_weryfikacjanrtel is a prefix of its _ok and _blad values, as in the voucher
     * phone check.
     */
    public static final String B2C_REJESTRUJE_WERYFIKACJANRTEL = "b2c_rejestruje_weryfikacjanrtel";
    public static final String B2C_REJESTRUJE_WERYFIKACJANRTEL_OK = "b2c_rejestruje_weryfikacjanrtel_ok";
    public static final String B2C_REJESTRUJE_WERYFIKACJANRTEL_BLAD = "b2c_rejestruje_weryfikacjanrtel_blad";
    /**
     * The card result values share b2c_rejestruje_dodalkarte_, which keeps them apart from the
     * wolikarte choice above.
     */
    public static final String B2C_REJESTRUJE_DODALKARTE_OK = "b2c_rejestruje_dodalkarte_ok";
    public static final String B2C_REJESTRUJE_DODALKARTE_BLAD = "b2c_rejestruje_dodalkarte_blad";


    //</editor-fold>

    //<editor-fold desc="Reset hasla">
    public static final String B2C_RESETUJE_HASLO_SEND = "b2c_resethasla_wysylakod";
    /**
     * The B2C reset values match the B2B reset values with b2c_ swapped in.
     */
    public static final String B2C_RESETUJE_HASLO_KONIEC = "b2c_resethasla_zakonczonyok";
    public static final String B2C_RESETUJE_HASLO_POTW = "b2c_resethasla_potwierdzareset";
    //</editor-fold>

    //<editor-fold desc="ADRESY">
    public static final String B2C_ADR_PRACA = "b2c_glownymapa_praca";
    /**
     * The same glownymapa and glownamapa split as on the B2B side applies: DODAJ_PRACA and
     * DODAJ_CUSTOM use glownamapa.
     */
    public static final String B2C_ADR_DOM = "b2c_glownymapa_dom";
    public static final String B2C_ADR_CUSTOM = "b2c_glownymapa_custom";
    public static final String B2C_ADR_DODAJ_PRACA = "b2c_glownamapa_dodajpraca";
    public static final String B2C_ADR_DODAJ_DOM = "b2c_glownymapa_dodajdom";
    public static final String B2C_ADR_DODAJ_CUSTOM = "b2c_glownamapa_dodajcustom";
    //</editor-fold>

    //<editor-fold desc="BRAK SERWISU">
    public static final String B2C_ZMIEN_MIEJSCE = "b2c_glownymapa_brakuslugi_zmienmiejsce";
    //</editor-fold>

    //<editor-fold desc="ZAMAWIANIE">
    public static final String B2C_ZAMAWIA_EDYTUJ_ADRES = "b2c_zamawia_edytuj_adres";
    public static final String B2C_ZAMAWIA_USTAW_ADRESPRACA = "b2c_zamawia_ustaw_adrespraca";
    public static final String B2C_ZAMAWIA_USTAW_ADRESDOM = "b2c_zamawia_ustaw_adresdom";
    public static final String B2C_TARYFY = "b2c_taryfy";
    public static final String B2C_ZAMOW_BILET = "b2c_zamow_bilet";
    /**
     * The value ends zPlay with an upper-case P. b2c_zamow_bilet is a prefix of this value and of
     * b2c_zamow_bilet_premium, so a prefix query on it counts three constants.
     */
    public static final String B2C_ZAMOW_BILET_PLAY = "b2c_zamow_bilet_zPlay";
    public static final String B2C_ZAMAWIA_AUTOMATYCZNA_PLATNOSC = "b2c_zamawia_automatycznaplatnosc";
    public static final String B2C_ZAMAWIA_BILETERROR_REZYGNACJA = "b2c_zamawia_bileterror_rezygnacja";
    public static final String B2C_ZAMAWIA_BILETERROR_PROBUJEDALEJ = "b2c_zamawia_bileterror_probujedalej";
    /**
     * The name says ZMIENIAPLATOSC but the value uses zmienplatnosc, the same segment every B2C
     * ..._ZMIENIAPLATNOSC value carries.
     */
    public static final String B2C_ZAMAWIA_ZMIENIAPLATOSC = "b2c_zamawia_zmienplatnosc";
    public static final String B2C_ZAMOW_BILET_PREMIUM = "b2c_zamow_bilet_premium";
    public static final String B2C_ZAMOW_SUMA = "b2c_zamow_suma";
    public static final String B2C_ZAMAWIA_ZADZWON = "b2c_zamawia_zadzwon";
    public static final String B2C_NIE_OCENIA_GOOGLE = "b2c_nieocenia_wgoogle";
    public static final String B2C_NIE_OCENIA_APPGALLERY = "b2c_nieocenia_wappgallery";
    public static final String B2C_OCENIA_GOOGLE = "b2c_ocenia_wgoogle";
    public static final String B2C_OCENIA_APPGALLERY = "b2c_ocenia_wappgallery";
    public static final String B2C_ZAMAWIA_ZLISTY_OK = "b2c_zamawia_zlisty_ok";
    public static final String B2C_ZAMAWIA_WYBIERZZLISTY = "b2c_zamawia_wybierzzlisty";
    public static final String B2C_ZAMAWIA_PUSTALISTA_DZWONI = "b2c_zamawia_pustalista_dzwoni";
    public static final String B2C_ZAMAWIA_ZLISTY_NIEMATAXI = "b2c_zamawia_zlisty_niemataxi";
    public static final String B2C_ZAMAWIA_ZAPISZNOTATKE = "b2c_zamawia_zapisznotatke";
    /**
     * These two spell wtrakcieszukania in full, unlike the bilet variants below.
     */
    public static final String B2C_ZAMAWIA_DZWONI_WTRAKCIESZUKANIA = "b2c_zamawia_dzwoni_wtrakcieszukania";
    public static final String B2C_ZAMAWIA_ANULUJE_WTRAKCIESZUKANIA = "b2c_zamawia_anuluje_wtrakcieszukania";
    /**
     * The bilet variants end in the shorter wtrakcieszuka even though at 38 and 39 characters they
     * fit under 40, so a match on the full spelling used by B2C_ZAMAWIA_DZWONI_WTRAKCIESZUKANIA
     * finds neither.
     */
    public static final String B2C_BILET_ZAMAWIA_DZWONI_WTRAKCIESZUKANIA = "b2c_bilet_zamawia_dzwoni_wtrakcieszuka";
    public static final String B2C_BILET_ZAMAWIA_ANULUJE_WTRAKCIESZUKANIA = "b2c_bilet_zamawia_anuluje_wtrakcieszuka";
    public static final String B2C_ZAMAWIA_OGRANICZSTAWKE = "b2c_zamawia_ograniczstawke";
    public static final String B2C_ZAMAWIA_USTAWZWIERZAKI = "b2c_zamawia_ustawzwierzaki";
    public static final String B2C_ZAMAWIA_USTAWKOMBI = "b2c_zamawia_ustawkombi";
    public static final String B2C_ZAMAWIA_USTAWBARIERA = "b2c_zamawia_ustawprzegroda";
    /**
     * As on the B2B side, ustaw1do4 is spelled out, and b2c_zamawia_ustaw also prefixes the option
     * and address values.
     */
    public static final String B2C_ZAMAWIA_USTAW1_4 = "b2c_zamawia_ustaw1do4";
    public static final String B2C_ZAMAWIA_USTAW5 = "b2c_zamawia_ustaw5";
    public static final String B2C_ZAMAWIA_USTAW6 = "b2c_zamawia_ustaw6";
    public static final String B2C_ZAMAWIA_USTAW7 = "b2c_zamawia_ustaw7";
    public static final String B2C_ZAMAWIA_USTAW8 = "b2c_zamawia_ustaw8";
    public static final String B2C_ZAMAWIA_TERMINOWKA = "b2c_zamawia_terminowka";
    public static final String B2C_ZAMAWIA_NATERAZ = "b2c_zamawia_nateraz";
    public static final String B2C_ZAMAWIA_WIECEJOPCJI = "b2c_zamawia_wiecejopcji";
    /**
     * Here popup comes last, so the b2c_popup_ prefix used by the popup fold does not include this
     * value.
     */
    public static final String B2C_ANULACJABILETU_POPUP = "b2c_anulacjabiletu_popup";
    /**
     * This value shares b2c_koniec_ocenia with the other B2C rating values despite its place in
     * the ordering fold.
     */
    public static final String B2C_KONIEC_OCENIA5 = "b2c_koniec_ocenia5";
    public static final String B2C_OPINIA_PONIZEJ5 = "b2c_popup_opiniaponizej5gwiazdek_uwagi";
    //</editor-fold>

    //<editor-fold desc="Eventy szukania">
    public static final String B2C_WKURSIE_TERMINOWKA_ZMIENIAPLATNOSC = "b2c_wkursie_terminowka_zmienplatnosc";
    public static final String B2C_WKURSIE_TERMINOWKA_DZWONI = "b2c_wkursie_terminowka_dzwoni";
    public static final String B2C_WKURSIE_NATERAZ_ZMIENIAPLATNOSC = "b2c_wkursie_nateraz_zmienplatnosc";
    public static final String B2C_WKURSIE_BILET_ZMIENIAPLATNOSC = "b2c_wkursie_bilet_zmienplatnosc";
    /**
     * The value starts with b2c_menu_platnosci_wybiera_, so prefix queries group it with the
     * payment-menu values further down, not with this fold.
     */
    public static final String B2C_WYBIERA_PLATNOSC_AUTOMATYCZNA = "b2c_menu_platnosci_wybiera_automatyczna";
    public static final String B2C_WKURSIE_NATERAZ_DZWONI = "b2c_wkursie_nateraz_dzwoni";
    public static final String B2C_WKURSIE_BILET_DZWONI = "b2c_wkursie_bilet_dzwoni";
    public static final String B2C_KIEROCZEKA_BILET_ANULUJE = "b2c_kieroczeka_bilet_anuluje";
    public static final String B2C_KIEROCZEKA_TERMINOWKA_ANULUJE = "b2c_kieroczeka_terminowka_anuluje";
    public static final String B2C_KIEROCZEKA_NATERAZ_ANULUJE = "b2c_kieroczeka_nateraz_anuluje";
    /**
     * standardowa here versus popularna in the B2B value; the LUKSUSOWA values agree on premium.
     */
    public static final String B2C_ZAMOW_POPULARNA = "b2c_zamow_standardowa";
    public static final String B2C_ZAMOW_LUKSUSOWA = "b2c_zamow_premium";
    public static final String B2C_KIEROJEDZIE_TERMINOWKA_ANULUJE = "b2c_kierojedzie_terminowka_anuluje";
    public static final String B2C_KIEROJEDZIE_NATERAZ_ANULUJE = "b2c_kierojedzie_nateraz_anuluje";
    public static final String B2C_KIEROJEDZIE_BILET_ANULUJE = "b2c_kierojedzie_bilet_anuluje";
    public static final String B2C_DOKAD = "b2c_glownymapa_dokadchceszjechac";
    public static final String B2C_CHAT = "b2c_wybiera_chat";

    /**
     * These follow the B2B scheduling values: glownymapa_terminowka is the prefix for three, and
     * zaplanowane_edytuj is the prefix for the three edit values.
     */
    public static final String B2C_FO = "b2c_glownymapa_terminowka";
    public static final String B2C_FO_ZAPLANUJ = "b2c_glownymapa_terminowka_zaplanuj";
    public static final String B2C_FO_EDYTUJ = "b2c_zaplanowane_edytuj";
    public static final String B2C_FO_EDYTUJ_ZAMOW = "b2c_zaplanowane_edytuj_zamow";
    public static final String B2C_FO_EDYTUJ_MNIEJ_NIZ_30_MIN = "b2c_zaplanowane_edytuj_mniejniz30min";
    public static final String B2C_FO_ANULUJ = "b2c_glownymapa_terminowka_anuluj";
    /**
     * The three values put upper-case RU at the start of a word segment, and two use an
     * informacje_ segment rather than the b2c_menu_ form of B2C_MENU_FAQ.
     */
    public static final String B2C_REGULAMIN_RU = "b2c_rejestruje_RUsprawdzaregulamin";
    public static final String B2C_MENU_FAQ_RU = "b2c_informacje_RUotwieraFAQ";
    public static final String B2C_MENU_REG_RU = "b2c_informacje_RUotwieraRegulamin";

    public static final String B2C_KIEROCZEKA_BILET_DZWONI = "b2c_kieroczeka_bilet_dzwoni";

    public static final String B2C_KIEROJEDZIE_BILET_DZWONI = "b2c_kierojedzie_bilet_dzwoni";
    public static final String B2C_KIEROCZEKA_TERMINOWKA_DZWONI = "b2c_kieroczeka_terminowka_dzwoni";
    public static final String B2C_KIEROJEDZIE_TERMINOWKA_DZWONI = "b2c_kierojedzie_terminowka_dzwoni";
    public static final String B2C_KIEROCZEKA_BILET_ZMIENIAPLATNOSC = "b2c_kieroczeka_bilet_zmienplatnosc";
    public static final String B2C_KIEROJEDZIE_BILET_ZMIENIAPLATNOSC = "b2c_kierojedzie_bilet_zmienplatnosc";
    public static final String B2C_KIEROCZEKA_NATERAZ_ZMIENIAPLATNOSC = "b2c_kieroczeka_nateraz_zmienplatnosc";
    public static final String B2C_KIEROCZEKA_TERMINOWKA_ZMIENIAPLATNOSC = "b2c_kieroczeka_terminowka_zmienplatnosc";
    public static final String B2C_KIEROJEDZIE_NATERAZ_DZWONI = "b2c_kierojedzie_nateraz_dzwoni";
    public static final String B2C_KIEROJEDZIE_NATERAZ_ZMIENIAPLATNOSC = "b2c_kierojedzie_nateraz_zmienplatnosc";
    /**
     * At exactly 40 characters, this value reaches the same ceiling the truncated voucher values
     * stop at, so a longer segment in this pattern would not fit.
     */
    public static final String B2C_KIEROJEDZIE_TERMINOWKA_ZMIENIAPLATNOSC = "b2c_kierojedzie_terminowka_zmienplatnosc";
    public static final String B2C_KONIEC_OCENIA = "b2c_koniec_ocenia";
    public static final String B2C_KONIEC_NIEOCENIA = "b2c_koniec_nieocenia";
    public static final String B2C_KONIEC_DAJEKOMENTARZ = "b2c_koniec_dajekomentarz";
    /**
     * The bilet variants insert bilet_ before zapisz, so b2c_koniec_ocenia is a prefix of ocenia5,
     * ocenia_zapisz and ocenia_bilet_zapisz alike.
     */
    public static final String B2C_KONIEC_DAJE_KOMENTARZ_BILET_ZAPISZ = "b2c_koniec_dajekomentarz_bilet_zapisz";
    public static final String B2C_KONIEC_OCENIA_BILET_ZAPISZ = "b2c_koniec_ocenia_bilet_zapisz";
    public static final String B2C_KONIEC_OCENIA_ZAPISZ = "b2c_koniec_ocenia_zapisz";
    /**
     * b2c_koniec_nieocenia is a prefix of both zamyka values and still contains ocenia, so rating
     * queries need exact strings.
     */
    public static final String B2C_KONIEC_NIE_OCENIA_ZAMYKA = "b2c_koniec_nieocenia_zamyka";
    public static final String B2C_KONIEC_NIE_OCENIA_BILET_ZAMYKA = "b2c_koniec_nieocenia_bilet_zamyka";
    public static final String B2C_KONIEC_DALEJ = "b2c_koniec_dalej";
    public static final String B2C_KONIEC_BILET_DALEJ = "b2c_koniec_bilet_dalej";
    public static final String B2C_KONIEC_PREMIUM_DALEJ = "b2c_koniec_premium_dalej";
    public static final String B2C_KONIEC_TOWSZYSTKO = "b2c_koniec_towszystko";

    /**
     * The code-result values share b2c_promocje_dodanokod_, while the menu entry B2C_MENU_PROMOCJA
     * uses b2c_menu_promocje, so they do not share a prefix.
     */
    public static final String B2C_PROMOCJE_DODANOKOD_OK = "b2c_promocje_dodanokod_ok";
    public static final String B2C_PROMOCJE_DODANOKOD_BLAD = "b2c_promocje_dodanokod_blad";

    /**
     * Though placed apart, this value shares b2c_koniec_dajekomentarz_ with the bilet_zapisz value
     * above.
     */
    public static final String B2C_KONIEC_DAJE_KOMENTARZ_ZAPISZ = "b2c_koniec_dajekomentarz_zapisz";
    //</editor-fold>

    //<editor-fold desc="Menu bocznego">
    public static final String B2C_MENU_PRZELACZANA_B2B = "b2c_menu_przelaczana_b2b";

    /**
     * Every B2C side-menu value starts with b2c_menu_, which also covers
     * B2C_WYBIERA_PLATNOSC_AUTOMATYCZNA from the search fold.
     */
    public static final String B2C_MENU_FAQ = "b2c_menu_faq";
    public static final String B2C_MENU_HISTORIA = "b2c_menu_historia";
    public static final String B2C_MENU_PLATNOSCI = "b2c_menu_platnosci";
    public static final String B2C_MENU_ZAPLANOWANE = "b2c_menu_zaplanowane";
    public static final String B2C_MENU_PROFIL = "b2c_menu_profil";

    public static final String B2C_MENU_WYLOGUJ = "b2c_menu_wyloguj";

    /**
     * b2c_menu_platnosci is a prefix of this value and of every wybiera_ value, so the plain menu
     * event is only separable by exact match.
     */
    public static final String B2C_MENU_PLATNOSCI_DODAJNOWA = "b2c_menu_platnosci_dodajnowa";
    public static final String B2C_MENU_PROMOCJA = "b2c_menu_promocje";
    /**
     * The method tokens keep mixed case (Play, GPay, kartaBm, BLIK, PayPal). Each of the seven
     * wybiera_ tokens reappears with the same casing after b2c_koniec_placi_, for example
     * wybiera_GPay and placi_GPay; the automatyczna choice has no placi_ twin.
     */
    public static final String B2C_MENU_PLATNOSCI_WYBIERA_PLAY = "b2c_menu_platnosci_wybiera_Play";
    public static final String B2C_MENU_HISTORIA_DODAJEKOMENTARZ = "b2c_menu_historia_dajekomentarz";
    public static final String B2C_MENU_HISTORIA_OCENIAKURS = "b2c_menu_historia_oceniakurs";
    public static final String B2C_MENU_HISTORIA_OCENIA_ZAPISZ = "b2c_menu_historia_ocenia_zapisz";
    public static final String B2C_MENU_HISTORIA_KOMENTARZ_ZAPISZ = "b2c_menu_historia_dajekomentarz_zapisz";
    /**
     * These four share b2c_menu_ustaw_, as the matching B2B four share b2b_menu_ustaw_.
     */
    public static final String B2C_MENU_USTAW_ADRESPRACA = "b2c_menu_ustaw_adrespraca";
    public static final String B2C_MENU_USTAW_ADRESDOM = "b2c_menu_ustaw_adresdom";
    public static final String B2C_MENU_USTAW_WOLEELEKTRYKA = "b2c_menu_ustaw_woleelektryka";
    public static final String B2C_MENU_USTAW_CICHYPRZEJAZD = "b2c_menu_ustaw_cichyprzejazd";
    public static final String B2C_MENU_SAVED_LOCATIONS = "b2c_menu_zapisane_lokalizacje";

    /**
     * Like the other history values, this one starts with b2c_menu_historia_.
     */
    public static final String B2C_MENU_HISTORIA_WEJDZDALEJ = "b2c_menu_historia_wejdzdalej";

    public static final String B2C_MENU_PLATNOSCI_WYBIERA_GPAY = "b2c_menu_platnosci_wybiera_GPay";
    public static final String B2C_MENU_PLATNOSCI_WYBIERA_KARTA_BM = "b2c_menu_platnosci_wybiera_kartaBm";
    public static final String B2C_MENU_PLATNOSCI_WYBIERA_BLIK = "b2c_menu_platnosci_wybiera_BLIK";
    /**
     * b2c_menu_platnosci_wybiera_karta is a prefix of the kartaBm value above, so only an exact
     * match counts the plain card choice alone.
     */
    public static final String B2C_MENU_PLATNOSCI_WYBIERA_KARTA = "b2c_menu_platnosci_wybiera_karta";
    /**
     * This value is exactly 40 characters long, the upper bound every value in the class stays
     * within.
     */
    public static final String B2C_MENU_PLATNOSCI_WYBIERA_GOTOWKAIKARTA = "b2c_menu_platnosci_wybiera_gotowkaikarta";
    public static final String B2C_MENU_PLATNOSCI_WYBIERA_PAYPAL = "b2c_menu_platnosci_wybiera_PayPal";

    //</editor-fold>

    //<editor-fold desc="Zadzwon somenody">
    public static final String B2C_KONIEC_PLACI = "b2c_koniec_placi";
    /**
     * The three platnosc_ok values differ only in the segment after koniec_ (premium_, none,
     * bilet_), so b2c_koniec_platnosc_ok is not a prefix of the other two.
     */
    public static final String B2C_KONIEC_PREMIUM_PLATNOSC_OK = "b2c_koniec_premium_platnosc_ok";

    public static final String B2C_KIEROCZEKA_NATERAZ_DZWONI = "b2c_kieroczeka_nateraz_dzwoni";
    //</editor-fold>

    ///<editor-fold desc="Platnosci">
    public static final String B2C_PLATNOSCI_DODAWANIEPLAY_WYSLIJKOD = "b2c_platnosci_dodawaniePlay_wyslijkod";
    /**
     * The three Play-setup values share b2c_platnosci_dodawaniePlay_ with an upper-case P; the
     * last is exactly 40 characters and the middle one ends in the short akceptreg.
     */
    public static final String B2C_PLATNOSCI_DODAWANIEPLAY_AKCEPTACJAREGULAMINU = "b2c_platnosci_dodawaniePlay_akceptreg";
    public static final String B2C_PLATNOSCI_DODAWANIEPLAY_AKTYWUJUSLUGE = "b2c_platnosci_dodawaniePlay_aktywujuslug";

    public static final String B2C_KONIEC_PLATNOSC_OK = "b2c_koniec_platnosc_ok";

    public static final String B2C_KONIEC_PLACI_PLAY = "b2c_koniec_placi_Play";
    public static final String B2C_KONIEC_PLACI_GPAY = "b2c_koniec_placi_GPay";
    public static final String B2C_KONIEC_PLACI_GOTOWKAIKARTA = "b2c_koniec_placi_gotowkaikarta";
    public static final String B2C_KONIEC_PLACI_PAYPAL = "b2c_koniec_placi_PayPal";
    public static final String B2C_KONIEC_PLACI_BILET = "b2c_koniec_placi_bilet";
    /**
     * The name says BILETS, but the value uses bilet, matching the bilet segment of
     * B2C_KONIEC_PLACI_BILET.
     */
    public static final String B2C_KONIEC_BILETS_PLATNOSC_OK = "b2c_koniec_bilet_platnosc_ok";
    /**
     * b2c_koniec_placi_karta is a prefix of b2c_koniec_placi_kartaBm, so the plain card payment
     * must be matched exactly.
     */
    public static final String B2C_KONIEC_PLACI_KARTA_BM = "b2c_koniec_placi_kartaBm";
    public static final String B2C_KONIEC_PLACI_PREMIUM = "b2c_koniec_placi_premium";
    public static final String B2C_KONIEC_PLACI_BLIK = "b2c_koniec_placi_BLIK";
    public static final String B2C_KONIEC_PLACI_KARTA = "b2c_koniec_placi_karta";
    ///</editor-fold>

    //<editor-fold desc="Rejestracja Nowa">
    public static final String B2C_REJESTRACJA_DALEJ = "b2c_rejestracja_dane_dalej";
    /**
     * The prefix b2c_rej_ with its underscore separates these five from the b2c_rejestruje_
     * values; b2c_rejestracja_dane_dalej just above falls under neither prefix.
     */
    public static final String B2C_REJESTRUJ_WER_TEL = "b2c_rej_wer_tel";
    public static final String B2C_REJESTRUJ_KARTA_DODAJ = "b2c_rej_karta_dodaj";
    public static final String B2C_REJESTRUJ_KARTA_POMIN = "b2c_rej_karta_pomin";
    public static final String B2C_REJESTRUJ_ZGODY = "b2c_rej_zgody";
    public static final String B2C_REJESTRUJ_ZALOGOWAL = "b2c_rej_zalogowal";
    //</editor-fold>

    //<editor-fold desc="Fundacja">
    public static final String B2C_FUNDACJA_WCHODZI = "b2c_fundacja_wchodzinaekran";
    /**
     * All three values share b2c_fundacja_, so one prefix query covers entry, save and cancel.
     */
    public static final String B2C_FUNDACJA_ZAPISZ = "b2c_fundacja_zapisz";
    public static final String B2C_FUNDACJA_ANULUJ = "b2c_fundacja_anuluj";
    //</editor-fold>

    //<editor-fold desc="POPUP">
    public static final String B2C_POPUP_BRAKTAKSOWKI = "b2c_popup_braktaksowki";
    /**
     * These match the B2B popup values with b2c_ in place of b2b_, including the szukajjeszczeraz
     * spelling.
     */
    public static final String B2C_POPUP_OCEN = "b2c_popup_przejdzdoocenywsklepie";
    public static final String B2C_POPUP_PODAJADRESDOCELOWY = "b2c_popup_podajadresdocelowy";
    public static final String B2C_BRAKTAKSOWKI_ZAMKNIJ = "b2c_braktaksowki_zamknij";
    public static final String B2C_BRAKTAKSOWKI_SZUKAJJESZCZRAZ = "b2c_braktaksowki_szukajjeszczeraz";
    //</editor-fold>

    public static final String B2C_START_ZADRESEM_DALEJ = "b2c_start_zadresem_dalej";
    /**
     * These mirror B2B_START_ZADRESEM_DALEJ and B2B_START_BEZADRESU_DALEJ with b2c_ swapped in.
     */
    public static final String B2C_START_BEZADRESU_DALEJ = "b2c_start_bezadresu_dalej";


    //<editor-fold desc="SELECT PICKUPPOINT">
    public static final String B2C_SELECT_PICKUPPOINT_VIEW = "b2c_widzi_pickupoint";
    /**
     * As in the B2B block, the values spell pickupoint and share no prefix beyond b2c_.
     */
    public static final String B2C_SELECT_PICKUPPOINT_DEFAULT_SELECTED = "b2c_wybral_domyslny_pickupoint";
    public static final String B2C_SELECT_PICKUPPOINT = "b2c_gotow_wybrac_pickupoint";
    public static final String B2C_SELECT_PICKUPPOINT_CONFIRM = "b2c_potwierdz_pickupoint";
    //</editor-fold>

    //</editor-fold>

}
