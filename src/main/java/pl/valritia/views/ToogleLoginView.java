/*
 * Holds a two-state choice between a private and a business user type, changed by tapping the
 * switch or swiping across its container, with label colours and the accessibility description
 * kept to match. The switch alone holds the state: unchecked means private and checked means
 * business. Construction inflates and binds the children, then confView applies the font, wires
 * the swipe and checked-change handlers and starts in the private state. A registered
 * SelectUserTypeListener hears each selection from a swipe, a tap or a public select call.
 */
package pl.valritia.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.valritia.R;
import pl.valritia.interfaces.SwipeDetector;
import pl.valritia.mangers.UserManager;
import pl.valritia.utils.CustomFontHelper;

public class ToogleLoginView extends RelativeLayout {
	@BindView(R.id.loginSwipeContainer) SwipeableLayout changeUserType;
	@BindView(R.id.fragLoginChooseType) SwitchCompat choseUser;
	@BindView(R.id.loginSwipePrivate) TextView loginSwipePrivate;
	@BindView(R.id.loginSwipeBusiness) TextView loginSwipeBusiness;
	/**
	 * May stay null; each notification checks it, and the checked-change listener also skips label
	 * and description updates while it is null.
	 */
	private SelectUserTypeListener listener;

	public ToogleLoginView(final Context context) {
		super(context);
		// init must run first, since confView reads the bound switch, labels and container.
		init();
		confView(null, context);
	}

	public ToogleLoginView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		init();
		confView(attrs, context);
	}

	public ToogleLoginView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
		confView(attrs, context);
	}

	public UserManager.UserType getUserType() {
		if (!choseUser.isChecked()) {
			return UserManager.UserType.PRIVATE;
		} else {
			return UserManager.UserType.BUSINESS;
		}
	}

	private void init() {
		LayoutInflater
			.from(getContext())
			.inflate(R.layout.view_toggle_login, this, true);
		ButterKnife.bind(this);
	}

	/**
	 * Notifies once either way: from checked, setChecked(false) flips the switch and the
	 * checked-change listener reports private; from unchecked nothing flips, so the explicit call
	 * reports it.
	 */
	public void selectPrivate() {
		final boolean wasChecked = choseUser.isChecked();
		selectPrivateSilent();
		if (listener != null && !wasChecked) {
			listener.selectPrivate();
		}
	}

	/**
	 * Mirror of selectPrivate: from unchecked the checked-change listener reports business, from
	 * checked the explicit call does.
	 */
	public void selectBusiness() {
		final boolean wasChecked = choseUser.isChecked();
		selectBusinessSilent();
		if (listener != null && wasChecked) {
			listener.selectBusiness();
		}
	}

	/**
	 * No direct notify, but setChecked still fires the checked-change listener when the state
	 * actually flips.
	 */
	public void selectPrivateSilent() {
		choseUser.setContentDescription(getResources().getString(R.string.accessability_toggle_private_selected));
		choseUser.setChecked(false);
		changeLabelsColor(true);
	}

	public void selectBusinessSilent() {
		choseUser.setContentDescription(getResources().getString(R.string.accessability_toggle_business_selected));
		choseUser.setChecked(true);
		changeLabelsColor(false);
	}

	private void changeLabelsColor(boolean isPrivate) {
		if (isPrivate) {
			loginSwipePrivate.setTextColor(getResources().getColor(R.color.black));
			loginSwipeBusiness.setTextColor(getResources().getColor(R.color.black_inactive));
		} else {
			loginSwipePrivate.setTextColor(getResources().getColor(R.color.black_inactive));
			loginSwipeBusiness.setTextColor(getResources().getColor(R.color.black));
		}
	}

	private void confView(final AttributeSet attrs, final Context context) {
		// With null attrs, as from the one-argument constructor, the array holds no values and the
		// font block is skipped.
		final TypedArray styledAttrs = getContext().obtainStyledAttributes(attrs, R.styleable.ToogleLoginView, 0, 0);
		try {
			// index 0: font applied to both labels
			if (styledAttrs.hasValue(0)) {
				String fontName = styledAttrs.getString(0);
				CustomFontHelper.setCustomFont(loginSwipeBusiness, fontName, context);
				CustomFontHelper.setCustomFont(loginSwipePrivate, fontName, context);
			}
		} finally {
			styledAttrs.recycle();
		}
		SwipeDetector swipeDetector = new SwipeDetector(getContext()) {
			@Override
			public boolean onSwipeRight() {
				selectBusiness();
				return true;
			}

			@Override
			public boolean onSwipeLeft() {
				selectPrivate();
				return true;
			}
		};
		// Width is read in a posted runnable because getWidth returns 0 before layout.
		changeUserType.post(() -> swipeDetector.calculateScreenHalf(changeUserType.getWidth()));
		changeUserType.setSwipeDetector(swipeDetector);
		choseUser.setOnCheckedChangeListener((buttonView, isChecked) -> {
			if (listener != null) {
				if (isChecked) {
					changeLabelsColor(false);
					choseUser.setContentDescription(getResources().getString(R.string.accessability_toggle_business_selected));
					listener.selectBusiness();
				} else {
					changeLabelsColor(true);
					choseUser.setContentDescription(getResources().getString(R.string.accessability_toggle_private_selected));
					listener.selectPrivate();
				}
			}
		});
		// The listener is still null here, so this only sets the private look without notifying
		// anyone.
		selectPrivate();
	}

	public void setListener(final SelectUserTypeListener listener) {
		this.listener = listener;
	}

	public interface SelectUserTypeListener {
		void selectPrivate();

		void selectBusiness();
	}

	/**
	 * Labels and description follow only when a listener is set and the state flips, as the
	 * checked-change listener requires.
	 */
	public void setStartPosition(boolean isBusiness) {
		choseUser.setChecked(isBusiness);
	}

	/**
	 * toggle flips the checked state, so a set listener is notified through the checked-change
	 * listener.
	 */
	public void silentToogle() {
		choseUser.toggle();
	}

	/**
	 * Both labels get the inactive colour, but the switch keeps its state, so getUserType still
	 * answers.
	 */
	public void setDisabled() {
		changeUserType.setEnabled(false);
		loginSwipePrivate.setEnabled(false);
		loginSwipeBusiness.setEnabled(false);
		choseUser.setEnabled(false);
		loginSwipeBusiness.setTextColor(getResources().getColor(R.color.black_inactive));
		loginSwipePrivate.setTextColor(getResources().getColor(R.color.black_inactive));
	}

	public boolean isPrivateChecked() {
		return !choseUser.isChecked();
	}
}
