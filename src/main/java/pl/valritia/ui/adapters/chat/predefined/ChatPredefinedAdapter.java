/*
 * Shows ready-made chat messages by their labels and reports the tapped message to the listener
 * given at construction. The adapter starts with an empty list, so it shows zero rows until
 * setDataSet replaces the list and redraws everything.
 */
package pl.valritia.ui.adapters.chat.predefined;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import pl.valritia.data.chat.PredefinedChatMessage;
import pl.valritia.databinding.RowPredefinedMessageBinding;

public class ChatPredefinedAdapter extends RecyclerView.Adapter<ChatPredefinedViewHolder> {

    private List<PredefinedChatMessage> dataSet = Collections.emptyList();
    private OnMessagesSelectedListener listener;

    public ChatPredefinedAdapter(OnMessagesSelectedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ChatPredefinedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowPredefinedMessageBinding binding = RowPredefinedMessageBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );

        return new ChatPredefinedViewHolder(binding);
    }

    public void setDataSet(List<PredefinedChatMessage> dataSet) {
        this.dataSet = dataSet;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ChatPredefinedViewHolder holder, int position) {
        PredefinedChatMessage message = dataSet.get(position);
        holder.bindLabel(message.getLabel());
        // A fresh listener is set on each bind and captures this row's message, so recycled views
        // report what they now show. If the listener is null, taps do nothing.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onMessageSelected(message);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    public interface OnMessagesSelectedListener {
        void onMessageSelected(PredefinedChatMessage message);
    }
}
