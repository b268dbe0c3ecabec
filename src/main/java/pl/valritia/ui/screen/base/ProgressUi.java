/*
 * Separate view contract for showing and hiding a progress indicator.
 */
package pl.valritia.ui.screen.base;

public interface ProgressUi {
    void showProgress();

    void hideProgress();
}
