/*
 * Gives typed access to the single text view, txtLicence, in the activity_license_content layout.
 * Both inflate overloads end in bind, which finds txtLicence under the root, throws if it is
 * missing, and casts the root to LinearLayout.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;

public final class ActivityLicenseContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtLicence;

  private ActivityLicenseContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtLicence) {
    this.rootView = rootView;
    this.txtLicence = txtLicence;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLicenseContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLicenseContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflate time; the view is added to the parent afterwards, and a
    // true flag with a null parent throws a NullPointerException on addView.
    View root = inflater.inflate(R.layout.activity_license_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLicenseContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.txtLicence;
      TextView txtLicence = ViewBindings.findChildViewById(rootView, id);
      if (txtLicence == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new ActivityLicenseContentBinding((LinearLayout) rootView, txtLicence);
    }
    // Reached only after the lookup fails, when id still holds R.id.txtLicence, so the message
    // always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
