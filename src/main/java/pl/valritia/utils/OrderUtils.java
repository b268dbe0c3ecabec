/*
 * Decides whether an order update counts as finished and, if so, hands the order to the router.
 */
package pl.valritia.utils;

import pl.valritia.ValritiaApplication;
import pl.valritia.data.PaymentType;
import pl.valritia.data.PzroData;
import pl.valritia.mangers.UserManager;
import pl.valritia.ui.router.Router;

public class OrderUtils {

    /**
     * Synchronized on the class, so concurrent callers run one at a time. Returns true after
     * routing when the order is finished, or when a non-guest paid with EXT_MOBILE_PAYPAL,
     * ANDROID_PAY or EXT_BLUE_MEDIA and a cost is already known; otherwise returns false without
     * routing.
     */
    public synchronized static boolean checkIsFinishedOrder(PzroData pzroData, Router router){
        if(pzroData.isFinished()) {
            String userEmail = ValritiaApplication.getUserManager().getUser().getEmail();
            // Marks the user's last locations as finished in the background; completion and errors
            // are both ignored, so routing never waits for it. Only the finished branch does this.
            ValritiaApplication.getLocationSourceImpl().setFinishedLastUserLocations(userEmail)
                    .subscribe(
                            () -> {  },
                            throwable -> {}  );
            router.onOrderFinishedRequested(pzroData);
            return true;
        } else if(ValritiaApplication.getUserManager().getUserType() != UserManager.UserType.GUEST &&
                (pzroData.getPayment() == PaymentType.EXT_MOBILE_PAYPAL ||
                        pzroData.getPayment() == PaymentType.ANDROID_PAY ||
                        pzroData.getPayment() == PaymentType.EXT_BLUE_MEDIA) &&
                pzroData.getCost() != null) {

            router.onOrderFinishedRequested(pzroData);
            return true;
        }
        return false;
    }
}
