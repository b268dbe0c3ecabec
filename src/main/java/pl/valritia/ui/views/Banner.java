/*
 * Shows a banner built from a BannerConfig: a gradient background with a stroke, localized title,
 * description and button text, an optional remote logo, and a close or collapse icon.
 * setBannerData stores the config and the collapsed flag, then runs the handle steps in order; the
 * order matters because handleCloseType sets closeable before handleCollapsed reads it. Taps on
 * the close icon, the button and the container go to a BannerListener, which decides what closing
 * or opening a URL means. The view never hides itself. Texts and URLs use the language of the
 * first locale, read once at construction.
 */
package pl.valritia.ui.views;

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

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.os.ConfigurationCompat;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import pl.valritia.R;
import pl.valritia.data.AnalyticsEvents;
import pl.valritia.data.BannerButtonConfig;
import pl.valritia.data.BannerCloseType;
import pl.valritia.data.BannerConfig;
import pl.valritia.data.BannerTextConfig;
import pl.valritia.databinding.ViewBannerBinding;

import timber.log.Timber;

public class Banner extends ConstraintLayout {

    private ViewBannerBinding binding;

    //data
    private BannerConfig bannerData;
    /**
     * Themed arrow drawables that handleCollapsed swaps into the close icon; setCloseColor tints
     * these same instances.
     */
    private Drawable arrowUp, arrowDown;
    /**
     * Pixel sizes read once in bindView. regularSpace and smallSpace are the spacer heights for
     * the expanded and collapsed states, and borderWidth is the stroke width for both the
     * background and the button.
     */
    private int cornerRadius, borderWidth, regularSpace, smallSpace;
    /**
     * collapsed is the state reported to the listener. closeable is true unless the config's close
     * type is COLLAPSE, and it decides whether the close icon closes the banner or toggles it.
     */
    private boolean collapsed, closeable;
    private String currentLanguage;

    //reference to views
    private Space space;
    private View container;
    private ImageView ivClose, ivLogo, background;
    private TextView tvTitle, tvDesc, tvButton;
    private View mBannerContainer;
    private View mBannerClose;
    private View mBannerButton;

    private BannerListener bannerListener;

    public Banner(Context context) {
        super(context);
        init();
    }

    public Banner(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Banner(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public Banner(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        binding = ViewBannerBinding.inflate(LayoutInflater.from(getContext()), this, true);
        bindView();
        // The language is taken once here, from the first configured locale. A later configuration
        // change does not update it.
        currentLanguage = ConfigurationCompat.getLocales(getResources().getConfiguration()).get(0).getLanguage();
    }

    /**
     * For a closeable banner, the listener gets the banner id and events, or two nulls if no data
     * has been set, and must remove the banner itself. Otherwise the tap toggles the collapsed
     * state.
     */
    private void onCloseClicked() {
        if (closeable) {
            if (bannerListener != null) {
                if (bannerData != null)
                    bannerListener.onClosed(bannerData.getId(), bannerData.getEvents());
                else
                    bannerListener.onClosed(null, null);
            }
        } else {
            toggle();
        }
    }

    private void onButtonClicked() {
        if (bannerListener != null && bannerData != null && bannerData.getButton() != null) {
            bannerListener.onButtonClicked(bannerData.getButton().getUrl(currentLanguage), bannerData.getButton().getEvents());
        }
    }

    /**
     * A tap anywhere on the container reuses onButtonClicked, passing the banner's own URL and
     * events instead of the button's.
     */
    private void onBannerClicked() {
        if (bannerListener != null && bannerData != null) {
            bannerListener.onButtonClicked(bannerData.getUrl(currentLanguage), bannerData.getEvents());
        }
    }

    /**
     * Flips the state, updates the views, then reports the new state. For example, tapping the
     * arrow on an expanded banner leads to onCollapse(id, true).
     */
    private void toggle() {
        collapsed = !collapsed;
        handleCollapsed();
        if (bannerListener != null) {
            String bannerId = null;
            if (bannerData != null)
                bannerId = bannerData.getId();
            bannerListener.onCollapse(bannerId, collapsed);
        }
    }

    /**
     * Collapsing keeps only the title and the icon, shows the up arrow and shrinks the spacer to
     * smallSpace. Expanding shows the description again, and shows the button and the logo only
     * when the config has them. The down arrow is set only for collapse-type banners, so a
     * closeable banner keeps the close icon from handleCloseType.
     */
    private void handleCollapsed() {
        if (collapsed) {
            ivClose.setImageDrawable(arrowUp);

            tvDesc.setVisibility(GONE);
            tvButton.setVisibility(GONE);
            ivLogo.setVisibility(GONE);

            space.getLayoutParams().height = smallSpace;
        } else {
            if (!closeable)
                ivClose.setImageDrawable(arrowDown);

            tvDesc.setVisibility(VISIBLE);
            if (bannerData != null && bannerData.getButton() != null)
                tvButton.setVisibility(VISIBLE);
            if (bannerData != null && !TextUtils.isEmpty(bannerData.getImgUrl()))
                ivLogo.setVisibility(VISIBLE);

            space.getLayoutParams().height = regularSpace;
        }
    }

    /**
     * Can be called again with new data; each step rewrites its own views. With null data, the
     * icon, colours, texts and close type are skipped, while the button is still hidden and the
     * collapse state is still applied.
     */
    public void setBannerData(BannerConfig bannerData, boolean collapsed) {
        this.bannerData = bannerData;
        this.collapsed = collapsed;
        handleIcon();
        handleColors();
        handleTitle();
        handleDesc();
        handleButton();
        // Must run before handleCollapsed, which reads closeable and may replace this icon with an
        // arrow.
        handleCloseType();
        handleCollapsed();
    }

    private void handleColors() {
        // isInEditMode skips the gradient in the layout editor preview.
        if (!isInEditMode() && bannerData != null) {
            setBackgroundColor(bannerData.getBackgroundStartColor(), bannerData.getBackgroundEndColor(), bannerData.getStrokeColor());
        }
    }

    private void handleTitle() {
        if (bannerData != null && bannerData.getTitle() != null) {
            BannerTextConfig title = bannerData.getTitle();
            tvTitle.setText(title.getText(currentLanguage));
            tvTitle.setTextColor(title.getTextColor());
        }
    }

    private void handleDesc() {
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
        } else
            tvButton.setVisibility(GONE);
    }

    private void handleCloseType() {
        if (bannerData != null) {
            if (BannerCloseType.COLLAPSE.equals(bannerData.getCloseType())) {
                ivClose.setImageResource(R.drawable.ic_baseline_arrow_downward_24);
                closeable = false;
            } else {
                ivClose.setImageResource(R.drawable.ic_close);
                closeable = true;
            }
            ivClose.setColorFilter(bannerData.getActionIconColor());
        }
    }

    /**
     * An empty URL hides the logo. Otherwise the logo stays INVISIBLE, keeping its space, until
     * Picasso finishes loading it.
     */
    private void handleIcon() {
        if (bannerData != null) {
            if (TextUtils.isEmpty(bannerData.getImgUrl())) {
                ivLogo.setVisibility(GONE);
            } else {
                ivLogo.setVisibility(INVISIBLE);
                Picasso.get().load(bannerData.getImgUrl()).into(ivLogo, new Callback() {
                    @Override
                    public void onSuccess() {
                        // collapsed is read when the load finishes, so a banner collapsed in the
                        // meantime keeps the logo hidden until handleCollapsed shows it on expand.
                        if (!collapsed)
                            ivLogo.setVisibility(VISIBLE);
                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });
            }
        }
    }

    /**
     * Accepts any string Color.parseColor understands, such as "#RRGGBB". A null or empty string
     * changes nothing, and an unparsable one is logged and ignored. Only the two arrows are
     * tinted, not the close icon set by handleCloseType.
     */
    public void setCloseColor(String color) {
        if (!TextUtils.isEmpty(color)) {
            try {
                final int colorCode = Color.parseColor(color);
                DrawableCompat.setTint(arrowUp, colorCode);
                DrawableCompat.setTint(arrowDown, colorCode);
            } catch (IllegalArgumentException e) {
                Timber.e(e);
            }
        }
    }

    /**
     * Builds a top-to-bottom gradient from the first colour int to the second, outlined with a
     * stroke borderWidth wide, and sets it as the image of the background view.
     */
    public void setBackgroundColor(int hashCodeFrom, int hashCodeTo, int strokeHashCode) {
        try {
            int[] colors = new int[2];
            colors[0] = hashCodeFrom;
            colors[1] = hashCodeTo;
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
            gradientDrawable.setStroke(borderWidth, strokeHashCode);
            background.setImageDrawable(gradientDrawable);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Changes nothing unless the button background is a GradientDrawable. That drawable is
     * mutated first, so banners do not share its colours.
     */
    public void setButtonColor(int hashCode, int strokeHashCode) {
        try {
            Drawable drawable = tvButton.getBackground();
            if (drawable instanceof GradientDrawable) {
                GradientDrawable color = (GradientDrawable) drawable.mutate();
                color.setStroke(borderWidth, strokeHashCode);
                color.setColor(hashCode);
            }
        } catch (IllegalArgumentException e) {
            Timber.e(e);
        }
    }

    /**
     * Runs from init before any setter. It caches the views, arrow drawables and dimensions, then
     * gives the close icon, button and container their own click handlers.
     */
    private void bindView() {
        container = binding.bannerContainer;
        tvButton = binding.bannerButton;
        tvTitle = binding.bannerTitle;
        tvDesc = binding.bannerDesc;
        ivLogo = binding.bannerImage;
        ivClose = binding.bannerClose;
        space = binding.bannerSpace;
        background = binding.bannerBackground;

        arrowUp = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_baseline_arrow_upward_24, getContext().getTheme());
        arrowDown = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_baseline_arrow_downward_24, getContext().getTheme());

        cornerRadius = getResources().getDimensionPixelOffset(R.dimen.offset_15dp);
        borderWidth = getResources().getDimensionPixelOffset(R.dimen.offset_xsmall);
        regularSpace = getResources().getDimensionPixelOffset(R.dimen.space);
        smallSpace = getResources().getDimensionPixelOffset(R.dimen.offset);

        mBannerClose = binding.bannerClose;
        mBannerButton = binding.bannerButton;
        mBannerContainer = binding.bannerContainer;

        mBannerClose.setOnClickListener(view -> onCloseClicked());
        mBannerButton.setOnClickListener(view -> onButtonClicked());
        mBannerContainer.setOnClickListener(view -> onBannerClicked());
    }

    public void setBannerListener(BannerListener bannerListener) {
        this.bannerListener = bannerListener;
    }

    /**
     * Callbacks for user actions; the banner only reports them. Ids and events arrive as null when
     * no config has been set.
     */
    public interface BannerListener {
        void onButtonClicked(String url, @Nullable AnalyticsEvents events);

        void onClosed(@Nullable String bannerId, @Nullable AnalyticsEvents events);

        void onCollapse(@Nullable String bannerId, boolean bannerCollapsed);
    }
}
