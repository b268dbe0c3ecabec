/*
 * Serializable holder for one SelectAddressData.FocusType that can be replaced after construction;
 * Java serialization writes the focus type along with it.
 */
package pl.valritia.data;

import java.io.Serializable;

public class TariffsResultData implements Serializable {

    private SelectAddressData.FocusType focusType;

    public TariffsResultData(SelectAddressData.FocusType focusType) {
        this.focusType = focusType;
    }

    public SelectAddressData.FocusType getFocusType() {
        return focusType;
    }

    public void setFocusType(SelectAddressData.FocusType focusType) {
        this.focusType = focusType;
    }
}
