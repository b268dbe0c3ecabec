/*
 * Screen where the user names, saves or deletes one saved address of a given type. onCreate binds
 * the views, reads the MyLocation and AddressType extras and passes them to the presenter. The
 * presenter then fills the screen through the AddressAddEditStep1Ui setters. Each user action is
 * forwarded to the presenter: typing the name, tapping the address, delete and submit. An address
 * picked on the next screen comes back through onActivityResult. bindView must run before
 * presenter.onData, because the setters that onData triggers write to the fields bindView assigns.
 */
package pl.valritia.ui.screen.address_add_edit.step1;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import pl.valritia.data.MyLocation;
import pl.valritia.data.UserLocation;
import pl.valritia.databinding.ActivityAddressAddEditStep1Binding;
import pl.valritia.dbRoom.AddressType;
import pl.valritia.dependency.AppComponent;
import pl.valritia.ui.router.RequestCodes;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BaseActivity;

public class AddressAddEditStep1Activity extends BaseActivity<AddressAddEditStep1Presenter, ActivityAddressAddEditStep1Binding> implements AddressAddEditStep1Ui {

    private TextView tvTitle;
    private EditText etName;
    private EditText etAddress;
    private View ivDelete;
    private View progress;
    private View submit;
    private TextInputLayout textInputLayoutName;

    @Override
    protected AddressAddEditStep1Presenter providePresenter(Router router, AppComponent component) {
        return new AddressAddEditStep1Presenter(this, router, component);
    }

    @Override
    protected ActivityAddressAddEditStep1Binding getViewBinding() {
        return ActivityAddressAddEditStep1Binding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindView();
        setWhiteToolBar();
        // The extra is absent (null) when a new address is being added; the presenter then creates
        // a fresh MyLocation of the given type.
        MyLocation myLocation = (MyLocation) getIntent().getSerializableExtra("arg_my_address");
        AddressType addressType = (AddressType) getIntent().getSerializableExtra("arg_address_type");
        // Runs after bindView, so the title, name, address and button setters called from onData
        // already have their views.
        presenter.onData(myLocation,addressType);

    }

    private void onAddressClicked() {
        presenter.onAddressClicked();
    }

    private void onBackClicked() {
        onBackPressed();
    }

    private void onDeleteClicked() {
        presenter.onAddressDelete();
    }

    private void onSubmitClicked() {
        // Sends the field's current text; the length check and the error message are handled by
        // the presenter.
        presenter.onSubmitCLicked(etName.getText().toString());
    }

    @Override
    public void setTitleLabel(int labelRes) {
        tvTitle.setText(labelRes);
    }

    @Override
    public void setName(String name) {
        etName.setText(name);
    }

    @Override
    public void setName(int nameRes) {
        // Resource-id overload, used by the presenter for the fixed home and work names.
        etName.setText(nameRes);
    }

    @Override
    public void setNameEnabled(boolean enabled) {
        etName.setEnabled(enabled);
    }

    @Override
    public void hideCleanButton() {
        // Hides the name field's end icon; the presenter calls this together with disabling the
        // field for home and work addresses.
        textInputLayoutName.setEndIconVisible(false);
    }

    @Override
    public void setAddress(String address) {
        etAddress.setText(address);
    }

    @Override
    public void setButtonEnabled(boolean enabled) {
        submit.setEnabled(enabled);
    }

    @Override
    public void setNameError(int resMessage) {
        // The error is set on the TextInputLayout, so the resource id is resolved to a string
        // first.
        textInputLayoutName.setError(getString(resMessage));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // REQUEST_ADD_EDIT_ADDRESS: request code of the address picker screen
        if (RequestCodes.REQUEST_ADD_EDIT_ADDRESS == requestCode && resultCode == RESULT_OK) {
            // The picked address arrives as a UserLocation under "arg_location"; the presenter
            // also handles a null value.
            UserLocation userLocation = (UserLocation) data.getSerializableExtra("arg_location");
            presenter.onAddressSelected(userLocation);
        }
    }

    @Override
    public void setRemoveVisibility(int visibility) {
        ivDelete.setVisibility(visibility);
    }

    @Override
    public void showProgress() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progress.setVisibility(View.GONE);
    }

    private void bindView() {
        tvTitle = binding.addeditLocationsTvTitle;
        etName = binding.addeditLocationsEtName;
        textInputLayoutName = binding.addeditLocationsTilName;
        etAddress = binding.addeditLocationsEtAddress;
        submit = binding.addeditLocationsSubmit;
        ivDelete = binding.addeditLocationsIvDelete;
        // The progress indicator is an included layout, so its root view is the one shown and
        // hidden.
        progress = binding.addeditLocationsProgress.getRoot();
        // The watcher is attached before presenter.onData runs, so the setText calls made from
        // onData also reach presenter.onTextChanged and update the presenter's copy of the name.
        etName.addTextChangedListener(changeListener);

        View clickableAddress = this.binding.addeditLocationsAddressClickable;
        View iv_back = this.binding.addeditLocationsIvBack;
        // This is the same view as ivDelete; it is fetched again only to attach the click
        // listener.
        View iv_delete = this.binding.addeditLocationsIvDelete;
        View fl_submit = this.binding.addeditLocationsSubmit;


        clickableAddress.setOnClickListener(v -> onAddressClicked());
        iv_back.setOnClickListener(v -> onBackClicked());
        iv_delete.setOnClickListener(v -> onDeleteClicked());
        fl_submit.setOnClickListener(v -> onSubmitClicked());
    }

    /**
     * A field initializer, so it exists before onCreate calls bindView and registers it.
     */
    private TextWatcher changeListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String name = s.toString();
            presenter.onTextChanged(name);
        }
    };
}
