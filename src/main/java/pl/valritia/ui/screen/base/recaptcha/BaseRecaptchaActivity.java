/*
 * Connects a screen to the Google Play services reCAPTCHA client. It holds one client handle from
 * screen creation until the screen is destroyed. onCreate asks the presenter to prepare; the
 * presenter either calls initReCaptcha with a key or reports readiness directly. A successful init
 * stores the handle and then notifies the presenter. runReCaptcha depends on that stored handle,
 * so it only produces tokens after init has succeeded.
 */
package pl.valritia.ui.screen.base.recaptcha;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.google.android.gms.recaptcha.Recaptcha;
import com.google.android.gms.recaptcha.RecaptchaAction;
import com.google.android.gms.recaptcha.RecaptchaActionType;
import com.google.android.gms.recaptcha.RecaptchaHandle;

import pl.valritia.ui.screen.base.BaseActivity;

public abstract class BaseRecaptchaActivity<Presenter extends BaseRecaptchaPresenter<? extends BaseRecaptchaUi>, T extends ViewBinding> extends BaseActivity<Presenter, T> implements BaseRecaptchaUi {

    /**
     * Null until init succeeds. It stays null if init fails or is never called.
     */
    private RecaptchaHandle handle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.prepareRecaptcha();
    }

    @Override
    public void initReCaptcha(String key) {
        Recaptcha.getClient(this)
                .init(key)
                .addOnSuccessListener(this, handle -> {
                    // The handle is stored before the presenter is notified, so a runReCaptcha
                    // call made from onRecaptchaReady already finds it.
                    this.handle = handle;
                    presenter.onRecaptchaReady();
                })
                .addOnFailureListener(this, e -> {
                    presenter.onRecaptchaInitError(e);
                });
    }

    @Override
    public void runReCaptcha(String action, RecaptchaListener listener) {
        if (handle != null) {
            Recaptcha.getClient(this)
                    .execute(handle, new RecaptchaAction(new RecaptchaActionType(action)))
                    .addOnSuccessListener(this, data -> {
                        String token = data.getTokenResult();
                        // An empty token calls neither listener method, so the caller gets no
                        // callback for that run.
                        if (!token.isEmpty()) {
                            listener.onRecaptchaToken(token);
                        }
                    })
                    .addOnFailureListener(this, listener::onRecaptchaRunError);
        } else {
            // Without a handle, the error is reported synchronously, before this method returns.
            listener.onRecaptchaRunError(new Exception("Empty recaptcha handler"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a handle from a successful init is closed; the result of closing is ignored.
        if (handle != null) {
            Recaptcha.getClient(this)
                    .close(handle)
                    .addOnSuccessListener(this, b -> {

                    })
                    .addOnFailureListener(this, e -> {

                    });
        }
    }
}
