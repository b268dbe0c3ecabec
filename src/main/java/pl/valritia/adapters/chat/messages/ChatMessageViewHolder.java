/*
 * Binds one chat bubble, choosing its look from who sent the message and from the message before
 * it. Driver messages get a plain bubble with black text and the driver icon. All other owners get
 * a yellow bubble with white text and the passenger icon, either a letter or a business icon
 * depending on the user manager. Icons appear only at the start of a run of messages, and the time
 * only after a gap of more than 10 seconds. A message that trims to "[ok]" shows only a thumbs-up
 * icon.
 */
package pl.valritia.adapters.chat.messages;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import pl.valritia.ValritiaApplication;
import pl.valritia.R;
import pl.valritia.data.chat.ChatMessage;
import pl.valritia.data.chat.MessageOwner;
import pl.valritia.utils.TextUtils;

public class ChatMessageViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.chatMessage_ivPassenger)
    TextView ivPassenger;
    @BindView(R.id.chatMessage_ivPassengerB2b)
    View     ivPassengerB2b;
    @BindView(R.id.chatMessage_ivDriver)
    View     ivDriver;
    @BindView(R.id.chatMessage_tvMessage)
    TextView tvMessage;
    @BindView(R.id.chatMessage_tvMessageTime)
    TextView tvTime;

    @BindColor(R.color.white)
    int whiteColor;
    @BindColor(R.color.black)
    int blackColor;

    public ChatMessageViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(ChatMessage message, ChatMessage previous, char passengerLetter) {

        if (MessageOwner.DRIVER.equals(message.getMessageOwner())) {
            hidePassengerIcon();

            // The driver icon shows only when there is no previous message or it came from
            // MOBILE_USER; any other previous owner, including another driver message, leaves it
            // invisible.
            if (previous != null && !MessageOwner.MOBILE_USER.equals(previous.getMessageOwner())) {
                ivDriver.setVisibility(View.INVISIBLE);
            } else {
                ivDriver.setVisibility(View.VISIBLE);
            }
            tvMessage.setBackgroundResource(R.drawable.background_message);
            tvMessage.setTextColor(blackColor);
        } else {
            ivDriver.setVisibility(View.INVISIBLE);
            // The passenger icon shows only when there is no previous message or it came from the
            // driver, so a run of non-driver messages shows it once, at its start.
            if (previous != null && !MessageOwner.DRIVER.equals(previous.getMessageOwner())) {
                hidePassengerIcon();
            } else {
                showPassengerIcon(passengerLetter);
            }
            tvMessage.setBackgroundResource(R.drawable.background_message_yellow);
            tvMessage.setTextColor(whiteColor);
        }

        // The gap is in milliseconds: a 9,000 gap hides the time, and so does exactly 10,000;
        // 10,001 shows it.
        if (previous == null || message.getDate().getMillis() - previous.getDate().getMillis() > 10000) {
            tvTime.setText(TextUtils.dateTime(message.getDate().toLocalDateTime()));
            tvTime.setVisibility(View.VISIBLE);
        } else {
            tvTime.setVisibility(View.GONE);
        }

        // trim lets " [ok] " match too; getMessage must not return null here.
        if ("[ok]".equals(message.getMessage().trim())) {
            tvMessage.setText("");
            if (MessageOwner.DRIVER.equals(message.getMessageOwner())) {
                // The icon goes in the left slot for the driver and the right slot for everyone
                // else.
                tvMessage.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_baseline_thumb_up_alt_24, 0, 0, 0);
            } else {
                tvMessage.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_thumb_up_alt_24, 0);
            }
        } else {
            tvMessage.setText(message.getMessage());
            // Clearing the drawables stops a recycled holder from keeping a thumbs-up from an
            // earlier "[ok]" row.
            tvMessage.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }


    }

    /**
     * The business-user check runs on every call, so it follows the user manager's current state.
     */
    private void showPassengerIcon(char passengerLetter) {
        if (ValritiaApplication.getUserManager().isBusinesUser()) {
            ivPassengerB2b.setVisibility(View.VISIBLE);
            ivPassenger.setVisibility(View.INVISIBLE);
        } else {
            ivPassenger.setText(String.valueOf(passengerLetter));
            ivPassengerB2b.setVisibility(View.INVISIBLE);
            ivPassenger.setVisibility(View.VISIBLE);
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the icon's space, so bubbles stay aligned whether or not
     * the icon shows.
     */
    private void hidePassengerIcon() {
        ivPassenger.setVisibility(View.INVISIBLE);
        ivPassengerB2b.setVisibility(View.INVISIBLE);
    }
}
