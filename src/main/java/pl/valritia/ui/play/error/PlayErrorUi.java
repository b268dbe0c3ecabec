package pl.valritia.ui.play.error;

import pl.valritia.ui.base.BaseUi;

/**
 * UI that shows an error message with actions: again/cancel
 *
 */
public interface PlayErrorUi extends BaseUi {
    /**
     * price is the already formatted final price inserted into the error template.
     */
    void setPlayPaymentError(String price);
    void setPlayDefaultError(String message);
}
