/*
 * View contract driven by the menu presenter. Visibility setters take View visibility constants,
 * and the resource setters take string or drawable ids. Each show call is paired with a hide call
 * for the relogin notice and the logout progress.
 */
package pl.valritia.ui.base.menu;

import pl.valritia.ui.base.BaseUi;

public interface BaseMenuUi extends BaseUi {

    void showReloginInfo();

    void hideReloginInfo();

    void hideLeftMenu();

    void setProfileVisibility(int visibility);

    void setPaymentVisibility(int visibility);

    void setPromoVisibility(int visibility);

    void setLogoutVisibility(int visibilty);

    void showFutureOrderData(Long foDate, boolean boldText);

    void hideFutureOrderData();

    void setSwitchUserVisibility(int visibility);

    /**
     * true puts the switch in the private position and false in the business position.
     */
    void setSwitchStartPosition(boolean privateUser);

    void setFaqLabel(int label);

    void setLargeDot(int drawableRes);

    void setMediumDot(int drawableRes);

    void setSmallDot(int drawableRes);

    void showLeftMenu();

    void setMenuProfileBackground(int backgroundRes);

    void setMenuProfileBottomBackground(int backgroundRes);

    /**
     * helloRes is a string id; hello is the name, and the presenter passes it empty for
     * non-private guests.
     */
    void setHelloValue(int helloRes, String hello);

    void setHello(String hello);

    void showLogoutProgress();

    void hideLogoutProgress();

    void showNoPrivatePopup();

    void showNoBusinessPopup();

    void setVipVisibility(int visibility);

    void setCardHintVisibility(int visibility);
}
