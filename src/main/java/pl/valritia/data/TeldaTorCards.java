/*
 * Gson wrapper for a JSON object whose "cards" array maps onto a list, which stays null when the
 * key is absent.
 */
package pl.valritia.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TeldaTorCards {
    @Expose
    @SerializedName("cards")
    private List<TeldaTorCard> cards;

    public List<TeldaTorCard> getCards() {
        return cards;
    }

    public void setCards(List<TeldaTorCard> cards) {
        this.cards = cards;
    }
}
