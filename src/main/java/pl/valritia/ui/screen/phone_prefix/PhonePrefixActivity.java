/*
 * Country phone prefix picker. The presenter asks initPrefixes to build one item per region that
 * libphonenumber supports, with a Polish country name, the dialling code and a flag, and the list
 * comes back through a listener. The activity then shows the lists the presenter arranges and
 * forwards search text and item taps to it. It also switches the list, empty-state and progress
 * views when the presenter asks. Back, from the system or the on-screen back view, goes through
 * the presenter, which returns the selected prefix or simply closes.
 */
package pl.valritia.ui.screen.phone_prefix;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.annimon.stream.Stream;
import com.murgupluoglu.flagkit.FlagKit;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

import java.util.List;
import java.util.Locale;

import pl.valritia.R;
import pl.valritia.data.PrefixItem;
import pl.valritia.databinding.ActivityPhonePrefixBinding;
import pl.valritia.dependency.AppComponent;
import pl.valritia.ui.adapters.prefix.PrefixAdapter;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BaseActivity;
import pl.valritia.ui.views.CustomToast;
import pl.valritia.utils.TextUtils;

public class PhonePrefixActivity extends BaseActivity<PhonePrefixPresenter, ActivityPhonePrefixBinding> implements PhonePrefixUi {

    private PrefixAdapter prefixAdapter;

    @Override
    protected PhonePrefixPresenter providePresenter(Router router, AppComponent appComponent) {
        return new PhonePrefixPresenter(this, router, appComponent);
    }

    @Override
    protected ActivityPhonePrefixBinding getViewBinding() {
        return ActivityPhonePrefixBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter must exist before bindView, because bindView attaches it to the
        // RecyclerView.
        prefixAdapter = new PrefixAdapter(item -> presenter.onPrefixSelected(item));
        bindView();
        // The extra holds the region code of the current prefix. Null means nothing is
        // preselected.
        presenter.onNewData(getIntent().getStringExtra("arg_prefix_data"));
    }

    @Override
    public void initPrefixes(String language, PhonePrefixPresenter.PrefixesListener prefixesListener) {
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.createInstance(this);
        // The listener is called synchronously with the full list. On the presenter side it is a
        // Single emitter, so this call completes that Single.
        prefixesListener.onPrefixesInitialized(Stream.of(phoneUtil.getSupportedRegions())
                .map(s -> {
                    int code = phoneUtil.getCountryCodeForRegion(s);
                    String label = new Locale("pl", s).getDisplayCountry(new Locale("pl")) + " (+" + code + ")";
                    Drawable flagDrawable = FlagKit.INSTANCE.getDrawable(getBaseContext(), s);
                    return new PrefixItem.Builder(code)
                            .label(label)
                            .code(s)
                            .flag(flagDrawable)
                            .build();
                })
                .toList());
    }

    private void bindView() {
        binding.activityPhonePrefixRvItems.setAdapter(prefixAdapter);
        binding.activityPhonePrefixTvBack.setOnClickListener(view -> onBackPressed());
        binding.activityPhonePrefixRvItems.setLayoutManager(new LinearLayoutManager(this));
        binding.activityPhonePrefixFiSearch.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit reruns the presenter search. Clearing the field matches every
                // labelled item, which restores the full list.
                presenter.onSearchTyped(s.toString());
            }
        });
    }

    @Override
    public void setPrefixes(List<PrefixItem> items, PrefixItem selected) {
        prefixAdapter.setDataSet(items, selected);
    }

    @Override
    public void onBackPressed() {
        presenter.onBackClicked();
    }

    @Override
    public void showBlockedInfo() {
        // Builds a two-line message whose first line is bold. It is shown as an alert toast
        // through toastManager with 8L, anchored to the back view.
        Spanned spannedTitle = TextUtils.boldFragment(
                String.format("%s\n%s",
                        getString(R.string.activity_phone_prefix_blocked1),
                        getString(R.string.activity_phone_prefix_blocked2)),
                getString(R.string.activity_phone_prefix_blocked1)
        );
        CustomToast customToast = new CustomToast.Builder(this)
                .text(spannedTitle)
                .type(CustomToast.Type.ALERT)
                .build();
        toastManager.show(customToast, 8L, binding.activityPhonePrefixTvBack);
    }

    @Override
    public void setSelected(PrefixItem item) {
        prefixAdapter.setSelected(item);
    }

    @Override
    public void setCountriesVisibility(int visibility) {
        binding.activityPhonePrefixRvItems.setVisibility(visibility);
    }

    @Override
    public void setEmptyResultVisibility(int visibility) {
        // The empty state is an image and a text view that are switched together.
        binding.activityPhonePrefixIvEmpty.setVisibility(visibility);
        binding.activityPhonePrefixTvEmpty.setVisibility(visibility);
    }

    @Override
    public void setProgressVisibility(int visibility) {
        binding.activityPhonePrefixProgress.setVisibility(visibility);
    }

}
