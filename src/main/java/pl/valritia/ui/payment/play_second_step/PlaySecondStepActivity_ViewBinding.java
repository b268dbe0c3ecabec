/*
 * Binds the second-step activity's header, checkbox, info text, finish button, PIN field and terms
 * text, along with its colours and strings, and routes finish-button clicks to onSubmitClicked.
 * unbind clears the views and removes that click listener, using the button reference kept in
 * view7f0a03c0.
 */
package pl.valritia.ui.payment.play_second_step;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.valritia.R;
import pl.valritia.views.CustomButton;
import pl.valritia.views.ValidateableEditTextWithIcon;
import pl.valritia.views.headerback.NewBackHeaderView;

public class PlaySecondStepActivity_ViewBinding implements Unbinder {
    private PlaySecondStepActivity target;

    private View view7f0a03c0;

    public PlaySecondStepActivity_ViewBinding(PlaySecondStepActivity target) {
        // With no explicit root, it searches the activity window's decor view, so the content
        // layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public PlaySecondStepActivity_ViewBinding(final PlaySecondStepActivity target, View source) {
        this.target = target;

        target.mBackHeader = Utils.findRequiredViewAsType(source, R.id.fragPlayWifiSecondHeader, "field 'mBackHeader'", NewBackHeaderView.class);
        target.fragPlayNetworkTerm = Utils.findRequiredViewAsType(source, R.id.fragPlayWifiSecondTerm, "field 'fragPlayNetworkTerm'", CheckBox.class);
        target.fragPlayWifiSecondAdditionalInfo = Utils.findRequiredViewAsType(source, R.id.fragPlayWifiSecondAdditionalInfo, "field 'fragPlayWifiSecondAdditionalInfo'", TextView.class);
        View view;
        // The finish button is looked up once and used for both the field and the click handler;
        // the description names both, so an error for a missing view points at each.
        view = Utils.findRequiredView(source, R.id.fragPlayWifiSecondFinishBt, "field 'fragPlayNetworkFinishBt' and method 'onSubmitClicked'");
        target.fragPlayNetworkFinishBt = Utils.castView(view, R.id.fragPlayWifiSecondFinishBt, "field 'fragPlayNetworkFinishBt'", CustomButton.class);
        view7f0a03c0 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, which keeps a double tap from
        // submitting the PIN twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmitClicked();
            }
        });
        target.fragPlayEditPin = Utils.findRequiredViewAsType(source, R.id.fragPlayWifiSecondPinEt, "field 'fragPlayEditPin'", ValidateableEditTextWithIcon.class);
        target.terms = Utils.findRequiredViewAsType(source, R.id.fragPlayWifiSecondTerm_tvInfo, "field 'terms'", TextView.class);

        Context context = source.getContext();
        Resources res = context.getResources();

        // The colours are resolved as ints now, with ContextCompat and the view's context. In the
        // activity, setTermsColor resolves resource ids separately instead of using these fields.
        target.darkRed = ContextCompat.getColor(context, R.color.dark_red);
        target.black = ContextCompat.getColor(context, R.color.black);

        target.obligatoryInfo = res.getString(R.string.fragment_play_obligatory_info);
        target.termPartOne = res.getString(R.string.fragment_play_term);
        target.termPartTwo = res.getString(R.string.fragment_play_term_two);
        target.termPartThree = res.getString(R.string.fragment_play_term_three);
        target.mainInfo = res.getString(R.string.fragment_play_main_info);
        target.accessabilityHeader = res.getString(R.string.accessability_fragment_play_header_part_two);
        target.emptyValidatorMsg = res.getString(R.string.validate_empty_field);
    }

    @Override
    public void unbind() {
        PlaySecondStepActivity target = this.target;
        // A second unbind throws. The colour and string fields are not reset; only the views and
        // the listener are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackHeader = null;
        target.fragPlayNetworkTerm = null;
        target.fragPlayWifiSecondAdditionalInfo = null;
        target.fragPlayNetworkFinishBt = null;
        target.fragPlayEditPin = null;
        target.terms = null;

        // Removes the click handler so the button no longer refers to the activity through the
        // listener after unbinding.
        view7f0a03c0.setOnClickListener(null);
        view7f0a03c0 = null;
    }
}
