/*
 * Gives typed access to the children of the activity_payment_management layout, whose root is a
 * NestedScrollView. The inflate overloads create the view tree and pass its root to bind. bind
 * finds each of fourteen children by ID in a fixed order, casts the root for rootLayout and builds
 * the object through the private constructor. If any child is missing, bind stops at the first one
 * and throws a NullPointerException whose message carries that ID's resource name. A child whose
 * class does not match its field type fails with a ClassCastException instead.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import pl.valritia.ui.views.CharityWidget;

public final class ActivityPaymentManagementBinding implements ViewBinding {
  /**
   * A NestedScrollView rather than a ConstraintLayout; getRoot returns it, and bind stores the
   * same instance in rootLayout.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout activityPaymentManagementAddCard;

  @NonNull
  public final View activityPaymentManagementBottomLine;

  @NonNull
  public final View activityPaymentManagementBottomMargin;

  /**
   * Typed as the custom CharityWidget, so the layout element with this ID must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final CharityWidget activityPaymentManagementCharity;

  @NonNull
  public final View activityPaymentManagementHelperView;

  /**
   * Held as a TextView; the element with activityPaymentManagement_ivAdd must be one, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView activityPaymentManagementIvAdd;

  @NonNull
  public final ImageView activityPaymentManagementIvAddPaymentMethod;

  @NonNull
  public final ImageView activityPaymentManagementIvBack;

  /**
   * Kept as a plain FrameLayout, not a nested binding, so its contents are not exposed as fields
   * of this object.
   */
  @NonNull
  public final FrameLayout activityPaymentManagementLoader;

  /**
   * Only located here; this object sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView activityPaymentManagementRvPaymentMethods;

  @NonNull
  public final View activityPaymentManagementSpaceHelper;

  @NonNull
  public final View activityPaymentManagementTopLine;

  @NonNull
  public final TextView activityPaymentManagementTvAddPaymentMethod;

  @NonNull
  public final TextView activityPaymentManagementTvTitle;

  /**
   * The root itself, not a child found by ID; it is the same object getRoot returns.
   */
  @NonNull
  public final NestedScrollView rootLayout;

  /**
   * Private, so the only way to get an instance is through bind or the inflate methods that call
   * it, which pass non-null views only.
   */
  private ActivityPaymentManagementBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout activityPaymentManagementAddCard,
      @NonNull View activityPaymentManagementBottomLine,
      @NonNull View activityPaymentManagementBottomMargin,
      @NonNull CharityWidget activityPaymentManagementCharity,
      @NonNull View activityPaymentManagementHelperView,
      @NonNull TextView activityPaymentManagementIvAdd,
      @NonNull ImageView activityPaymentManagementIvAddPaymentMethod,
      @NonNull ImageView activityPaymentManagementIvBack,
      @NonNull FrameLayout activityPaymentManagementLoader,
      @NonNull RecyclerView activityPaymentManagementRvPaymentMethods,
      @NonNull View activityPaymentManagementSpaceHelper,
      @NonNull View activityPaymentManagementTopLine,
      @NonNull TextView activityPaymentManagementTvAddPaymentMethod,
      @NonNull TextView activityPaymentManagementTvTitle, @NonNull NestedScrollView rootLayout) {
    this.rootView = rootView;
    this.activityPaymentManagementAddCard = activityPaymentManagementAddCard;
    this.activityPaymentManagementBottomLine = activityPaymentManagementBottomLine;
    this.activityPaymentManagementBottomMargin = activityPaymentManagementBottomMargin;
    this.activityPaymentManagementCharity = activityPaymentManagementCharity;
    this.activityPaymentManagementHelperView = activityPaymentManagementHelperView;
    this.activityPaymentManagementIvAdd = activityPaymentManagementIvAdd;
    this.activityPaymentManagementIvAddPaymentMethod = activityPaymentManagementIvAddPaymentMethod;
    this.activityPaymentManagementIvBack = activityPaymentManagementIvBack;
    this.activityPaymentManagementLoader = activityPaymentManagementLoader;
    this.activityPaymentManagementRvPaymentMethods = activityPaymentManagementRvPaymentMethods;
    this.activityPaymentManagementSpaceHelper = activityPaymentManagementSpaceHelper;
    this.activityPaymentManagementTopLine = activityPaymentManagementTopLine;
    this.activityPaymentManagementTvAddPaymentMethod = activityPaymentManagementTvAddPaymentMethod;
    this.activityPaymentManagementTvTitle = activityPaymentManagementTvTitle;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root receives no container layout parameters and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the root take parent's layout parameters;
    // attachment is done by hand below so bind gets the root itself.
    View root = inflater.inflate(R.layout.activity_payment_management, parent, false);
    // attachToParent true requires a non-null parent; with null, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The generic lookup returns whichever view carries the ID; assigning it to a typed local casts
   * it, so a wrong class throws ClassCastException while an absent view leads to the
   * NullPointerException at the end.
   */
  @NonNull
  public static ActivityPaymentManagementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null result breaks out of this labelled block with id still holding the ID just searched;
    // only when all fourteen lookups succeed is the return reached.
    missingId: {
      id = R.id.activityPaymentManagement_addCard;
      LinearLayout activityPaymentManagementAddCard = ViewBindings.findChildViewById(rootView, id);
      if (activityPaymentManagementAddCard == null) {
        break missingId;
      }

      id = R.id.activityPaymentManagement_bottomLine;
      View activityPaymentManagementBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (activityPaymentManagementBottomLine == null) {
        break missingId;
      }

      id = R.id.activityPaymentManagement_bottomMargin;
      View activityPaymentManagementBottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (activityPaymentManagementBottomMargin == null) {
        break missingId;
      }

      id = R.id.activityPaymentManagement_charity;
      CharityWidget activityPaymentManagementCharity = ViewBindings.findChildViewById(rootView, id);
      if (activityPaymentManagementCharity == null) {
        break missingId;
      }

      id = R.id.activityPaymentManagement_helperView;
      View activityPaymentManagementHelperView = ViewBindings.findChildViewById(rootView, id);
      if (activityPaymentManagementHelperView == null) {
        break missingId;
      }

      id = R.id.activityPaymentManagement_ivAdd;
      TextView activityPaymentManagementIvAdd = ViewBindings.findChildViewById(rootView, id);
      if (activityPaymentManagementIvAdd == null) {
        break missingId;
      }

      id = R.id.activityPaymentManagement_ivAddPaymentMethod;
      ImageView activityPaymentManagementIvAddPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (activityPaymentManagementIvAddPaymentMethod == null) {
        break missingId;
      }

      id = R.id.activityPaymentManagement_ivBack;
      ImageView activityPaymentManagementIvBack = ViewBindings.findChildViewById(rootView, id);
      if (activityPaymentManagementIvBack == null) {
        break missingId;
      }

      // The loader is required like every other child: if the layout drops it, bind fails here
      // even though the field is only a container.
      id = R.id.activityPaymentManagement_loader;
      FrameLayout activityPaymentManagementLoader = ViewBindings.findChildViewById(rootView, id);
      if (activityPaymentManagementLoader == null) {
        break missingId;
      }

      id = R.id.activityPaymentManagement_rvPaymentMethods;
      RecyclerView activityPaymentManagementRvPaymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (activityPaymentManagementRvPaymentMethods == null) {
        break missingId;
      }

      id = R.id.activityPaymentManagement_spaceHelper;
      View activityPaymentManagementSpaceHelper = ViewBindings.findChildViewById(rootView, id);
      if (activityPaymentManagementSpaceHelper == null) {
        break missingId;
      }

      id = R.id.activityPaymentManagement_topLine;
      View activityPaymentManagementTopLine = ViewBindings.findChildViewById(rootView, id);
      if (activityPaymentManagementTopLine == null) {
        break missingId;
      }

      id = R.id.activityPaymentManagement_tvAddPaymentMethod;
      TextView activityPaymentManagementTvAddPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (activityPaymentManagementTvAddPaymentMethod == null) {
        break missingId;
      }

      id = R.id.activityPaymentManagement_tvTitle;
      TextView activityPaymentManagementTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityPaymentManagementTvTitle == null) {
        break missingId;
      }

      // The root is cast, not searched by ID; a layout whose top element is not a NestedScrollView
      // throws ClassCastException here.
      NestedScrollView rootLayout = (NestedScrollView) rootView;

      return new ActivityPaymentManagementBinding((NestedScrollView) rootView,
          activityPaymentManagementAddCard, activityPaymentManagementBottomLine,
          activityPaymentManagementBottomMargin, activityPaymentManagementCharity,
          activityPaymentManagementHelperView, activityPaymentManagementIvAdd,
          activityPaymentManagementIvAddPaymentMethod, activityPaymentManagementIvBack,
          activityPaymentManagementLoader, activityPaymentManagementRvPaymentMethods,
          activityPaymentManagementSpaceHelper, activityPaymentManagementTopLine,
          activityPaymentManagementTvAddPaymentMethod, activityPaymentManagementTvTitle,
          rootLayout);
    }
    // Only the first missing ID is reported: with both activityPaymentManagement_charity and
    // activityPaymentManagement_tvTitle absent, the block breaks at the charity lookup, and
    // getResourceName converts that integer into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
