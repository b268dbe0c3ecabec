/*
 * Callback reporting success or failure of switching the current user.
 */
package pl.valritia.interfaces;

public interface OnSwitchUserListener {
    void onSwitchSuccess();

    void onSwitchError();
}
