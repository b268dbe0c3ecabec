/*
 * Clickable, focusable row that inflates its layout and titles itself by user type. setUserType
 * picks one of two string resources, one for the business type and one for the private type. Any
 * other type leaves the current title unchanged.
 */
package pl.valritia.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import pl.valritia.R;
import pl.valritia.mangers.UserManager;

public class ProgressChangeUserView extends LinearLayout {


    private TextView mTvTitle;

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

    private void init() {

        // The container itself takes clicks and focus, so the whole row acts as a single touch
        // target.
        setClickable(true);
        setFocusable(true);

        // Inflates into this layout before the title lookup, because findViewById searches only
        // views already added as children.
        LayoutInflater.from(getContext()).inflate(R.layout.view_progress_change_user, this, true);
        mTvTitle = findViewById(R.id.progressChangeUserTvTitle);
    }

    public void setUserType(UserManager.UserType userType) {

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
