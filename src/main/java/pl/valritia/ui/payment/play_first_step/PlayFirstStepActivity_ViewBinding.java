/*
 * Binds the first-step activity's header, phone field and send button, plus two strings, onto its
 * package-visible fields, and clears the views again on unbind. The view lookups must succeed, so
 * a layout without one of these ids fails at bind time rather than later with a null field.
 */
package pl.valritia.ui.payment.play_first_step;

import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.valritia.R;
import pl.valritia.views.CustomButton;
import pl.valritia.views.ValidateableEditTextWithIcon;
import pl.valritia.views.headerback.NewBackHeaderView;

public class PlayFirstStepActivity_ViewBinding implements Unbinder {
    private PlayFirstStepActivity target;

    public PlayFirstStepActivity_ViewBinding(PlayFirstStepActivity target) {
        // With no explicit root, it searches the whole window through the decor view, so the
        // layout must already be set on the activity.
        this(target, target.getWindow().getDecorView());
    }

    public PlayFirstStepActivity_ViewBinding(PlayFirstStepActivity target, View source) {
        this.target = target;

        target.mBackHeader = Utils.findRequiredViewAsType(source, R.id.fragPlayWifiFirstHeader, "field 'mBackHeader'", NewBackHeaderView.class);
        target.fragPlayWifiPhoneEt = Utils.findRequiredViewAsType(source, R.id.fragPlayWifiPhoneEt, "field 'fragPlayWifiPhoneEt'", ValidateableEditTextWithIcon.class);
        target.fragPlaySendPinBt = Utils.findRequiredViewAsType(source, R.id.fragPlayWifiSendPinBt, "field 'fragPlaySendPinBt'", CustomButton.class);

        // The strings are read once here, so later locale or resource changes do not update these
        // fields.
        Resources res = source.getContext().getResources();
        target.accessabilityHeader = res.getString(R.string.accessability_fragment_play_header);
        target.emptyValidatorMsg = res.getString(R.string.validate_empty_field);
    }

    @Override
    public void unbind() {
        PlayFirstStepActivity target = this.target;
        // A second unbind throws. Only the view fields are cleared; the two strings stay set on
        // the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackHeader = null;
        target.fragPlayWifiPhoneEt = null;
        target.fragPlaySendPinBt = null;
    }
}
