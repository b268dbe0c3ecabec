/*
 * Wraps the NorroVio monitoring library. It creates the monitor, sends custom, started and ended
 * events with empty properties, syncs the user's email and id, and sends an address event whose
 * name depends on the user type. Address properties come from the start and target fields of
 * PzroData, formatted as street, building and city. It also checks whether Google Play services
 * are available. The monitor from initAmMonitor may be null, and the public send helpers route a
 * null monitor to their logging branch.
 */
package pl.valritia.utils;

import android.app.Activity;
import android.content.Context;

import com.norrovio.exception.NotFoundRequiredPropertiesException;
import com.norrovio.lib.AmMonitor;
import com.norrovio.lib.AmMonitoring;
import com.norrovio.lib.AmProperties;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import pl.valritia.ValritiaApplication;
import pl.valritia.data.PzroData;

import timber.log.Timber;

/**
 * Static NorroVio helpers. Most public calls accept a null monitor and then only log.
 */
public class NorroVioUtils {

	public static void sendCustomEvent(AmMonitoring amMonitor, String eventString) {
		if (amMonitor != null) {
			Timber.d("NorroVio: eventCustom: %s", eventString);
			AmProperties amProperties = new AmProperties();
			amMonitor.eventCustom(eventString, amProperties);
		} else {
			Timber.d("NorroVio: eventCustom: %s is null", eventString);
		}
	}

	private static void sendUserProperties(AmMonitoring amMonitor) {

		// Sends only a non-null user id; relies on its caller, sendEmailToNorroVio, having checked
		// the monitor.
		String userId = ValritiaApplication.getUserManager().getUser().getUserId();
		if(userId != null){
			AmProperties amProperties = new AmProperties();

			amProperties.addProperty("userId",userId);

			amMonitor.sendUserProperties(amProperties);

		}

	}

	public static void sendAddressEvent(AmMonitoring amMonitor, PzroData pzroData) {
		if (amMonitor != null) {
			setUserTypeAddressAction(amMonitor,pzroData);
		} else {
			Timber.d("NorroVio: sendAddressEvent is null");
		}
	}

	private static void setUserTypeAddressAction(AmMonitoring amMonitor,PzroData pzroData){
		String eventString;
		boolean isPrivate = ValritiaApplication.getUserManager().isPrivateUser();
		boolean isBusines = ValritiaApplication.getUserManager().isBusinesUser();

		// Private is checked first, so a user flagged as both gets the private event; a user
		// flagged as neither sends nothing.
		if(isPrivate) {

			eventString = "u_B2C_TAXI_W_DRODZE_ADRES";
			Timber.d("NorroVio: eventCustom: %s", eventString);
			amMonitor.eventCustom(eventString, getAmPropertiesAddress(pzroData));

		}else{
			if(isBusines){
				eventString = "u_B2B_TAXI_W_DRODZE_ADRES";
				Timber.d("NorroVio: eventCustom: %s", eventString);
				amMonitor.eventCustom(eventString, getAmPropertiesAddress(pzroData));

			}
		}

	}

	private static AmProperties getAmPropertiesAddress(PzroData pzroData){
		AmProperties amProperties = new AmProperties();
		// The start address is always added; the end address only when a target address exists.
		boolean hasTargetAddress = pzroData.getTargetAddress() != null;

		amProperties.addProperty("startAdres", getStartFormattedAddress(pzroData));
		if (hasTargetAddress) amProperties.addProperty("koniecAdres", getEndFormattedAddress(pzroData));

		return amProperties;
	}

	public static AmMonitoring initAmMonitor(Context context){
		AmMonitoring amMonitoring =null;

		try {
			// If required properties are missing, the exception is printed and null is returned.
			amMonitoring = AmMonitor.initLibrary(context);
		} catch (NotFoundRequiredPropertiesException e) {
			e.printStackTrace();
		}

		return amMonitoring;
	}

	public static boolean checkPlayServices(Activity activity) {
		GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
		int resultCode = apiAvailability.isGooglePlayServicesAvailable(activity);
		// Any result other than SUCCESS returns false; only errors the user can't resolve are
		// logged, and no resolution dialog is shown.
		if (resultCode != ConnectionResult.SUCCESS) {
			if (!apiAvailability.isUserResolvableError(resultCode)) {
				Timber.i("This device is not supported.");
			}
			return false;
		}
		return true;
	}

	public static void sendEventStarted(AmMonitoring amMonitor, String eventString) {
		if (amMonitor != null) {
			AmProperties amProperties = new AmProperties();
			amMonitor.eventStarted(eventString, amProperties);
		} else {
			Timber.d("eventEventStarted: %s is null", eventString);
		}
	}

	public static void sendEventEnded(AmMonitoring amMonitor, String eventString) {
		if (amMonitor != null) {
			AmProperties amProperties = new AmProperties();
			amMonitor.eventEnded(eventString, amProperties);
		} else {
			Timber.d("eventEventEnded: %s is null", eventString);
		}
	}

	public static void sendEmailToNorroVio(AmMonitoring amMonitor,String email){
		// Needs both a monitor and an email; the email is synced before the user id properties are
		// sent.
		if(amMonitor != null && email != null){
			Timber.d("sending Email To NorroVio: %s", email);
			amMonitor.syncEmail(email);
			sendUserProperties(amMonitor);
		}else{
			Timber.d("sendEmailToNorroVio: is null");
		}

	}

	private static String getStartFormattedAddress(PzroData pzroData) {
		// Parts are joined as street, a space, building, a comma and city; "Main", "5" and "Town"
		// give "Main 5, Town", and building and city alone give "5, Town". Null parts are skipped,
		// so all nulls give "".
		String startStreet = pzroData.getStreet();
		String startBuilding = pzroData.getBuildingNumber();
		String startCity = pzroData.getCity();
		StringBuilder formattedBuilder = new StringBuilder();
		if (startStreet != null) {
			if (formattedBuilder.length() > 0) {
				formattedBuilder.append(", ");
			}
			formattedBuilder.append(startStreet);
		}
		if (startBuilding != null) {
			if (formattedBuilder.length() > 0) {
				formattedBuilder.append(" ");
			}
			formattedBuilder.append(startBuilding);
		}
		if (startCity != null) {
			if (formattedBuilder.length() > 0) {
				formattedBuilder.append(", ");
			}
			formattedBuilder.append(startCity);
		}
		return formattedBuilder.toString();
	}

	private static String getEndFormattedAddress(PzroData pzroData) {
		// Same joining as the start address, but from the target fields.
		String endStreet = pzroData.gettStreet();
		String endBuilding = pzroData.gettBuildingNumber();
		String endCity = pzroData.gettCity();
		StringBuilder formattedBuilder = new StringBuilder();
		if (endStreet != null) {
			if (formattedBuilder.length() > 0) {
				formattedBuilder.append(", ");
			}
			formattedBuilder.append(endStreet);
		}
		if (endBuilding != null) {
			if (formattedBuilder.length() > 0) {
				formattedBuilder.append(" ");
			}
			formattedBuilder.append(endBuilding);
		}
		if (endCity != null) {
			if (formattedBuilder.length() > 0) {
				formattedBuilder.append(", ");
			}
			formattedBuilder.append(endCity);
		}
		return formattedBuilder.toString();
	}

}
