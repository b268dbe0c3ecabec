package pl.valritia.mangers;

import android.app.Activity;
import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.credentials.Credential;
import androidx.credentials.CredentialManager;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CredentialOption;
import androidx.credentials.CustomCredential;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.GetCredentialException;

import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;

import pl.valritia.data.AuthTokenListener;

/**
 * Signs in with a Google account through Android's Credential Manager. The listener gets the
 * account's ID token, its email and its display name, or the exception when no account was
 * chosen or none is available.
 */
public class AuthTokenManager {

    private final CredentialManager credentialManager;

    public AuthTokenManager(Context context) {
        credentialManager = CredentialManager.create(context);
    }

    /**
     * option is a GetGoogleIdOption (a known account, possibly without a prompt) or a
     * GetSignInWithGoogleOption (the "Sign in with Google" button).
     */
    public void loginWithGoogle(Activity activity, CredentialOption option, AuthTokenListener listener) {
        GetCredentialRequest request = new GetCredentialRequest.Builder()
                .addCredentialOption(option)
                .build();
        credentialManager.getCredentialAsync(activity, request, null, ContextCompat.getMainExecutor(activity),
                new CredentialManagerCallback<GetCredentialResponse, GetCredentialException>() {
                    @Override
                    public void onResult(GetCredentialResponse response) {
                        Credential credential = response.getCredential();
                        if (credential instanceof CustomCredential
                                && GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL.equals(credential.getType())) {
                            GoogleIdTokenCredential google = GoogleIdTokenCredential.createFrom(credential.getData());
                            listener.onTokenReceived(google.getIdToken(), google.getId(), google.getDisplayName());
                        } else {
                            listener.onTokenFailed(new IllegalStateException("Unexpected credential " + credential.getType()));
                        }
                    }

                    @Override
                    public void onError(GetCredentialException e) {
                        listener.onTokenFailed(e);
                    }
                });
    }
}
