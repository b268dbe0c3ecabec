/*
 * One selectable row, made of a text label and a selection icon. It also holds a SelectableElement
 * item that callers attach to it. Each constructor inflates the row layout into this view and
 * binds the label and icon. showSelected and showUnselected switch the icon, and setText and
 * getTvLabel give access to the label.
 */
package pl.valritia.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.valritia.R;
import pl.valritia.ui.adapters.SelectableElement;

public class SelectableElementView extends LinearLayout {

    @BindView(R.id.rowSelectableText) TextView tvLabel;
    @BindView(R.id.rowSelectableSelectIcon) View icon;
    private SelectableElement element;

    public SelectableElementView(Context context) {
        super(context);
        // This constructor passes null for both the context and the attributes. init itself uses
        // getContext() when it inflates the layout.
        init(null, null);
    }

    public SelectableElementView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SelectableElementView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public SelectableElementView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context ctx, AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.row_selectable_element, this, true);
        ButterKnife.bind(this);

        setAttrValue(ctx, attrs);
    }

    private void setAttrValue(Context ctx, AttributeSet attrs) {
    }

    /**
     * Only the icon changes here, so the label keeps whatever visibility it had before.
     */
    public void showSelected() {
        icon.setVisibility(VISIBLE);
    }

    /**
     * INVISIBLE keeps the icon's space in the layout, so the label does not move between the two
     * states.
     */
    public void showUnselected() {
        tvLabel.setVisibility(VISIBLE);
        icon.setVisibility(INVISIBLE);
    }

    public TextView getTvLabel() {
        return tvLabel;
    }

    public void setText(String string) {
        tvLabel.setText(string);
    }

    public SelectableElement getElement() {
        return element;
    }

    /**
     * The element is only stored and returned; nothing in this view reads it.
     */
    public void setElement(SelectableElement element) {
        this.element = element;
    }

}
