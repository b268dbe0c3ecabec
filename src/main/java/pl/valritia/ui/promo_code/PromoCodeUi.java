/*
 * Defines the calls PromoCodePresenter makes on its screen: switching between the entry form and
 * the details view, showing dialogs, progress and errors, managing the keyboard and focus, and
 * triggering validation through checkCode.
 */
package pl.valritia.ui.promo_code;

import pl.valritia.dbRoom.entity.PromotionCodeEntity;
import pl.valritia.ui.base.BaseUi;

public interface PromoCodeUi extends BaseUi {

    void showCashPaymentInRideDialog();

    void setPromotionCode(PromotionCodeEntity promoCode);

    void requestFocus();

    void initListeners();

    void showSoftKeyboard();

    void showDialogSelectPBA();

    void checkCode();

    void showValidateCodeDetails(boolean showPromotionDetails);

    void showProgress();

    void hideProgress();

    void showError(String error);

    void showError(int error);

    void hideErrors();
}
