/*
 * A layout that shows a title chosen by user type. init inflates the layout, makes the view
 * clickable and focusable, and keeps a reference to the title TextView. setUserType then sets one
 * of two strings on that title.
 */
package pl.valritia.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import pl.valritia.R;
import pl.valritia.mangers.UserManager;

public class ProgressChangeUserView extends LinearLayout {

	private TextView mTvTitle;

	//constructors

	public ProgressChangeUserView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		init();
	}

	public ProgressChangeUserView(Context context, AttributeSet attrs) {
		super(context, attrs);

		init();
	}

	public ProgressChangeUserView(Context context) {
		super(context);

		init();
	}

	//init

	private void init() {
		// A clickable view consumes the touches it receives, so they don't reach the views behind
		// it.
		setClickable(true);
		setFocusable(true);

		final LayoutInflater layoutInflater = LayoutInflater.from(getContext());
		layoutInflater.inflate(R.layout.view_progress_change_user, this, true);
		mTvTitle = (TextView) findViewById(R.id.progressChangeUserTvTitle);
	}


	public void setUserType(UserManager.UserType userType) {
		// A type that matches neither case leaves the current title as it is.
		switch (userType) {
			case BUSINESS:
				mTvTitle.setText(R.string.progress_change_user_business);
				break;

			case PRIVATE:
				mTvTitle.setText(R.string.progress_change_user_private);
				break;
		}
	}
}
