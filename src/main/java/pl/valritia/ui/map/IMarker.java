/*
 * Describes a map marker that can be moved, re-iconed, re-anchored and removed, and that can
 * receive a Picasso image load because it extends Target. Implementers have to write only
 * onBitmapLoaded. The placeholder and failure callbacks default to doing nothing, so a failed load
 * leaves the current icon in place.
 */
package pl.valritia.ui.map;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.google.android.gms.maps.model.LatLng;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import pl.valritia.data.PickupPoint;
import pl.valritia.data.UserLocation;

public interface IMarker extends Target {
    void changeBackground(Drawable drawable);

    void changeBackground(Bitmap bitmap);

    void removeFromMap();

    void updatePosition(UserLocation userLocation, float bearing);

    LatLng getPosition();

    void setAnchor(MarkerAnchor markerAnchor);

    MarkerAnchor getAnchor();

    String getName();

    int getWidth();

    int getHeight();

    long getId();

    PickupPoint getPickupPoint();

    @Override
    default void onPrepareLoad(Drawable placeHolderDrawable) {
        // Do nothing by default
    }

    @Override
    void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from);

    @Override
    default void onBitmapFailed(Exception e, Drawable errorDrawable) {
        // Do nothing by default
    }
}
