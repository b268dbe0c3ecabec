/*
 * Names BaseDrivingUi for the driving activity and presenter and declares nothing new.
 */
package pl.valritia.ui.screen.driving;

public interface DrivingUi extends BaseDrivingUi {
}
