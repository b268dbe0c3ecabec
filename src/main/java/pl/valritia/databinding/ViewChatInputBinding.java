/*
 * Connects the view_chat_input layout to typed fields, among them the project's ChatEditText
 * input. inflate creates the tree and can attach it to a parent, then bind resolves the
 * background, send icon and text field by id. chatElementContainer is the root layout itself
 * rather than a child. The first missing child stops binding with a NullPointerException naming
 * its resource id.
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
import pl.valritia.ui.views.ChatEditText;

public final class ViewChatInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chatElementBackground;

  @NonNull
  public final ConstraintLayout chatElementContainer;

  @NonNull
  public final ImageView chatElementIvSend;

  @NonNull
  public final ChatEditText chatElementValue;

  private ViewChatInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chatElementBackground, @NonNull ConstraintLayout chatElementContainer,
      @NonNull ImageView chatElementIvSend, @NonNull ChatEditText chatElementValue) {
    this.rootView = rootView;
    this.chatElementBackground = chatElementBackground;
    this.chatElementContainer = chatElementContainer;
    this.chatElementIvSend = chatElementIvSend;
    this.chatElementValue = chatElementValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatInputBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout's root LayoutParams are discarded, so the caller supplies
    // them when it adds the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach set to false only so the inflater can create matching
    // LayoutParams. The addView that follows does the real attachment.
    View root = inflater.inflate(R.layout.view_chat_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatInputBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.chat_element_background;
      // The search covers only the root's descendants, and a root that is not a ViewGroup gives
      // null at this first lookup. A view with this id but another type throws ClassCastException
      // on assignment.
      ImageView chatElementBackground = ViewBindings.findChildViewById(rootView, id);
      if (chatElementBackground == null) {
        break missingId;
      }

      // The container is the root, which findChildViewById never returns, so it is taken by
      // casting. A root that is not a ConstraintLayout fails here with ClassCastException, after
      // the background lookup has succeeded.
      ConstraintLayout chatElementContainer = (ConstraintLayout) rootView;

      id = R.id.chat_element_ivSend;
      ImageView chatElementIvSend = ViewBindings.findChildViewById(rootView, id);
      if (chatElementIvSend == null) {
        break missingId;
      }

      id = R.id.chat_element_value;
      // The result is cast to ChatEditText, so a plain EditText under this id would fail with
      // ClassCastException rather than the missing-view error.
      ChatEditText chatElementValue = ViewBindings.findChildViewById(rootView, id);
      if (chatElementValue == null) {
        break missingId;
      }

      return new ViewChatInputBinding((ConstraintLayout) rootView, chatElementBackground,
          chatElementContainer, chatElementIvSend, chatElementValue);
    }
    // Only the id of the first failing lookup is reported. Views after it are never checked, so
    // one run can reveal just one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
