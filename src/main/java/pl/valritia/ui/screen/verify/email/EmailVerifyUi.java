/*
 * Screen contract for email verification: base verify and progress calls, plus email display.
 */
package pl.valritia.ui.screen.verify.email;

import pl.valritia.ui.screen.base.ProgressUi;
import pl.valritia.ui.screen.verify.BaseVerifyUi;

public interface EmailVerifyUi extends BaseVerifyUi, ProgressUi {
    void setEmail(String email);
}
