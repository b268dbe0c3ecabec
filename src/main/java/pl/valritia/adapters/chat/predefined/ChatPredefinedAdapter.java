/*
 * Shows a list of predefined chat messages in a RecyclerView, with one inflated row per message.
 * It reports the message of a tapped row to the listener given at construction. setDataSet
 * replaces the whole list and redraws every row. onBindViewHolder puts the message label into its
 * ChatPredefinedViewHolder and attaches the click handler.
 */
package pl.valritia.adapters.chat.predefined;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import pl.valritia.R;
import pl.valritia.data.chat.PredefinedChatMessage;

public class ChatPredefinedAdapter extends RecyclerView.Adapter<ChatPredefinedViewHolder> {

    private OnMessagesSelectedListener listener;

    /**
     * Starts as an empty list, so getItemCount returns zero before setDataSet is first called.
     */
    private List<PredefinedChatMessage> dataSet = Collections.emptyList();

    public ChatPredefinedAdapter(OnMessagesSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public ChatPredefinedViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_predefined_chat, parent, false);
        return new ChatPredefinedViewHolder(v);
    }

    public void setDataSet(List<PredefinedChatMessage> dataSet) {
        this.dataSet = dataSet;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ChatPredefinedViewHolder holder, final int position) {
        final PredefinedChatMessage message = dataSet.get(position);
        holder.bindLabel(message.getLabel());
        // The click handler captures the message of this bind, so a recycled row reports the
        // message it was last bound to; with a null listener a tap does nothing.
        holder.itemView.setOnClickListener(view -> {
            if (listener != null)
                listener.onMessageSelected(message);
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
