/*
 * Binds the views of the activity_blik layout to typed final fields so callers can reach each
 * widget without doing their own lookups. A caller either inflates the layout through one of the
 * two inflate overloads, both of which end in bind, or passes an already inflated root straight to
 * bind. bind looks up seventeen children by resource id in a fixed order and builds the instance
 * only when every one is found. Otherwise it throws, naming the first id that was absent. Fields
 * are set once in the private constructor and never change afterwards.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;
import pl.valritia.ui.views.Button;
import pl.valritia.ui.views.PinElement;

/**
 * An instance exists only after every lookup in bind has succeeded, which is what lets each field
 * carry NonNull without further checks by callers.
 */
public final class ActivityBlikBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same cast root object both here and to rootLayout, so the
   * two fields always refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button activityBlikBtnSubmit;

  @NonNull
  public final LinearLayout activityBlikContainer;

  @NonNull
  public final EditText activityBlikEtHidden;

  /**
   * The six pin elements are separate fields numbered 1 to 6, in the same order bind looks them
   * up. There is no array, so code that walks them must name each one.
   */
  @NonNull
  public final PinElement activityBlikPe1;

  @NonNull
  public final PinElement activityBlikPe2;

  @NonNull
  public final PinElement activityBlikPe3;

  @NonNull
  public final PinElement activityBlikPe4;

  @NonNull
  public final PinElement activityBlikPe5;

  @NonNull
  public final PinElement activityBlikPe6;

  @NonNull
  public final RecyclerView activityBlikRvAliases;

  @NonNull
  public final TextView activityBlikTvAEnterCode;

  @NonNull
  public final TextView activityBlikTvAliases;

  @NonNull
  public final TextView activityBlikTvAliasesOr;

  @NonNull
  public final ImageView activityBlikTvBack;

  @NonNull
  public final TextView activityBlikTvPaste;

  @NonNull
  public final TextView activityBlikTvTitle;

  @NonNull
  public final Space activityPinBottomSpace;

  /**
   * A public handle to the same object as rootView, for callers that want the root as a field
   * rather than through getRoot.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private ActivityBlikBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button activityBlikBtnSubmit, @NonNull LinearLayout activityBlikContainer,
      @NonNull EditText activityBlikEtHidden, @NonNull PinElement activityBlikPe1,
      @NonNull PinElement activityBlikPe2, @NonNull PinElement activityBlikPe3,
      @NonNull PinElement activityBlikPe4, @NonNull PinElement activityBlikPe5,
      @NonNull PinElement activityBlikPe6, @NonNull RecyclerView activityBlikRvAliases,
      @NonNull TextView activityBlikTvAEnterCode, @NonNull TextView activityBlikTvAliases,
      @NonNull TextView activityBlikTvAliasesOr, @NonNull ImageView activityBlikTvBack,
      @NonNull TextView activityBlikTvPaste, @NonNull TextView activityBlikTvTitle,
      @NonNull Space activityPinBottomSpace, @NonNull ConstraintLayout rootLayout) {
    // Only assigns values. All null checks already happened in bind, so the constructor does not
    // repeat them.
    this.rootView = rootView;
    this.activityBlikBtnSubmit = activityBlikBtnSubmit;
    this.activityBlikContainer = activityBlikContainer;
    this.activityBlikEtHidden = activityBlikEtHidden;
    this.activityBlikPe1 = activityBlikPe1;
    this.activityBlikPe2 = activityBlikPe2;
    this.activityBlikPe3 = activityBlikPe3;
    this.activityBlikPe4 = activityBlikPe4;
    this.activityBlikPe5 = activityBlikPe5;
    this.activityBlikPe6 = activityBlikPe6;
    this.activityBlikRvAliases = activityBlikRvAliases;
    this.activityBlikTvAEnterCode = activityBlikTvAEnterCode;
    this.activityBlikTvAliases = activityBlikTvAliases;
    this.activityBlikTvAliasesOr = activityBlikTvAliasesOr;
    this.activityBlikTvBack = activityBlikTvBack;
    this.activityBlikTvPaste = activityBlikTvPaste;
    this.activityBlikTvTitle = activityBlikTvTitle;
    this.activityPinBottomSpace = activityPinBottomSpace;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The return type is narrowed to ConstraintLayout, so callers get the concrete layout type
    // without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityBlikBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlikBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When a parent is given, it is still used to build
    // the root's layout params. Attachment is then done by the explicit addView below, so bind
    // runs on the same inflated root in both cases.
    View root = inflater.inflate(R.layout.activity_blik, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child makes bind throw here, so inflate never returns a partly filled binding.
    return bind(root);
  }

  @NonNull
  public static ActivityBlikBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed.
    int id;
    // Each break leaves this block early and skips the return. Reaching the return means every
    // view was found.
    missingId: {
      id = R.id.activityBlik_btnSubmit;
      // findChildViewById searches the children of rootView rather than rootView itself, and
      // yields null when nothing matches.
      Button activityBlikBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (activityBlikBtnSubmit == null) {
        break missingId;
      }

      id = R.id.activityBlik_container;
      LinearLayout activityBlikContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityBlikContainer == null) {
        break missingId;
      }

      id = R.id.activityBlik_etHidden;
      EditText activityBlikEtHidden = ViewBindings.findChildViewById(rootView, id);
      if (activityBlikEtHidden == null) {
        break missingId;
      }

      id = R.id.activityBlik_pe1;
      // Worked case: if pe1 to pe3 exist but pe4 is missing, id is left at activityBlik_pe4 and
      // the break jumps to the exception, so pe5 and later lookups never run.
      PinElement activityBlikPe1 = ViewBindings.findChildViewById(rootView, id);
      if (activityBlikPe1 == null) {
        break missingId;
      }

      id = R.id.activityBlik_pe2;
      PinElement activityBlikPe2 = ViewBindings.findChildViewById(rootView, id);
      if (activityBlikPe2 == null) {
        break missingId;
      }

      id = R.id.activityBlik_pe3;
      PinElement activityBlikPe3 = ViewBindings.findChildViewById(rootView, id);
      if (activityBlikPe3 == null) {
        break missingId;
      }

      id = R.id.activityBlik_pe4;
      PinElement activityBlikPe4 = ViewBindings.findChildViewById(rootView, id);
      if (activityBlikPe4 == null) {
        break missingId;
      }

      id = R.id.activityBlik_pe5;
      PinElement activityBlikPe5 = ViewBindings.findChildViewById(rootView, id);
      if (activityBlikPe5 == null) {
        break missingId;
      }

      id = R.id.activityBlik_pe6;
      PinElement activityBlikPe6 = ViewBindings.findChildViewById(rootView, id);
      if (activityBlikPe6 == null) {
        break missingId;
      }

      id = R.id.activity_blik_rvAliases;
      RecyclerView activityBlikRvAliases = ViewBindings.findChildViewById(rootView, id);
      if (activityBlikRvAliases == null) {
        break missingId;
      }

      id = R.id.activity_blik_tvAEnterCode;
      TextView activityBlikTvAEnterCode = ViewBindings.findChildViewById(rootView, id);
      if (activityBlikTvAEnterCode == null) {
        break missingId;
      }

      id = R.id.activity_blik_tvAliases;
      TextView activityBlikTvAliases = ViewBindings.findChildViewById(rootView, id);
      if (activityBlikTvAliases == null) {
        break missingId;
      }

      id = R.id.activity_blik_tvAliasesOr;
      TextView activityBlikTvAliasesOr = ViewBindings.findChildViewById(rootView, id);
      if (activityBlikTvAliasesOr == null) {
        break missingId;
      }

      id = R.id.activityBlik_tvBack;
      ImageView activityBlikTvBack = ViewBindings.findChildViewById(rootView, id);
      if (activityBlikTvBack == null) {
        break missingId;
      }

      id = R.id.activityBlik_tvPaste;
      TextView activityBlikTvPaste = ViewBindings.findChildViewById(rootView, id);
      if (activityBlikTvPaste == null) {
        break missingId;
      }

      id = R.id.activityBlik_tvTitle;
      TextView activityBlikTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityBlikTvTitle == null) {
        break missingId;
      }

      id = R.id.activityPin_bottomSpace;
      Space activityPinBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (activityPinBottomSpace == null) {
        break missingId;
      }

      // This cast throws ClassCastException, not the missing-view exception, if the layout root is
      // not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // The root is cast again here and passed twice, once as rootView and once as rootLayout.
      return new ActivityBlikBinding((ConstraintLayout) rootView, activityBlikBtnSubmit,
          activityBlikContainer, activityBlikEtHidden, activityBlikPe1, activityBlikPe2,
          activityBlikPe3, activityBlikPe4, activityBlikPe5, activityBlikPe6,
          activityBlikRvAliases, activityBlikTvAEnterCode, activityBlikTvAliases,
          activityBlikTvAliasesOr, activityBlikTvBack, activityBlikTvPaste, activityBlikTvTitle,
          activityPinBottomSpace, rootLayout);
    }
    // getResourceName turns the numeric id into its full resource name, with package, type and
    // entry, so the message is readable. It throws Resources.NotFoundException if the id is
    // unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
