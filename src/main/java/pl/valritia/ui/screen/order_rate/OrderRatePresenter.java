/*
 * Drives the screen where a rider rates a finished ride: it fills the view from ride data, tracks
 * stars, comment and business project, and submits them. onNewData must run first, because it
 * stores the ride data and monitoring handle that later submission, project and event code read.
 * Edits to stars, comment or project set flags that enable the submit button. Submitting checks
 * the comment length, posts an OrderRating, clears order state, then picks a feedback dialog, a
 * store prompt or direct exit. Every path ends in finishProcess, which routes to the map or logs
 * voucher users out.
 */
package pl.valritia.ui.screen.order_rate;

import android.util.Pair;
import android.view.View;

import com.annimon.stream.Stream;
import com.norrovio.lib.AmMonitoring;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Collections;
import java.util.List;

import pl.valritia.ValritiaApplication;
import pl.valritia.R;
import pl.valritia.data.BusinessProjectInfoData;
import pl.valritia.data.BusinessProjectInfoDataKt;
import pl.valritia.data.FutureOrderShortInfo;
import pl.valritia.data.MapData;
import pl.valritia.data.OrderRating;
import pl.valritia.data.PzroData;
import pl.valritia.data.RateDialogData;
import pl.valritia.data.RatingTags;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.ChatInteractor;
import pl.valritia.domain.interactor.IAnalyticsInteractor;
import pl.valritia.domain.interactor.ILocationInteractor;
import pl.valritia.domain.interactor.ILoginInteractor;
import pl.valritia.domain.interactor.IOrderInteractor;
import pl.valritia.domain.interactor.IPromoCodesInteractor;
import pl.valritia.domain.interactor.IUserInteractor;
import pl.valritia.ui.dialogs.RateDialog;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BasePresenter;
import pl.valritia.ui.screen.base.rx.RxCall;
import pl.valritia.ui.screen.choose_project.ChooseProjectDestination;
import pl.valritia.ui.screen.choose_project.ProjectModel;
import pl.valritia.utils.AnalyticsUtils;
import pl.valritia.utils.Constants;
import pl.valritia.utils.NorroVioUtils;
import pl.valritia.utils.TextUtils;

public class OrderRatePresenter extends BasePresenter<OrderRateUi> {

    /**
     * Top star value; it sits outside the 1..4 range that shows improvement tags and is the only
     * rating that can lead to the store prompt.
     */
    public static final int MAX_RATING = 5;
    private final IOrderInteractor orderInteractor;
    private final ILoginInteractor loginInteractor;
    private final IAnalyticsInteractor firebaseAnalyticsInteractor;
    private final IUserInteractor userInteractor;
    private final ILocationInteractor locationInteractor;
    private final ChatInteractor chatInteractor;
    private final IPromoCodesInteractor promoCodesInteractor;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * The three flags below only gate the submit button through enableButtonIfNeeded; they are not
     * cleared by a skip.
     */
    private boolean rateNeedsSaving;
    private boolean commentNeedsSaving;
    private boolean projectNeedsSaving;
    /**
     * comment, rating and project are the values a submission sends; a skip resets them before
     * submitting.
     */
    private String comment;
    private int rating;
    private ProjectModel project;
    private PzroData pzroData;
    private AmMonitoring amMonitor;

    public OrderRatePresenter(final OrderRateUi viewInstance,
                              final Router router,
                              AppComponent appComponent) {
        super(viewInstance, router, appComponent);
        // Each collaborator comes from the AppComponent once and is held for the presenter's
        // lifetime.
        orderInteractor = appComponent.order();
        loginInteractor = appComponent.loginIntercator();
        firebaseAnalyticsInteractor = appComponent.firebaseAntalytics();
        userInteractor = appComponent.userInteractor();
        locationInteractor = appComponent.locationInteractor();
        chatInteractor = appComponent.chatInteractor();
        promoCodesInteractor = appComponent.promoCodes();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Chat state from the finished ride is cleared as soon as the screen is created.
        chatInteractor.clearChat();
    }

    /**
     * Stores the ride data and monitoring handle, fills driver, car and project views, and loads
     * problem tags in the given language.
     */
    public void onNewData(PzroData data, AmMonitoring amMonitor, String language) {
        this.pzroData = data;
        this.amMonitor = amMonitor;
        prepareDriverName(data);
        prepareCarDetails(data);
        BusinessProjectInfoData project = data.getProject();
        if (project != null) {
            ui().setProject(project.getName());
        }
        NorroVioUtils.sendAddressEvent(amMonitor, pzroData);

        // Project views are made visible only for business users; for others they keep their
        // layout default.
        if (isBusinessUser()) {
            ui().setProjectGoVisibility(View.VISIBLE);
            ui().setProjectLabelVisibility(View.VISIBLE);
            ui().setProjectNameVisibility(View.VISIBLE);
        }

        final RatingTags tags = userInteractor.getRatingTags();
        if (tags != null) {
            // Tags are sorted by ascending priority and become (key, localized label) pairs, so
            // priorities 3, 1, 2 display as 1, 2, 3.
            final List<Pair<String, String>> tagList = Stream.of(tags.getProblemTagMap())
                    .sorted((l, r) -> Integer.compare(l.getValue().getPriority(), r.getValue().getPriority()))
                    .map(e -> {
                        final String value = e.getValue().getValue(language);
                        return new Pair<>(e.getKey(), value);
                    }).toList();

            ui().setChips(tagList);
        }
    }

    private void prepareDriverName(PzroData data) {
        final String driverFirstName = data.getDriverFirstName();
        ui().setDriverName(driverFirstName);
    }

    /**
     * Hides the car fields that are empty together with the separators around them. With a model,
     * no colour and plates "AB123", the first separator stays and the colour and second separator
     * are hidden, giving model, separator, plates. A missing taxi config counts as empty plates.
     */
    private void prepareCarDetails(PzroData data) {
        final String brandAndModel = data.getBrandAndModel();
        final String color = data.getColor();
        final String regnum = (data.getTaxiConfig() != null) ? data.getTaxiConfig().getPlates() : "";
        boolean emptyModel = TextUtils.isEmpty(brandAndModel);
        boolean emptyColor = TextUtils.isEmpty(color);
        boolean emptyRegNum = TextUtils.isEmpty(regnum);
        if (!emptyModel) {
            ui().setCarModel(brandAndModel);
            if (emptyColor && emptyRegNum) {
                ui().setSeparator1Visibility(View.GONE);
            }
        } else {
            ui().setCarModelVisibility(View.GONE);
            ui().setSeparator1Visibility(View.GONE);
        }
        if (!emptyColor) {
            ui().setCarColor(color);
            if (emptyRegNum) {
                ui().setSeparator2Visibility(View.GONE);
            }
        } else {
            ui().setCarColorVisibility(View.GONE);
            ui().setSeparator2Visibility(View.GONE);
        }
        if (TextUtils.isNotEmpty(regnum)) {
            ui().setCarRegNum(regnum);
        } else {
            // The second separator can be hidden by two branches; hiding it twice has no further
            // effect.
            ui().setSeparator2Visibility(View.GONE);
        }
    }

    /**
     * A skip sends a rating of 0 with no comment, project or tags through the normal submit path,
     * so the same cleanup and routing follow.
     */
    public void onSkipClicked() {
        project = null;
        rating = 0;
        comment = null;
        onSubmitClicked(Collections.emptyList());
    }

    public void onCommentChanged(String comment) {
        this.comment = comment;
        // Only a non-empty comment enables the button; clearing the text disables it again unless
        // stars or a project are set.
        commentNeedsSaving = TextUtils.isNotEmpty(comment);
        enableButtonIfNeeded();
    }

    public void onRatingChanged(int rate) {
        rating = rate;
        rateNeedsSaving = rate > 0;
        // Tags and the improve label show only for 1 to 4 stars; 0 and MAX_RATING hide them.
        if (rate > 0 && rate < MAX_RATING) {
            ui().setToImproveVisibility(View.VISIBLE);
            ui().showTags();
        } else {
            ui().hideTags();
            ui().setToImproveVisibility(View.GONE);
        }
        enableButtonIfNeeded();
    }

    private void enableButtonIfNeeded() {
        ui().setButtonEnabled(projectNeedsSaving || rateNeedsSaving || commentNeedsSaving);
    }

    public void onSubmitClicked(List<String> selectedTags) {
        String prepareComment = TextUtils.prepareComment(comment);
        // Comments over MAX_COMMENT_LENGTH characters block submission with a toast.
        if (validate(prepareComment)) {
            // The analytics call records whether stars were given, whether a comment exists and
            // whether a guaranteed price applied; a null pzroData counts as no guaranteed price.
            AnalyticsUtils.setSaveRating(firebaseAnalyticsInteractor, rating != 0, !android.text.TextUtils.isEmpty(prepareComment), pzroData != null && pzroData.isGuaranteedPriceAvailable());
            // Progress is shown on subscription, a promo code check runs with its errors ignored,
            // then the rating is posted and its result observed on the UI scheduler. Success and
            // failure both call afterOrderRated, so the screen always moves on; a failure only
            // adds a toast. The subscription sits in compositeDisposable, so onDestroy cancels a
            // pending submit and its callbacks.
            compositeDisposable.add(Completable.fromAction(() -> ui().showProgress())
                    .andThen(promoCodesInteractor.checkPromoCodeValid().onErrorComplete())
                    .andThen(orderInteractor.orderRate(new OrderRating.Builder(rating)
                            .comment(prepareComment)
                            .project(project != null ? project.getTitle() : null)
                            .orderId(pzroData != null ? pzroData.getOrderId() : null)
                            .tags(selectedTags)
                            .build())
                            .observeOn(schedulerInteractor.ui()))
                    .subscribe(() -> afterOrderRated(rating, prepareComment), e -> {
                        ui().showToastFromException(e);
                        afterOrderRated(rating, prepareComment);
                    }));
        }
    }

    /**
     * A null comment passes; only text longer than Constants.MAX_COMMENT_LENGTH fails.
     */
    private boolean validate(String hint) {
        if (hint != null && hint.length() > Constants.MAX_COMMENT_LENGTH) {
            ui().showToast(R.string.add_comment_too_long);
            return false;
        }
        return true;
    }

    /**
     * Runs once per submission. It logs events, hides progress, clears stored order info and any
     * future order id, refreshes user type and location, then picks the closing step.
     */
    private void afterOrderRated(int rating, String comment) {
        this.rating = rating;
        this.comment = comment;
        setFirebaseAfterOrderEvents(rating, comment != null ? comment : "");
        setStarsNorroVioEvent(rating);
        ui().hideProgress();
        orderInteractor.cleanOrderInfo();
        final FutureOrderShortInfo futureOrder = orderInteractor.getCurrentFutureOrder();
        if (futureOrder != null) {
            futureOrder.setFutureOrderId(null);
        }
        userInteractor.notifyUserType();
        locationInteractor.setSystemLocation();
        boolean canShowThanks = canShowThanks(comment);
        // For 1 to 4 stars, or 0 stars with a comment, this shows the feedback dialog. At MAX_RATING
        // stars it may show the store prompt. Otherwise, for example a skip, it finishes directly.
        if (rating < MAX_RATING && (rating > 0 || canShowThanks)) {
            showUnder5Dialog();
        } else if (canShowRateUs(rating)) {
            show5Dialog();
        } else {
            finishProcess();
        }
    }

    private void showUnder5Dialog() {
        AnalyticsUtils.setAfterRating(firebaseAnalyticsInteractor, userInteractor.getUserType());
        ui().showAfterRateDialog(new RateDialogData.Builder()
                .title(R.string.dialog_rate_title)
                .desc(R.string.dialog_rate_desc1)
                .listener(new RateDialog.DialogListener() {
                    @Override
                    public void onOkClicked() {
                        finishProcess();
                    }

                    @Override
                    public void onCancelClicked() {
                        finishProcess();
                    }
                })
                .okLabel(R.string.dialog_rate_submit)
                .build());
    }

    /**
     * Store prompt. OK routes on through finishProcess, then marks the user rated, logs and opens
     * the market; cancel only logs and routes on.
     */
    private void show5Dialog() {
        ui().showAfterRateDialog(new RateDialogData.Builder()
                .title(R.string.dialog_rate_title)
                .desc(R.string.dialog_rate_desc2)
                .listener(new RateDialog.DialogListener() {
                    @Override
                    public void onOkClicked() {
                        finishProcess();
                        userInteractor.setRated();
                        AnalyticsUtils.setRateInShop(firebaseAnalyticsInteractor, ValritiaApplication.getUserManager().getUserType(), true);
                        AnalyticsUtils.setRateOusEvent(firebaseAnalyticsInteractor);
                        getRouter().launchMarket();
                    }

                    @Override
                    public void onCancelClicked() {
                        AnalyticsUtils.setRateInShop(firebaseAnalyticsInteractor, ValritiaApplication.getUserManager().getUserType(), false);
                        finishProcess();
                    }
                })
                .cancelLabel(R.string.dialog_rate_cancel)
                .okLabel(R.string.dialog_rate_submit2)
                .buttonIcon(R.drawable.ic_google_play)
                .build());
    }

    /**
     * Resets the ride-on-request info flag. Voucher users are logged out and sent to the start
     * screen whether logout succeeds or fails; everyone else goes to the map with an empty
     * MapData.
     */
    private void finishProcess() {
        orderInteractor.setrideOnRequestInfoShowed(false);
        if (isVoucher()) {
            ui().showProgress();
            executor.executeWithProgress(ui(), RxCall.create(loginInteractor.logout(ui().getPaymentContext()))
                    .successConsumer(() -> getRouter().onStartRequested())
                    .exceptionConsumer(e -> {
                        getRouter().onStartRequested();
                        return true;
                    }));
        } else {
            goToMap();
        }
    }

    public void goToMap() {
        final MapData data = new MapData.Builder().build();
        getRouter().onMapRequested(data);
    }

    private boolean canShowThanks(String comment) {
        return TextUtils.isNotEmpty(comment);
    }

    /**
     * This has a side effect: for an unrated user, every MAX_RATING-star rating increments the
     * counter, whether or not the prompt is allowed. Call it at most once per rating.
     */
    private boolean canShowRateUs(int rate) {
        if (rate == MAX_RATING) {
            if (!userInteractor.alreadyRated()) {
                if (userInteractor.canShowRateUs()) {
                    userInteractor.incrementRateCounter();
                    return true;
                } else {
                    userInteractor.incrementRateCounter();
                }
            }
        }
        return false;
    }

    /**
     * pzroData must already be set by onNewData. The button is enabled even when a null project is
     * passed, because projectNeedsSaving becomes true either way.
     */
    public void onProjectSelected(ProjectModel project) {
        AnalyticsUtils.setAddProject(firebaseAnalyticsInteractor);
        this.project = project;
        if (project != null) {
            pzroData.setProject(new BusinessProjectInfoData(project.getId(), project.getTitle()));
            ui().setProject(project.getTitle());
        }
        projectNeedsSaving = true;
        enableButtonIfNeeded();
    }

    /**
     * Both parameters are ignored; only the end-of-ride event is sent.
     */
    private void setFirebaseAfterOrderEvents(int rating, String comment) {
        setNorroVioFinishRideThatsAll();
    }

    /**
     * Opens project selection with the ride's current project preselected, or with none; needs
     * onNewData to have run.
     */
    public void onProjectClicked() {
        if (pzroData.getProject() != null) {
            ProjectModel projectModel = BusinessProjectInfoDataKt.toModel(pzroData.getProject());
            getRouter().onChooseProjectRequested(ChooseProjectDestination.ORDER_RATE, projectModel);
        } else {
            getRouter().onChooseProjectRequested(ChooseProjectDestination.ORDER_RATE, null);
        }
    }

    /**
     * Sends one end-of-ride event chosen by user type; the checks run in order private, business,
     * voucher, and a user matching none sends nothing.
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
     * Any rating above 0 sends a rated event and 0 sends a not-rated event, each only for business
     * or private users.
     */
    private void setStarsNorroVioEvent(float rating) {
        if (rating > 0) {
            setRateNorroVioEvent();
        } else {
            setNoRateNorroVioEvent();
        }
    }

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

    private boolean isPrivateUser() {
        return userInteractor.isPrivateUser();
    }

    private boolean isBusinessUser() {
        return userInteractor.isBusinessUser();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing here drops an unfinished submit, so its callbacks never touch a destroyed
        // view.
        compositeDisposable.dispose();
    }
}
