/*
 * Declares the view side of a screen for a scheduled order, a placeholder when there is none, and
 * an in-order notice. Callers switch each section with Android visibility ints, fill addresses,
 * tariff and payment icons and the date, and drive the progress indicators, buttons, filters and a
 * removal confirmation.
 */
package pl.valritia.ui.future_order;

import java.util.Calendar;
import java.util.List;

import pl.valritia.data.TariffTypeDesc;
import pl.valritia.dialogs.FullScreenAlert;
import pl.valritia.ui.base.BaseUi;

public interface FutureOrderUi extends BaseUi {

    void setInOrderInfoVisibility(int visibility);

    void setFutureOrderDetailsVisibility(int visibility);

    void setNoOrderVisibility(int visibility);

    void setStartAddress(String addressString);

    void setTargetAddress(String addressString);

    void setTariffIcon(int taxi);

    void setPaymentIcon(int imgResId);

    void setPaymentIconVisibility(int visibility);

    void setPaymentName(int name);

    void setFutureOrderDate(long date);

    void setApplicationPayment(String applicationPaymentString);

    void showProgress();

    void hideProgress();

    void showRemovingProgress();

    void hideRemovingProgress();

    void setSubmitEnabled(boolean enabled);

    void setEditEnabled(boolean enabled);

    void setPlaRideVisibility(int visibility);

    void setFilters(List<TariffTypeDesc> tariffTypeDescs, String tariffType, String paymentType);

    /**
     * Takes a text resource id and the scheduled date.
     */
    void showFoSaved(int txt, Calendar scheduledDate);

    /**
     * The caller supplies the listener that receives the dialog's answer.
     */
    void showConfirmRemoveDialog(FullScreenAlert.DialogListener listener);
}
