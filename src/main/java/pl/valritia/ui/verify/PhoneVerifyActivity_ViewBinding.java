/*
 * Connects a PhoneVerifyActivity to its layout. The constructor looks up each required view under
 * the source view and casts it into the activity's fields. It also attaches debounced click
 * listeners that forward resend, confirm and back taps to the activity's methods. The three
 * clickable views are also kept in this binding's own fields so that unbind can detach their
 * listeners later. unbind nulls the activity's fields and those listeners, and a second call
 * throws.
 */
package pl.valritia.ui.verify;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.valritia.R;
import pl.valritia.views.Button;
import pl.valritia.views.PinElement;

public class PhoneVerifyActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null is how unbind tells that the bindings were
   * already released.
   */
  private PhoneVerifyActivity target;

  private View view2131296568;

  private View view2131296339;

  private View view2131296744;

  /**
   * Searches from the window's decor view, so the activity's content must already be in place, or
   * the required-view lookups below fail.
   */
  public PhoneVerifyActivity_ViewBinding(PhoneVerifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhoneVerifyActivity_ViewBinding(final PhoneVerifyActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method; Utils uses it in the exception
    // message when the view is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.activityPin_tvResend, "field 'fragVerifyResend' and method 'onResendClicked'");
    target.fragVerifyResend = Utils.castView(view, R.id.activityPin_tvResend, "field 'fragVerifyResend'", TextView.class);
    view2131296744 = view;
    // A debouncing listener drops taps that follow too quickly, so a double tap does not call
    // onResendClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResendClicked();
      }
    });
    target.mPinFirstDigitEditText = Utils.findRequiredViewAsType(source, R.id.activityPin_pe1, "field 'mPinFirstDigitEditText'", PinElement.class);
    target.mPinSecondDigitEditText = Utils.findRequiredViewAsType(source, R.id.activityPin_pe2, "field 'mPinSecondDigitEditText'", PinElement.class);
    target.mPinThirdDigitEditText = Utils.findRequiredViewAsType(source, R.id.activityPin_pe3, "field 'mPinThirdDigitEditText'", PinElement.class);
    target.mPinForthDigitEditText = Utils.findRequiredViewAsType(source, R.id.activityPin_pe4, "field 'mPinForthDigitEditText'", PinElement.class);
    target.mPinHiddenEditText = Utils.findRequiredViewAsType(source, R.id.activityPin_etHidden, "field 'mPinHiddenEditText'", EditText.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.activityPin_progress, "field 'progress'", ProgressBar.class);
    // rootLayout and tvError are bound as plain View, so no cast step is needed.
    target.rootLayout = Utils.findRequiredView(source, R.id.verify_rootLayout, "field 'rootLayout'");
    target.tvError = Utils.findRequiredView(source, R.id.activityPin_tvError, "field 'tvError'");
    view = Utils.findRequiredView(source, R.id.activityPin_btnSubmit, "field 'button' and method 'onConfirmClicked'");
    target.button = Utils.castView(view, R.id.activityPin_btnSubmit, "field 'button'", Button.class);
    view2131296339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClicked();
      }
    });
    target.bottomSpace = Utils.findRequiredView(source, R.id.activityPin_bottomSpace, "field 'bottomSpace'");
    target.loader = Utils.findRequiredView(source, R.id.activityPin_loader, "field 'loader'");
    // The back view is only wired to a method and has no activity field, so this binding's field
    // is its only stored reference.
    view = Utils.findRequiredView(source, R.id.activityPin_tvBack, "method 'onBackPressedClicked'");
    view2131296568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressedClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PhoneVerifyActivity target = this.target;
    // Repeated unbind is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragVerifyResend = null;
    target.mPinFirstDigitEditText = null;
    target.mPinSecondDigitEditText = null;
    target.mPinThirdDigitEditText = null;
    target.mPinForthDigitEditText = null;
    target.mPinHiddenEditText = null;
    target.progress = null;
    target.rootLayout = null;
    target.tvError = null;
    target.button = null;
    target.bottomSpace = null;
    target.loader = null;

    // The anonymous listeners capture the activity, so they are detached to stop the views from
    // holding a reference to it after unbind.
    view2131296744.setOnClickListener(null);
    view2131296744 = null;
    view2131296339.setOnClickListener(null);
    view2131296339 = null;
    view2131296568.setOnClickListener(null);
    view2131296568 = null;
  }
}
