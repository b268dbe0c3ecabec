/*
 * Binds the row_blik_alias layout, whose root FrameLayout also serves as the rowBlikAlias field
 * and holds one required text view. inflate builds the layout and delegates to bind, which throws
 * if that text view is missing.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;

public final class RowBlikAliasBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Always the same object as rootView, because bind assigns the cast root to both fields.
   */
  @NonNull
  public final FrameLayout rowBlikAlias;

  @NonNull
  public final TextView rowBlikAliasTvName;

  private RowBlikAliasBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rowBlikAlias,
      @NonNull TextView rowBlikAliasTvName) {
    this.rootView = rootView;
    this.rowBlikAlias = rowBlikAlias;
    this.rowBlikAliasTvName = rowBlikAliasTvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBlikAliasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBlikAliasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; when attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.row_blik_alias, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBlikAliasBinding bind(@NonNull View rootView) {
    // The root view itself is the alias container.
    FrameLayout rowBlikAlias = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.row_blik_alias_tvName;
      TextView rowBlikAliasTvName = ViewBindings.findChildViewById(rootView, id);
      if (rowBlikAliasTvName == null) {
        break missingId;
      }

      return new RowBlikAliasBinding((FrameLayout) rootView, rowBlikAlias, rowBlikAliasTvName);
    }
    // Only row_blik_alias_tvName can lead here, since it is the single lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
