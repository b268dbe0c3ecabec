/*
 * Binds one TextView to an int percent and a selected flag, switching the selection on click,
 * restyling the view and notifying an optional listener. Instances are made through Builder, which
 * supplies default drawable and color resource ids; build passes every field to the private
 * constructor, which installs the click listener. Each click updates the flag, then notifies the
 * listener, then restyles through changeBackgroud, while setSelected only restyles. equals and
 * hashCode compare the percent, the current selection, the four styling ids, the view and the
 * context.
 */
package pl.valritia.views;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.Objects;

import pl.valritia.R;

public class TipHolder {

    private TextView percentView;
    private int percent;
    private Context context;

    private int selectedRes;
    private int unselectedRes;
    private int unselectedTextColor;
    private int selectedTextColor;

    private int unenabledRes;
    private int unenabledTextColor;

    private boolean selected;
    private String selectedAccessalibity;

    /**
     * Stores the options and installs the click listener but applies no styling, so the initial
     * look appears only after the first click or a setSelected call; percentView and context must
     * be non-null because both are used here.
     */
    private TipHolder(Context context, TextView percentView, int percent, ViewSelectedListener viewSelectedListener, boolean allowUnselected, boolean selected, int selectedDrawable, int unselectedDrawable, int selectedTextColor, int unselectedTextColor, int unenabledDrawable, int unenabledTextColor) {
        this.context = context;
        this.percentView = percentView;
        this.percent = percent;
        this.selected = selected;

        this.percentView.setOnClickListener(v -> {
            // An unselected holder always becomes selected; a selected one becomes unselected only
            // when allowUnselected is true. With allowUnselected false, clicking a selected holder
            // keeps it selected and viewSelected fires again.
            if (!this.selected || allowUnselected) {
                this.selected = !this.selected;
            }

            // A null listener is allowed; the click then only restyles the view.
            if (this.selected && viewSelectedListener != null) {
                viewSelectedListener.viewSelected(this);
            } else if (!this.selected && viewSelectedListener != null) {
                viewSelectedListener.viewUnselected();
            }

            changeBackgroud();
        });

        this.selectedRes = selectedDrawable;
        this.unselectedRes = unselectedDrawable;
        this.unselectedTextColor = unselectedTextColor;
        this.selectedTextColor = selectedTextColor;

        // Suffix added to the visible text for the content description and the announcement while
        // selected.
        this.selectedAccessalibity = context.getResources().getString(R.string.accessability_selected);

        this.unenabledRes = unenabledDrawable;
        this.unenabledTextColor = unenabledTextColor;
    }

    private TipHolder(Builder builder) {
        this(builder.context, builder.view, builder.value, builder.viewSelectedListener, builder.allowUnselected, builder.selected, builder.selectedRes, builder.unselectedRes, builder.selectedTextColor, builder.unselectedTextColor, builder.unenabledRes, builder.unenabledTextColor);
    }

    private void changeBackgroud() {
        if (selected) {
            this.percentView.setBackgroundResource(this.selectedRes);
            // The text color fields hold color resource ids, resolved to a ColorStateList on every
            // restyle.
            this.percentView.setTextColor(ContextCompat.getColorStateList(context, this.selectedTextColor));
            // For example, the text "15%" gets a description made of "15%" followed by the
            // selected string; only selection is announced, while deselection just resets the
            // description to the plain text.
            this.percentView.setContentDescription(this.percentView.getText().toString() + selectedAccessalibity);
            this.percentView.announceForAccessibility(this.percentView.getText().toString() + selectedAccessalibity);
        } else {
            this.percentView.setBackgroundResource(this.unselectedRes);
            this.percentView.setTextColor(ContextCompat.getColorStateList(context, this.unselectedTextColor));
            this.percentView.setContentDescription(this.percentView.getText().toString());
        }
    }

    /**
     * Restyles at once but, unlike a click, does not call the listener.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
        changeBackgroud();
    }

    public TextView getPercentView() {
        return percentView;
    }

    public interface ViewSelectedListener {
        void viewSelected(TipHolder tipHolder);
        void viewUnselected();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TipHolder holder = (TipHolder) o;
        // selected takes part in both equals and hashCode, so a holder's equality and hash change
        // when it is selected or unselected.
        return getPercent() == holder.getPercent() &&
                isSelected() == holder.isSelected() &&
                unselectedRes == holder.unselectedRes &&
                selectedRes == holder.selectedRes &&
                unselectedTextColor == holder.unselectedTextColor &&
                selectedTextColor == holder.selectedTextColor &&
                Objects.equals(percentView, holder.percentView) &&
                Objects.equals(context, holder.context);
    }

    @Override
    public int hashCode() {
        return Objects
                .hash(percentView, getPercent(), isSelected(), context, unselectedRes,
                        selectedRes, unselectedTextColor, selectedTextColor);
    }

    public int getPercent() {
        return percent;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Defaults are the drawable and color ids below, with allowUnselected and selected false,
     * value 0 and no listener; view has no default and must be set before build, because the
     * constructor attaches a click listener to it.
     */
    public static final class Builder {
        private int selectedRes = R.drawable.black_bg_black_border;
        private int unselectedRes = R.drawable.white_bg_black_border;
        private int unenabledRes = R.drawable.gray_bg_black_border;
        private int unselectedTextColor = R.color.black;
        private int selectedTextColor = R.color.white;
        private int unenabledTextColor = R.color.black;
        private TextView view;
        private Context context;
        private boolean allowUnselected;
        private boolean selected;
        private int value;
        private ViewSelectedListener viewSelectedListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder selectedRes(int selectedRes) {
            this.selectedRes = selectedRes;
            return this;
        }

        public Builder unselectedRes(int unselectedRes) {
            this.unselectedRes = unselectedRes;
            return this;
        }

        public Builder unselectedTextColor(int unselectedTextColor) {
            this.unselectedTextColor = unselectedTextColor;
            return this;
        }

        public Builder selectedTextColor(int selectedTextColor) {
            this.selectedTextColor = selectedTextColor;
            return this;
        }

        public Builder selected(boolean selected) {
            this.selected = selected;
            return this;
        }

        public Builder allowUnselected(boolean allowUnselected) {
            this.allowUnselected = allowUnselected;
            return this;
        }

        public Builder value(int value) {
            this.value = value;
            return this;
        }

        public Builder viewSelectedListener(ViewSelectedListener viewSelectedListener) {
            this.viewSelectedListener = viewSelectedListener;
            return this;
        }

        public Builder view(TextView view) {
            this.view = view;
            return this;
        }

        public Builder unenabledRes(int unenabledRes) {
            this.unenabledRes = unenabledRes;
            return this;
        }

        public Builder unenabledTextColor(int unenabledTextColor) {
            this.unenabledTextColor = unenabledTextColor;
            return this;
        }

        public TipHolder build() {
            // Each call makes a new holder whose click listener replaces any listener already set
            // on the same view.
            return new TipHolder(this);
        }
    }
}
