/*
 * Request data to set a default card or remove a card by id, tagged as
 * DataType.PINNED_CARD_REQUEST by the constructor. Both ids are boxed Longs left null until set.
 * With Gson's default settings null fields are omitted, so a request may carry only one of them.
 */
package pl.valritia.data.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PinnedCardRequestData extends Data {

    @Expose
    @SerializedName("defaultCardId")
    private Long defaultCardId;

    @Expose
    @SerializedName("removeCardId")
    private Long removeCardId;

    public PinnedCardRequestData() {
        setDataType(DataType.PINNED_CARD_REQUEST);
    }

    public Long getDefaultCardId() {
        return defaultCardId;
    }

    public Long getRemoveCardId() {
        return removeCardId;
    }

    public void setDefaultCardId(Long defaultCardId) {
        this.defaultCardId = defaultCardId;
    }

    public void setRemoveCardId(Long removeCardId) {
        this.removeCardId = removeCardId;
    }
}
