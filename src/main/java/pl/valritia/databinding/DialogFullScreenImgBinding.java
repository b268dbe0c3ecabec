/*
 * Binds the dialog_full_screen_img layout's container, close icon, picture and go-to label to
 * typed fields. inflate builds the view tree and passes its root to bind. bind finds the four
 * children by id in turn and either throws a NullPointerException naming the first one not found
 * or constructs the binding. The main container field is the root itself.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;

/**
 * The constructor is private, so bind is the only way to get an instance.
 */
public final class DialogFullScreenImgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout dialogFullscreenImgContainer;

  @NonNull
  public final TextView dialogFullscreenImgGoToLabel;

  @NonNull
  public final ImageView dialogFullscreenImgIvClose;

  @NonNull
  public final ImageView dialogFullscreenImgIvPicture;

  /**
   * Same FrameLayout as rootView; bind does not search for it.
   */
  @NonNull
  public final FrameLayout dialogFullscreenMainContainer;

  private DialogFullScreenImgBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout dialogFullscreenImgContainer,
      @NonNull TextView dialogFullscreenImgGoToLabel,
      @NonNull ImageView dialogFullscreenImgIvClose,
      @NonNull ImageView dialogFullscreenImgIvPicture,
      @NonNull FrameLayout dialogFullscreenMainContainer) {
    this.rootView = rootView;
    this.dialogFullscreenImgContainer = dialogFullscreenImgContainer;
    this.dialogFullscreenImgGoToLabel = dialogFullscreenImgGoToLabel;
    this.dialogFullscreenImgIvClose = dialogFullscreenImgIvClose;
    this.dialogFullscreenImgIvPicture = dialogFullscreenImgIvPicture;
    this.dialogFullscreenMainContainer = dialogFullscreenMainContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFullScreenImgBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams are generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFullScreenImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching happens below, so the result is the
    // inflated root, not parent.
    View root = inflater.inflate(R.layout.dialog_full_screen_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFullScreenImgBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Breaking out keeps id at the failed lookup, and the return inside bypasses the error path.
    // Lookup order is container, goToLabel, ivClose, ivPicture, so if the label and picture are
    // both missing only the label is reported.
    missingId: {
      id = R.id.dialog_fullscreenImg_container;
      ConstraintLayout dialogFullscreenImgContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogFullscreenImgContainer == null) {
        break missingId;
      }

      id = R.id.dialog_fullscreenImg_goToLabel;
      TextView dialogFullscreenImgGoToLabel = ViewBindings.findChildViewById(rootView, id);
      if (dialogFullscreenImgGoToLabel == null) {
        break missingId;
      }

      id = R.id.dialog_fullscreenImg_ivClose;
      ImageView dialogFullscreenImgIvClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogFullscreenImgIvClose == null) {
        break missingId;
      }

      id = R.id.dialog_fullscreenImg_ivPicture;
      ImageView dialogFullscreenImgIvPicture = ViewBindings.findChildViewById(rootView, id);
      if (dialogFullscreenImgIvPicture == null) {
        break missingId;
      }

      // Cast, not lookup: a root that is not a FrameLayout throws ClassCastException here, after
      // all four children were found.
      FrameLayout dialogFullscreenMainContainer = (FrameLayout) rootView;

      return new DialogFullScreenImgBinding((FrameLayout) rootView, dialogFullscreenImgContainer,
          dialogFullscreenImgGoToLabel, dialogFullscreenImgIvClose, dialogFullscreenImgIvPicture,
          dialogFullscreenMainContainer);
    }
    // Converts the id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
