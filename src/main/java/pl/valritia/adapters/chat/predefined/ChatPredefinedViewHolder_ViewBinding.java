/*
 * Connects a ChatPredefinedViewHolder to its row view by finding the chat_predefined TextView in
 * the source view and storing it in tvLabel. unbind clears that field and drops the stored target.
 */
package pl.valritia.adapters.chat.predefined;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.valritia.R;

public class ChatPredefinedViewHolder_ViewBinding implements Unbinder {
  private ChatPredefinedViewHolder target;

  public ChatPredefinedViewHolder_ViewBinding(ChatPredefinedViewHolder target, View source) {
    this.target = target;

    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.chat_predefined, "field 'tvLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatPredefinedViewHolder target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabel = null;
  }
}
