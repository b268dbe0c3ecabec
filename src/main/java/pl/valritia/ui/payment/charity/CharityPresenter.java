/*
 * Feeds CharityUi from the stream of the user's current charity settings and routes foundation
 * clicks to the details screen. initCharity runs from onCreate and subscribes once. Each emission
 * is delivered on the UI scheduler and redraws the list, the description variant and the amount
 * widget. The subscription is kept in compositeDisposable and disposed in onDestroy, and stream
 * errors are only logged.
 */
package pl.valritia.ui.payment.charity;

import android.view.View;

import io.reactivex.disposables.CompositeDisposable;

import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.IUserInteractor;
import pl.valritia.ui.base.BasePresenter;
import pl.valritia.ui.router.Router;
import pl.valritia.utils.CurrencyUtils;

import timber.log.Timber;

public class CharityPresenter extends BasePresenter<CharityUi> {
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private IUserInteractor userInteractor;

    public CharityPresenter(CharityUi view, Router router, AppComponent component) {
        super(view, router, component);
        userInteractor = component.userInteractor();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initCharity();
    }

    public void initCharity() {
        compositeDisposable.add(userInteractor.subscribeForCurrentCharityOption()
                .observeOn(schedulerInteractor.ui())
                .subscribe(data -> {
                            // The selected display value is looked up in the options map by the
                            // user's option key. It stays null when the user has no option, and
                            // also when the key is not in the map.
                            String selectedOption = null;
                            if(data.getUserCharityOption().getOption() != null)
                                selectedOption = data.getOptions().get(data.getUserCharityOption().getOption());
                            ui().setFoundations(data.getFoundationsList(), selectedOption);

                            // When an existing foundation is selected, the shorter description
                            // without the third sentence is shown.
                            if(data.isSelectedExistingFoundation()) {
                                ui().hideAdditionalDesc();
                            } else {
                                ui().showAdditionalDesc();
                            }

                            // The total is in grosze and is converted for display only when
                            // positive. A total of zero or less sets the widget to GONE, so it
                            // takes no layout space.
                            if(data.getTotalAmount()>0) {
                                ui().setAmount(CurrencyUtils.getZlFromGrosze(data.getTotalAmount()));
                                ui().setAmountVisibility(View.VISIBLE);
                            } else {
                                ui().setAmountVisibility(View.GONE);
                            }
                        }, throwable -> Timber.e(throwable)
                )
        );
    }

    public void onFoundationClicked(String foudnationKey) {
        getRouter().onCharityDetails(foudnationKey);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
    }
}
