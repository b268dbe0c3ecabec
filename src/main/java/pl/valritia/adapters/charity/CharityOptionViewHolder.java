/*
 * Displays one charity option as a label with a radio button and reports taps on its container to
 * the adapter's listener. The radio state comes from whether the element equals the current
 * selection. A fresh click handler capturing the element is installed on each bind, so a recycled
 * row reports its newest element.
 */
package pl.valritia.adapters.charity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.valritia.R;
import pl.valritia.ui.adapters.SelectableElement;

public class CharityOptionViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.row_charityOption_tvLabel)
    TextView tvLabel;
    @BindView(R.id.row_charityOption_rb)
    RadioButton rb;
    @BindView(R.id.row_charityOption_container)
    View container;
    private CharityOptionAdapter.OnItemSelectedListener listener;

    public CharityOptionViewHolder(View itemView, CharityOptionAdapter.OnItemSelectedListener l) {
        super(itemView);
        this.listener = l;
        ButterKnife.bind(this, itemView);
    }

    public void bind(SelectableElement element, SelectableElement selected) {
        tvLabel.setText(element.getLabel());
        rb.setChecked(element.equals(selected));
        container.setOnClickListener(v -> {
            // The null check lets the holder work when no listener was supplied.
            if (listener != null) listener.onItemCLicked(element);
        });
    }
}
