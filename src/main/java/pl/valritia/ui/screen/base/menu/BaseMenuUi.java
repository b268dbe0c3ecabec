/*
 * View side of the side menu, driven by the presenter. Visibility setters take View constants such
 * as VISIBLE and GONE, label and color setters take resource ids, and checkTokenAccount reports
 * the account token or the failure through AuthTokenListener.
 */
package pl.valritia.ui.screen.base.menu;

import pl.valritia.data.AuthTokenListener;
import pl.valritia.ui.dialogs.FullScreenDialogData;
import pl.valritia.ui.screen.base.BaseUi;

public interface BaseMenuUi extends BaseUi {
    void setSwitchUserVisibility(int visibility);

    void setSwitchStartPosition(boolean isStart);

    void setMenuProfileBackground(int colorRes);

    /**
     * email receives the name shown in the greeting, or an empty string.
     */
    void setHelloValue(int strRes, String email);

    void setPromoVisibility(int visibility);

    void setPaymentVisibility(int visibility);

    void setProfileVisibility(int visibility);

    void setVipVisibility(int visibility);

    void setBusinessProjectVisibility(int visibility);

    void setFaqLabel(int strRes);

    void showLeftMenu();

    void hideLeftMenu();

    void showReloginInfo();

    void hideReloginInfo();

    void showNoBusinessPopup(FullScreenDialogData data);

    void showNoPrivatePopup(FullScreenDialogData data);

    void checkTokenAccount(AuthTokenListener googleTokenListener);

    /**
     * date is the future order's date; the presenter always passes true for isStandard.
     */
    void showFutureOrderData(Long date, boolean isStandard);

    void hideFutureOrderData();

    void showLogoutProgress();

    void hideLogoutProgress();

    void setCardHintVisibility(int visibility);
}
