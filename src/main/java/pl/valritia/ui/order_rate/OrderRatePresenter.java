/*
 * Drives the post-ride rating screen. onNewData configures the view from the ride data, shows the
 * project selector for business users and fills the problem-tag chips. Star changes switch between
 * the reveal animation and the tags-and-comment state. Submitting, or closing, which submits
 * rating 0, sends an OrderRating through the order interactor. Whether that request succeeds or
 * fails, afterOrderRated stores the rating and comment, fires analytics and monitoring events,
 * clears the current order state and then shows either the voucher popup or the map. All
 * subscriptions live in one CompositeDisposable, which is disposed in onDestroy.
 */
package pl.valritia.ui.order_rate;

import android.util.Pair;

import com.annimon.stream.Stream;
import com.norrovio.lib.AmMonitoring;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.List;

import pl.valritia.ValritiaApplication;
import pl.valritia.R;
import pl.valritia.data.FutureOrderBaseData;
import pl.valritia.data.MapData;
import pl.valritia.data.OrderRating;
import pl.valritia.data.ProblemTag;
import pl.valritia.data.PzroData;
import pl.valritia.data.RatingTags;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.FirebaseConfigWrapper;
import pl.valritia.domain.interactor.ChatInteractor;
import pl.valritia.domain.interactor.IAnalyticsInteractor;
import pl.valritia.domain.interactor.ILocationInteractor;
import pl.valritia.domain.interactor.ILoginInteractor;
import pl.valritia.domain.interactor.IOrderInteractor;
import pl.valritia.domain.interactor.IUserInteractor;
import pl.valritia.mangers.UserManager;
import pl.valritia.ui.base.BasePresenter;
import pl.valritia.ui.router.Router;
import pl.valritia.utils.AnalyticsUtils;
import pl.valritia.utils.NorroVioUtils;
import pl.valritia.utils.TextUtils;

public class OrderRatePresenter extends BasePresenter<OrderRateUi> {

    public static final int MAX_RATING = 5;

    /**
     * False until the first star change; it decides whether a change plays the reveal animation or
     * applies the end state directly.
     */
    private boolean alreadyRated;

    private AmMonitoring amMonitor;

    /**
     * Last submitted rating and cleaned comment, written in afterOrderRated and read by goToMap to
     * choose the thanks and rate-us banners.
     */
    private int rating;

    private String comment;

    /**
     * Project chosen in onProjectSelected; it stays null until then and is sent unchanged with the
     * rating and to the project screen.
     */
    private String project;

    /**
     * Ride data stored by onNewData; the submit analytics check it for null before reading the
     * guaranteed-price flag.
     */
    private PzroData pzroData;


    //presentation
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    //interactor
    private IOrderInteractor orderInteractor;

    private ILoginInteractor loginInteractor;

    private IAnalyticsInteractor firebaseAnalyticsInteractor;

    private IUserInteractor userInteractor;

    private ILocationInteractor locationInteractor;

    private ChatInteractor chatInteractor;

    private FirebaseConfigWrapper firebaseConfig;


    public OrderRatePresenter(OrderRateUi ui, Router router, AppComponent appComponent) {
        super(ui, router, appComponent);

        orderInteractor = appComponent.order();
        loginInteractor = appComponent.loginIntercator();
        firebaseAnalyticsInteractor = appComponent.firebaseAntalytics();
        userInteractor = appComponent.userInteractor();
        locationInteractor = appComponent.locationInteractor();
        chatInteractor = appComponent.chatInteractor();
        firebaseConfig = ValritiaApplication.getFirebaseConfig();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Chat state is cleared as soon as the rating screen is created.
        chatInteractor.clearChat();
    }

    /**
     * Stores the ride data and the monitoring handle that the event helpers below send through,
     * then configures the view from them.
     */
    public void onNewData(final PzroData pzroData, int message, AmMonitoring amMonitor, String language) {

        this.pzroData = pzroData;
        this.amMonitor = amMonitor;

        ui().confWithPzro(pzroData);

        NorroVioUtils.sendAddressEvent(amMonitor, pzroData);

        // -1 means there is no message to show.
        if (message != -1) {
            ui().showToast(message);
        }

        // Business users pick a project before submitting, so the selector is shown and the submit
        // button gets the business label.
        if(isBusinessUser()) {
            ui().showProjectSelector();
            ui().setSubmitLabel(R.string.fragment_rate_submit_business);
        }

        RatingTags ratingTags = userInteractor.getRatingTags();

        List<Pair<String, String>> problemTagList;
        // Without cached rating tags the chips are not set at all.
        if (ratingTags != null) {
            // Tags are sorted by ascending priority and turned into (key, label in the given
            // language) pairs; priorities 3, 1, 2 give chips in the order 1, 2, 3.
            problemTagList = Stream.of(ratingTags.getProblemTagMap())
                    .sorted((e1, e2) -> Integer.compare(e1.getValue().getPriority(), e2.getValue().getPriority()))
                    .map(problemTagEntry -> {
                        String value = problemTagEntry.getValue().getValue(language);
                        return new Pair<>(problemTagEntry.getKey(), value);
                    }).toList();

            ui().setChips(problemTagList);
        }
    }

    /**
     * Closing submits rating 0 with no comment and no tags. It goes through the same request and
     * exit flow, but analytics and the NorroVio event treat it as not rated.
     */
    public void onCloseCLicked() {
        onSubmitClicked(0, "", Collections.emptyList());
    }

    /**
     * The first change sets the title and starts the animation; later changes skip the animation
     * and apply the end state at once. Anything below MAX_RATING counts as bad, so 4 stars shows
     * the problem tags and 5 hides them.
     */
    public void onRatingChanged(int newRating) {
        if (!alreadyRated) {
            alreadyRated = true;
            ui().setTitleLabel(R.string.order_rate_your_rate);
            ui().startAnimation(newRating < MAX_RATING);
        } else {
            onAnimationEnd(newRating < MAX_RATING);
        }
    }

    /**
     * The comment box is shown in both cases; only bad ratings get the tags and the improvement
     * prompt.
     */
    public void onAnimationEnd(boolean isBad) {
        ui().hideImageContainer();
        if (isBad) {
            ui().showTags();
            ui().showToImprove();
        } else {
            ui().hideTags();
        }
        ui().showComment();
    }

    /**
     * Cleans the comment with TextUtils.prepareComment and logs whether a non-zero rating and a
     * comment were given, then shows progress and sends the rating. Completable.fromAction delays
     * showProgress until subscription, so it runs before the request starts; results come back on
     * the main thread because both branches touch the UI.
     */
    void onSubmitClicked(final int rating, String comment, List<String> tags) {
        final String finalComment = TextUtils.prepareComment(comment);

        AnalyticsUtils.setSaveRating(firebaseAnalyticsInteractor, rating != 0, !android.text.TextUtils.isEmpty(finalComment),
                pzroData != null && pzroData.isGuaranteedPriceAvailable());

        Disposable d = Completable.fromAction(() -> ui().showProgress())
                .andThen(orderInteractor.orderRate(
                    new OrderRating.Builder(rating)
                            .comment(finalComment)
                            .project(project)
                            .tags(tags)
                            .build())
                        .observeOn(AndroidSchedulers.mainThread()))
                .subscribe(() -> {
                    ValritiaApplication.getInstance().getMixPanelManager().trackOrderRate(rating,
                            false, false, comment);

                    afterOrderRated(rating, finalComment);
                }, e -> {
                    // A failed request only shows a toast; the same exit flow runs as on success,
                    // so the screen is left either way.
                    ui().showToastFromException(e);

                    afterOrderRated(rating, finalComment);
                });
        // Tracked so onDestroy can dispose it; after disposal neither callback runs.
        compositeDisposable.add(d);
    }

    /**
     * Shared end of both submit outcomes. It stores the rating and comment for goToMap, sends
     * events (a null comment counts as empty), hides progress, clears the current order and any
     * future-order id, refreshes the user type and location, then shows the voucher popup when
     * isVoucher() holds and opens the map otherwise.
     */
    private void afterOrderRated(int rating, String comment) {
        this.rating = rating;
        this.comment = comment;

        setFirebaseAfterOrderEvents(rating, comment == null ? "" : comment);
        // Rating 0 from the close path takes the not-rated event branch.
        setStarsNorroVioEvent(rating);

        ui().hideProgress();

        orderInteractor.cleanOrderInfo();

        FutureOrderBaseData futureOrderBaseData = orderInteractor.getCurrentFutureOrder();
        if (futureOrderBaseData != null) {
            futureOrderBaseData.setFutureOrderId(null);
        }

        ValritiaApplication.getUserManager().notifyUserType();

        locationInteractor.setSystemLocation();

        if (isVoucher()) {
            ValritiaApplication.setrideOnRequestInfoShowed(false);
            ui().showVoucherPopup();
        } else {
            ValritiaApplication.setrideOnRequestInfoShowed(false);
            goToMap();
        }
    }

    /**
     * Reads the stored rating and comment, so afterOrderRated must have set them first.
     */
    private void goToMap() {
        MapData mapData = new MapData.Builder()
                .showCommentThanks(canShowThanks(comment))
                .showRateUs(canShowRateUs(rating))
                .build();

        getRouter().onMapRequested(mapData);
    }

    private boolean canShowThanks(String comment) {
        boolean canShowThanks = !android.text.TextUtils.isEmpty(comment);
        return canShowThanks;
    }

    /**
     * Only a MAX_RATING rating from a user who has not already rated can show the prompt. In that
     * case the counter is incremented whether or not canShowRateUs allows it, so a 5-star rating
     * from such a user bumps it and a 4-star one leaves it alone.
     */
    private boolean canShowRateUs(int rating) {
        if (rating != MAX_RATING || userInteractor.alreadyRated()) {
            return false;
        }

        if (userInteractor.canShowRateUs()) {
            userInteractor.incrementRateCounter();
            return true;
        } else {
            userInteractor.incrementRateCounter();
            return false;
        }
    }

    /**
     * Starts the logout with both outcomes ignored and requests the start screen right away,
     * without waiting for the logout to finish.
     */
    public void onLogoutFromVoucher() {
        compositeDisposable.add(loginInteractor.logout(ui().getPaymentContext())
                .subscribe(() -> {

                }, e -> {

                }));
        getRouter().onStartRequested();
    }

    /**
     * Stores the project for the next submit and mirrors it in the view.
     */
    public void onProjectSelected(String projectSelected) {
        AnalyticsUtils.setFinishRideProject(firebaseAnalyticsInteractor);
        this.project = projectSelected;
        ui().setProject(projectSelected);
    }

    /**
     * Sends the rate value, whether a comment was left and the closing event to analytics, then
     * the matching monitoring event.
     */
    private void setFirebaseAfterOrderEvents(int rating, String comment) {
        AnalyticsUtils.setFirebaseRateEvent(firebaseAnalyticsInteractor, rating);
        AnalyticsUtils.setFinishRideCommented(firebaseAnalyticsInteractor, !android.text.TextUtils.isEmpty(comment));
        AnalyticsUtils.setFinishRideThatsAll(firebaseAnalyticsInteractor);
        setNorroVioFinishRideThatsAll();
    }

    public void onProjectClicked() {
        AnalyticsUtils.setAddProject(firebaseAnalyticsInteractor);
        getRouter().onProjectRequested(pzroData, project);
    }

    /**
     * At most one event fires, checked in the order private, business, isVoucher(); a user
     * matching none sends nothing.
     */
    private void setNorroVioFinishRideThatsAll() {
        if (isPrivateUser()) {
            NorroVioUtils.sendCustomEvent(amMonitor, "u_B2C_KONIEC_TOWSZYSTKO");
        } else if (isBusinessUser()) {
            NorroVioUtils.sendCustomEvent(amMonitor, "u_B2B_KONIEC_TOWSZYSTKO");
        } else if (isVoucher()) {
            NorroVioUtils.sendCustomEvent(amMonitor, "u_B2B_VOUCHER_KONIEC_TOWSZYSTKO");
        }
    }

    /**
     * Any positive rating counts as rated, while 0 from closing counts as not rated.
     */
    private void setStarsNorroVioEvent(float rate) {
        if (rate > 0) {
            setRateNorroVioEvent();
        } else {
            setNoRateNorroVioEvent();
        }
    }

    /**
     * Voucher users get no event in this method or in setNoRateNorroVioEvent.
     */
    private void setRateNorroVioEvent() {
        if (isBusinessUser()) {
            NorroVioUtils.sendCustomEvent(amMonitor, "u_B2B_KONIEC_OCENIA");
        } else if (isPrivateUser()) {
            NorroVioUtils.sendCustomEvent(amMonitor, "u_B2C_KONIEC_OCENIA");
        }
    }

    private void setNoRateNorroVioEvent() {
        if (isBusinessUser()) {
            NorroVioUtils.sendCustomEvent(amMonitor, "u_B2B_KONIEC_NIEOCENIA");
        } else if (isPrivateUser()) {
            NorroVioUtils.sendCustomEvent(amMonitor, "u_B2C_KONIEC_NIEOCENIA");
        }
    }

    /**
     * Private users are matched by their user type; the business check is delegated to the user
     * manager.
     */
    private boolean isPrivateUser() {
        return UserManager.UserType.PRIVATE.equals(ValritiaApplication.getUserManager().getUserType());
    }

    private boolean isBusinessUser() {
        return ValritiaApplication.getUserManager().isBusinesUser();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Disposing cancels a rating request still in flight, so afterOrderRated will not run for
        // it.
        compositeDisposable.dispose();
    }
}
