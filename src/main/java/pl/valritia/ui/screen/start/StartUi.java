/*
 * Adds the hook that starts Google sign-in to the start-screen contract.
 */
package pl.valritia.ui.screen.start;

import pl.valritia.data.AuthTokenListener;

public interface StartUi extends BaseStartUi {
    void loginWithGoogle(AuthTokenListener googleLoginListener);
}
