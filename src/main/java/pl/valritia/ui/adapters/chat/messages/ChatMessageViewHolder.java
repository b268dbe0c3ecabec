/*
 * Draws one chat bubble, placing and colouring it by sender and turning an "[ok]" message into a
 * thumbs-up icon. Driver messages sit on the left with the default background and show the left
 * image. Any other owner sits on the right with the yellow background and the right image.
 */
package pl.valritia.ui.adapters.chat.messages;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import pl.valritia.R;
import pl.valritia.data.chat.ChatMessage;
import pl.valritia.data.chat.MessageOwner;
import pl.valritia.databinding.RowChatMessageBinding;

public class ChatMessageViewHolder extends RecyclerView.ViewHolder {
    private TextView tvMessage;
    private View ivRight;
    private View ivLeft;

    public ChatMessageViewHolder(@NonNull RowChatMessageBinding binding) {
        super(binding.getRoot());
        bindView(binding);
    }

    public void bind(ChatMessage message, ChatMessage prevMessage, char letter) {
        // The cast requires tvMessage's parent to be a ConstraintLayout. Any other parent throws
        // ClassCastException.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) tvMessage.getLayoutParams();

        if (MessageOwner.DRIVER.equals(message.getMessageOwner())) {
            ivLeft.setVisibility(View.VISIBLE);
            ivRight.setVisibility(View.GONE);
            tvMessage.setBackgroundResource(R.drawable.background_message);
            // A bias of 0 pins the bubble to the start of its constraints, and a bias of 1 pins it
            // to the end.
            lp.horizontalBias = 0;
        } else {
            ivLeft.setVisibility(View.GONE);
            ivRight.setVisibility(View.VISIBLE);
            tvMessage.setBackgroundResource(R.drawable.background_message_yellow);
            lp.horizontalBias = 1;
        }

        // Setting the params again is what makes the changed bias take effect in layout.
        tvMessage.setLayoutParams(lp);

        // Trimming lets " [ok] " match too. A null message text would throw here.
        if ("[ok]".equals(message.getMessage().trim())) {
            // The text is cleared so only the icon shows. The icon goes on the same side as the
            // bubble.
            tvMessage.setText("");
            if (MessageOwner.DRIVER.equals(message.getMessageOwner())) {
                tvMessage.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_baseline_thumb_up_alt_24, 0, 0, 0);
            } else {
                tvMessage.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_thumb_up_alt_24, 0);
            }
        } else {
            tvMessage.setText(message.getMessage());
            // Removes an icon left on a recycled view by an earlier "[ok]" message.
            tvMessage.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    private void bindView(RowChatMessageBinding binding) {
        tvMessage = binding.chatMessageTvMessage;
        ivRight = binding.chatMessageIvRight;
        ivLeft = binding.chatMessageIvLeft;
    }
}
