/*
 * Contract for showing, removing and querying an overlay for a given Context.
 */
package pl.melraro.overlay.base;

import android.content.Context;

public interface Overlay {

    void showOverlay(Context context);

    void removeOverlay(Context context);

    boolean isOverlayVisible(Context context);
}
