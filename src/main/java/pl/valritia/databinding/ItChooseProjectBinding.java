/*
 * Wraps the project choice row layout: a ConstraintLayout root with a checkbox, a "new" text and a
 * title text. inflate builds the layout and hands its root to bind. bind finds the three children
 * in a fixed order and builds the binding, or throws a NullPointerException naming the first
 * missing id. Every field is final and set once in the private constructor, so a binding always
 * refers to the views of the tree it was bound from.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;

public final class ItChooseProjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox chooseProjectCheckbox;

  @NonNull
  public final TextView chooseProjectNewText;

  @NonNull
  public final TextView chooseProjectTitle;

  private ItChooseProjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox chooseProjectCheckbox, @NonNull TextView chooseProjectNewText,
      @NonNull TextView chooseProjectTitle) {
    this.rootView = rootView;
    this.chooseProjectCheckbox = chooseProjectCheckbox;
    this.chooseProjectNewText = chooseProjectNewText;
    this.chooseProjectTitle = chooseProjectTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItChooseProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root layout_ attributes go unresolved until the row is placed in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItChooseProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false applies the parent's layout params but still
    // returns the row root for bind. With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.it_choose_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItChooseProjectBinding bind(@NonNull View rootView) {
    // On an early break, id names the view that was not found.
    int id;
    // id is set before each lookup, so a break leaves it set to the failing id. Only a run where
    // all three lookups succeed returns from inside the block.
    missingId: {
      // The lookup order decides which id is reported: with the checkbox and the title both
      // absent, the checkbox id is named.
      id = R.id.choose_project_checkbox;
      CheckBox chooseProjectCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (chooseProjectCheckbox == null) {
        break missingId;
      }

      id = R.id.choose_project_new_text;
      TextView chooseProjectNewText = ViewBindings.findChildViewById(rootView, id);
      if (chooseProjectNewText == null) {
        break missingId;
      }

      id = R.id.choose_project_title;
      TextView chooseProjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (chooseProjectTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; this cast runs only after all three children have
      // been found.
      return new ItChooseProjectBinding((ConstraintLayout) rootView, chooseProjectCheckbox,
          chooseProjectNewText, chooseProjectTitle);
    }
    // getResourceName gives the readable name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
