/*
 * Binds one SelectableElement row: its label, a radio button that is checked when the element
 * equals the adapter's selected element, and a tag strip rebuilt from the element's tag resource
 * ids. Taps on the label, or on the radio when it ends up checked, are reported through
 * OnElementSelectedListener, which the adapter implements.
 */
package pl.valritia.ui.adapters.selectable;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import pl.valritia.R;
import pl.valritia.databinding.RowSelectableElementBinding;
import pl.valritia.ui.adapters.SelectableElement;

public class SelectableViewHolder<T> extends RecyclerView.ViewHolder {

    private TextView tvLabel;
    private RadioButton rbElement;
    private LinearLayout tagsContainer;

    public SelectableViewHolder(RowSelectableElementBinding binding) {
        super(binding.getRoot());
        bindView(binding);
    }

    private void bindView(RowSelectableElementBinding binding) {
        tvLabel = binding.rowElementTvName;
        rbElement = binding.rowElementCbSelector;
        tagsContainer = binding.rowElementTagsContainer;
    }

    public void bind(SelectableElement<T> current, SelectableElement<T> selected, OnElementSelectedListener<T> listener) {
        // Listeners are reset on each bind, so a recycled holder reports its current element.
        rbElement.setOnClickListener(view -> {
            if (rbElement.isChecked())
                listener.onItemCLicked(current);
        });

        // Label taps always report, even when this element is already selected.
        tvLabel.setOnClickListener(view -> listener.onItemCLicked(current));

        tvLabel.setText(current.getLabel());
        // Objects.equals is used, so a null selection leaves every row unchecked.
        boolean equals = Objects.equals(current, selected);
        rbElement.setChecked(equals);

        // Clears the tags from an earlier bind of this recycled holder; without this, tags would
        // pile up across binds.
        tagsContainer.removeAllViews();
        current.getTags()
                .forEach(tag -> {
                    // Inflated with a null parent, so the layout params of view_tag's root are
                    // dropped and addView uses the container's defaults.
                    TextView view = (TextView) LayoutInflater.from(itemView.getContext()).inflate(R.layout.view_tag, null);
                    // Each tag's int value is passed to setText(int), which treats it as a string
                    // resource id.
                    view.setText(tag.intValue());
                    tagsContainer.addView(view);
                });
    }

    /**
     * Package-private; the adapter's internal listener is the implementation.
     */
    interface OnElementSelectedListener<T> {
        void onItemCLicked(SelectableElement<T> item);
    }
}
