/*
 * Holds one selectable row's views, bound by ButterKnife to the label and the selection icon, and
 * forwards a tap on the row container to the listener along with the element last passed to bind.
 * bind must run before a tap counts, because onElementSelected sends whatever element holds, which
 * is null before the first bind.
 */
package pl.valritia.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pl.valritia.R;
import pl.valritia.ui.adapters.SelectableElement;

class SelectableViewHolder {

    private SelectableListAdapter.SelectableElementListener listener;
    private SelectableElement element;

    @BindView(R.id.rowSelectableText)
    TextView pickupPointName;

    @BindView(R.id.rowSelectableSelectIcon)
    View selectedView;

    SelectableViewHolder(View v,SelectableListAdapter.SelectableElementListener listener){
        ButterKnife.bind(this, v);
        this.listener = listener;
    }

    /**
     * Called for every getView, so the stored element always follows the row's current position.
     */
    void bind(SelectableElement element, boolean selected){
        this.element = element;
        pickupPointName.setText(element.getLabel());
        if(selected){
            selectedView.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE keeps the icon's space, so the label does not shift when selection moves.
            selectedView.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick(R.id.rowSelectableContainer)
    void onElementSelected(){
        if(listener != null){
            listener.onElementSelected(element);
        }
    }
}
