/*
 * Declares a single flag query about showing pickup point tags.
 */
package pl.valritia.domain.interactor;

public interface IPickupPointsInteractor {
    boolean isShowTagEnabled();
}
