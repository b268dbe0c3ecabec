/*
 * Shows the BLIK payment screen and passes each user action to BlikPaymentPresenter, which decides
 * what to show and when to close. The views are taken from the binding in bindView, which runs
 * from setContentView. onCreate then sets up the alias list, hands the MpqData extra to the
 * presenter, and attaches the button and text listeners. The presenter calls back through
 * BlikPaymentUi to switch between code entry and the alias list, rewrite the typed code and hide
 * the keyboard.
 */
package pl.valritia.ui.screen.blik;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pl.valritia.data.BlikAliases;
import pl.valritia.data.MpqData;
import pl.valritia.databinding.ActivityBlikPaymentBinding;
import pl.valritia.dependency.AppComponent;
import pl.valritia.ui.adapters.blik.BlikAliasesAdapter;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BaseActivity;
import pl.valritia.ui.views.headerback.NewBackHeaderView;
import pl.valritia.utils.KeyboardUtils;

public class BlikPaymentActivity extends BaseActivity<BlikPaymentPresenter, ActivityBlikPaymentBinding>
        implements BlikPaymentUi {

    private NewBackHeaderView backHeader;
    private EditText blikCodeEditText;
    private RecyclerView blikAlisesRecyclerView;
    private Button blikSendButton;
    private TextView blikTitleTextView;
    private BlikAliasesAdapter aliasesAdapter;
    /**
     * Passes only the clicked alias's id to the presenter, which closes the screen with it at
     * once.
     */
    private final BlikAliasesAdapter.OnBlikAliasesClickedListener aliasesClickedListener = aliases -> presenter
            .onBlikAliasClicked(aliases.getId());

    @Override
    protected BlikPaymentPresenter providePresenter(Router router, AppComponent component) {
        return new BlikPaymentPresenter(this, router, component);
    }

    @Override
    protected ActivityBlikPaymentBinding getViewBinding() {
        return ActivityBlikPaymentBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter must exist before onNewData runs, because the presenter may push the alias
        // list into it straight away through setBlikAliases.
        setBlikAlisesRecyclerView();
        // The extra may be absent; the presenter treats null data as a code-entry screen.
        MpqData mpqData = (MpqData) getIntent().getSerializableExtra("arg_mpq_data_object");
        presenter.onNewData(mpqData);
        setSendButtonListener();
        setBlikCodeListener();
        backHeader.requestFocus();
    }

    @Override
    public void setContentView(View rootView) {
        super.setContentView(rootView);
        // The view fields are assigned here, so every method that touches them depends on
        // setContentView having run first.
        bindView();
    }

    @Override
    public void setBlikCodeEditTextVisibility(int visible) {
        blikCodeEditText.setVisibility(visible);
    }

    private void setBlikAlisesRecyclerView() {
        aliasesAdapter = new BlikAliasesAdapter(aliasesClickedListener);
        blikAlisesRecyclerView.setAdapter(aliasesAdapter);
        aliasesAdapter.notifyDataSetChanged();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        blikAlisesRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void hideKeyboard() {
        KeyboardUtils.hideKeyboard(this);
    }

    @Override
    public void setCode(String code) {
        blikCodeEditText.setText(code);
    }

    @Override
    public void setSelectionOnEnd() {
        blikCodeEditText.setSelection(blikCodeEditText.getText().length());
    }

    @Override
    public void setBlikTitleTextView(int resId) {
        blikTitleTextView.setText(resId);
    }

    @Override
    public void setBlikAliases(List<BlikAliases> aliases) {
        aliasesAdapter.setBlikAliasesList(aliases);
    }

    @Override
    public void setBlikAlisesRecyclerViewVisibility(int visible) {
        blikAlisesRecyclerView.setVisibility(visible);
    }

    private void setSendButtonListener() {
        // The field text goes to the presenter unchanged, and the presenter rejects an empty code
        // unless an alias was chosen.
        blikSendButton.setOnClickListener(v -> presenter.onSendButtonClicked(blikCodeEditText.getText().toString()));
    }

    private void setBlikCodeListener() {
        blikCodeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field text rather than the changed span; start and before let
                // the presenter tell forward typing apart from replacing text.
                presenter.onTextChanged(blikCodeEditText.getText().toString(), start, before);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after each edit, including those made by the presenter's own setCode calls,
                // so it also sees the reformatted text.
                presenter.afterTextChanged(blikCodeEditText.getText().toString());
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The default back handling is not called, so back closes the screen only when the
        // presenter accepts the code or an alias; otherwise a toast is shown and the screen stays.
        presenter.onBackClicked(blikCodeEditText.getText().toString());
    }

    private void bindView() {
        backHeader = binding.fragBlikPaymentHeader;
        blikCodeEditText = binding.blikCodeEditText;
        blikAlisesRecyclerView = binding.blikAlisesRecyclerView;
        blikSendButton = binding.blikSendButton;
        blikTitleTextView = binding.blikTitleTextView;
    }
}
