/*
 * Decides whether a map touch gesture moved far enough to count as a drag. consumeStart records
 * the start position while enabled; a later handleMotionEnd measures the straight-line distance to
 * the end, clears the start and counts more than 70 as a drag.
 */
package pl.valritia.utils;

import android.view.MotionEvent;

import pl.valritia.domain.interactor.ILocationInteractor;

public class MapMovementDetector {

    private static final int MOVEMENT_DISTANCE = 70;
    private boolean enabled;

    private Float startX;
    private Float startY;

    public void consumeStart(MotionEvent event) {
        // Only the first start is kept until an enabled end call clears it.
        if(enabled && startX == null && startY == null) {
            startX = event.getX();
            startY = event.getY();
        }
    }

    public void handleMotionEnd(MotionEvent event, ILocationInteractor locationInteractor) {
        if(enabled && event != null && startX != null && startY != null) {
            double distance = Math.hypot(startX - event.getX(), startY - event.getY());
            startX = null;
            startY = null;
            // A drag while the GPS location is in use clears the custom location.
            if(distance > MOVEMENT_DISTANCE && locationInteractor.isGPSLocation()) {
                locationInteractor.setCustomLocation(null);
            }
        }
    }

    public boolean handleMotionEnd(MotionEvent event) {
        if(enabled && event != null && startX != null && startY != null) {
            double distance = Math.hypot(startX - event.getX(), startY - event.getY());
            startX = null;
            startY = null;
            return distance > MOVEMENT_DISTANCE;
        }
        return false;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
