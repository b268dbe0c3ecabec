package com.norrovio.lib;

import timber.log.Timber;

/**
 * Stand-in for the NorroVio monitoring SDK (not served), an analytics service that is not
 * rebuilt: events are written to the log, nothing is sent.
 */
public class AmMonitoring {

    public void resolveRegistrationToken() {
        Timber.d("AmMonitoring: resolveRegistrationToken");
    }

    public void syncEmail(String email) {
        Timber.d("AmMonitoring: syncEmail");
    }

    public void sendUserProperties(AmProperties properties) {
        Timber.d("AmMonitoring: userProperties %s", properties.getProperties());
    }

    public void eventCustom(String event, AmProperties properties) {
        Timber.d("AmMonitoring: %s %s", event, properties.getProperties());
    }

    public void eventStarted(String event, AmProperties properties) {
        Timber.d("AmMonitoring: started %s %s", event, properties.getProperties());
    }

    public void eventEnded(String event, AmProperties properties) {
        Timber.d("AmMonitoring: ended %s %s", event, properties.getProperties());
    }
}
