/*
 * Shows the VIP information screen, and sends both the on-screen back arrow and the system back
 * key to the presenter, which opens the map through the router.
 */
package pl.valritia.ui.vip;

import butterknife.OnClick;

import pl.valritia.R;
import pl.valritia.dependency.AppComponent;
import pl.valritia.ui.base.BaseActivity;
import pl.valritia.ui.router.Router;

public class VipInfoActivity extends BaseActivity<VipInfoPresenter> implements VipInfoUi {

    @Override
    protected int provideLayoutRes() {
        return R.layout.activity_vip_info;
    }

    @Override
    protected VipInfoPresenter providePresenter(Router router, AppComponent appGraph) {
        return new VipInfoPresenter(this, router, appGraph);
    }

    @OnClick(R.id.activity_vipInfo_back)
    void onBackArrowClicked() {
        presenter.onBackCliked();
    }

    /**
     * Overrides default back handling without calling super, so the activity does not finish
     * itself and navigation goes through the presenter.
     */
    @Override
    public void onBackPressed() {
        presenter.onBackCliked();
    }
}
