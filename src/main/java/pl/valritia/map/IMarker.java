/*
 * Defines the contract for a marker shown on the map: position, pickup point, id and zone
 * matching, plus ways to redraw its icon. It extends Picasso's Target so a marker can receive a
 * downloaded icon directly. Only onBitmapLoaded must be implemented; by default, failure and
 * prepare do nothing.
 */
package pl.valritia.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import pl.valritia.data.PickupPoint;
import pl.valritia.data.UserLocation;
import pl.valritia.domain.model.Zone;

public interface IMarker extends Target {
    String getName();

    void updatePosition(UserLocation userLocation, float bearing);

    PickupPoint getPickupPoint();

    void removeFromMap();

    @Override
    default void onBitmapFailed(Exception e, Drawable errorDrawable) {

    }

    @Override
    void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from);

    @Override
    default void onPrepareLoad(Drawable placeHolderDrawable) {

    }

    void changeBackground(int id);

    void changeBackground(Drawable id);

    void changeBackground(Bitmap bitmap);

    void showTargetTime(String eta, int id, Context context);

    void showNearestTime(Integer eta, int id, Context context);

    void drawSadEmoji(int id, Context context);

    void drawHappyEmoji(int id, Context context);

    void drawName(String name, int id, Context context);

    boolean belongsToZone(Zone zone);

    long getId();
}
