/*
 * Binds the payment-editing layout, whose root is a NestedScrollView, to typed references for its
 * payment-method list, its charity panel, its icons, its texts, its divider and helper views, and
 * an included loader. inflate builds the tree from R.layout.activity_edit_payment and passes the
 * root to bind, the only path to an instance. bind resolves each view by id in order and stops at
 * the first one missing, reporting its resource name in a NullPointerException. The root is stored
 * twice, as rootView and as rootLayout, both pointing to the same scroll view.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;
import pl.valritia.ui.views.PanelWidget;

public final class ActivityEditPaymentBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the same object into rootLayout as well, so the two
   * fields never differ.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout activityPaymentEditAddCard;

  @NonNull
  public final View activityPaymentEditBottomLine;

  @NonNull
  public final View activityPaymentEditBottomMargin;

  @NonNull
  public final PanelWidget activityPaymentEditCharity;

  @NonNull
  public final View activityPaymentEditHelperView;

  @NonNull
  public final ImageView activityPaymentEditIvAddPaymentMethod;

  @NonNull
  public final ImageView activityPaymentEditIvBack;

  /**
   * Only located here; any adapter or layout manager on this list is set elsewhere.
   */
  @NonNull
  public final RecyclerView activityPaymentEditRvPaymentMethods;

  @NonNull
  public final View activityPaymentEditSpaceHelper;

  @NonNull
  public final View activityPaymentEditTopLine;

  @NonNull
  public final TextView activityPaymentEditTvAddPaymentMethod;

  @NonNull
  public final TextView activityPaymentEditTvTitle;

  /**
   * The included loader layout wrapped in ViewLoaderBinding, so the loader's inner views are
   * reached through this binding, not through the raw include root.
   */
  @NonNull
  public final ViewLoaderBinding progressBarInPayments;

  /**
   * The root view again under its layout id, filled by a cast in bind rather than a lookup, so it
   * equals rootView.
   */
  @NonNull
  public final NestedScrollView rootLayout;

  /**
   * Private: bind checks every view before calling this, and the constructor itself only stores
   * what it receives.
   */
  private ActivityEditPaymentBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout activityPaymentEditAddCard,
      @NonNull View activityPaymentEditBottomLine, @NonNull View activityPaymentEditBottomMargin,
      @NonNull PanelWidget activityPaymentEditCharity, @NonNull View activityPaymentEditHelperView,
      @NonNull ImageView activityPaymentEditIvAddPaymentMethod,
      @NonNull ImageView activityPaymentEditIvBack,
      @NonNull RecyclerView activityPaymentEditRvPaymentMethods,
      @NonNull View activityPaymentEditSpaceHelper, @NonNull View activityPaymentEditTopLine,
      @NonNull TextView activityPaymentEditTvAddPaymentMethod,
      @NonNull TextView activityPaymentEditTvTitle,
      @NonNull ViewLoaderBinding progressBarInPayments, @NonNull NestedScrollView rootLayout) {
    this.rootView = rootView;
    this.activityPaymentEditAddCard = activityPaymentEditAddCard;
    this.activityPaymentEditBottomLine = activityPaymentEditBottomLine;
    this.activityPaymentEditBottomMargin = activityPaymentEditBottomMargin;
    this.activityPaymentEditCharity = activityPaymentEditCharity;
    this.activityPaymentEditHelperView = activityPaymentEditHelperView;
    this.activityPaymentEditIvAddPaymentMethod = activityPaymentEditIvAddPaymentMethod;
    this.activityPaymentEditIvBack = activityPaymentEditIvBack;
    this.activityPaymentEditRvPaymentMethods = activityPaymentEditRvPaymentMethods;
    this.activityPaymentEditSpaceHelper = activityPaymentEditSpaceHelper;
    this.activityPaymentEditTopLine = activityPaymentEditTopLine;
    this.activityPaymentEditTvAddPaymentMethod = activityPaymentEditTvAddPaymentMethod;
    this.activityPaymentEditTvTitle = activityPaymentEditTvTitle;
    this.progressBarInPayments = progressBarInPayments;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching; the caller places the returned root, e.g. through
   * setContentView.
   */
  @NonNull
  public static ActivityEditPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated with attachToRoot false and then added manually, because attaching inside
   * inflate would return the parent and bind would look for these ids under the wrong view. parent
   * is nullable only while attachToParent is false; true with null fails in addView.
   */
  @NonNull
  public static ActivityEditPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's NestedScrollView root; any other type throws ClassCastException
   * at the cast after all lookups succeed.
   */
  @NonNull
  public static ActivityEditPaymentBinding bind(@NonNull View rootView) {
    // Tracks the id currently being resolved, so that the code after the block knows which lookup
    // failed.
    int id;
    // A labeled block used as an early exit: every null result breaks to the throw below, and only
    // a run with every view present reaches the return. For example, if the charity panel and the
    // title are both missing, id is activityPaymentEdit_charity at the break, since that check
    // comes first.
    missingId: {
      id = R.id.activityPaymentEdit_addCard;
      // findChildViewById is generic and infers LinearLayout here, so a view of another class with
      // this id fails with ClassCastException, not with the missing-view error.
      LinearLayout activityPaymentEditAddCard = ViewBindings.findChildViewById(rootView, id);
      if (activityPaymentEditAddCard == null) {
        break missingId;
      }

      id = R.id.activityPaymentEdit_bottomLine;
      View activityPaymentEditBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (activityPaymentEditBottomLine == null) {
        break missingId;
      }

      id = R.id.activityPaymentEdit_bottomMargin;
      View activityPaymentEditBottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (activityPaymentEditBottomMargin == null) {
        break missingId;
      }

      id = R.id.activityPaymentEdit_charity;
      PanelWidget activityPaymentEditCharity = ViewBindings.findChildViewById(rootView, id);
      if (activityPaymentEditCharity == null) {
        break missingId;
      }

      id = R.id.activityPaymentEdit_helperView;
      View activityPaymentEditHelperView = ViewBindings.findChildViewById(rootView, id);
      if (activityPaymentEditHelperView == null) {
        break missingId;
      }

      id = R.id.activityPaymentEdit_ivAddPaymentMethod;
      ImageView activityPaymentEditIvAddPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (activityPaymentEditIvAddPaymentMethod == null) {
        break missingId;
      }

      id = R.id.activityPaymentEdit_ivBack;
      ImageView activityPaymentEditIvBack = ViewBindings.findChildViewById(rootView, id);
      if (activityPaymentEditIvBack == null) {
        break missingId;
      }

      id = R.id.activityPaymentEdit_rvPaymentMethods;
      RecyclerView activityPaymentEditRvPaymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (activityPaymentEditRvPaymentMethods == null) {
        break missingId;
      }

      id = R.id.activityPaymentEdit_spaceHelper;
      View activityPaymentEditSpaceHelper = ViewBindings.findChildViewById(rootView, id);
      if (activityPaymentEditSpaceHelper == null) {
        break missingId;
      }

      id = R.id.activityPaymentEdit_topLine;
      View activityPaymentEditTopLine = ViewBindings.findChildViewById(rootView, id);
      if (activityPaymentEditTopLine == null) {
        break missingId;
      }

      id = R.id.activityPaymentEdit_tvAddPaymentMethod;
      TextView activityPaymentEditTvAddPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (activityPaymentEditTvAddPaymentMethod == null) {
        break missingId;
      }

      id = R.id.activityPaymentEdit_tvTitle;
      TextView activityPaymentEditTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityPaymentEditTvTitle == null) {
        break missingId;
      }

      id = R.id.progressBarInPayments;
      View progressBarInPayments = ViewBindings.findChildViewById(rootView, id);
      if (progressBarInPayments == null) {
        break missingId;
      }
      // ViewLoaderBinding.bind validates the loader's own children and may throw for an id of that
      // layout instead of this one.
      ViewLoaderBinding binding_progressBarInPayments = ViewLoaderBinding.bind(progressBarInPayments);

      // No lookup or null check is needed, because the root is already in hand; the cast needs the
      // same root type as the constructor.
      NestedScrollView rootLayout = (NestedScrollView) rootView;

      return new ActivityEditPaymentBinding((NestedScrollView) rootView,
          activityPaymentEditAddCard, activityPaymentEditBottomLine,
          activityPaymentEditBottomMargin, activityPaymentEditCharity,
          activityPaymentEditHelperView, activityPaymentEditIvAddPaymentMethod,
          activityPaymentEditIvBack, activityPaymentEditRvPaymentMethods,
          activityPaymentEditSpaceHelper, activityPaymentEditTopLine,
          activityPaymentEditTvAddPaymentMethod, activityPaymentEditTvTitle,
          binding_progressBarInPayments, rootLayout);
    }
    // Runs only after a break; the resource name gives a readable id in the message, e.g. a
    // package:id/entry form, instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
