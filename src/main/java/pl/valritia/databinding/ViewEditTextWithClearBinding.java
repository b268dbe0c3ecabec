/*
 * Binds the views of the R.layout.view_edit_text_with_clear layout to typed final fields, from
 * editWithClear through editWithIconShowPass. Unlike the other bindings, inflate attaches the
 * layout straight into the caller's parent and then calls bind on that parent. The parent itself
 * therefore becomes the root, and the six children are looked up beneath it. bind is the only
 * place that resolves ids, so callers get either a fully populated binding or an exception.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;
import pl.valritia.ui.views.EditTextWithFont;
import pl.valritia.ui.views.TextViewWithFont;

public final class ViewEditTextWithClearBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever parent the caller passed to inflate, or any view
   * handed to bind, rather than a view from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout editWithClear;

  @NonNull
  public final ImageView editWithIconClear;

  @NonNull
  public final EditTextWithFont editWithIconEdit;

  @NonNull
  public final ImageView editWithIconErrorIcon;

  @NonNull
  public final TextViewWithFont editWithIconErrorText;

  @NonNull
  public final ImageView editWithIconShowPass;

  /**
   * Private, so instances come only from bind, which passes views it has already checked are
   * non-null.
   */
  private ViewEditTextWithClearBinding(@NonNull View rootView,
      @NonNull ConstraintLayout editWithClear, @NonNull ImageView editWithIconClear,
      @NonNull EditTextWithFont editWithIconEdit, @NonNull ImageView editWithIconErrorIcon,
      @NonNull TextViewWithFont editWithIconErrorText, @NonNull ImageView editWithIconShowPass) {
    this.rootView = rootView;
    this.editWithClear = editWithClear;
    this.editWithIconClear = editWithIconClear;
    this.editWithIconEdit = editWithIconEdit;
    this.editWithIconErrorIcon = editWithIconErrorIcon;
    this.editWithIconErrorText = editWithIconErrorText;
    this.editWithIconShowPass = editWithIconShowPass;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditTextWithClearBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly despite the annotation, so a null parent fails here with the message
    // "parent" rather than later inside inflation or lookup.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent. Its return value is ignored
    // because bind searches parent itself. Calling this twice on one parent adds a second copy of
    // the views.
    inflater.inflate(R.layout.view_edit_text_with_clear, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewEditTextWithClearBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just tried,
    // so the code after the block reports exactly that view. For example, if editWithIconErrorIcon
    // is absent, checking stops there and the last two lookups never run.
    missingId: {
      id = R.id.editWithClear;
      ConstraintLayout editWithClear = ViewBindings.findChildViewById(rootView, id);
      if (editWithClear == null) {
        break missingId;
      }

      id = R.id.editWithIconClear;
      ImageView editWithIconClear = ViewBindings.findChildViewById(rootView, id);
      if (editWithIconClear == null) {
        break missingId;
      }

      id = R.id.editWithIconEdit;
      EditTextWithFont editWithIconEdit = ViewBindings.findChildViewById(rootView, id);
      if (editWithIconEdit == null) {
        break missingId;
      }

      id = R.id.editWithIconErrorIcon;
      ImageView editWithIconErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (editWithIconErrorIcon == null) {
        break missingId;
      }

      id = R.id.editWithIconErrorText;
      TextViewWithFont editWithIconErrorText = ViewBindings.findChildViewById(rootView, id);
      if (editWithIconErrorText == null) {
        break missingId;
      }

      id = R.id.editWithIconShowPass;
      ImageView editWithIconShowPass = ViewBindings.findChildViewById(rootView, id);
      if (editWithIconShowPass == null) {
        break missingId;
      }

      return new ViewEditTextWithClearBinding(rootView, editWithClear, editWithIconClear,
          editWithIconEdit, editWithIconErrorIcon, editWithIconErrorText, editWithIconShowPass);
    }
    // getResourceName yields the full name, e.g. one ending in "id/editWithIconErrorIcon", so the
    // message shows a readable name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
