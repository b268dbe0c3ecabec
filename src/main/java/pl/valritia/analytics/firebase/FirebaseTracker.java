/*
 * Sends a zone's welcome-shown event to Firebase Analytics through one analytics instance bound to
 * the application context.
 */
package pl.valritia.analytics.firebase;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import pl.valritia.domain.model.Zone;

public class FirebaseTracker {

	private final FirebaseAnalytics core;
	
	public FirebaseTracker(Context context) {
		core = FirebaseAnalytics.getInstance(context.getApplicationContext());
	}
	
	/**
	 * Logs nothing when the zone has no event name, and sends the event without parameters.
	 */
	public void trackWelcomeMessage(Zone zone){
		if(zone.getFirebaseWelcomeShowedEvent() != null) {
            core.logEvent(zone.getFirebaseWelcomeShowedEvent(), null);
		}
	}

}
