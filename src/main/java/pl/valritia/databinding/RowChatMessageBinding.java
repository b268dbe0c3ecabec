/*
 * Binds the row_chat_message layout, exposing a left and a right image view and a message view of
 * the app's TextViewWithFont type under a ConstraintLayout root. The inflate overloads create the
 * layout and defer to bind. bind looks up the three IDs in order and throws with the name of the
 * first missing one, so a returned binding has all three set.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;
import pl.valritia.ui.views.TextViewWithFont;

public final class RowChatMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chatMessageIvLeft;

  @NonNull
  public final ImageView chatMessageIvRight;

  /**
   * bind assigns the found view to this type, so the element with this ID must be a
   * TextViewWithFont or a subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final TextViewWithFont chatMessageTvMessage;

  private RowChatMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chatMessageIvLeft, @NonNull ImageView chatMessageIvRight,
      @NonNull TextViewWithFont chatMessageTvMessage) {
    this.rootView = rootView;
    this.chatMessageIvLeft = chatMessageIvLeft;
    this.chatMessageIvRight = chatMessageIvRight;
    this.chatMessageTvMessage = chatMessageTvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is neither attached nor given layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_chat_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChatMessageBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.chatMessage_ivLeft;
      ImageView chatMessageIvLeft = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageIvLeft == null) {
        break missingId;
      }

      id = R.id.chatMessage_ivRight;
      ImageView chatMessageIvRight = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageIvRight == null) {
        break missingId;
      }

      id = R.id.chatMessage_tvMessage;
      TextViewWithFont chatMessageTvMessage = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageTvMessage == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null. The root must still be a
      // ConstraintLayout for the cast to succeed.
      return new RowChatMessageBinding((ConstraintLayout) rootView, chatMessageIvLeft,
          chatMessageIvRight, chatMessageTvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
