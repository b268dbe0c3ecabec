/*
 * An indeterminate progress view with two images. A circle rotates endlessly, and setIconRes
 * changes the icon image. The rotation starts as soon as the view is constructed, through init,
 * findViews and then confViews. Because that order is fixed, mProgressView must be found before
 * the animation is created.
 */
package pl.valritia.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;

import pl.valritia.R;

public class ProgressIndeterminateView extends RelativeLayout {
	private ImageView mProgressView;
	private ImageView mIconView;

	//constructors

	public ProgressIndeterminateView(Context context, AttributeSet attrs) {
		super(context, attrs);

		init();
	}

	public ProgressIndeterminateView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		init();
	}

	public ProgressIndeterminateView(Context context) {
		super(context);

		init();
	}

	//init

	private void init() {
		LayoutInflater.from(getContext()).inflate(R.layout.view_progress_indeterminate, this, true);
		findViews();
		confViews();
	}

	protected void findViews() {
		mProgressView = (ImageView) findViewById(R.id.progressCircle);
		mIconView = (ImageView) findViewById(R.id.progressIcon);
	}

	private void confViews() {
		mProgressView.startAnimation(createProgressAnimation());
	}

	private Animation createProgressAnimation() {
		// Going from -90 to 270 degrees is one full turn about the view's own centre (0.5 of its
		// width and height), so each repeat starts where the last one ended.
		RotateAnimation anim = new RotateAnimation(-90, 270,
				Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f
		);
		anim.setRepeatCount(Animation.INFINITE);
		// setDuration takes milliseconds, so progress_duration is the length of one turn in
		// milliseconds.
		anim.setDuration(getResources().getInteger(R.integer.progress_duration));

		return anim;
	}

	public void setIconRes(@DrawableRes int resId) {
		mIconView.setImageResource(resId);
	}

}
