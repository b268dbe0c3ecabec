/*
 * Shows taxi category cards in a RecyclerView, one card per TaxiCategoryOneCard in a list that
 * callers replace or edit. When infinite mode is on and the list is not empty, the item count is
 * Integer.MAX_VALUE and each position is reduced modulo the list size, so the cards repeat
 * endlessly. Each bind styles the card from its enabled, selected and loading flags and its
 * category. Tapping a card reports that category and the raw adapter position to the registered
 * listener.
 */
package pl.valritia.adapters.select_taxi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

import pl.valritia.R;
import pl.valritia.data.TaxiCategoryEnum;
import pl.valritia.data.TaxiCategoryOneCard;

public class TaxiCategoryAdapter extends RecyclerView.Adapter<TaxiCategoryAdapter.ViewHolder> {

    /**
     * This flag only changes getItemCount. Setting it does not call notifyDataSetChanged, so the
     * caller has to refresh the view.
     */
    private boolean infinite;
    /**
     * setTaxiCategoryOneCardList stores the caller's list object itself, and
     * getTaxiCategoryOneCardList hands that same object out. Edits made through it are not shown
     * until some later notify call.
     */
    private List<TaxiCategoryOneCard> taxiCategoryOneCardList = new ArrayList<>();
    private TaxiCategoryAdapter.OnCardClickListener onCardClickListener;

    public void setInfinite(boolean infinite) {
        this.infinite = infinite;
    }

    public boolean isInfinite() {
        return infinite;
    }

    public TaxiCategoryOneCard getCard(TaxiCategoryEnum taxiCategoryEnum){
        // The category argument's own equals is used, so the argument must not be null. The method
        // returns the first matching card, or null when no card has that category.
        return Stream.of(taxiCategoryOneCardList).filter(card -> taxiCategoryEnum.equals(card.getTaxiCategoryEnum())).findFirst().orElse(null);
    }

    public List<TaxiCategoryOneCard> getTaxiCategoryOneCardList() {
        return taxiCategoryOneCardList;
    }

    public interface OnCardClickListener {
        void shareCategoryTaxiDetails(TaxiCategoryEnum taxiCategoryEnum,int position);
    }

    public void setOnCardClickListener(OnCardClickListener onCardClickListener) {
        this.onCardClickListener = onCardClickListener;
    }

    public void setMaxPersons(String maxPersons) {
        // Every card gets the same value, so the whole list is rebound at once rather than item by
        // item.
        Stream.of(taxiCategoryOneCardList).forEach(card -> card.setMaxPersons(maxPersons));
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.taxi_category_card_view, parent, false);
        return new ViewHolder(view);
    }

    // Shifts a luxury or your-price position to the neighbouring position; other categories keep theirs.
    public int getNearestPopularPosition(int currentPosition) {
        // Example with three cards where LUXURY is at index 1: position 4 maps to index 1 and
        // returns 5. At Integer.MAX_VALUE it returns MAX_VALUE - 2, because adding 1 would
        // overflow to a negative number. The list must not be empty.
        TaxiCategoryOneCard card = findCardByPosition(currentPosition);

        if (card != null) {
            switch (card.getTaxiCategoryEnum()) {
                case POPULAR:
                    return currentPosition;

                case LUXURY:
                    if (currentPosition == Integer.MAX_VALUE) {
                        return currentPosition - 2;
                    } else {
                        return currentPosition + 1;
                    }
                case YOUR_PRICE:
                    return currentPosition - 1;
            }
        }

        return currentPosition;
    }

    // Positions wrap around the card list so the infinite mode can repeat it.
    private TaxiCategoryOneCard findCardByPosition(int position) {
        // Example: with 3 cards, position 7 gives index 1. An empty list would divide by zero
        // here. Binding never reaches that case, because getItemCount is 0 for an empty list.
        return taxiCategoryOneCardList.get(position % taxiCategoryOneCardList.size());
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(findCardByPosition(position));
        // A new listener is attached on every bind and captures this position, so a recycled
        // holder never reports its old position. The reported position is the raw one and may
        // exceed the list size in infinite mode; the category comes from the wrapped index.
        holder.taxiCategoryCardView.setOnClickListener(view ->
                onCardClickListener.shareCategoryTaxiDetails(taxiCategoryOneCardList.get(position % taxiCategoryOneCardList.size()).getTaxiCategoryEnum(), position));
    }

    public void setTaxiCategoryOneCardList(List<TaxiCategoryOneCard> taxiCategoryOneCardList) {
        this.taxiCategoryOneCardList = taxiCategoryOneCardList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The emptiness check keeps the count at 0 for an empty list even in infinite mode, so the
        // modulo in findCardByPosition is never asked to divide by zero.
        if (infinite && !taxiCategoryOneCardList.isEmpty()) {
            return Integer.MAX_VALUE;
        } else {
            return taxiCategoryOneCardList.size();
        }
    }

    /**
     * This is an inner class, so it is tied to an adapter instance. Its annotated fields stay
     * empty until the generated binding runs inside the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.taxiCategoryIcon)
        ImageView taxiCategoryIcon;
        @BindView(R.id.taxiCategoryTitle)
        TextView taxiCategoryTitle;
        @BindView(R.id.taxiCategorySubTitle)
        TextView taxiCategorySubTitle;
        @BindView(R.id.taxiCategoryCardView)
        CardView taxiCategoryCardView;
        @BindView(R.id.taciCategory_tvPrice)
        TextView tvPrice;
        @BindView(R.id.taxiCategory_ivIcon)
        View imIcon;
        @BindView(R.id.categoryLoadingProgress)
        View loadingView;
        @BindView(R.id.taxiCategorySubTitle2)
        TextView tvTitle2;
        @BindView(R.id.taxiCategory_tvPersons)
        TextView tvMaxPersons;

        @BindColor(R.color.gray_light)
        int gray;
        @BindColor(R.color.yellow)
        int yellow;
        @BindColor(R.color.white)
        int white;
        @BindColor(R.color.gray)
        int darkGray;
        @BindColor(R.color.black)
        int blackColor;
        @BindString(R.string.accessability_selected)
        String selected;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        void bind(TaxiCategoryOneCard taxiCategoryOneCard) {
            // Order matters. setIconAndCharge runs second and can override the visibility that
            // setBackground set. For example, a loading POPULAR card ends with its icon VISIBLE
            // from hideGuaranteedPrice, while its progress view stays VISIBLE.
            setBackground(taxiCategoryOneCard);
            setIconAndCharge(taxiCategoryOneCard);

            taxiCategoryTitle.setText(taxiCategoryOneCard.getTaxiCategoryTitle());
            // The selected prefix is read out only when the card is both selected and enabled. A
            // disabled but selected card announces just its title.
            if (taxiCategoryOneCard.isSelected() && taxiCategoryOneCard.isEnabled())
                taxiCategoryTitle.setContentDescription(selected + taxiCategoryOneCard.getTaxiCategoryTitle());
            else
                taxiCategoryTitle.setContentDescription(taxiCategoryOneCard.getTaxiCategoryTitle());
            tvMaxPersons.setText(taxiCategoryOneCard.getMaxPersons());
        }

        private void setIconAndCharge(TaxiCategoryOneCard taxiCategoryOneCard) {
            // POPULAR and LUXURY show the subtitle as an added amount: a subtitle of "5" becomes
            // "+ 5". Every other category takes the final branch, where the subtitle goes into
            // tvPrice instead.
            if (taxiCategoryOneCard.getTaxiCategoryEnum().equals(TaxiCategoryEnum.POPULAR)) {
                taxiCategoryIcon.setImageResource(R.drawable.ic_typ_popularna_active);
                hideGuaranteedPrice();

                if (!taxiCategoryOneCard.getTaxiCategorySubtitle().isEmpty()) {
                    taxiCategorySubTitle.setText(String.format("+ %s", taxiCategoryOneCard.getTaxiCategorySubtitle()));

                } else {
                    // The text is cleared explicitly so a recycled holder does not keep the
                    // previous card's subtitle.
                    taxiCategorySubTitle.setText("");
                }
                tvTitle2.setText(R.string.confirmation_price_2);
                tvTitle2.setVisibility(View.VISIBLE);

            } else if (taxiCategoryOneCard.getTaxiCategoryEnum().equals(TaxiCategoryEnum.LUXURY)) {
                taxiCategoryIcon.setImageResource(R.drawable.ic_typ_luksusowa_active);
                hideGuaranteedPrice();

                if (!taxiCategoryOneCard.getTaxiCategorySubtitle().isEmpty()) {
                    taxiCategorySubTitle.setText(String.format("+ %s", taxiCategoryOneCard.getTaxiCategorySubtitle()));

                } else {
                    taxiCategorySubTitle.setText("");
                }
                tvTitle2.setVisibility(View.GONE);

            } else {
                // Here the subtitle view is made INVISIBLE, and the price is shown only when the
                // card is enabled and not loading.
                showGuaranteedPrice(taxiCategoryOneCard.isEnabled(), taxiCategoryOneCard.isLoading());

                if (taxiCategoryOneCard.isEnabled()) {
                    tvPrice.setText(taxiCategoryOneCard.getTaxiCategorySubtitle());

                } else {
                    // A disabled card shows the gray ticket. showGuaranteedPrice has already made
                    // this icon visible unless the card is loading.
                    taxiCategoryIcon.setImageResource(R.drawable.ic_ticket_gray);
                }
                tvTitle2.setVisibility(View.VISIBLE);
                tvTitle2.setText(R.string.confirmation_price_1);
            }
        }

        private void showGuaranteedPrice(boolean enabled, boolean isLoading) {
            // Enabled and idle: the price and its icon show, and the category icon is made
            // INVISIBLE, so it keeps its space in the layout. Otherwise the price views are GONE,
            // and the category icon shows unless a load is running.
            if (enabled && !isLoading) {
                imIcon.setVisibility(View.VISIBLE);
                tvPrice.setVisibility(View.VISIBLE);
                taxiCategoryIcon.setVisibility(View.INVISIBLE);

            } else {
                imIcon.setVisibility(View.GONE);
                tvPrice.setVisibility(View.GONE);
                if (!isLoading)
                    taxiCategoryIcon.setVisibility(View.VISIBLE);
                else
                    taxiCategoryIcon.setVisibility(View.INVISIBLE);
            }
            taxiCategorySubTitle.setVisibility(View.INVISIBLE);
        }

        /**
         * This reverses showGuaranteedPrice for POPULAR and LUXURY cards, which never show a
         * guaranteed price.
         */
        private void hideGuaranteedPrice() {
            tvPrice.setVisibility(View.GONE);
            imIcon.setVisibility(View.GONE);
            taxiCategoryIcon.setVisibility(View.VISIBLE);
            taxiCategorySubTitle.setVisibility(View.VISIBLE);
        }

        private void setBackground(TaxiCategoryOneCard taxiCategoryOneCard) {
            // Enabled cards have black titles on a yellow background when selected and white
            // otherwise. Disabled cards have a dark gray title on light gray, whatever their
            // selected state.
            if (taxiCategoryOneCard.isEnabled()) {
                taxiCategoryTitle.setTextColor(blackColor);

                if (taxiCategoryOneCard.isSelected()) {
                    taxiCategoryCardView.setCardBackgroundColor(yellow);

                } else {
                    taxiCategoryCardView.setCardBackgroundColor(white);
                }

            } else {
                taxiCategoryTitle.setTextColor(darkGray);
                taxiCategoryCardView.setCardBackgroundColor(gray);
            }
            // While loading, the progress view replaces the price and the icon. setIconAndCharge
            // may still change the icon afterwards.
            if (taxiCategoryOneCard.isLoading()) {
                loadingView.setVisibility(View.VISIBLE);
                tvPrice.setVisibility(View.GONE);
                imIcon.setVisibility(View.GONE);
                taxiCategoryIcon.setVisibility(View.INVISIBLE);
            } else {
                // YOUR_PRICE runs showGuaranteedPrice here, but the line below then forces the
                // icon VISIBLE. The final icon state comes from the second showGuaranteedPrice
                // call inside setIconAndCharge.
                if (taxiCategoryOneCard.getTaxiCategoryEnum().equals(TaxiCategoryEnum.YOUR_PRICE))
                    showGuaranteedPrice(taxiCategoryOneCard.isEnabled(), taxiCategoryOneCard.isLoading());
                loadingView.setVisibility(View.GONE);
                taxiCategoryIcon.setVisibility(View.VISIBLE);
            }
        }
    }
}
