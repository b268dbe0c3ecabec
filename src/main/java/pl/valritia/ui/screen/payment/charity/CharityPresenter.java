/*
 * Feeds CharityUi from the user interactor. It keeps a subscription to the current charity option,
 * which refreshes the foundation list and picks the long or short description on each emission. It
 * also runs one charity stats load that shows or hides the amount widget. Foundation clicks open
 * details through the router, and link clicks open the URL only after the user confirms. onDestroy
 * disposes the option subscription.
 */
package pl.valritia.ui.screen.payment.charity;

import android.view.View;

import io.reactivex.disposables.CompositeDisposable;

import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.IUserInteractor;
import pl.valritia.ui.dialogs.AlertDialog;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BasePresenter;
import pl.valritia.ui.screen.base.rx.RxCall;
import pl.valritia.utils.CurrencyUtils;

import timber.log.Timber;

public class CharityPresenter extends BasePresenter<CharityUi> {

    private IUserInteractor userInteractor;

    public CharityPresenter(CharityUi ui, Router router, AppComponent appComponent) {
        super(ui, router, appComponent);
        userInteractor = appComponent.userInteractor();
    }

    /**
     * Holds only the option subscription; the stats load runs through `executor` instead.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void onCreate() {
        super.onCreate();
        initCharity();
    }

    public void initCharity(){
        compositeDisposable.add(userInteractor.subscribeForCurrentCharityOption()
                .observeOn(schedulerInteractor.ui())
                .subscribe(data -> {

                    // Stays null when the user has no option set; otherwise it is looked up in
                    // getOptions() by that option value.
                    String option = null;
                    if (data.getUserCharityOption().getOption() != null) {
                        option = data.getOptions().get(data.getUserCharityOption().getOption());
                    }
                    ui().setFoundations(data.getFoundationsList(), option);

                    // When an existing foundation is selected, the short description is shown.
                    if (data.isSelectedExistingFoundation()) {
                        ui().hideAdditionalDesc();
                    } else {
                        ui().showAdditionalDesc();
                    }

                }, e -> Timber.e(e)));

        executor.execute(
                RxCall.create(userInteractor.loadCharityStats())
                        .successConsumer(result -> {
                            // The result is in grosze and is converted for display; zero or a
                            // negative value hides the amount widget.
                            if (result > 0) {
                                ui().setAmount(CurrencyUtils.getZlFromGrosze(result));
                                ui().setAmountVisibility(View.VISIBLE);
                            } else {
                                ui().setAmountVisibility(View.GONE);
                            }
                        })
        );
    }

    public void onFoundationClicked(String foudnationKey) {
        getRouter().onCharityDetails(foudnationKey);
    }

    public void onLinkClicked(String url) {
        ui().showConfirmGoToUrlDialog(new AlertDialog.DialogListener() {
            @Override
            public void onOkCLicked() {
                getRouter().goToUrl(url);
            }

            @Override
            public void onCancelCLicked() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
    }
}
