/*
 * Supplies request metadata: the session id and pid, read from application-wide managers on each
 * call, and a numeric app version string.
 */
package pl.valritia.domain.interactor;

import javax.inject.Inject;

import pl.valritia.ValritiaApplication;

public class RequestHelper {

    @Inject
    public RequestHelper() {
    }

    public String getCurrentSessionId() {
        return ValritiaApplication.getUserManager().getSession();
    }

    public String getPid() {
        return ValritiaApplication.getRequestMessageCreator().getPid();
    }

    public String getAppVersion() {
        // Removes runs of letters and underscores and keeps digits and dots; for example,
        // "1.2beta" would become "1.2".
        String realAppVersion = "6.4.0".replaceAll("[a-zA-Z_]+", "");
        return realAppVersion;
    }

}
