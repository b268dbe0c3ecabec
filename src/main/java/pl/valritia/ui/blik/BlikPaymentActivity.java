/*
 * An Android screen for paying with a BLIK code or a saved BLIK alias, acting as the passive view
 * for BlikPaymentPresenter. onCreate reads an MpqData from the intent and hands it to the
 * presenter. From then on it forwards every text change, send click, alias click and back press to
 * the presenter. The presenter calls back through the BlikPaymentUi methods to show, hide and
 * rewrite the widgets. The alias adapter must exist before the presenter gets data, because
 * setBlikAliases writes straight into it.
 */
package pl.valritia.ui.blik;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.List;

import pl.valritia.R;
import pl.valritia.adapters.BlikAliasesAdapter;
import pl.valritia.data.BlikAliases;
import pl.valritia.data.MpqData;
import pl.valritia.dependency.AppComponent;
import pl.valritia.ui.base.BaseActivity;
import pl.valritia.ui.router.Router;
import pl.valritia.utils.KeyboardUtils;
import pl.valritia.views.headerback.NewBackHeaderView;

public class BlikPaymentActivity extends BaseActivity<BlikPaymentPresenter> implements BlikPaymentUi {
    @BindView(R.id.fragBlikPaymentHeader)
    NewBackHeaderView backHeader;
    @BindView(R.id.blikCodeEditText)
    EditText blikCodeEditText;
    @BindView(R.id.blikAlisesRecyclerView)
    RecyclerView blikAlisesRecyclerView;
    @BindView(R.id.blikSendButton)
    Button blikSendButton;
    @BindView(R.id.blikTitleTextView)
    TextView blikTitleTextView;
    private BlikAliasesAdapter aliasesAdapter;

    /**
     * Passes only the clicked alias's id to the presenter, which records it, switches to alias
     * mode and closes the screen with that id.
     */
    private final BlikAliasesAdapter.OnBlikAliasesClickedListener aliasesClickedListener = blikAliases -> presenter.onBlikAliasClicked(blikAliases.getId());

    @Override
    protected BlikPaymentPresenter providePresenter(Router router, AppComponent appComponent) {
        return new BlikPaymentPresenter(this, router, appComponent);
    }

    @Override
    protected int provideLayoutRes() {
        return R.layout.activity_blik_payment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onNewData because the presenter may call setBlikAliases at once, and that
        // method needs aliasesAdapter to be set.
        setBlikAlisesRecyclerView();
        // The extra may be absent, which gives null; the presenter then falls back to the code
        // entry mode.
        MpqData mpqData = (MpqData) (getIntent().getSerializableExtra("arg_mpq_data_object"));
        presenter.onNewData(mpqData);
        setSendButtonListener();
        setBlikCodeListener();
        // Starts with focus on the header instead of the code field.
        backHeader.requestFocus();
    }

    @Override
    public void setBlikCodeEditTextVisibility(int visibility) {
        blikCodeEditText.setVisibility(visibility);
    }

    private void setBlikAlisesRecyclerView() {
        aliasesAdapter = new BlikAliasesAdapter(aliasesClickedListener);
        blikAlisesRecyclerView.setAdapter(aliasesAdapter);
        aliasesAdapter.notifyDataSetChanged();
        LinearLayoutManager llm = new LinearLayoutManager(this);
        blikAlisesRecyclerView.setLayoutManager(llm);
    }

    @Override
    public void hideKeyboard() {
        KeyboardUtils.hideKeyboard(this);
    }

    @Override
    public void setCode(String combineCode) {
        blikCodeEditText.setText(combineCode);
    }

    @Override
    public void setSelectionOnEnd() {
        // Moves the cursor past the last character after setText has replaced the text, so typing
        // continues after the inserted space.
        blikCodeEditText.setSelection(blikCodeEditText.getText().length());
    }

    @Override
    public void setBlikTitleTextView(int resource) {
        blikTitleTextView.setText(resource);
    }

    @Override
    public void setBlikAliases(List<BlikAliases> blikAliasesList) {
        aliasesAdapter.setBlikAliasesList(blikAliasesList);
    }

    @Override
    public void setBlikAlisesRecyclerViewVisibility(int visibility) {
        blikAlisesRecyclerView.setVisibility(visibility);
    }

    private void setSendButtonListener() {
        blikSendButton.setOnClickListener(view -> presenter.onSendButtonClicked(blikCodeEditText.getText().toString()));
    }

    private void setBlikCodeListener() {
        blikCodeEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Passes the whole current text rather than the changed slice; start and before
                // let the presenter tell an insertion at the end (start > before) from a
                // replacement.
                presenter.onTextChanged(blikCodeEditText.getText().toString(), start, before);
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit ends here, including edits made by the presenter's own setCode calls,
                // so a six-character entry comes back here reformatted as seven characters.
                presenter.afterTextChanged(blikCodeEditText.getText().toString());
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The system back key does not simply finish the screen: it submits the current text, so
        // in code mode an invalid code shows the error toast instead of leaving.
        presenter.onBackClicked(blikCodeEditText.getText().toString());
    }
}
