/*
 * Renders a remotely configured banner from a BannerConfig. setBannerData stores the config and
 * the collapse state, applies the image, gradient, title, description, button and close icon, and
 * lays out the collapsed or expanded form last. Texts and URLs are picked by the language of the
 * device's first locale, read once in init. Depending on the close type, the close icon either
 * reports onClosed or toggles collapse and reports onCollapse. Taps on the button and on the
 * banner body report a URL and analytics events through BannerListener, using the closeable,
 * collapsed and bannerData fields set by the last setBannerData.
 */
package pl.valritia.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.os.ConfigurationCompat;

import butterknife.BindDimen;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import pl.valritia.R;
import pl.valritia.data.AnalyticsEvents;
import pl.valritia.data.BannerButtonConfig;
import pl.valritia.data.BannerCloseType;
import pl.valritia.data.BannerConfig;
import pl.valritia.data.BannerTextConfig;

import timber.log.Timber;

public class Banner extends ConstraintLayout {

    @BindView(R.id.banner_background)
    ImageView background;
    @BindView(R.id.banner_space)
    Space space;
    @BindView(R.id.banner_title)
    TextView tvTitle;
    @BindView(R.id.banner_desc)
    TextView tvDesc;
    @BindView(R.id.banner_button)
    TextView tvButton;
    @BindView(R.id.banner_close)
    ImageView ivClose;
    @BindView(R.id.banner_image)
    ImageView ivLogo;
    @BindView(R.id.banner_container)
    View container;

    @BindDrawable(R.drawable.ic_baseline_arrow_downward_24)
    Drawable arrowDown;
    @BindDrawable(R.drawable.ic_baseline_arrow_upward_24)
    Drawable arrowUp;

    @BindDimen(R.dimen.space)
    int regularSpace;
    @BindDimen(R.dimen.offset)
    int smallSpace;
    @BindDimen(R.dimen.offset_xsmall)
    int borderWidth;
    @BindDimen(R.dimen.offset_15dp)
    int cornerRadius;

    /**
     * Before any setBannerData, closeable is false, so a tap toggles collapse.
     */
    @OnClick(R.id.banner_close)
    void onCloseClicked() {
        if (closeable) {
            if (bannerListener != null) {
                if (bannerData != null) {
                    bannerListener.onClosed(bannerData.getId(), bannerData.getEvents());
                } else {
                    // Without data the close is still reported, with a null id and null events.
                    bannerListener.onClosed(null, null);
                }
            }
        } else {
            toggle();
        }
    }

    @OnClick(R.id.banner_button)
    void onButtonClicked() {
        // Needs a listener, data and a button; the URL is chosen for currentLanguage.
        if (bannerListener != null && bannerData != null && bannerData.getButton() != null) {
            bannerListener.onButtonClicked(bannerData.getButton().getUrl(currentLanguage), bannerData.getButton().getEvents());
        }
    }

    @OnClick(R.id.banner_container)
    void onBannerClicked() {
        // A tap on the body uses the same callback as the button, with the banner's own URL and
        // events.
        if (bannerListener != null && bannerData != null) {
            bannerListener.onButtonClicked(bannerData.getUrl(currentLanguage), bannerData.getEvents());
        }
    }

    /**
     * True for any close type other than COLLAPSE, including null.
     */
    private boolean closeable;
    /**
     * Also read by the image-load callback, which may run after later changes.
     */
    private boolean collapsed;
    private BannerConfig bannerData;
    private BannerListener bannerListener;
    /**
     * Language code of the first locale, such as "pl".
     */
    private String currentLanguage;

    /**
     * Flips the state, re-lays out, then reports the new state; the id is null when there is no
     * data.
     */
    private void toggle() {
        collapsed = !collapsed;
        handleCollapsed();
        if (bannerListener != null) {
            String id = null;
            if (bannerData != null) {
                id = bannerData.getId();
            }
            bannerListener.onCollapse(id, collapsed);
        }
    }

    private void handleCollapsed() {
        if (collapsed) {
            // The up arrow shows that tapping expands again.
            ivClose.setImageDrawable(arrowUp);
            tvDesc.setVisibility(GONE);
            tvButton.setVisibility(GONE);
            ivLogo.setVisibility(GONE);
            // The spacer height is edited in place on its layout params.
            space.getLayoutParams().height = smallSpace;
        } else {
            // A closeable banner keeps its close icon instead of getting the down arrow.
            if (!closeable) {
                ivClose.setImageDrawable(arrowDown);
            }
            tvDesc.setVisibility(VISIBLE);
            // The button and image come back only when the config has them.
            if (bannerData != null && bannerData.getButton() != null) {
                tvButton.setVisibility(VISIBLE);
            }
            if (bannerData != null && !TextUtils.isEmpty(bannerData.getImgUrl())) {
                ivLogo.setVisibility(VISIBLE);
            }
            space.getLayoutParams().height = regularSpace;
        }
    }

    public Banner(Context context) {
        super(context);
        init();
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // Children are attached to this view, so bind can find them by id.
        LayoutInflater.from(getContext()).inflate(R.layout.view_banner, this, true);
        ButterKnife.bind(this);

        // Read once, so a later locale change only applies to a new instance.
        currentLanguage = ConfigurationCompat.getLocales(getResources().getConfiguration()).get(0).getLanguage();

    }

    public void setBannerData(BannerConfig bannerData, boolean collapsed) {
        // collapsed is stored before handleIcon so the image callback sees the current state.
        this.bannerData = bannerData;
        this.collapsed = collapsed;

        handleIcon();
        handleColors();
        handleTitle();
        handleDesc();
        handleButton();
        // closeable must be known before handleCollapsed picks the icon, and handleButton's
        // VISIBLE must come before handleCollapsed can hide it.
        handleCloseType();

        handleCollapsed();
    }

    private void handleColors() {
        // Skipped in the layout editor preview and when there is no data.
        if (!isInEditMode() && bannerData != null) {
            setBackgroundColor(bannerData.getBackgroundStartColor(), bannerData.getBackgroundEndColor(),
                    bannerData.getStrokeColor());
        }
    }


    private void handleTitle() {
        // A null title leaves the previous text and color in place.
        if (bannerData != null && bannerData.getTitle() != null) {
            BannerTextConfig title = bannerData.getTitle();
            tvTitle.setText(title.getText(currentLanguage));
            tvTitle.setTextColor(title.getTextColor());
        }
    }

    private void handleDesc() {
        // A null description leaves the previous text and color in place.
        if (bannerData != null && bannerData.getDesc() != null) {
            BannerTextConfig desc = bannerData.getDesc();
            tvDesc.setText(desc.getText(currentLanguage));
            tvDesc.setTextColor(desc.getTextColor());
        }
    }

    private void handleButton() {
        if (bannerData != null && bannerData.getButton() != null) {
            BannerButtonConfig button = bannerData.getButton();
            setButtonColor(button.getBackgroundColor(), button.getStrokeColor());
            tvButton.setText(button.getText(currentLanguage));
            tvButton.setTextColor(button.getTextColor());
            tvButton.setVisibility(VISIBLE);
        } else {
            // With no button config, the button is hidden.
            tvButton.setVisibility(GONE);
        }
    }

    private void handleCloseType() {
        if (bannerData != null) {
            // Only COLLAPSE makes the icon a down arrow that toggles collapse; any other type
            // makes it a close icon that dismisses.
            if (BannerCloseType.COLLAPSE.equals(bannerData.getCloseType())) {
                ivClose.setImageResource(R.drawable.ic_baseline_arrow_downward_24);
                closeable = false;
            } else {
                ivClose.setImageResource(R.drawable.ic_close);
                closeable = true;
            }

            // The configured color filter applies to both icon kinds.
            ivClose.setColorFilter(bannerData.getActionIconColor());
        }
    }

    private void handleIcon() {
        if (bannerData != null) {
            // An empty or null URL hides the image. Otherwise the image is INVISIBLE while
            // loading, so it keeps its space, and onSuccess shows it unless the banner is
            // collapsed. A failed load leaves it invisible.
            if (TextUtils.isEmpty(bannerData.getImgUrl())) {
                ivLogo.setVisibility(GONE);
            } else {
                ivLogo.setVisibility(INVISIBLE);
                // Picasso loads asynchronously, so the callback may run after setBannerData
                // returns.
                Picasso.get().load(bannerData.getImgUrl()).into(ivLogo, new Callback() {
                    @Override
                    public void onSuccess() {
                        if (!collapsed) {
                            ivLogo.setVisibility(VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });
            }
        }
    }

    /**
     * Takes a color string such as "#FF0000"; invalid strings are logged. It tints only the arrow
     * drawables used by handleCollapsed.
     */
    public void setCloseColor(String hashCode) {
        if (!TextUtils.isEmpty(hashCode)) {
            try {
                int color = Color.parseColor(hashCode);
                DrawableCompat.setTint(arrowUp, color);
                DrawableCompat.setTint(arrowDown, color);
            } catch (IllegalArgumentException e) {
                Timber.e(e);
            }
        }
    }

    /**
     * Builds a top-to-bottom gradient from the start to the end color, with rounded corners and a
     * stroke, and sets it as the background image.
     */
    public void setBackgroundColor(int startColorHashCode, int endColorHashCode, int strokeColorHashCode) {
        try {
            int[] colors = {startColorHashCode, endColorHashCode};
            GradientDrawable gradientDrawable =
                    new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
            gradientDrawable.setCornerRadius(cornerRadius);
            gradientDrawable.setStroke(borderWidth, strokeColorHashCode);
            background.setImageDrawable(gradientDrawable);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Only a GradientDrawable background is recolored; any other background is left as is.
     */
    public void setButtonColor(int colorStart, int strokeColorHashCode) {
        try {
            Drawable drawable = tvButton.getBackground();
            if (drawable instanceof GradientDrawable) {
                // mutate() gives this view its own drawable state, so other views sharing the
                // resource keep their colors.
                drawable = drawable.mutate();
                ((GradientDrawable) drawable).setStroke(borderWidth, strokeColorHashCode);
                ((GradientDrawable) drawable).setColor(colorStart);
            }
        } catch (IllegalArgumentException e) {
            Timber.e(e);
        }
    }

    /**
     * Null disables all callbacks.
     */
    public void setBannerListener(BannerListener bannerListener) {
        this.bannerListener = bannerListener;
    }

    /**
     * Receives banner actions: close with analytics, collapse state changes, and taps with a URL
     * and events.
     */
    public interface BannerListener {
        void onClosed(String id, AnalyticsEvents analyticsEvents);

        void onCollapse(String id, boolean collapsed);

        void onButtonClicked(String url, AnalyticsEvents events);
    }
}
