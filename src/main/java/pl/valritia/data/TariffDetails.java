/*
 * Carries the display data for one tariff entry: Integer icon, label, waiting time and additional
 * info values, a label map, an image string, price detail items and a TariffInfoDialog listener.
 * Both the direct constructor and the Builder end in the same constructor. It replaces a null item
 * list with an empty immutable list and a null label map with an empty HashMap, so those two
 * getters never return null, while the Integer fields, listener and image string may stay null.
 */
package pl.valritia.data;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.valritia.ui.dialogs.TariffInfoDialog;

public class TariffDetails {

    private final Integer icon;
    private final Integer label;
    private final Integer waitingTime;
    private final Integer additionalInfo;
    private final TariffInfoDialog.TariffDialogListener listener;
    private final String imgString;
    private List<PriceDetailsItem> items;

    private final Map<String, String> labelString;

    public TariffDetails(Integer icon, Integer label, Map<String, String> labelString, Integer waitingTime, Integer additionalInfo, TariffInfoDialog.TariffDialogListener listener, List<PriceDetailsItem> items, String imgString) {
        this.icon = icon;
        this.label = label;
        this.waitingTime = waitingTime;
        this.additionalInfo = additionalInfo;
        this.listener = listener;
        // Collections.emptyList() is immutable, so adding to getItems() after a null was passed
        // throws UnsupportedOperationException; a non-null list is stored as given.
        this.items = items == null ? Collections.emptyList() : items;
        // Unlike the items default, this fallback is a new mutable map, so entries can later be
        // added through getLabelString().
        this.labelString = labelString == null ? new HashMap<>() : labelString;
        this.imgString = imgString;
    }

    /**
     * Delegates to the main constructor, so builder-built objects get the same null defaults.
     */
    public TariffDetails(Builder builder) {
        this(
                builder.icon,
                builder.label,
                builder.labelString,
                builder.waitingTime,
                builder.additionalInfo,
                builder.listener,
                builder.items,
                builder.imgString
        );
    }

    public Integer getAdditionalInfo() {
        return additionalInfo;
    }

    public Integer getIcon() {
        return icon;
    }

    public String getImgString() {
        return imgString;
    }

    public List<PriceDetailsItem> getItems() {
        return items;
    }

    public Integer getLabel() {
        return label;
    }

    public Map<String, String> getLabelString() {
        return labelString;
    }

    public TariffInfoDialog.TariffDialogListener getListener() {
        return listener;
    }

    public Integer getWaitingTime() {
        return waitingTime;
    }

    /**
     * Every field starts null and build() passes them unchanged, so any value left unset falls
     * back to the constructor's defaults or stays null.
     */
    public static final class Builder {

        private Integer icon;
        private Integer label;
        private Integer waitingTime;
        private Integer additionalInfo;
        private TariffInfoDialog.TariffDialogListener listener;
        private String imgString;
        private List<PriceDetailsItem> items;
        private Map<String, String> labelString;

        public Builder() {
        }

        public TariffDetails build() {
            return new TariffDetails(this);
        }

        public Builder additionalInfo(Integer additionalInfo) {
            this.additionalInfo = additionalInfo;
            return this;
        }

        public Builder icon(Integer icon) {
            this.icon = icon;
            return this;
        }

        public Builder imgString(String imgString) {
            this.imgString = imgString;
            return this;
        }

        public Builder items(List<PriceDetailsItem> items) {
            this.items = items;
            return this;
        }

        public Builder label(Integer label) {
            this.label = label;
            return this;
        }

        public Builder labelString(Map<String, String> labelString) {
            this.labelString = labelString;
            return this;
        }

        public Builder listener(TariffInfoDialog.TariffDialogListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder waitingTime(Integer waitingTime) {
            this.waitingTime = waitingTime;
            return this;
        }
    }

}
