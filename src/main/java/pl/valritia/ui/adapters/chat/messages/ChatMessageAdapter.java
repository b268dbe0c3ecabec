/*
 * Lists chat messages and binds each one with the message before it (null for the first) and the
 * char given at construction. setMessages keeps the caller's list, and addMessage appends to
 * whichever list is current, so the caller's list grows as well. Both redraw all rows.
 */
package pl.valritia.ui.adapters.chat.messages;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import pl.valritia.data.chat.ChatMessage;
import pl.valritia.databinding.RowChatMessageBinding;

public class ChatMessageAdapter extends RecyclerView.Adapter<ChatMessageViewHolder> {

    private ArrayList<ChatMessage> messages = new ArrayList<>();
    private char letter;

    public ChatMessageAdapter(char letter) {
        this.letter = letter;
    }

    public void setMessages(ArrayList<ChatMessage> messages) {
        this.messages = messages;
        notifyDataSetChanged();
    }

    public void addMessage(ChatMessage chatMessage) {
        messages.add(chatMessage);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ChatMessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChatMessageViewHolder(
                RowChatMessageBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false
                )
        );
    }

    @Override
    public void onBindViewHolder(@NonNull ChatMessageViewHolder holder, int position) {
        // Position 0 has no predecessor, so null is passed instead of reading index -1.
        holder.bind(messages.get(position), position > 0 ? messages.get(position - 1) : null, letter);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }
}
