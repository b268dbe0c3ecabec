/*
 * Shows a compact row of taxi attributes: a passenger range, the car year, a star rating with its
 * numeric text and a card-payment icon. Data comes either from a Taxi through configureWithTaxi or
 * from order details through configureWithPzro. Both paths feed the same four private setters, so
 * the display rules for each attribute are shared. The child views are looked up once during
 * construction, and every setter depends on those fields being filled.
 */
package pl.valritia.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import pl.valritia.R;
import pl.valritia.data.OrderDetailsI;
import pl.valritia.data.Taxi;
import pl.valritia.utils.Constants;

public class TaxiAttributesView extends LinearLayout {
    private TextView taxiAttributePersons;
    private TextView taxiAttributeCarYear;
    /**
     * Receives the rating as a fraction of Constants.MAX_DRIVER_RATING rather than the raw rating.
     */
    private StarView taxiAttributeCarStar;
    private TextView taxiAttributeCarRate;
    private ImageView taxiAttributeCardPayment;

    public TaxiAttributesView(Context context) {
        super(context);
        initView(null, 0);
    }

    public TaxiAttributesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs, 0);
    }

    public TaxiAttributesView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(attrs, defStyle);
    }

    /**
     * attrs and defStyle are accepted but not read. Inflating with attachToRoot true makes the
     * layout's views children of this LinearLayout, so findViews must run after it or every field
     * stays null.
     */
    private void initView(AttributeSet attrs, int defStyle) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_taxi_attributes, this, true);
        findViews();
    }

    /**
     * Each cast assumes the layout declares that id with that view type; a different type throws
     * ClassCastException during construction, and an absent id leaves the field null.
     */
    private void findViews() {
        taxiAttributeCarYear = (TextView) findViewById(R.id.taxiAttributeCarYear);
        taxiAttributeCarStar = (StarView) findViewById(R.id.taxiAttributeCarStar);
        taxiAttributeCarRate = (TextView) findViewById(R.id.taxiAttributeCarRate);
        taxiAttributeCardPayment = (ImageView) findViewById(R.id.taxiAttributeCardPayment);
        taxiAttributePersons = (TextView) findViewById(R.id.taxiAttributePersons);
    }

    /**
     * A null taxi changes nothing, so earlier values stay on screen. Without a config the persons
     * text is cleared and the year hidden. getFilter() is used without a null check.
     */
    public void configureWithTaxi(Taxi taxi) {
        if (taxi != null) {
            setRating(taxi.getRating());
            setPersons(taxi.getConfig() != null ? taxi.getConfig().getMaxPassengers() : null);
            setCardPayment(taxi.getFilter().getCardPayment());
            setCarYear(taxi.getConfig() != null ? taxi.getConfig().getYear() : 0);
        }
    }

    /**
     * Shows a range starting at one: 4 gives "1-4" plus a spoken description formatted with "4",
     * while 1, 0 or a negative value all give "1". Only the branch for more than one sets a
     * content description, so any earlier description stays when the count drops to 1.
     */
    private void setPersons(Integer persons) {
        if (persons != null) {
            if (persons > 1) {
                taxiAttributePersons.setText("1-" + (persons));
                taxiAttributePersons.setContentDescription(String.format(getContext().getString(R.string.accessability_qty_person), persons.toString()));
            } else {
                taxiAttributePersons.setText("1");
            }
        } else {
            taxiAttributePersons.setText("");
        }
    }

    private void setRating(Double rating) {
        if (rating != null) {
            // The pattern keeps one decimal and at least one integer digit, so 4.56 gives "4.6"
            // and 0.5 gives "0.5"; the decimal separator follows the default locale.
            NumberFormat decimalFormat = new DecimalFormat("#0.0");
            taxiAttributeCarRate.setText(String.valueOf(decimalFormat.format(rating)));
            // Maps a rating from 0 to MAX_DRIVER_RATING onto a star fraction, e.g. 4.5 gives 0.9. A
            // null rating leaves both the text and the stars unchanged.
            double percent = rating / Constants.MAX_DRIVER_RATING;
            taxiAttributeCarStar.setPercent(percent);
        }
    }

    /**
     * GONE also removes the icon's space from the row, unlike INVISIBLE.
     */
    private void setCardPayment(boolean cardPayment) {
        if (cardPayment) {
            taxiAttributeCardPayment.setVisibility(VISIBLE);
        } else {
            taxiAttributeCardPayment.setVisibility(GONE);
        }
    }

    /**
     * Zero means no year, which both callers pass when there is no config; any other value,
     * negative included, is shown as it is.
     */
    private void setCarYear(int year) {
        if (year != 0) {
            taxiAttributeCarYear.setVisibility(VISIBLE);
            taxiAttributeCarYear.setText(String.valueOf(year));
        } else {
            taxiAttributeCarYear.setVisibility(GONE);
        }
    }

    /**
     * Unlike configureWithTaxi, a missing config leaves the year and passenger text from the
     * previous call. The cast boxes the rating into a non-null Double, so the rating is always
     * updated here.
     */
    public void configureWithPzro(OrderDetailsI pzroData) {
        if (pzroData != null) {
            if (pzroData.getTaxiConfig() != null) {
                setCarYear(pzroData.getTaxiConfig().getYear());
                setPersons(pzroData.getTaxiConfig().getMaxPassengers());
            }
            setRating(((double) pzroData.getRating()));
            setCardPayment(pzroData.isCardPayment());
        }
    }


}
