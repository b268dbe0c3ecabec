/*
 * Gathers a device's locale, OS release, default time zone ID and device name, plus an opt-out
 * flag, all held as strings. The fields are flattened into a parameter map, and the whole profile
 * is saved to and read back from preferences through PreferencesGateway. Two profiles are equal
 * when all five fields match, with nulls compared safely.
 */
package com.norrovio.model;

import android.content.Context;
import android.os.Build;

import com.norrovio.lib.EndpointConnection;
import com.norrovio.lib.helper.PreferencesGateway;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public class UuidMappingProfile {

    private String locale;
    private String os_version;
    private String optout;
    private String time_zone;
    private String deviceModel;

    /**
     * Fills every field from the running device: the locale's toString form (e.g. "en_US"), the OS
     * release, and the default time zone ID; the opt-out flag always starts as the string "false".
     */
    public UuidMappingProfile(Context context) {
        locale = context.getResources().getConfiguration().locale.toString();
        os_version = Build.VERSION.RELEASE;
        optout = "false";
        time_zone = TimeZone.getDefault().getID();
        deviceModel = EndpointConnection.getDeviceName();
    }


    /**
     * Leaves locale, time_zone and deviceModel null, so toParams then maps those three keys to
     * null values.
     */
    public UuidMappingProfile() {
        os_version = "";
        optout = "false";
    }


    /**
     * Builds a new HashMap on each call with the same five keys, storing null values as they are;
     * note that "deviceModel" is camel case while the other keys use underscores.
     */
    public Map<String, String> toParams() {
        Map<String, String> params = new HashMap<>();
        params.put("locale", locale);
        params.put("os_version", os_version);
        params.put("optout", optout);
        params.put("time_zone", time_zone);
        params.put("deviceModel", deviceModel);
        return params;
    }

    public void save(Context context) {
        new PreferencesGateway(context).saveUuidMappingProfile(this);
    }

    public static UuidMappingProfile read(Context context) {
        return new PreferencesGateway(context).readUuidMappingProfile();
    }

    /**
     * The getClass comparison means an instance of a subclass is never equal to a plain profile,
     * even when all fields match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UuidMappingProfile that = (UuidMappingProfile) o;

        if (locale != null ? !locale.equals(that.locale) : that.locale != null) return false;
        if (os_version != null ? !os_version.equals(that.os_version) : that.os_version != null)
            return false;
        if (optout != null ? !optout.equals(that.optout) : that.optout != null) return false;
        if (time_zone != null ? !time_zone.equals(that.time_zone) : that.time_zone != null)
            return false;
        return deviceModel != null ? deviceModel.equals(that.deviceModel) : that.deviceModel == null;
    }

    /**
     * Mixes the same five fields that equals compares, so equal profiles get equal hashes; a null
     * field adds 0 before the next multiply by 31.
     */
    @Override
    public int hashCode() {
        int result = locale != null ? locale.hashCode() : 0;
        result = 31 * result + (os_version != null ? os_version.hashCode() : 0);
        result = 31 * result + (optout != null ? optout.hashCode() : 0);
        result = 31 * result + (time_zone != null ? time_zone.hashCode() : 0);
        result = 31 * result + (deviceModel != null ? deviceModel.hashCode() : 0);
        return result;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getLocale() {
        return locale;
    }

    public String getOptout() {
        return optout;
    }

    public String getOs_version() {
        return os_version;
    }

    public String getTime_zone() {
        return time_zone;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setOptout(String optout) {
        this.optout = optout;
    }

    public void setOs_version(String os_version) {
        this.os_version = os_version;
    }

    public void setTime_zone(String time_zone) {
        this.time_zone = time_zone;
    }
}
