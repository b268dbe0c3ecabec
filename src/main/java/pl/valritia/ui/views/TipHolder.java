/*
 * Wraps a TextView as one selectable percentage option. A Builder collects the view, value,
 * listener and style resources, and the constructor wires a click handler that toggles the
 * selection, notifies the listener and restyles the view. Styling swaps the background drawable
 * and text color between the selected and unselected resources and keeps the content description
 * in sync. It announces the new state for accessibility only when the option becomes selected.
 * setSelected lets callers change the state from outside, for example to clear other options,
 * without reaching the listener.
 */
package pl.valritia.ui.views;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.Objects;

import pl.valritia.R;

public class TipHolder {
    private TextView percentView;
    private int percent;
    private boolean selected;
    private int selectedRes;
    private int unenabledRes;
    private int unenabledTextColor;
    private int unselectedRes;
    private int unselectedTextColor;
    private int selectedTextColor;
    private Context context;
    private String selectedAccessalibity;

    /**
     * view must be non-null, because the click listener is attached to it right away; context
     * supplies the accessibility suffix string.
     */
    private TipHolder(Context context, TextView view, int value, ViewSelectedListener viewSelectedListener, boolean allowUnselected, boolean selected, int selectedRes, int unselectedRes, int selectedTextColor, int unselectedTextColor, int unenabledRes, int unenabledTextColor) {
        this.context = context;
        this.percentView = view;
        this.percent = value;
        this.selected = selected;

        // An unselected option always becomes selected, but a selected one becomes unselected only
        // if allowUnselected is true. With allowUnselected false, tapping a selected option leaves
        // it selected and calls viewSelected again. The listener runs before this holder restyles
        // itself.
        view.setOnClickListener(view1 -> {
            if (!this.selected || allowUnselected) {
                this.selected = !this.selected;
            }
            if (this.selected && viewSelectedListener != null) {
                viewSelectedListener.viewSelected(this);
            } else if (!this.selected && viewSelectedListener != null) {
                viewSelectedListener.viewUnselected();
            }
            changeBackgroud();
        });
        this.selectedRes = selectedRes;
        this.unselectedRes = unselectedRes;
        this.unselectedTextColor = unselectedTextColor;
        this.selectedTextColor = selectedTextColor;
        this.selectedAccessalibity = context.getResources().getString(R.string.accessability_selected);
        this.unenabledRes = unenabledRes;
        this.unenabledTextColor = unenabledTextColor;
    }

    private TipHolder(Builder builder) {
        this(builder.context, builder.view, builder.value, builder.viewSelectedListener, builder.allowUnselected, builder.selected, builder.selectedRes, builder.unselectedRes, builder.selectedTextColor, builder.unselectedTextColor, builder.unenabledRes, builder.unenabledTextColor);
    }

    /**
     * The text color fields are color resource ids resolved to a ColorStateList, not color ints.
     * The selected branch appends the accessibility suffix directly to the text, so a view showing
     * 10% is described as that text followed by the suffix with nothing in between.
     */
    private void changeBackgroud() {
        if (selected) {
            percentView.setBackgroundResource(selectedRes);
            percentView.setTextColor(ContextCompat.getColorStateList(context, selectedTextColor));
            percentView.setContentDescription(percentView.getText().toString() + selectedAccessalibity);
            percentView.announceForAccessibility(percentView.getText().toString() + selectedAccessalibity);
        } else {
            percentView.setBackgroundResource(unselectedRes);
            percentView.setTextColor(ContextCompat.getColorStateList(context, unselectedTextColor));
            percentView.setContentDescription(percentView.getText().toString());
        }
    }

    /**
     * Restyles immediately but never calls the listener; passing true also triggers the
     * accessibility announcement.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
        changeBackgroud();
    }

    /**
     * Compares the percent, the selection, the selected and unselected style ids, and the view and
     * context by their own equals; unenabledRes and unenabledTextColor are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TipHolder tipHolder = (TipHolder) o;
        return getPercent() == tipHolder.getPercent() &&
                isSelected() == tipHolder.isSelected() &&
                unselectedRes == tipHolder.unselectedRes &&
                selectedRes == tipHolder.selectedRes &&
                unselectedTextColor == tipHolder.unselectedTextColor &&
                selectedTextColor == tipHolder.selectedTextColor &&
                Objects.equals(percentView, tipHolder.percentView) &&
                Objects.equals(context, tipHolder.context);
    }

    /**
     * selected is part of the hash, so the hash code changes whenever the selection changes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(percentView, getPercent(), isSelected(), context, unselectedRes, selectedRes, unselectedTextColor, selectedTextColor);
    }

    /**
     * viewSelected receives the holder that was clicked. viewUnselected carries no holder and
     * fires only when allowUnselected lets a tap clear the selection.
     */
    public interface ViewSelectedListener {
        void viewSelected(TipHolder selectedTipHolder);

        void viewUnselected();
    }

    public int getPercent() {
        return percent;
    }

    public TextView getPercentView() {
        return percentView;
    }

    public boolean isSelected() {
        return selected;
    }

    public static final class Builder {
        private Context context;
        private TextView view;
        private int value;
        private boolean selected;
        private ViewSelectedListener viewSelectedListener;
        private boolean allowUnselected;
        private int selectedRes;
        private int unenabledRes;
        private int unenabledTextColor;
        private int unselectedRes;
        private int unselectedTextColor;
        private int selectedTextColor;

        /**
         * Default drawables and colors are the resources below. value, selected and
         * allowUnselected start at 0, false and false, and view and the listener start null, so
         * view must be set before build.
         */
        public Builder(Context context) {
            selectedRes = R.drawable.black_bg_black_border;
            unselectedRes = R.drawable.white_bg_black_border;
            unenabledRes = R.drawable.gray_bg_black_border;
            unselectedTextColor = R.color.black;
            selectedTextColor = R.color.white;
            unenabledTextColor = R.color.black;
            this.context = context;
        }

        public TipHolder build() {
            return new TipHolder(this);
        }

        public Builder allowUnselected(boolean allowUnselected) {
            this.allowUnselected = allowUnselected;
            return this;
        }

        public Builder selected(boolean selected) {
            this.selected = selected;
            return this;
        }

        public Builder selectedRes(int selectedRes) {
            this.selectedRes = selectedRes;
            return this;
        }

        public Builder selectedTextColor(int selectedTextColor) {
            this.selectedTextColor = selectedTextColor;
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

        public Builder unselectedRes(int unselectedRes) {
            this.unselectedRes = unselectedRes;
            return this;
        }

        public Builder unselectedTextColor(int unselectedTextColor) {
            this.unselectedTextColor = unselectedTextColor;
            return this;
        }

        public Builder value(int value) {
            this.value = value;
            return this;
        }

        public Builder view(TextView view) {
            this.view = view;
            return this;
        }

        public Builder viewSelectedListener(ViewSelectedListener viewSelectedListener) {
            this.viewSelectedListener = viewSelectedListener;
            return this;
        }
    }
}
