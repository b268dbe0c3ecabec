/*
 * View contract that FutureOrderPresenter drives. The visibility setters receive Android View
 * constants such as VISIBLE and GONE, and the int payment and tariff setters receive resource ids.
 */
package pl.valritia.ui.screen.future_order;

import java.util.Calendar;

import pl.valritia.data.FutureOrderShortData;
import pl.valritia.ui.dialogs.FullScreenAlert;
import pl.valritia.ui.dialogs.FutureOrderSuccessDialog;
import pl.valritia.ui.screen.base.BaseUi;

public interface FutureOrderUi extends BaseUi {

    void setFutureOrderDetailsVisibility(int visibility);

    void setErrorVisibility(int visibility);

    void showProgress();

    void hideProgress();

    void setPlaRideVisibility(int visibility);

    void setFutureOrderDate(long date);

    void setStartAddress(String address);

    void setTargetAddress(String address);

    void setLoaderVisibility(int visibility);

    void setFilters(FutureOrderShortData data);

    void setInfoVisibility(int visibility);

    void setCancelVisibility(int visibility);

    void setEditVisibility(int visibility);

    void setNoOrderVisibility(int visibility);

    /**
     * A string is used when the tariff icon has a non-empty value, and the int overload is used
     * for a resource id otherwise.
     */
    void setTariffIcon(String tariffIcon);

    void setTariffIcon(int tariffIcon);


    void setInOrderInfoVisibility(int visibility);

    void setSubmitEnabled(boolean enabled);

    void setEditEnabled(boolean enabled);

    void showRemovingProgress();

    void hideRemovingProgress();

    void showFoEditWarning(FullScreenAlert.DialogListener listener);

    /**
     * The listener lets the user add the saved ride to a calendar.
     */
    void showFoSaved(Calendar calendar, FutureOrderSuccessDialog.FoSuccessDialogListener listener);

    void showConfirmRemoveDialog(FullScreenAlert.DialogListener listener);

    void setPaymentIcon(int drawable);

    void setPaymentName(int string);

    void setDriverInfoVisibility(int visibility);

    void setPaymentIconVisibility(int visibility);

    /**
     * Receives a generated card description for external mobile payments and replaces the
     * resource-based payment name.
     */
    void setApplicationPayment(String description);
}
