/*
 * Wraps the zone explanation dialog layout: a LinearLayout root holding a close ImageButton and a
 * message TextView. inflate builds the layout and passes its root to bind. bind finds the two
 * children in order and builds the binding, or throws an exception that names the id of the first
 * child it could not find.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;

public final class DialogZoneExplanationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton dialogZoneExplanationIbtnClose;

  @NonNull
  public final TextView dialogZoneExplanationTvMessage;

  private DialogZoneExplanationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton dialogZoneExplanationIbtnClose,
      @NonNull TextView dialogZoneExplanationTvMessage) {
    this.rootView = rootView;
    this.dialogZoneExplanationIbtnClose = dialogZoneExplanationIbtnClose;
    this.dialogZoneExplanationTvMessage = dialogZoneExplanationTvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZoneExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root layout_ attributes are not resolved, so the caller should
    // supply layout params when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZoneExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root, which bind needs. Attaching
    // is then done by hand, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_zone_explanation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZoneExplanationBinding bind(@NonNull View rootView) {
    // On an early break, id names the view that was not found.
    int id;
    // The close button is looked up first, so when both children are absent the message names the
    // close button's id.
    missingId: {
      id = R.id.dialogZoneExplanation_ibtnClose;
      ImageButton dialogZoneExplanationIbtnClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogZoneExplanationIbtnClose == null) {
        break missingId;
      }

      id = R.id.dialogZoneExplanation_tvMessage;
      TextView dialogZoneExplanationTvMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogZoneExplanationTvMessage == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails here with a ClassCastException,
      // after both lookups have succeeded.
      return new DialogZoneExplanationBinding((LinearLayout) rootView,
          dialogZoneExplanationIbtnClose, dialogZoneExplanationTvMessage);
    }
    // The numeric id is turned into its resource name, so the exception reads "Missing required
    // view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
