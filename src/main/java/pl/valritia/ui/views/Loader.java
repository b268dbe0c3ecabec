/*
 * Draws a row of colored dots and plays an endless staggered fade over them. Each constructor
 * calls initAttributes, which binds default sizes and reads the optional radius and spacing
 * attributes, then initView, which adds one dot per entry in colors and starts the first pass.
 * Each pass gives every dot an alpha animation delayed by its index. The last dot's end callback
 * starts the next pass, and the shared isShowing flag flips each time, so passes alternate between
 * fading out and fading in.
 */
package pl.valritia.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import butterknife.BindDimen;
import butterknife.ButterKnife;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

import pl.valritia.R;

public final class Loader extends LinearLayout {

    /**
     * Color resources for the dots, left to right; the dot count and the index of the last dot
     * both come from this array's length.
     */
    private final Integer[] colors = {R.color.yellow_20, R.color.yellow_40, R.color.yellow_60, R.color.yellow_80, R.color.yellow_zone};
    /**
     * Fallback radius and spacing in pixels, filled by ButterKnife.bind in initAttributes before
     * the attributes are read.
     */
    @BindDimen(R.dimen.offset_def_small) int defaultRadius;
    @BindDimen(R.dimen.offset_medium_small) int defaultDistance;
    /**
     * Per-dot start offset in milliseconds. Dot i starts after i * 100 ms, so with five dots the
     * last starts at 400 ms and ends at 900 ms, when the next pass begins.
     */
    private long animDelay = 100;
    private long animDuration = 500;
    private int dotsRadius;
    private int dotsDist;
    private final Interpolator interpolator = new LinearInterpolator();
    private List<DotView> dots = new ArrayList<>();
    /**
     * Direction of the next pass: false fades out and true fades in. It starts false, so the first
     * pass hides the dots.
     */
    private boolean isShowing = false;


    public Loader(Context context) {
        super(context);
        initAttributes(null);
        initView();
    }

    public Loader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
        initView();
    }

    public Loader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs);
        initView();
    }

    public Loader(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initAttributes(attrs);
        initView();
    }

    public final void initAttributes(final AttributeSet attrs) {
        // Binding must come first, because the default fields it fills are the fallbacks for the
        // attribute reads below.
        ButterKnife.bind(this);
        setHasTransientState(true);
        // With null attrs, as from the one-argument constructor, neither attribute is found and
        // both values fall back to the bound defaults.
        final TypedArray typedArray = getContext()
                .obtainStyledAttributes(attrs, R.styleable.Loader, 0, 0);
        try {
            dotsRadius = typedArray.getDimensionPixelOffset(R.styleable.Loader_loaderDotsRadius, defaultRadius);
            dotsDist = typedArray.getDimensionPixelOffset(R.styleable.Loader_loaderDotsDistance, defaultDistance);
        } finally {
            typedArray.recycle();
        }
    }

    public final void initView() {
        // Clears existing children so a repeat call rebuilds the row instead of appending a second
        // one.
        removeAllViews();
        removeAllViewsInLayout();
        // Each dot is a square with side dotsRadius * 2, and every dot except the last gets a
        // right margin of dotsDist. Example: radius 8 px and spacing 12 px give 5 × 16 + 4 × 12 =
        // 128 px of content width.
        dots = Stream.of(colors).mapIndexed((index, coloRresId) -> {
            DotView dotView = new DotView(getContext(), dotsRadius, coloRresId);
            final LayoutParams params = new LayoutParams(dotsRadius * 2, dotsRadius * 2);
            if (index != colors.length - 1) params.rightMargin = dotsDist;

            addView(dotView, params);
            return dotView;
        }).toList();

        startLoading();
    }

    private void startLoading() {
        // The index passed to generateAnimation multiplies the start offset, which produces the
        // left-to-right wave.
        Stream.range(0, dots.size()).forEach(i -> {
            AnimationSet animAlpha = generateAnimation(isShowing, i);
            dots.get(i).startAnimation(animAlpha);
            setAnimationListener(animAlpha, i);
        });

        // The flag flips only after all animations are created, so the end callbacks see it
        // already pointing at the next pass.
        isShowing = !isShowing;
    }

    /**
     * Builds a set holding one animation. Alpha goes 0→1 when isShowing and 1→0 otherwise, lasts
     * animDuration, waits animDelay * delayIndicator and plays once; fillAfter keeps the final
     * alpha after it ends.
     */
    private AnimationSet generateAnimation(boolean isShowing, int delayIndicator) {
        final AnimationSet animSet = new AnimationSet(true);
        final Animation animAlpha;
        if (isShowing) {
            animAlpha = new AlphaAnimation(0.0f, 1.0f);
        } else {
            animAlpha = new AlphaAnimation(1.0f, 0.0f);
        }
        animAlpha.setDuration(animDuration);
        animAlpha.setFillAfter(true);
        animAlpha.setRepeatCount(0);
        animAlpha.setStartOffset(animDelay * delayIndicator);
        animSet.addAnimation(animAlpha);
        animSet.setInterpolator(interpolator);
        return animSet;
    }

    private void setAnimationListener(AnimationSet animSet, int dotPosition) {
        // The last dot drives the loop: its end restarts startLoading, and because it has the
        // largest offset it finishes last. The other dots only sync their visibility.
        if (dotPosition == colors.length - 1) {
            animSet.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    startLoading();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else {
            animSet.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // isShowing was already flipped, so true here means the pass just faded out
                    // and the dot is hidden. False means it faded in and the dot is shown.
                    if (!isShowing) {
                        dots.get(dotPosition).setVisibility(VISIBLE);
                    } else {
                        dots.get(dotPosition).setVisibility(INVISIBLE);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }
}
