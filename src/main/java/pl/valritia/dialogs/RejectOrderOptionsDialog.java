/*
 * Shows a confirmation dialog, built on OptionsDialog, in which the user picks one of three fixed
 * reasons for rejecting an order. The constructor runs three steps in order. It first sets the
 * title and button labels and hides the icon and description. It then appends a vertical container
 * to the parent of the icon and creates the three option rows. It adds those rows to that
 * container and checks the first one. A shared click listener keeps the clicked row as the only
 * checked one, and getRejectReason reads the checked row's text back.
 */
package pl.valritia.dialogs;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import java.util.ArrayList;
import java.util.List;

import pl.valritia.R;
import pl.valritia.views.TextWithIconOnRightView;

public class RejectOrderOptionsDialog extends OptionsDialog {

    private List<TextWithIconOnRightView> mOptionViews;
    private ViewGroup mOptionsGroupView;

    /**
     * Works like a radio group. Clicking the row that is already checked returns early, so a click
     * can't clear the selection. Clicking another row checks it and unchecks every other row in
     * mOptionViews. Field initializers run before the constructor body, so this listener already
     * exists when createRejectOptionView attaches it.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TextWithIconOnRightView optionChecked = (TextWithIconOnRightView)v;
            if (optionChecked.isChecked())
                return;
            for (TextWithIconOnRightView optionView : mOptionViews)
                optionView.setChecked(optionView == optionChecked);
        }
    };

    public RejectOrderOptionsDialog(@NonNull Context context) {
        super(context);
        confViews();
        injectOptionsGroupView();
        addRejectOptions();
    }

    /**
     * Returns the text of the checked row, or null if no row is checked. If several rows were
     * checked, the last one in list order would win. Example: after the user taps the third row,
     * this returns that row's displayed text.
     */
    public String getRejectReason() {
        String reason = null;
        for (TextWithIconOnRightView optionView : mOptionViews) {
            if (optionView.isChecked()) {
                reason = optionView.getText().toString();
            }
        }
        return reason;
    }

    /**
     * Searches the siblings of the icon view for the description view, and only when it is found
     * does it append a new container to the end of their parent. If it is not found,
     * mOptionsGroupView stays null and addRejectOptions never puts the rows on screen.
     */
    private void injectOptionsGroupView() {
        ViewGroup rootView = (ViewGroup)findViewById(R.id.dialogOptionsIcon).getParent();
        int childs = rootView.getChildCount();
        for (int childIndex = 0; childIndex < childs; childIndex++) {
            View child = rootView.getChildAt(childIndex);
            if (child.getId() == R.id.dialogOptionsDesc) {
                mOptionsGroupView = createOptionsContainer();
                rootView.addView(mOptionsGroupView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return;
            }
        }
    }

    private ViewGroup createOptionsContainer() {
        LinearLayout view = new LinearLayout(getContext());
        view.setOrientation(LinearLayout.VERTICAL);
        int padding = getResources().getDimensionPixelSize(R.dimen.offset_large);
        int paddingTop = getResources().getDimensionPixelSize(R.dimen.offset_medium);
        view.setPadding(padding, paddingTop, padding, 0);
        return view;
    }

    private void confViews() {
        hideIcon();
        setTitle(R.string.dialog_reject_order_title);
        hideDescription();
        setLeftButtonText(R.string.dialog_reject_order_cancel);
        setRightButtonText(R.string.dialog_reject_order_ok);
    }

    private void addRejectOptions() {
        mOptionViews = new ArrayList<>();
        mOptionViews.add(createRejectOptionView(R.string.dialog_reject_order_plan_changed));
        mOptionViews.add(createRejectOptionView(R.string.dialog_reject_order_too_waiting));
        mOptionViews.add(createRejectOptionView(R.string.dialog_reject_order_other));

        for(TextWithIconOnRightView optionView : mOptionViews) {
            if (mOptionsGroupView != null)
                mOptionsGroupView.addView(optionView);
        }

        // The first row is checked right away, so getRejectReason returns that row's text even if
        // the user taps nothing.
        mOptionViews.get(0).setChecked(true);
    }

    /**
     * setMinHeight(0) removes the minimum height so each row sizes to its text. Each row gets the
     * shared listener that enforces the single selection.
     */
    private TextWithIconOnRightView createRejectOptionView(@StringRes int textRes) {
        TextWithIconOnRightView view = new TextWithIconOnRightView(getContext());
        view.setText(textRes);
        view.setTextAppearance(R.style.TextRegular);
        view.setIcon(R.drawable.ring_black_selector);
        view.setMinHeight(0);
        view.setTextColor(getResources().getColor(R.color.black));
        view.setOnClickListener(mOnClickListener);
        view.setBackgroundResource(R.drawable.white_gray_selector);
        return view;
    }
}
