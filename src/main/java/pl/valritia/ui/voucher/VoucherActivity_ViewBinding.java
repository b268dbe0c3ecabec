/*
 * Butter Knife binding for VoucherActivity: the constructor finds the two input fields, the
 * agreement text, the header and the confirm button, each required and type-checked. It gives the
 * confirm button a debouncing click listener that calls onVerifyClicked and loads four strings
 * from resources. unbind nulls the view fields and the click listener but leaves the loaded
 * strings in place.
 */
package pl.valritia.ui.voucher;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.valritia.R;
import pl.valritia.views.CustomButton;
import pl.valritia.views.ValidateableEditTextWithIcon;
import pl.valritia.views.headerback.NewBackHeaderView;

public class VoucherActivity_ViewBinding implements Unbinder {
    private VoucherActivity target;

    private View view2131362455;

    /**
     * When no root is given, views are searched from the window's decor view.
     */
    public VoucherActivity_ViewBinding(VoucherActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VoucherActivity_ViewBinding(final VoucherActivity target, View source) {
        this.target = target;

        View view;
        target.numberEditText = Utils.findRequiredViewAsType(source, R.id.numberEditText, "field 'numberEditText'", ValidateableEditTextWithIcon.class);
        target.codeEditText = Utils.findRequiredViewAsType(source, R.id.codeEditText, "field 'codeEditText'", ValidateableEditTextWithIcon.class);
        target.agreementTextView = Utils.findRequiredViewAsType(source, R.id.agreementTextView, "field 'agreementTextView'", TextView.class);
        target.backHeader = Utils.findRequiredViewAsType(source, R.id.fragVoucherHeader, "field 'backHeader'", NewBackHeaderView.class);
        // The confirm button is found once and used both as the field and as the click target,
        // which is why the lookup and the cast are two steps.
        view = Utils.findRequiredView(source, R.id.confirmButton, "field 'confirmButton' and method 'onVerifyClicked'");
        target.confirmButton = Utils.castView(view, R.id.confirmButton, "field 'confirmButton'", CustomButton.class);
        view2131362455 = view;
        // The debouncing listener ignores rapid repeated clicks, so quick double taps do not start
        // a second verify request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVerifyClicked();
            }
        });
        // Strings are read from the source view's context, so they follow that context's locale
        // and configuration.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.voucherAgreement = res.getString(R.string.verify_voucher_agreement);
        target.voucherTerms = res.getString(R.string.verify_voucher_terms);
        target.emptyValidatorMsg = res.getString(R.string.validate_empty_field);
        target.phoneErrorMsg = res.getString(R.string.validate_phone_incorrect);
    }

    @Override
    public void unbind() {
        // A local copy lets the fields be cleared after this.target has been nulled.
        VoucherActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.numberEditText = null;
        target.codeEditText = null;
        target.agreementTextView = null;
        target.backHeader = null;
        target.confirmButton = null;

        view2131362455.setOnClickListener(null);
        view2131362455 = null;
    }
}
