/*
 * Fills ChatMessageViewHolder's view fields by id from the message layout and resolves the white
 * and black colors once from the item view's context. A missing view, or one of the wrong type,
 * makes construction fail, with the quoted field name in the error. unbind clears the view fields
 * and may run only once.
 */
package pl.valritia.adapters.chat.messages;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.valritia.R;

public class ChatMessageViewHolder_ViewBinding implements Unbinder {

    /**
     * Holds the holder until unbind; null marks the bindings as already cleared.
     */
    private ChatMessageViewHolder target;

    public ChatMessageViewHolder_ViewBinding(ChatMessageViewHolder target, View source) {
        this.target = target;

        target.ivPassenger = Utils.findRequiredViewAsType(source, R.id.chatMessage_ivPassenger, "field 'ivPassenger'", TextView.class);
        target.ivPassengerB2b = Utils.findRequiredView(source, R.id.chatMessage_ivPassengerB2b, "field 'ivPassengerB2b'");
        target.ivDriver = Utils.findRequiredView(source, R.id.chatMessage_ivDriver, "field 'ivDriver'");
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.chatMessage_tvMessage, "field 'tvMessage'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.chatMessage_tvMessageTime, "field 'tvTime'", TextView.class);

        Context context = source.getContext();
        target.whiteColor = ContextCompat.getColor(context, R.color.white);
        target.blackColor = ContextCompat.getColor(context, R.color.black);
    }

    @Override
    public void unbind() {
        ChatMessageViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later unbind call throws.
        this.target = null;

        // The color ints are left in place, since they hold no views.
        target.ivPassenger = null;
        target.ivPassengerB2b = null;
        target.ivDriver = null;
        target.tvMessage = null;
        target.tvTime = null;
    }
}
