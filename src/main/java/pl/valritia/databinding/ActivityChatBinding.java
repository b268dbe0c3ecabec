/*
 * Inflates or wraps the activity_chat layout and keeps typed references to its views, so callers
 * read final fields instead of repeating lookups. Both inflate overloads end in bind, which
 * resolves each child ID from the root in a fixed order and then builds the one instance through
 * the private constructor. The layout's top view must be a ConstraintLayout. That view is returned
 * by getRoot and is also exposed as rootLayout, so both point to the same object.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;
import pl.valritia.ui.views.ChatInput;
import pl.valritia.ui.views.Loader;

public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and set only by the constructor. Once bind returns, none is null,
   * and all of them refer to views inside the one hierarchy that was bound.
   */
  @NonNull
  public final ChatInput activityChatEdValue;

  @NonNull
  public final LinearLayout activityChatEtMessageContainer;

  @NonNull
  public final ImageView activityChatIvClose;

  @NonNull
  public final ImageView activityChatIvSend;

  @NonNull
  public final Loader activityChatLoader;

  @NonNull
  public final RecyclerView activityChatPredefinedMessage;

  @NonNull
  public final RecyclerView activityChatRvChat;

  @NonNull
  public final View activityChatTopDivider;

  @NonNull
  public final TextView activityChatTvTitle;

  @NonNull
  public final View bottomShaddow;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The constructor is private, so bind is the only way to create an instance. It stores its
   * arguments without checking them, because bind has already rejected every null lookup.
   */
  private ActivityChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChatInput activityChatEdValue, @NonNull LinearLayout activityChatEtMessageContainer,
      @NonNull ImageView activityChatIvClose, @NonNull ImageView activityChatIvSend,
      @NonNull Loader activityChatLoader, @NonNull RecyclerView activityChatPredefinedMessage,
      @NonNull RecyclerView activityChatRvChat, @NonNull View activityChatTopDivider,
      @NonNull TextView activityChatTvTitle, @NonNull View bottomShaddow,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.activityChatEdValue = activityChatEdValue;
    this.activityChatEtMessageContainer = activityChatEtMessageContainer;
    this.activityChatIvClose = activityChatIvClose;
    this.activityChatIvSend = activityChatIvSend;
    this.activityChatLoader = activityChatLoader;
    this.activityChatPredefinedMessage = activityChatPredefinedMessage;
    this.activityChatRvChat = activityChatRvChat;
    this.activityChatTopDivider = activityChatTopDivider;
    this.activityChatTvTitle = activityChatTvTitle;
    this.bottomShaddow = bottomShaddow;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent, so the layout gets no parent-derived LayoutParams and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams from parent
    // while leaving attachment to the next step. As a result, root is always the layout's own top
    // view and never parent, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before the lookup. When a lookup returns null and breaks out
    // of this block, id therefore names the first absent view in this order.
    missingId: {
      id = R.id.activityChat_edValue;
      // findChildViewById searches the children of rootView and their descendants, so an ID set on
      // rootView itself would not match here.
      ChatInput activityChatEdValue = ViewBindings.findChildViewById(rootView, id);
      if (activityChatEdValue == null) {
        break missingId;
      }

      id = R.id.activityChat_etMessageContainer;
      LinearLayout activityChatEtMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityChatEtMessageContainer == null) {
        break missingId;
      }

      id = R.id.activityChat_ivClose;
      ImageView activityChatIvClose = ViewBindings.findChildViewById(rootView, id);
      if (activityChatIvClose == null) {
        break missingId;
      }

      id = R.id.activityChat_ivSend;
      ImageView activityChatIvSend = ViewBindings.findChildViewById(rootView, id);
      if (activityChatIvSend == null) {
        break missingId;
      }

      id = R.id.activityChat_loader;
      Loader activityChatLoader = ViewBindings.findChildViewById(rootView, id);
      if (activityChatLoader == null) {
        break missingId;
      }

      id = R.id.activityChat_predefinedMessage;
      RecyclerView activityChatPredefinedMessage = ViewBindings.findChildViewById(rootView, id);
      if (activityChatPredefinedMessage == null) {
        break missingId;
      }

      id = R.id.activityChat_rvChat;
      RecyclerView activityChatRvChat = ViewBindings.findChildViewById(rootView, id);
      if (activityChatRvChat == null) {
        break missingId;
      }

      id = R.id.activityChat_topDivider;
      View activityChatTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (activityChatTopDivider == null) {
        break missingId;
      }

      id = R.id.activityChat_tvTitle;
      TextView activityChatTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityChatTvTitle == null) {
        break missingId;
      }

      id = R.id.bottom_shaddow;
      View bottomShaddow = ViewBindings.findChildViewById(rootView, id);
      if (bottomShaddow == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the top view is not a ConstraintLayout. rootLayout
      // and the first constructor argument are this same object.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ActivityChatBinding((ConstraintLayout) rootView, activityChatEdValue,
          activityChatEtMessageContainer, activityChatIvClose, activityChatIvSend,
          activityChatLoader, activityChatPredefinedMessage, activityChatRvChat,
          activityChatTopDivider, activityChatTvTitle, bottomShaddow, rootLayout);
    }
    // This is reached only through a break. For example, if activityChat_ivSend is absent, id
    // still holds R.id.activityChat_ivSend, and getResourceName turns it into a package:id/entry
    // name ending in activityChat_ivSend for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no partly filled binding is ever returned, so the @NonNull fields hold.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
