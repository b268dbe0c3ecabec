/*
 * Loads the user's two marketing consents and cookie setting, shows them on MarketingAgreementUi,
 * and on save sends back only the ones the user changed. onCreate zips the consent map with the
 * cookie flag, records the loaded values in the original fields and sets the switches. sendRodo
 * later compares the switch states with those fields. The sends run one after another, and the
 * screen closes only when all of them succeed. Account deletion is confirmed through a dialog;
 * then the account is deleted, the user forgotten and the app restarted through the router.
 */
package pl.valritia.ui.screen.marketing;

import android.view.View;

import androidx.core.util.Pair;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.BiFunction;

import java.util.Map;

import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.IAnalyticsInteractor;
import pl.valritia.domain.interactor.IUserInteractor;
import pl.valritia.ui.dialogs.FullScreenAlert;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BasePresenter;
import pl.valritia.ui.screen.base.rx.RxCall;
import pl.valritia.utils.AnalyticsUtils;
import pl.valritia.utils.Constants;

public class MarketingAgreementPresenter extends BasePresenter<MarketingAgreementUi> {

    private final IAnalyticsInteractor firebaseAnalyticsInteractor;
    private final IUserInteractor userInteractor;

    /**
     * Loaded values are the baseline for deciding what to send; they stay false until the load
     * succeeds, so a save before then compares against false.
     */
    private boolean originalAgreement2;
    private boolean originalAgreement3;
    private boolean originalAgreement4;

    public MarketingAgreementPresenter(MarketingAgreementUi ui, Router router, AppComponent appComponent) {
        super(ui, router, appComponent);
        userInteractor = appComponent.userInteractor();
        firebaseAnalyticsInteractor = appComponent.firebaseAntalytics();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The cookie flag is read at once when onCreate runs, because Single.just takes a value
        // already computed; the consent map comes from getRodo.
        executor.executeWithProgress(ui(), RxCall.<Pair<Map<Integer, Boolean>, Boolean>>create(
                        Single.zip(userInteractor.getRodo(), Single.just(userInteractor.getCookieAgreement()), zipAgreements())
                )
                        .successConsumer(agreementsAndCookieSeetings -> {
                            // Boolean.TRUE.equals treats a missing key or a null value as not
                            // agreed.
                            originalAgreement2 = Boolean.TRUE.equals(agreementsAndCookieSeetings.first.get(Constants.RODO_VALRITIA));
                            originalAgreement3 = Boolean.TRUE.equals(agreementsAndCookieSeetings.first.get(Constants.RODO_PARTNERS));
                            ui().setRodo2SwitchChecked(originalAgreement2);
                            ui().setRodo3SwitchChecked(originalAgreement3);
                            originalAgreement4 = agreementsAndCookieSeetings.second;
                            ui().setRodo4SwitchChecked(originalAgreement4);
                            ui().hideProgress();
                        }));

        // The delete button is only made visible here, for private users.
        if (userInteractor.isPrivateUser()) {
            ui().setDeleteAccountVisibility(View.VISIBLE);
        }
    }

    private BiFunction<Map<Integer, Boolean>, Boolean, Pair<Map<Integer, Boolean>, Boolean>> zipAgreements() {
        // Pairs the consent map (first) with the cookie flag (second).
        return Pair::new;
    }

    @SuppressWarnings("unused")
    public void goToPrivacyPolicy(String link) {
        getRouter().openLinkInBrowser(link);
    }

    @SuppressWarnings("unused")
    public void onDeleteClicked() {
        ui().showConfirmDeleteDialog(new FullScreenAlert.DialogListener() {
            @Override
            public void onOkCLicked() {
                // Deletion must succeed before the user is forgotten; onErrorComplete swallows
                // errors from forgetUser, so a failed cleanup still leads to the restart.
                executor.executeWithProgress(ui(),
                        RxCall.create(
                                userInteractor.deleteAccount().andThen(
                                        Completable.fromAction(() -> loginInteractor.forgetUser(ui().getPaymentContext()))
                                                .onErrorComplete()))
                                .successConsumer(() -> getRouter().restart()));
            }

            @Override
            public void onCancelCLicked() {

            }
        });
    }


    public void sendRodo(boolean isRodo2Checked, boolean isRodo3Checked, boolean isRodo4Checked) {
        // andThen runs the three steps in order and stops at the first error, so later changes go
        // unsent once one fails; success closes the screen, and failure shows a toast built from
        // the exception.
        executor.executeWithProgress(ui(), RxCall.create(
                sendRodo2IfNeeded(isRodo2Checked).
                        andThen(sendRodo3IfNeeded(isRodo3Checked)).
                        andThen(sendRodo4IfNeeded(isRodo4Checked)))
                .successConsumer(() -> getRouter().close())
                .exceptionConsumer(e -> {
                    ui().showToastFromException(e);
                    return false;
                }));
        // Analytics get the switch states at once, whatever the send result. Only RODO_VALRITIA and
        // RODO_PARTNERS are reported here.
        sendRodoFirebase(Constants.RODO_VALRITIA, isRodo2Checked);
        sendRodoFirebase(Constants.RODO_PARTNERS, isRodo3Checked);
    }

    /**
     * Returns a completed Completable when the switch matches the loaded value, so an unchanged
     * consent causes no request. For example, loaded false and checked true sends
     * RODO_VALRITIA=true.
     */
    private Completable sendRodo2IfNeeded(boolean isRodo2Checked) {
        return originalAgreement2 != isRodo2Checked
                ? userInteractor.sendRodo(Constants.RODO_VALRITIA, isRodo2Checked)
                : Completable.complete();
    }

    private Completable sendRodo3IfNeeded(boolean isRodo3Checked) {
        return originalAgreement3 != isRodo3Checked
                ? userInteractor.sendRodo(Constants.RODO_PARTNERS, isRodo3Checked)
                : Completable.complete();
    }

    /**
     * The cookie switch is saved through saveCookies, not sendRodo.
     */
    private Completable sendRodo4IfNeeded(boolean isRodo4Checked) {
        return originalAgreement4 != isRodo4Checked
                ? userInteractor.saveCookies(isRodo4Checked)
                : Completable.complete();
    }

    /**
     * Any number other than RODO_VALRITIA and RODO_PARTNERS is ignored.
     */
    private void sendRodoFirebase(int rodoNumber, boolean rodoState) {
        if (rodoNumber == Constants.RODO_VALRITIA) {
            AnalyticsUtils.setRodo2(firebaseAnalyticsInteractor, rodoState);
        } else if (rodoNumber == Constants.RODO_PARTNERS) {
            AnalyticsUtils.setRodo3(firebaseAnalyticsInteractor, rodoState);
        }
    }

    @SuppressWarnings("unused")
    public void onBackClicked() {
        getRouter().close();
    }
}
