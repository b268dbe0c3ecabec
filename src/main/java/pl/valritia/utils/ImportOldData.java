/*
 * Moves login data and saved addresses that an earlier install kept in SharedPreferences into the
 * current user store. startImport runs the work on an AsyncTask. importUserData reads private and
 * business credentials, and saveUser registers each profile that has both an email and a password,
 * then imports that profile's addresses. Afterwards the old credential keys are removed. The
 * listener is told on the main thread when the task finishes or is cancelled.
 */
package pl.valritia.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import java.util.Map;
import java.util.Set;

import pl.valritia.ValritiaApplication;
import pl.valritia.data.UserLocation;
import pl.valritia.dbRoom.entity.UserEntity;
import pl.valritia.mangers.UserManager;
import pl.melraro.utils.StringUtils;

import timber.log.Timber;

/**
 * Imports login data and last locations stored by the old app
 */

public class ImportOldData {

  /**
   * Splits the street part on any run of whitespace, so "Main  Street 12" gives three words.
   */
  public static final String SPLIT_WHITE_SPACE = "\\s+";
  /**
   * There is one address file per profile type. Each key is an address text and each value is
   * date;latitude;longitude.
   */
  public static final String SharedPreferencesCorporationProfileAddress = "com.geckolab.eotaxi.passenger.sharedpreferences.corporationprofile.address";
  public static final String SharedPreferencesPrivateAddress = "com.geckolab.eotaxi.passenger.sharedpreferences.address";
  /**
   * This one preferences file holds the credentials of both the private and the corporate profile.
   */
  private final String SharedPreferencesLoginData = "com.geckolab.eotaxi.passenger.sharedpreferences.logindata";
  private final String KeyPrivateProfileRemindLogin = "com.geckolab.eotaxi.passenger.sharedpreferences.key.privateprofile.remind.login";
  private final String KeyPrivateProfilePassword = "com.geckolab.eotaxi.passenger.sharedpreferences.key.privateprofile.password";
  private final String KeyPrivateProfileSession = "com.geckolab.eotaxi.passenger.sharedpreferences.key.privateprofile.session";
  private final String KeyPrivateProfileLogin = "com.geckolab.eotaxi.passenger.sharedpreferences.key.privateprofile.login";
  private final String KeyCorporationProfileLogin = "com.geckolab.eotaxi.passenger.sharedpreferences.key.corporationprofile.login";
  private final String KeyCorporationProfileRemindCorporateLogin = "com.geckolab.eotaxi.passenger.sharedpreferences.key.corporationprofile.remind.login";
  private final String KeyCorporationProfilePassword = "com.geckolab.eotaxi.passenger.sharedpreferences.key.corporationprofile.password";
  private final String KeyCorporationProfileSession = "com.geckolab.eotaxi.passenger.sharedpreferences.key.corporationprofile.session";

  /**
   * Only the most recent import task is tracked; each startImport call replaces it.
   */
  private ImportAsyncTask mImportAsyncTask;
  private ImportListener mImportListener;
  private Context mContext;


  public ImportOldData(Context context) {
    this.mContext = context;
  }

  public void startImport(ImportListener importListener) {
    Timber.d("startImport()");
    // The listener is stored before the older task is cancelled. That task's onCancelled runs
    // later on the main thread, so its onCanceled reaches the listener passed in here.
    this.mImportListener = importListener;
    if (mImportAsyncTask != null) {
      mImportAsyncTask.cancel(true);
      mImportAsyncTask = null;
    }
    mImportAsyncTask = new ImportAsyncTask();
    mImportAsyncTask.execute();
  }

  /**
   * Runs on the background thread. A missing key reads as "" or false, which saveUser treats as
   * nothing to import for that profile.
   */
  private void importUserData() {
    Timber.d("importUserData(), start");
    Timber.d("importUserData(), start import private user");
    SharedPreferences preferences = mContext.getSharedPreferences(SharedPreferencesLoginData, Context.MODE_PRIVATE);
    String privateProfileLogin = preferences.getString(KeyPrivateProfileLogin, "");
    String privateProfilePassword = preferences.getString(KeyPrivateProfilePassword, "");
    String privateProfileSession = preferences.getString(KeyPrivateProfileSession, "");
    boolean isRemindPrivateUser = preferences.getBoolean(KeyPrivateProfileRemindLogin, false);
    saveUser(privateProfileLogin, privateProfilePassword, isRemindPrivateUser, privateProfileSession, UserManager.UserType.PRIVATE);
    Timber.d("importUserData(), start import business user");
    String businessProfileLogin = preferences.getString(KeyCorporationProfileLogin, "");
    String businessProfilePassword = preferences.getString(KeyCorporationProfilePassword, "");
    String businessProfileSession = preferences.getString(KeyCorporationProfileSession, "");
    boolean isRemindBusinessUser = preferences.getBoolean(KeyCorporationProfileRemindCorporateLogin, false);
    saveUser(businessProfileLogin, businessProfilePassword, isRemindBusinessUser, businessProfileSession, UserManager.UserType.BUSINESS);
    Timber.d("importUserData(), done");
    // The credential keys are removed after both profiles are processed, whether they were saved
    // or skipped, so a second run imports no users. The address files are left in place. apply
    // updates memory at once and writes to disk asynchronously.
    SharedPreferences.Editor editor = preferences.edit();
    editor.remove(KeyPrivateProfileLogin);
    editor.remove(KeyPrivateProfilePassword);
    editor.remove(KeyPrivateProfileRemindLogin);
    editor.remove(KeyPrivateProfileSession);
    editor.remove(KeyCorporationProfileLogin);
    editor.remove(KeyCorporationProfilePassword);
    editor.remove(KeyCorporationProfileRemindCorporateLogin);
    editor.remove(KeyCorporationProfileSession);
    editor.apply();
    Timber.d("importUserData(), done remove");
  }

  private void saveUser(String email, String password, boolean isRemind, String session, UserManager.UserType userType) {
    Timber.d("saveUser(). Email [%s], userType [%s], isRemined[%b]", email, userType, isRemind);
    // A profile is registered only when both email and password are non-empty. An empty session is
    // still saved as is.
    if (StringUtils.isNullOrEmpty(email) || StringUtils.isNullOrEmpty(password)) {
      return;
    }
    Timber.d("saveUser(), isCorrect");
    UserEntity userEntity = new UserEntity();
    userEntity.setEmail(email);
    userEntity.setPassword(password);
    userEntity.setRemember(isRemind);
    userEntity.setSession(session);
    // Stored payments are cleared before each profile is registered. When both profiles import,
    // this happens twice.
    ValritiaApplication.getComponent(ValritiaApplication.getContext()).paymentInteractor().clearPayments();
    ValritiaApplication.getUserManager().setUserType(userType, userEntity);
    importLastLocationData(userEntity, userType);
  }

  private void importLastLocationData(UserEntity userEntiy, UserManager.UserType userType) {
    Timber.d("importLastLocationData(), start for user [%s] type [%s]", userEntiy.getEmail(), userType);
    String sharedPreferenceName;
    // Any user type other than PRIVATE reads the corporate address file.
    if (userType == UserManager.UserType.PRIVATE) {
      sharedPreferenceName = SharedPreferencesPrivateAddress;
    } else {
      sharedPreferenceName = SharedPreferencesCorporationProfileAddress;
    }
    SharedPreferences sharedPreferences = mContext.getSharedPreferences(sharedPreferenceName, Context.MODE_PRIVATE);
    Map<String, ?> map = sharedPreferences.getAll();
    Set<String> addressKeys = map.keySet();
    for (String key : addressKeys) {
      // Each value must be a String with at least three ';'-separated fields: a long timestamp, a
      // latitude and a longitude. Otherwise the cast, the index or the parse throws out of
      // doInBackground.
      String value = (String) map.get(key);
      Timber.d("importLastLocationData(), address key [%s], value [%s]", key, value);
      // value format: date;latitude;longitude
      String[] splittedValue = value.split(";");
      long date = Long.parseLong(splittedValue[0]);
      double latitude = Double.parseDouble(splittedValue[1]);
      double longitude = Double.parseDouble(splittedValue[2]);
      UserLocation.Builder locationBuilder = new UserLocation.Builder(latitude, longitude);
      locationBuilder.date(date);
      // key format: street and street number,city
      String[] splittedKey = key.split(",");
      // For the key "Main Street 12,Springfield", this gives ["Main","Street","12"]. The street
      // becomes "Main Street", the number "12" and the city "Springfield".
      String[] streetAngStreetNumber = splittedKey[0].split(SPLIT_WHITE_SPACE);
      // A one-word street part, such as "Main", sets neither street nor number, only the city.
      if (streetAngStreetNumber.length > 1) {
        StringBuilder streetBuilder = new StringBuilder(streetAngStreetNumber[0]);
        // The loop stops before the last word, because the last word is taken as the street
        // number.
        for (int i = 1; i < streetAngStreetNumber.length - 1; i++) {
          streetBuilder.append(" ");
          streetBuilder.append(streetAngStreetNumber[i]);
        }
        locationBuilder.street(streetBuilder.toString());
        locationBuilder.streetNumber(streetAngStreetNumber[streetAngStreetNumber.length - 1]);
      }
      // The text after the first comma is used as the city exactly as written, leading spaces
      // included. Text after any further comma is ignored, so "A 1,City,X" gives "City".
      if (splittedKey.length > 1) {
        locationBuilder.city(splittedKey[1]);
      } else {
        locationBuilder.city("");
      }
      ValritiaApplication.getUserManager().addLastLocation(userEntiy, locationBuilder.build());
    }
    Timber.d("importLastLocationData(), done");

  }

  /**
   * A raw AsyncTask: doInBackground runs off the main thread, while onPostExecute and onCancelled
   * run on the main thread.
   */
  private class ImportAsyncTask extends AsyncTask {

    @Override protected Object doInBackground(Object[] params) {
      Timber.d("doInBackground()");
      importUserData();
      return null;
    }

    @Override protected void onPostExecute(Object o) {
      super.onPostExecute(o);
      if (mImportListener != null) {
        mImportListener.onImportFinished();
      }
    }

    @Override protected void onCancelled() {
      super.onCancelled();
      if (mImportListener != null) {
        mImportListener.onCanceled();
      }
    }
  }

  public interface ImportListener {

    void onCanceled();

    void onImportFinished();
  }
}
