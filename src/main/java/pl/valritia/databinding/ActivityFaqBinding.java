/*
 * Gives typed access to the children of the activity_faq layout, whose root must be a
 * ConstraintLayout. inflate builds the layout and hands its root to bind. bind looks up each
 * required id in a fixed order and either returns a populated instance or throws, naming the first
 * id it could not find. After construction the object holds only final references, and rootLayout
 * is the same view that getRoot returns.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;
import pl.valritia.ui.views.ListElementView;
import pl.valritia.ui.views.TextViewWithFont;

/**
 * Created only through bind, since the constructor is private.
 */
public final class ActivityFaqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any widget carrying this id satisfies the lookup.
   */
  @NonNull
  public final View activityFaqBottomMargin;

  /**
   * Guidelines are required like every other entry: bind throws if either one is absent from the
   * hierarchy.
   */
  @NonNull
  public final Guideline activityFaqEndGuide;

  @NonNull
  public final TextViewWithFont activityFaqFacAppVersion;

  @NonNull
  public final ImageView activityFaqIvBack;

  @NonNull
  public final ListElementView activityFaqMenuFaq;

  @NonNull
  public final ListElementView activityFaqMenuLicense;

  @NonNull
  public final ListElementView activityFaqMenuPolicy;

  @NonNull
  public final ListElementView activityFaqMenuTerms;

  @NonNull
  public final Guideline activityFaqStartGuide;

  @NonNull
  public final TextView activityFaqTvTitle;

  /**
   * Set in bind by casting the root, so it refers to the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Four parameters are ListElementView and two are Guideline, so argument order in bind is not
   * checked by the compiler.
   */
  private ActivityFaqBinding(@NonNull ConstraintLayout rootView,
      @NonNull View activityFaqBottomMargin, @NonNull Guideline activityFaqEndGuide,
      @NonNull TextViewWithFont activityFaqFacAppVersion, @NonNull ImageView activityFaqIvBack,
      @NonNull ListElementView activityFaqMenuFaq, @NonNull ListElementView activityFaqMenuLicense,
      @NonNull ListElementView activityFaqMenuPolicy, @NonNull ListElementView activityFaqMenuTerms,
      @NonNull Guideline activityFaqStartGuide, @NonNull TextView activityFaqTvTitle,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.activityFaqBottomMargin = activityFaqBottomMargin;
    this.activityFaqEndGuide = activityFaqEndGuide;
    this.activityFaqFacAppVersion = activityFaqFacAppVersion;
    this.activityFaqIvBack = activityFaqIvBack;
    this.activityFaqMenuFaq = activityFaqMenuFaq;
    this.activityFaqMenuLicense = activityFaqMenuLicense;
    this.activityFaqMenuPolicy = activityFaqMenuPolicy;
    this.activityFaqMenuTerms = activityFaqMenuTerms;
    this.activityFaqStartGuide = activityFaqStartGuide;
    this.activityFaqTvTitle = activityFaqTvTitle;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here so the inflater returns the layout root itself. Attaching is
    // handled separately below.
    View root = inflater.inflate(R.layout.activity_faq, parent, false);
    // The parent must be non-null when attachToParent is true, because addView is called on it
    // unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaqBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that a break leaves it holding the missing view's id.
    int id;
    // Each failed lookup breaks out of this block. For example, if activityFaq_menuPolicy is
    // missing, the six lookups before it succeed, the break leaves id at that value, and
    // menuTerms, startGuide and tvTitle are never searched.
    missingId: {
      id = R.id.activityFaq_bottomMargin;
      View activityFaqBottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (activityFaqBottomMargin == null) {
        break missingId;
      }

      id = R.id.activityFaq_endGuide;
      Guideline activityFaqEndGuide = ViewBindings.findChildViewById(rootView, id);
      if (activityFaqEndGuide == null) {
        break missingId;
      }

      id = R.id.activityFaq_facAppVersion;
      TextViewWithFont activityFaqFacAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (activityFaqFacAppVersion == null) {
        break missingId;
      }

      id = R.id.activityFaq_ivBack;
      ImageView activityFaqIvBack = ViewBindings.findChildViewById(rootView, id);
      if (activityFaqIvBack == null) {
        break missingId;
      }

      id = R.id.activityFaq_menuFaq;
      ListElementView activityFaqMenuFaq = ViewBindings.findChildViewById(rootView, id);
      if (activityFaqMenuFaq == null) {
        break missingId;
      }

      id = R.id.activityFaq_menuLicense;
      ListElementView activityFaqMenuLicense = ViewBindings.findChildViewById(rootView, id);
      if (activityFaqMenuLicense == null) {
        break missingId;
      }

      id = R.id.activityFaq_menuPolicy;
      ListElementView activityFaqMenuPolicy = ViewBindings.findChildViewById(rootView, id);
      if (activityFaqMenuPolicy == null) {
        break missingId;
      }

      id = R.id.activityFaq_menuTerms;
      ListElementView activityFaqMenuTerms = ViewBindings.findChildViewById(rootView, id);
      if (activityFaqMenuTerms == null) {
        break missingId;
      }

      id = R.id.activityFaq_startGuide;
      Guideline activityFaqStartGuide = ViewBindings.findChildViewById(rootView, id);
      if (activityFaqStartGuide == null) {
        break missingId;
      }

      id = R.id.activityFaq_tvTitle;
      TextView activityFaqTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityFaqTvTitle == null) {
        break missingId;
      }

      // A root of any other type throws a ClassCastException here, even though every child was
      // found.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // The arguments must follow the constructor's parameter order.
      return new ActivityFaqBinding((ConstraintLayout) rootView, activityFaqBottomMargin,
          activityFaqEndGuide, activityFaqFacAppVersion, activityFaqIvBack, activityFaqMenuFaq,
          activityFaqMenuLicense, activityFaqMenuPolicy, activityFaqMenuTerms, activityFaqStartGuide,
          activityFaqTvTitle, rootLayout);
    }
    // Only reached through a break. It converts the id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with the resource name points straight at the layout entry that must be added or
    // renamed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
