/*
 * Holds one option row and checks its radio button when the row's element equals the adapter's
 * current selection.
 */
package pl.valritia.ui.adapters.charity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import pl.valritia.databinding.RowCharityOptionBinding;
import pl.valritia.ui.adapters.SelectableElement;

public class CharityOptionViewHolder extends RecyclerView.ViewHolder {

    private TextView tvLabel;
    private RadioButton rb;
    private View container;
    private CharityOptionAdapter.OnItemSelectedListener listener;

    public CharityOptionViewHolder(RowCharityOptionBinding binding, CharityOptionAdapter.OnItemSelectedListener listener) {
        super(binding.getRoot());
        this.listener = listener;
        bindView(binding);
    }

    public void bind(SelectableElement element, SelectableElement selected) {
        tvLabel.setText(element.getLabel());
        // Uses equals, so an element that is equal to the selection but a different object still
        // shows as checked. A null selection leaves the row unchecked.
        rb.setChecked(element.equals(selected));
        // Taps go to the adapter's listener passed in at creation, not straight to outside code.
        container.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemCLicked(element);
            }
        });
    }

    private void bindView(RowCharityOptionBinding binding) {
        tvLabel = binding.rowCharityOptionTvLabel;
        rb = binding.rowCharityOptionRb;
        container = binding.rowCharityOptionContainer;
    }
}
