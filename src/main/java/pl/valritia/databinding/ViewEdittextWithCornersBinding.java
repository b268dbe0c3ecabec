/*
 * Wraps the R.layout.view_edittext_with_corners layout in typed fields: an AppCompatEditText, an
 * EditTextCornersBackground, two ImageViews and the ConstraintLayout root. Callers either inflate
 * the layout, optionally adding it to a parent, or bind an existing view. Both paths end in bind,
 * which resolves the four child ids in order and throws on the first one missing.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;
import pl.valritia.ui.views.EditTextCornersBackground;

public final class ViewEdittextWithCornersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText formInputEtValue;

  @NonNull
  public final EditTextCornersBackground formInputEtValueBackground;

  @NonNull
  public final ImageView formInputIvClean;

  @NonNull
  public final ImageView formInputIvMap;

  /**
   * Same object as rootView, because bind assigns it from the cast root rather than from a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  private ViewEdittextWithCornersBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText formInputEtValue,
      @NonNull EditTextCornersBackground formInputEtValueBackground,
      @NonNull ImageView formInputIvClean, @NonNull ImageView formInputIvMap,
      @NonNull ConstraintLayout mainContainer) {
    this.rootView = rootView;
    this.formInputEtValue = formInputEtValue;
    this.formInputEtValueBackground = formInputEtValueBackground;
    this.formInputIvClean = formInputIvClean;
    this.formInputIvMap = formInputIvMap;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned root is detached and gets no layout params derived
   * from a parent.
   */
  @NonNull
  public static ViewEdittextWithCornersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEdittextWithCornersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent. parent is still passed so that layout params suited to it are generated for the
    // root.
    View root = inflater.inflate(R.layout.view_edittext_with_corners, parent, false);
    // Attaching is done by hand after inflation. With attachToParent true, parent must be non-null
    // or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEdittextWithCornersBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.formInput_etValue;
      AppCompatEditText formInputEtValue = ViewBindings.findChildViewById(rootView, id);
      if (formInputEtValue == null) {
        break missingId;
      }

      id = R.id.formInput_etValueBackground;
      EditTextCornersBackground formInputEtValueBackground = ViewBindings.findChildViewById(rootView, id);
      if (formInputEtValueBackground == null) {
        break missingId;
      }

      id = R.id.formInput_ivClean;
      ImageView formInputIvClean = ViewBindings.findChildViewById(rootView, id);
      if (formInputIvClean == null) {
        break missingId;
      }

      id = R.id.formInput_ivMap;
      ImageView formInputIvMap = ViewBindings.findChildViewById(rootView, id);
      if (formInputIvMap == null) {
        break missingId;
      }

      // No lookup here: the root itself is the container. This cast, like the one below, throws
      // ClassCastException if bind is handed a view that is not a ConstraintLayout.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      return new ViewEdittextWithCornersBinding((ConstraintLayout) rootView, formInputEtValue,
          formInputEtValueBackground, formInputIvClean, formInputIvMap, mainContainer);
    }
    // Reached only through a break, with id naming the failed lookup, e.g. R.id.formInput_ivMap
    // when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
