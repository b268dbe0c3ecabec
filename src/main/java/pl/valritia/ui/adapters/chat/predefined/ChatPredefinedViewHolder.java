/*
 * Holds one predefined-message row. The label TextView is taken from the binding once, and
 * bindLabel writes text into it.
 */
package pl.valritia.ui.adapters.chat.predefined;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import pl.valritia.databinding.RowPredefinedMessageBinding;

public class ChatPredefinedViewHolder extends RecyclerView.ViewHolder{

    TextView tvLabel;
    public ChatPredefinedViewHolder(@NonNull RowPredefinedMessageBinding binding) {
        super(binding.getRoot());
        tvLabel = binding.itemPredefinedMessage;
    }

    public void bindLabel(String label) {
        tvLabel.setText(label);
    }
}
