/*
 * Settings-style list row with an optional icon, a title and at most one accessory, either a next
 * indicator or a switch. init inflates the layout, bindView caches the child views, and confViews
 * then applies the listIcon, listAccessory and listTitle attributes. bindView must run first,
 * because confViews writes through those fields. After construction, callers change the title and
 * the switch state through setText, setChecked and the getters.
 */
package pl.valritia.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import pl.valritia.R;
import pl.valritia.databinding.ViewListElementWithIconBinding;

public class ListElementView extends ConstraintLayout {


    private ViewListElementWithIconBinding binding;
    private View next;
    private SwitchCompat btnSwitch;
    private TextView listElementTitle;
    private ImageView listElementIcon;
    private ImageView listElementArrowIcon;


    public ListElementView(Context context) {
        super(context);
        init(null);
    }

    public ListElementView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ListElementView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    public ListElementView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        this.binding = ViewListElementWithIconBinding.inflate(LayoutInflater.from(getContext()), this, true);
        bindView();
        confViews(attrs);
    }

    /**
     * A view created in code without attributes has no listIcon value, so its icon is hidden, and
     * it keeps the layout's title and accessory visibility.
     */
    private void confViews(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ListElementView, 0, 0);
        try {

            // Without the listIcon attribute the icon is hidden, not left empty.
            if (a.hasValue(R.styleable.ListElementView_listIcon)) {
                int value = a.getResourceId(R.styleable.ListElementView_listIcon, 0);
                this.listElementIcon.setImageResource(value);
            } else {
                this.listElementIcon.setVisibility(View.GONE);
            }

            // listAccessory takes the string "0" to show the next indicator or "1" to show the
            // switch. Any other value leaves both as the layout inflated them.
            if (a.hasValue(R.styleable.ListElementView_listAccessory)) {
                String value = a.getString(R.styleable.ListElementView_listAccessory);
                switch (value) {

                    case "0":
                        this.next.setVisibility(VISIBLE);
                        break;

                    case "1":
                        this.btnSwitch.setVisibility(VISIBLE);
                        break;
                }
            }

            // listTitle sets the title text.
            if (a.hasValue(R.styleable.ListElementView_listTitle)) {
                this.listElementTitle.setText(a.getString(R.styleable.ListElementView_listTitle));
            }
        } finally {
            a.recycle();
        }
    }

    public void setText(String text) {
        this.listElementTitle.setText(text);
    }

    /**
     * Reads the switch whether or not it is shown, so a row set up with the next indicator still
     * reports the hidden switch's own state.
     */
    public boolean isChecked() {
        return btnSwitch.isChecked();
    }

    /**
     * As with any CompoundButton, a change of state made here fires a change listener attached
     * through getBtnSwitch.
     */
    public void setChecked(boolean value) {
        this.btnSwitch.setChecked(value);
    }
    /**
     * Called from init before confViews; listElementArrowIcon is not assigned here.
     */
    private void bindView() {
        this.listElementTitle = this.binding.listElementTitle;
        this.listElementIcon = this.binding.listElementIcon;
        this.next = this.binding.listElementViewNext;
        this.btnSwitch = this.binding.listElementSwitch;
    }

    /**
     * Exposes the switch so that callers can attach a change listener or style it.
     */
    public SwitchCompat getBtnSwitch() {
        return btnSwitch;
    }

    public TextView getListElementTitle() {
        return listElementTitle;
    }
}
