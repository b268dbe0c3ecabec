/*
 * Loads the current user's promo code through the promo code interactor, keyed by the user's
 * phone, and switches the UI between a code-present layout and a no-code layout. A loaded entity
 * goes through onPromoCodeFromDatabase. That method still falls back to the no-code layout when
 * the entity carries no code, just as an empty result or an error does. The last DTO built is kept
 * so that a tap on the details card can hand it to the router. The activity calls
 * loadCurrentPromoCode again after a code is added and through onCodeDeleted after one is deleted.
 */
package pl.valritia.ui.screen.promo_code.main;

import android.view.View;

import pl.valritia.R;
import pl.valritia.data.PromoCodeDto;
import pl.valritia.dbRoom.entity.PromotionCodeEntity;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.IPromoCodesInteractor;
import pl.valritia.domain.interactor.IUserInteractor;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BasePresenter;
import pl.valritia.ui.screen.base.rx.RxCall;
import pl.valritia.utils.TextUtils;

public class MainPromoCodePresenter extends BasePresenter<MainPromoCodeUi> {
    private final IUserInteractor userInteractor;
    private final IPromoCodesInteractor promoCodesInteractor;

    public MainPromoCodePresenter(MainPromoCodeUi ui, Router router, AppComponent appComponent) {
        super(ui, router, appComponent);
        userInteractor = appComponent.userInteractor();
        promoCodesInteractor = appComponent.promoCodes();
    }

    public void onPromoCodeAddClicked() {
        getRouter().onAddPromoCodeRequested();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        loadCurrentPromoCode();
    }

    public void loadCurrentPromoCode() {
        String userKey = userInteractor.getCurrentUser().getPhone();
        // Runs with the UI's progress indicator. Success, empty and error each lead to exactly one
        // of the two layouts.
        executor.executeWithProgress(ui(),
                RxCall.create(promoCodesInteractor.loadPromoCode(userKey))
                        .successConsumer(this::onPromoCodeFromDatabase)
                        .emptyConsumer(this::emptyPromotionCodeAction)
                        .exceptionConsumer((s) -> {
                            // An error shows the same no-code layout as an empty result.
                            emptyPromotionCodeAction();
                            return false;
                        })
        );
    }

    /**
     * Stays null until a load returns an entity, and onPromoCodeClicked passes it to the router as
     * it is.
     */
    private PromoCodeDto promotionCodeEntity;
    private void onPromoCodeFromDatabase(PromotionCodeEntity promotionCodeEntityFromBase) {
        promotionCodeEntity = new PromoCodeDto(promotionCodeEntityFromBase);
        if (promotionCodeEntity.getPromotionCode() != null) {
            ui().setHintVisibility(View.VISIBLE);
            ui().setChangeCodeVisibility(View.VISIBLE);
            ui().setProCodeDetailsVisibility(View.VISIBLE);
            ui().setAddNewCodeVisibility(View.GONE);
            ui().setNoPromoCodeVisibility(View.GONE);

            // The second description is hidden only when maxUsage is at most 1 and the code is not
            // counted. For example, maxUsage 1 with counted false hides it, while maxUsage 1 with
            // counted true shows it.
            if (promotionCodeEntity.getMaxUsage() <= 1 && !promotionCodeEntity.isCountedUse()) {
                ui().setDesc2Visibility(View.GONE);
            } else {
                // A used value of zero or more shows the per-user "used of max" text. A negative
                // value, for example -1 with maxUsage 10, shows only the total through
                // setPromoCounted(10).
                if(promotionCodeEntity.getUsed() >= 0){
                    ui().setPromoCountedPerUser(promotionCodeEntity.getMaxUsage(), promotionCodeEntity.getUsed());
                } else {
                    ui().setPromoCounted(promotionCodeEntity.getMaxUsage());
                }
                ui().setDesc2Visibility(View.VISIBLE);
            }
            ui().setPromoEveryRides(promotionCodeEntity.getDiscount(), promotionCodeEntity.getTariffResId(), promotionCodeEntity.isSpecial());

            // The date is set only when the raw validity value is non-empty. Otherwise setValidTo
            // is not called and the date view keeps what it had.
            if (TextUtils.isNotEmpty(promotionCodeEntity.getPromotionValidateData())) {
                String date = promotionCodeEntity.getPromotionValidateDataWithZoneIfNeeded();
                ui().setValidTo(date);
            }
        } else {
            emptyPromotionCodeAction();
        }
    }

    public void onCodeDeleted() {
        loadCurrentPromoCode();
        // The toast is requested right after the reload is started, not from the reload's result.
        ui().showAlertToast(R.string.promotion_code_main_code_deleted);
    }

    private void emptyPromotionCodeAction() {
        // This is the inverse of the code-present layout. It does not touch the second
        // description's visibility.
        ui().setAddNewCodeVisibility(View.VISIBLE);
        ui().setNoPromoCodeVisibility(View.VISIBLE);
        ui().setProCodeDetailsVisibility(View.GONE);
        ui().setHintVisibility(View.GONE);
        ui().setChangeCodeVisibility(View.GONE);
    }

    public void onPromoCodeClicked() {
        getRouter().onPromoCodeDetailsRequested(promotionCodeEntity);
    }

    public void onBackClicked() {
        getRouter().close();
    }
}
