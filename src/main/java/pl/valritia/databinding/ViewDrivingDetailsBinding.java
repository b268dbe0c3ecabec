/*
 * Holds typed references to fifty views of the view_driving_details layout, so callers reach them
 * through fields instead of repeated id lookups. Both inflate methods build the view tree from
 * that layout and pass its root to bind. bind looks up forty-nine children by id, checks each one,
 * and hands them all to the private constructor in one call. The root must be a NestedScrollView:
 * getRoot returns it, and activityDrivingBottomSheet exposes the same object. Every field is
 * final, so a binding never changes after construction, and a failed lookup ends binding with a
 * NullPointerException that names the missing id.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;

import pl.valritia.R;
import pl.valritia.ui.views.ButtonRb;
import pl.valritia.ui.views.IconView;
import pl.valritia.ui.views.Loader;

public final class ViewDrivingDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind passes the same object that it also
   * stores in activityDrivingBottomSheet, so both fields always refer to one view.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A ConstraintLayout Barrier takes its position from the views it references, so it is bound
   * like any other child even though it draws nothing. bind fails if it cannot find this id, just
   * as it does for visible views.
   */
  @NonNull
  public final Barrier activityDrivingBarier;

  @NonNull
  public final Barrier activityDrivingBarier2;

  @NonNull
  public final Barrier activityDrivingBarier3;

  @NonNull
  public final TextView activityDrivingBonus;

  /**
   * Bound only as a plain View, so just View methods such as visibility or layout params are
   * available without a cast. activityDrivingHelper1, activityDrivingHelperView,
   * activityDrivingIvSeparator, the separators, activityDrivingTopGuide and
   * activityDrivingVGrayLine1 are typed the same way.
   */
  @NonNull
  public final View activityDrivingBottomMargin;

  /**
   * Not looked up by id: bind casts the root itself to NestedScrollView and stores it here.
   * Changing this field's type without changing the root type in the layout would make that cast
   * throw ClassCastException.
   */
  @NonNull
  public final NestedScrollView activityDrivingBottomSheet;

  @NonNull
  public final ConstraintLayout activityDrivingBsTopPanel;

  @NonNull
  public final LinearLayout activityDrivingContainer;

  /**
   * Guideline objects are ConstraintLayout anchors; reading or moving them through this field
   * changes where constrained siblings are placed, not what is drawn.
   */
  @NonNull
  public final Guideline activityDrivingEndGuide;

  @NonNull
  public final Guideline activityDrivingEndGuide2;

  @NonNull
  public final Guideline activityDrivingEndGuide3;

  @NonNull
  public final Guideline activityDrivingEndGuide4;

  @NonNull
  public final View activityDrivingHelper1;

  @NonNull
  public final View activityDrivingHelperView;

  /**
   * Typed as FlexboxLayout from the flexbox library, so the layout must declare that class for
   * this id, or the assignment in bind fails its implicit cast.
   */
  @NonNull
  public final FlexboxLayout activityDrivingIcons;

  @NonNull
  public final FlexboxLayout activityDrivingInfo;

  @NonNull
  public final ImageView activityDrivingIvBlueDot;

  @NonNull
  public final ImageView activityDrivingIvIcon;

  @NonNull
  public final ImageView activityDrivingIvPaymentIcon;

  @NonNull
  public final ImageView activityDrivingIvPaymentNext;

  @NonNull
  public final View activityDrivingIvSeparator;

  @NonNull
  public final ImageView activityDrivingIvSwipePanel;

  @NonNull
  public final ImageView activityDrivingIvYellowDot;

  @NonNull
  public final ShapeableImageView activityDrivingMinBackground;

  /**
   * Typed as the app's own Loader view. activityDrivingTimeLoader and activityDrivingTvDescLoader
   * share this type, so the three are interchangeable wherever code only needs a Loader.
   */
  @NonNull
  public final Loader activityDrivingPaymentLoader;

  @NonNull
  public final View activityDrivingSeparator2;

  @NonNull
  public final View activityDrivingSeparator3;

  @NonNull
  public final View activityDrivingSeparator4;

  @NonNull
  public final Guideline activityDrivingStartGuide;

  @NonNull
  public final Guideline activityDrivingStartGuide2;

  @NonNull
  public final Loader activityDrivingTimeLoader;

  @NonNull
  public final View activityDrivingTopGuide;

  /**
   * Typed as the app's IconView even though its name carries a Tv prefix. Code that treats it as a
   * TextView would need this type to change, and the layout to change with it.
   */
  @NonNull
  public final IconView activityDrivingTvCall;

  /**
   * Typed as the app's ButtonRb. Because bind assigns the generic lookup result to this type, a
   * layout view of another class under this id fails with ClassCastException during binding.
   */
  @NonNull
  public final ButtonRb activityDrivingTvCancel;

  @NonNull
  public final IconView activityDrivingTvChat;

  @NonNull
  public final TextView activityDrivingTvColor;

  @NonNull
  public final TextView activityDrivingTvDesc;

  @NonNull
  public final Loader activityDrivingTvDescLoader;

  @NonNull
  public final TextView activityDrivingTvEndAddress;

  @NonNull
  public final TextView activityDrivingTvFoundationInfo;

  @NonNull
  public final TextView activityDrivingTvMin;

  @NonNull
  public final TextView activityDrivingTvModel;

  @NonNull
  public final TextView activityDrivingTvName;

  @NonNull
  public final TextView activityDrivingTvNumber;

  @NonNull
  public final TextView activityDrivingTvPaymentName;

  @NonNull
  public final TextView activityDrivingTvStartAddress;

  @NonNull
  public final TextView activityDrivingTvState;

  @NonNull
  public final TextView activityDrivingTvTime;

  @NonNull
  public final View activityDrivingVGrayLine1;

  @NonNull
  public final ImageView imageView2;

  /**
   * Private, so bind is the only way to get an instance. It stores each reference with no checks
   * of its own and relies on bind having already rejected null lookups. The parameter order must
   * match the argument order at the single call site in bind, because many neighbouring parameters
   * share a type and a swap would still compile.
   */
  private ViewDrivingDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull Barrier activityDrivingBarier, @NonNull Barrier activityDrivingBarier2,
      @NonNull Barrier activityDrivingBarier3, @NonNull TextView activityDrivingBonus,
      @NonNull View activityDrivingBottomMargin, @NonNull NestedScrollView activityDrivingBottomSheet,
      @NonNull ConstraintLayout activityDrivingBsTopPanel,
      @NonNull LinearLayout activityDrivingContainer, @NonNull Guideline activityDrivingEndGuide,
      @NonNull Guideline activityDrivingEndGuide2, @NonNull Guideline activityDrivingEndGuide3,
      @NonNull Guideline activityDrivingEndGuide4, @NonNull View activityDrivingHelper1,
      @NonNull View activityDrivingHelperView, @NonNull FlexboxLayout activityDrivingIcons,
      @NonNull FlexboxLayout activityDrivingInfo, @NonNull ImageView activityDrivingIvBlueDot,
      @NonNull ImageView activityDrivingIvIcon, @NonNull ImageView activityDrivingIvPaymentIcon,
      @NonNull ImageView activityDrivingIvPaymentNext, @NonNull View activityDrivingIvSeparator,
      @NonNull ImageView activityDrivingIvSwipePanel, @NonNull ImageView activityDrivingIvYellowDot,
      @NonNull ShapeableImageView activityDrivingMinBackground,
      @NonNull Loader activityDrivingPaymentLoader, @NonNull View activityDrivingSeparator2,
      @NonNull View activityDrivingSeparator3, @NonNull View activityDrivingSeparator4,
      @NonNull Guideline activityDrivingStartGuide, @NonNull Guideline activityDrivingStartGuide2,
      @NonNull Loader activityDrivingTimeLoader, @NonNull View activityDrivingTopGuide,
      @NonNull IconView activityDrivingTvCall, @NonNull ButtonRb activityDrivingTvCancel,
      @NonNull IconView activityDrivingTvChat, @NonNull TextView activityDrivingTvColor,
      @NonNull TextView activityDrivingTvDesc, @NonNull Loader activityDrivingTvDescLoader,
      @NonNull TextView activityDrivingTvEndAddress,
      @NonNull TextView activityDrivingTvFoundationInfo, @NonNull TextView activityDrivingTvMin,
      @NonNull TextView activityDrivingTvModel, @NonNull TextView activityDrivingTvName,
      @NonNull TextView activityDrivingTvNumber, @NonNull TextView activityDrivingTvPaymentName,
      @NonNull TextView activityDrivingTvStartAddress, @NonNull TextView activityDrivingTvState,
      @NonNull TextView activityDrivingTvTime, @NonNull View activityDrivingVGrayLine1,
      @NonNull ImageView imageView2) {
    // Plain field assignments with nothing derived; every reference passed in is kept as given.
    this.rootView = rootView;
    this.activityDrivingBarier = activityDrivingBarier;
    this.activityDrivingBarier2 = activityDrivingBarier2;
    this.activityDrivingBarier3 = activityDrivingBarier3;
    this.activityDrivingBonus = activityDrivingBonus;
    this.activityDrivingBottomMargin = activityDrivingBottomMargin;
    this.activityDrivingBottomSheet = activityDrivingBottomSheet;
    this.activityDrivingBsTopPanel = activityDrivingBsTopPanel;
    this.activityDrivingContainer = activityDrivingContainer;
    this.activityDrivingEndGuide = activityDrivingEndGuide;
    this.activityDrivingEndGuide2 = activityDrivingEndGuide2;
    this.activityDrivingEndGuide3 = activityDrivingEndGuide3;
    this.activityDrivingEndGuide4 = activityDrivingEndGuide4;
    this.activityDrivingHelper1 = activityDrivingHelper1;
    this.activityDrivingHelperView = activityDrivingHelperView;
    this.activityDrivingIcons = activityDrivingIcons;
    this.activityDrivingInfo = activityDrivingInfo;
    this.activityDrivingIvBlueDot = activityDrivingIvBlueDot;
    this.activityDrivingIvIcon = activityDrivingIvIcon;
    this.activityDrivingIvPaymentIcon = activityDrivingIvPaymentIcon;
    this.activityDrivingIvPaymentNext = activityDrivingIvPaymentNext;
    this.activityDrivingIvSeparator = activityDrivingIvSeparator;
    this.activityDrivingIvSwipePanel = activityDrivingIvSwipePanel;
    this.activityDrivingIvYellowDot = activityDrivingIvYellowDot;
    this.activityDrivingMinBackground = activityDrivingMinBackground;
    this.activityDrivingPaymentLoader = activityDrivingPaymentLoader;
    this.activityDrivingSeparator2 = activityDrivingSeparator2;
    this.activityDrivingSeparator3 = activityDrivingSeparator3;
    this.activityDrivingSeparator4 = activityDrivingSeparator4;
    this.activityDrivingStartGuide = activityDrivingStartGuide;
    this.activityDrivingStartGuide2 = activityDrivingStartGuide2;
    this.activityDrivingTimeLoader = activityDrivingTimeLoader;
    this.activityDrivingTopGuide = activityDrivingTopGuide;
    this.activityDrivingTvCall = activityDrivingTvCall;
    this.activityDrivingTvCancel = activityDrivingTvCancel;
    this.activityDrivingTvChat = activityDrivingTvChat;
    this.activityDrivingTvColor = activityDrivingTvColor;
    this.activityDrivingTvDesc = activityDrivingTvDesc;
    this.activityDrivingTvDescLoader = activityDrivingTvDescLoader;
    this.activityDrivingTvEndAddress = activityDrivingTvEndAddress;
    this.activityDrivingTvFoundationInfo = activityDrivingTvFoundationInfo;
    this.activityDrivingTvMin = activityDrivingTvMin;
    this.activityDrivingTvModel = activityDrivingTvModel;
    this.activityDrivingTvName = activityDrivingTvName;
    this.activityDrivingTvNumber = activityDrivingTvNumber;
    this.activityDrivingTvPaymentName = activityDrivingTvPaymentName;
    this.activityDrivingTvStartAddress = activityDrivingTvStartAddress;
    this.activityDrivingTvState = activityDrivingTvState;
    this.activityDrivingTvTime = activityDrivingTvTime;
    this.activityDrivingVGrayLine1 = activityDrivingVGrayLine1;
    this.imageView2 = imageView2;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView, so callers get the scroll view API
   * without casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same instance on every call; nothing is inflated or looked up again here.
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false). With no parent, the root's layout params from the
   * layout file cannot be resolved against a container, and the caller must attach the returned
   * root itself.
   */
  @NonNull
  public static ViewDrivingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates so that inflating and binding follow one code path whichever overload is used.
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it supplies layout params even if attachToParent is false. When
   * attachToParent is true, parent must be non-null, because the method calls addView on it
   * directly.
   */
  @NonNull
  public static ViewDrivingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the returned root is the layout's own top view
    // and not the parent. That keeps the bind call below working on the NestedScrollView whatever
    // the caller passed.
    View root = inflater.inflate(R.layout.view_driving_details, parent, false);
    // Attaching by hand after inflation gives the same result as letting the inflater attach, but
    // the variable still holds the layout root, which bind requires.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child makes bind throw here, after the root may already have been added to
    // parent, so a caller that sees the exception may find a half-usable view attached.
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere, for example from a layout that includes
   * view_driving_details. rootView must be a NestedScrollView, or the casts below throw
   * ClassCastException.
   */
  @NonNull
  public static ViewDrivingDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and updated before each lookup, so after a break it still
    // holds the id whose lookup returned null.
    int id;
    // Every success path returns from inside this block; execution reaches the code after it only
    // through a break, so the statements after the block run only when a lookup has failed.
    missingId: {
      // Lookups run in this fixed order, and the first id that returns null is the one reported.
      // If several children are absent, only the earliest in this sequence appears in the message.
      id = R.id.activity_driving_barier;
      // findChildViewById is generic, so the result is cast to the declared type at this
      // assignment. A view of another class under this id throws ClassCastException here instead
      // of returning null.
      Barrier activityDrivingBarier = ViewBindings.findChildViewById(rootView, id);
      if (activityDrivingBarier == null) {
        break missingId;
      }

      id = R.id.activity_driving_barier2;
      Barrier activityDrivingBarier2 = ViewBindings.findChildViewById(rootView, id);
      if (activityDrivingBarier2 == null) {
        break missingId;
      }

      id = R.id.activity_driving_barier3;
      Barrier activityDrivingBarier3 = ViewBindings.findChildViewById(rootView, id);
      if (activityDrivingBarier3 == null) {
        break missingId;
      }

      // Worked case: if activity_driving_bonus is absent, the three barrier lookups succeed, this
      // one returns null, the break leaves id equal to R.id.activity_driving_bonus, and the
      // exception message ends with id/activity_driving_bonus.
      id = R.id.activity_driving_bonus;
      TextView activityDrivingBonus = ViewBindings.findChildViewById(rootView, id);
      if (activityDrivingBonus == null) {
        break missingId;
      }

      id = R.id.activity_driving_bottomMargin;
      View activityDrivingBottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (activityDrivingBottomMargin == null) {
        break missingId;
      }

      // Taken from the root by cast instead of being searched for. If the root is not a
      // NestedScrollView, the cast fails at this step, after the five lookups above have already
      // succeeded.
      NestedScrollView activityDrivingBottomSheet = (NestedScrollView) rootView;

      // The steps below follow the same pattern: set id, look up, break on null.
      id = R.id.activity_driving_bsTopPanel;
      ConstraintLayout activityDrivingBsTopPanel = ViewBindings.findChildViewById(rootView, id);
      if (activityDrivingBsTopPanel == null) {
        break missingId;
      }

      id = R.id.activity_driving_container;
      LinearLayout activityDrivingContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityDrivingContainer == null) {
        break missingId;
      }

      id = R.id.activity_driving_endGuide;
      Guideline activityDrivingEndGuide = ViewBindings.findChildViewById(rootView, id);
      if (activityDrivingEndGuide == null) {
        break missingId;
      }

      id = R.id.activity_driving_endGuide2;
      Guideline activityDrivingEndGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (activityDrivingEndGuide2 == null) {
        break missingId;
      }

      id = R.id.activity_driving_endGuide3;
      Guideline activityDrivingEndGuide3 = ViewBindings.findChildViewById(rootView, id);
      if (activityDrivingEndGuide3 == null) {
        break missingId;
      }

      id = R.id.activity_driving_endGuide4;
      Guideline activityDrivingEndGuide4 = ViewBindings.findChildViewById(rootView, id);
      if (activityDrivingEndGuide4 == null) {
        break missingId;
      }

      id = R.id.activity_driving_helper1;
      View activityDrivingHelper1 = ViewBindings.findChildViewById(rootView, id);
      if (activityDrivingHelper1 == null) {
        break missingId;
      }

      id = R.id.activity_driving_helperView;
      View activityDrivingHelperView = ViewBindings.findChildViewById(rootView, id);
      if (activityDrivingHelperView == null) {
        break missingId;
      }

      id = R.id.activity_driving_icons;
      FlexboxLayout activityDrivingIcons = ViewBindings.findChildViewById(rootView, id);
      if (activityDrivingIcons == null) {
        break missingId;
      }

      id = R.id.activity_driving_info;
      FlexboxLayout activityDrivingInfo = ViewBindings.findChildViewById(rootView, id);
      if (activityDrivingInfo == null) {
        break missingId;
      }

      id = R.id.activity_driving_ivBlueDot;
      ImageView activityDrivingIvBlueDot = ViewBindings.findChildViewById(rootView, id);
      if (activityDrivingIvBlueDot == null) {
        break missingId;
      }

      id = R.id.activity_driving_ivIcon;
      ImageView activityDrivingIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (activityDrivingIvIcon == null) {
        break missingId;
      }

      id = R.id.activity_driving_ivPaymentIcon;
      ImageView activityDrivingIvPaymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (activityDrivingIvPaymentIcon == null) {
        break missingId;
      }

      id = R.id.activity_driving_ivPaymentNext;
      ImageView activityDrivingIvPaymentNext = ViewBindings.findChildViewById(rootView, id);
      if (activityDrivingIvPaymentNext == null) {
        break missingId;
      }

      id = R.id.activity_driving_ivSeparator;
      View activityDrivingIvSeparator = ViewBindings.findChildViewById(rootView, id);
      if (activityDrivingIvSeparator == null) {
        break missingId;
      }

      id = R.id.activity_driving_ivSwipePanel;
      ImageView activityDrivingIvSwipePanel = ViewBindings.findChildViewById(rootView, id);
      if (activityDrivingIvSwipePanel == null) {
        break missingId;
      }

      id = R.id.activity_driving_ivYellowDot;
      ImageView activityDrivingIvYellowDot = ViewBindings.findChildViewById(rootView, id);
      if (activityDrivingIvYellowDot == null) {
        break missingId;
      }

      // Typed as ShapeableImageView from the material library, which also makes it an ImageView
      // for any code that needs one.
      id = R.id.activity_driving_minBackground;
      ShapeableImageView activityDrivingMinBackground = ViewBindings.findChildViewById(rootView, id);
      if (activityDrivingMinBackground == null) {
        break missingId;
      }

      id = R.id.activity_driving_paymentLoader;
      Loader activityDrivingPaymentLoader = ViewBindings.findChildViewById(rootView, id);
      if (activityDrivingPaymentLoader == null) {
        break missingId;
      }

      id = R.id.activity_driving_separator2;
      View activityDrivingSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (activityDrivingSeparator2 == null) {
        break missingId;
      }

      id = R.id.activity_driving_separator3;
      View activityDrivingSeparator3 = ViewBindings.findChildViewById(rootView, id);
      if (activityDrivingSeparator3 == null) {
        break missingId;
      }

      id = R.id.activity_driving_separator4;
      View activityDrivingSeparator4 = ViewBindings.findChildViewById(rootView, id);
      if (activityDrivingSeparator4 == null) {
        break missingId;
      }

      id = R.id.activity_driving_startGuide;
      Guideline activityDrivingStartGuide = ViewBindings.findChildViewById(rootView, id);
      if (activityDrivingStartGuide == null) {
        break missingId;
      }

      id = R.id.activity_driving_startGuide2;
      Guideline activityDrivingStartGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (activityDrivingStartGuide2 == null) {
        break missingId;
      }

      id = R.id.activity_driving_timeLoader;
      Loader activityDrivingTimeLoader = ViewBindings.findChildViewById(rootView, id);
      if (activityDrivingTimeLoader == null) {
        break missingId;
      }

      id = R.id.activity_driving_topGuide;
      View activityDrivingTopGuide = ViewBindings.findChildViewById(rootView, id);
      if (activityDrivingTopGuide == null) {
        break missingId;
      }

      id = R.id.activity_driving_tvCall;
      IconView activityDrivingTvCall = ViewBindings.findChildViewById(rootView, id);
      if (activityDrivingTvCall == null) {
        break missingId;
      }

      id = R.id.activity_driving_tvCancel;
      ButtonRb activityDrivingTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (activityDrivingTvCancel == null) {
        break missingId;
      }

      id = R.id.activity_driving_tvChat;
      IconView activityDrivingTvChat = ViewBindings.findChildViewById(rootView, id);
      if (activityDrivingTvChat == null) {
        break missingId;
      }

      id = R.id.activity_driving_tvColor;
      TextView activityDrivingTvColor = ViewBindings.findChildViewById(rootView, id);
      if (activityDrivingTvColor == null) {
        break missingId;
      }

      id = R.id.activity_driving_tvDesc;
      TextView activityDrivingTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (activityDrivingTvDesc == null) {
        break missingId;
      }

      id = R.id.activity_driving_tvDescLoader;
      Loader activityDrivingTvDescLoader = ViewBindings.findChildViewById(rootView, id);
      if (activityDrivingTvDescLoader == null) {
        break missingId;
      }

      id = R.id.activity_driving_tvEndAddress;
      TextView activityDrivingTvEndAddress = ViewBindings.findChildViewById(rootView, id);
      if (activityDrivingTvEndAddress == null) {
        break missingId;
      }

      id = R.id.activity_driving_tvFoundationInfo;
      TextView activityDrivingTvFoundationInfo = ViewBindings.findChildViewById(rootView, id);
      if (activityDrivingTvFoundationInfo == null) {
        break missingId;
      }

      id = R.id.activity_driving_tvMin;
      TextView activityDrivingTvMin = ViewBindings.findChildViewById(rootView, id);
      if (activityDrivingTvMin == null) {
        break missingId;
      }

      id = R.id.activity_driving_tvModel;
      TextView activityDrivingTvModel = ViewBindings.findChildViewById(rootView, id);
      if (activityDrivingTvModel == null) {
        break missingId;
      }

      id = R.id.activity_driving_tvName;
      TextView activityDrivingTvName = ViewBindings.findChildViewById(rootView, id);
      if (activityDrivingTvName == null) {
        break missingId;
      }

      id = R.id.activity_driving_tvNumber;
      TextView activityDrivingTvNumber = ViewBindings.findChildViewById(rootView, id);
      if (activityDrivingTvNumber == null) {
        break missingId;
      }

      id = R.id.activity_driving_tvPaymentName;
      TextView activityDrivingTvPaymentName = ViewBindings.findChildViewById(rootView, id);
      if (activityDrivingTvPaymentName == null) {
        break missingId;
      }

      id = R.id.activity_driving_tvStartAddress;
      TextView activityDrivingTvStartAddress = ViewBindings.findChildViewById(rootView, id);
      if (activityDrivingTvStartAddress == null) {
        break missingId;
      }

      id = R.id.activity_driving_tvState;
      TextView activityDrivingTvState = ViewBindings.findChildViewById(rootView, id);
      if (activityDrivingTvState == null) {
        break missingId;
      }

      id = R.id.activity_driving_tvTime;
      TextView activityDrivingTvTime = ViewBindings.findChildViewById(rootView, id);
      if (activityDrivingTvTime == null) {
        break missingId;
      }

      id = R.id.activity_driving_vGrayLine1;
      View activityDrivingVGrayLine1 = ViewBindings.findChildViewById(rootView, id);
      if (activityDrivingVGrayLine1 == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all forty-nine lookups found a view of the
      // declared type.
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // The root is cast again for the constructor; it is the same object already held in
      // activityDrivingBottomSheet.
      return new ViewDrivingDetailsBinding((NestedScrollView) rootView, activityDrivingBarier,
          activityDrivingBarier2, activityDrivingBarier3, activityDrivingBonus,
          activityDrivingBottomMargin, activityDrivingBottomSheet, activityDrivingBsTopPanel,
          activityDrivingContainer, activityDrivingEndGuide, activityDrivingEndGuide2,
          activityDrivingEndGuide3, activityDrivingEndGuide4, activityDrivingHelper1,
          activityDrivingHelperView, activityDrivingIcons, activityDrivingInfo,
          activityDrivingIvBlueDot, activityDrivingIvIcon, activityDrivingIvPaymentIcon,
          activityDrivingIvPaymentNext, activityDrivingIvSeparator, activityDrivingIvSwipePanel,
          activityDrivingIvYellowDot, activityDrivingMinBackground, activityDrivingPaymentLoader,
          activityDrivingSeparator2, activityDrivingSeparator3, activityDrivingSeparator4,
          activityDrivingStartGuide, activityDrivingStartGuide2, activityDrivingTimeLoader,
          activityDrivingTopGuide, activityDrivingTvCall, activityDrivingTvCancel,
          activityDrivingTvChat, activityDrivingTvColor, activityDrivingTvDesc,
          activityDrivingTvDescLoader, activityDrivingTvEndAddress, activityDrivingTvFoundationInfo,
          activityDrivingTvMin, activityDrivingTvModel, activityDrivingTvName, activityDrivingTvNumber,
          activityDrivingTvPaymentName, activityDrivingTvStartAddress, activityDrivingTvState,
          activityDrivingTvTime, activityDrivingVGrayLine1, imageView2);
    }
    // Reached only through a break. getResourceName gives the id in package:type/entry form, so
    // the message names the layout id and not a raw integer; an id unknown to these resources
    // makes this call throw NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a child this binding requires. No partly built binding is
    // returned, so callers either get every field filled or no instance at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
