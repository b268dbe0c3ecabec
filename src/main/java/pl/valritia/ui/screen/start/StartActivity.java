/*
 * Concrete start screen that connects the shared start-screen base to its generated view binding
 * and adds Google sign-in. The base class reaches the submit, voucher, email, policy, loader and
 * Facebook views through the getters here. A Google button click goes to the presenter, which
 * calls back into loginWithGoogle with the listener that receives the token.
 */
package pl.valritia.ui.screen.start;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption;

import pl.valritia.R;
import pl.valritia.data.AuthTokenListener;
import pl.valritia.databinding.ActivityStartBinding;
import pl.valritia.dependency.AppComponent;
import pl.valritia.mangers.AuthTokenManager;
import pl.valritia.ui.router.Router;

public class StartActivity extends BaseStartActivity<StartPresenter, ActivityStartBinding> {
    private AuthTokenManager authTokenManager;

    @Override
    protected ActivityStartBinding getViewBinding() {
        return ActivityStartBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created after super.onCreate, so it already exists when a Google click reaches
        // loginWithGoogle.
        authTokenManager = new AuthTokenManager(this);
    }

    @Override
    protected void bindView() {
        super.bindView();
        // Calling super first keeps the base wiring in place; only the Google handler is added
        // here.
        binding.activityStartBtnGoogle
                .setOnClickListener(v -> presenter.onGoogleClicked());
    }

    @Override
    protected StartPresenter providePresenter(Router router, AppComponent appComponent) {
        return new StartPresenter(this, router, appComponent);
    }

    @Override
    protected View getSumbit() {
        return binding.activityStartBtnSubmit;
    }

    @Override
    protected TextView getVoucher() {
        return binding.activityStartVoucher;
    }

    @Override
    protected AppCompatEditText getEmail() {
        return binding.activityStartFiEmail;
    }

    @Override
    protected TextView getPolicy() {
        return binding.activityStartTvPolicy;
    }

    @Override
    protected View getLoader() {
        return binding.loader.getRoot();
    }

    @Override
    protected View getFacebookButton() {
        return binding.activityStartBtnFacebook;
    }

    @Override
    public void loginWithGoogle(AuthTokenListener onGoogleClickedListener) {
        // The option is built from the server client id string resource, and the token manager
        // then reports success or failure to the given listener.
        GetSignInWithGoogleOption signInWithGoogleOption = new GetSignInWithGoogleOption.Builder(getString(R.string.auth_google_server_client_id))
                .build();
        authTokenManager.loginWithGoogle(this, signInWithGoogleOption, onGoogleClickedListener);
    }
}
