/*
 * Draws a row of stars from one state-aware drawable, showing each star as empty, half or full for
 * a rank out of a maximum. initView reads the divider, drawable, maximum, star count and rank from
 * XML attributes, with defaults of 5, 5 and 3.5. The setters redraw only when their value changes.
 * onDraw fits square stars into the padded area, and getStateForStar picks each star's state from
 * the rank.
 */
package pl.valritia.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import pl.valritia.R;
import pl.valritia.utils.RoundingUtils;

public class RankView extends View {

    private float mDivider;
    private int mStarsNumber;
    private double mMaxRank;
    private double mRank;
    private Drawable mStartDrawable;
    private int mStarResId;
    /**
     * These one-entry state sets are passed to the drawable's setState. The star drawable must
     * respond to these custom attributes to show different images.
     */
    private final int[] STATE_EMPTY = {R.attr.star_empty};
    private final int[] STATE_HALF = {R.attr.star_half};
    private final int[] STATE_FULL = {R.attr.star_full};

    public RankView(Context context) {
        super(context);
        initView(null, 0);
    }

    public RankView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs, 0);
    }

    public RankView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(attrs, defStyle);
    }

    private void initView(AttributeSet attrs, int defStyle) {
        final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.RankView, 0, 0);
        try {
            mDivider = typedArray.getDimensionPixelSize(R.styleable.RankView_android_dividerHeight, 0);
            mStarResId = typedArray.getResourceId(R.styleable.RankView_starIcon, 0);
            // Without the star drawable attribute no drawable is loaded and no stars are drawn.
            mStartDrawable = mStarResId != 0 ? getResources().getDrawable(mStarResId) : null;
            setMaxRank(typedArray.getFloat(R.styleable.RankView_maxRank, 5.0F));
            setNumStarts(typedArray.getInt(R.styleable.RankView_android_numStars, 5));
            setRank(typedArray.getFloat(R.styleable.RankView_rank, 3.5F));
        } finally {
            typedArray.recycle();
        }
    }

    public void setMaxRank(float maxRank) {
        if (mMaxRank != maxRank) {
            mMaxRank = maxRank;
            invalidate();
        }
    }

    public double getMaxRank() {
        return mMaxRank;
    }

    /**
     * The change test compares the raw argument with the stored value, which has already passed
     * through RoundingUtils.roundRank.
     */
    public void setRank(double rank) {
        if (mRank != rank) {
            mRank = RoundingUtils.roundRank(rank);
            invalidate();
        }
    }

    public double getRank() {
        return mRank;
    }

    public void setNumStarts(int numStarts) {
        if (mStarsNumber != numStarts) {
            mStarsNumber = numStarts;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mStartDrawable == null) {
            return;
        }
        // Each star is a square whose side equals the available height, unless the row would be
        // too wide. For example, with height 40, 5 stars and divider 10, the row needs 5*40+4*10 =
        // 240. At width 200, each star shrinks to (200-40)/5 = 32 and the row is 200 wide.
        final Rect bounds = canvas.getClipBounds();
        final int availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        final float availableHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float currentStarsWidth = mStarsNumber * availableHeight + (mStarsNumber - 1) * mDivider;
        float currentStarWidth = availableHeight;
        if (availableWidth < currentStarsWidth) {
            currentStarWidth = (availableWidth - (mStarsNumber - 1) * mDivider) / mStarsNumber;
            currentStarsWidth = availableWidth;
        }
        // Centers the row horizontally. When stars have shrunk, it also centers them vertically:
        // in the example above, top moves down by (40-32)/2 = 4.
        float lft = bounds.left + getPaddingLeft() + (availableWidth - currentStarsWidth) / 2;
        float top = bounds.top + getPaddingTop();
        if (currentStarWidth < availableHeight)
            top += (availableHeight - currentStarWidth) / 2;
        for (int i = 0; i < mStarsNumber; i++) {
            mStartDrawable.setState(getStateForStar(i));
            // getCurrent returns the child drawable chosen by the state just set, so that child is
            // given bounds and drawn.
            Drawable current = mStartDrawable.getCurrent();
            current.setBounds((int) lft, (int) top, (int) (lft + currentStarWidth), (int) (top + currentStarWidth));
            lft += mDivider + currentStarWidth;
            current.draw(canvas);
        }
    }

    /**
     * step is the rank covered by one star. With max 5, 5 stars and rank 3.5, index 2 is full (3.5
     * >= 3), index 3 is half (not below 3.5, not at least 4), and index 4 is empty (3.5 < 4.5).
     */
    private int[] getStateForStar(int i) {
        double step = mMaxRank / mStarsNumber;
        if (mRank < i * step + step / 2) {
            return STATE_EMPTY;
        } else if (mRank >= (i + 1) * step) {
            return STATE_FULL;
        } else {
            return STATE_HALF;
        }
    }

}
