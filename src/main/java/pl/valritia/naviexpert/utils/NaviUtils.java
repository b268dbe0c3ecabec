/*
 * Turns a list of geocoding results into one Android Address, copying number, city, street and
 * coordinates from the first entry typed ADDRESS or POI.
 */
package pl.valritia.naviexpert.utils;

import android.location.Address;

import java.util.List;
import java.util.Locale;

import pl.valritia.data.GeocodeAddress;

public final class NaviUtils {

  private NaviUtils() {
  }

  public static Address geocodeAddressessToAddress(List<GeocodeAddress> geocodeResult) {
    // Built before the checks, so a null or empty list, or one with no ADDRESS or POI entry,
    // yields this empty Address with the default locale instead of null.
    Address address =  new Address(Locale.getDefault());
    if (geocodeResult!= null && geocodeResult.size() > 0) {
      for (GeocodeAddress gr : geocodeResult) {
        if (gr.getType()== GeocodeAddress.Type.ADDRESS || gr.getType()== GeocodeAddress.Type.POI) {

          address.setFeatureName(gr.getNumber());
          address.setLocality(gr.getCity());
          address.setSubLocality(gr.getStreet());
          address.setLatitude(gr.getPoint().getLat());
          address.setLongitude(gr.getPoint().getLon());
          return address;
        }
      }
    }

    return address;
  }


}
