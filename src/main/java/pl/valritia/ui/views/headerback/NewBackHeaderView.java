/*
 * A header bar with a back icon, a title, a right icon and right text, inflated through view
 * binding. Construction binds the views and resolves two arrow drawables and three colors, then
 * applies XML attributes. Both icons are wired to one OnBackClickListener, which the click lambdas
 * read at click time, so setListener can swap it later. applyUserType recolors the bar, title and
 * arrow by user type. initDefaultBackListener routes the back icon to a fragment's or an
 * activity's back handling and ignores the right icon.
 */
package pl.valritia.ui.views.headerback;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import pl.valritia.R;
import pl.valritia.databinding.ViewBackHeaderBinding;
import pl.valritia.mangers.UserManager;
import pl.melraro.managers.fragmentsswapper.BaseFragment;
import pl.melraro.managers.fragmentsswapper.PopParams;

public class NewBackHeaderView extends RelativeLayout {
    /**
     * Null until setListener or initDefaultBackListener is called; clicks on either icon do
     * nothing while it is null.
     */
    private OnBackClickListener listener;
    private ViewBackHeaderBinding binding;

    private ImageView backIcon;
    private ImageView rightIcon;
    private TextView title;
    private TextView rightText;

    private Drawable blackArrow;
    private Drawable whiteArrow;

    private int black;
    private int white;
    private int yellow;

    public NewBackHeaderView(Context context) {
        super(context);
        init(null, 0);
    }

    public NewBackHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public NewBackHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    private void init(AttributeSet attrs, int defStyle){
        // attachToParent is true, so the layout's views become children of this RelativeLayout.
        binding = ViewBackHeaderBinding.inflate(LayoutInflater.from(getContext()), this, true);
        bindView();
        confViews(attrs);
    }

    private void confViews(AttributeSet attrs){
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.NewBackHeaderView, 0, 0);
        try {
            if(a.hasValue(R.styleable.NewBackHeaderView_android_textColor)){
                // The text color, a color value or a color resource, is read as a color state list.
                title.setTextColor(a.getColorStateList(R.styleable.NewBackHeaderView_android_textColor));
            }
            if(a.hasValue(R.styleable.NewBackHeaderView_headerTitle)){
                title.setText(a.getString(R.styleable.NewBackHeaderView_headerTitle));
            }
            if(a.hasValue(R.styleable.NewBackHeaderView_headerRightText)){
                rightText.setText(a.getString(R.styleable.NewBackHeaderView_headerRightText));
            }

            // These flags only turn visibility on; false leaves each icon as the layout sets it.
            if (a.getBoolean(R.styleable.NewBackHeaderView_headerShowBack, false)) {
                backIcon.setVisibility(VISIBLE);
            }
            if (a.getBoolean(R.styleable.NewBackHeaderView_headerShowRight, false)) {
                rightIcon.setVisibility(VISIBLE);
            }
            // The drawable becomes the background, not the image, so an image set later through
            // getRightIcon draws on top of it.
            if(a.hasValue(R.styleable.NewBackHeaderView_headerRightIcon) && rightIcon != null){
                rightIcon.setBackground(a.getDrawable(R.styleable.NewBackHeaderView_headerRightIcon));
            }
            // headerBackIcon sets the back icon's background.
            if(a.hasValue(R.styleable.NewBackHeaderView_headerBackIcon)){
                // An arrow set later by applyUserType with setImageDrawable is drawn over this
                // background.
                backIcon.setBackground(a.getDrawable(R.styleable.NewBackHeaderView_headerBackIcon));
            }
        } finally {
            a.recycle();
        }

        // The listener field is read on each click, not captured here, so a later setListener
        // takes effect.
        backIcon.setOnClickListener(v -> {
            if(listener != null){
                listener.onBackClicked();
            }
        });

        // The right icon maps to onCloseClicked, which both default listeners leave empty.
        rightIcon.setOnClickListener(v -> {
            if(listener != null){
                listener.onCloseClicked();
            }
        });
    }

    public void showLeftIcon(){
        if(backIcon != null){
            backIcon.setVisibility(VISIBLE);
        }
    }

    public void hideLeftIcon(){
        if(backIcon != null){
            // INVISIBLE keeps the icon's space in the layout, unlike the GONE used by
            // hideRightText.
            backIcon.setVisibility(INVISIBLE);
        }
    }

    public void hideRightText(){
        if(rightText != null){
            rightText.setVisibility(GONE);
        }
    }

    public void showRightIcon(){
        if(rightIcon != null){
            rightIcon.setVisibility(VISIBLE);
        }
    }

    public void showRightText(){
        if(rightText != null){
            rightText.setVisibility(VISIBLE);
        }
    }

    public void setTitle(int resId){
        if(title != null){
            title.setText(resId);
        }
    }

    public void setTitle(String text){
        if(title != null){
            title.setText(text);
        }
    }

    private void bindView() {
        backIcon = binding.headerBackIconLeft;
        rightIcon = binding.headerBackIconRight;
        title = binding.headerBackTitle;
        rightText = binding.headerBackLabelRight;
        // These drawables and colors are resolved once with the current theme and reused by every
        // applyUserType call.
        blackArrow = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_baseline_arrow_back_24, getContext().getTheme());
        whiteArrow = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_arrow_back_white_24dp, getContext().getTheme());
        black = ResourcesCompat.getColor(getResources(), R.color.black, getContext().getTheme());
        yellow = ResourcesCompat.getColor(getResources(), R.color.yellow, getContext().getTheme());
        white = ResourcesCompat.getColor(getResources(), R.color.white, getContext().getTheme());
    }

    public void setColorTitle(int color) {
        title.setTextColor(color);
    }

    public void applyUserType(UserManager.UserType userType) {
        // equals is called on the constant, so a null userType takes the else branch without an
        // exception. BUSINESS gives a black bar, a white title and a white arrow. Every other
        // value gives a yellow bar, a black title and a black arrow.
        if (UserManager.UserType.BUSINESS.equals(userType)) {
            setBackgroundColor(black);
            setColorTitle(white);
            getBackIcon().setImageDrawable(whiteArrow);
        } else {
            setBackgroundColor(yellow);
            setColorTitle(black);
            getBackIcon().setImageDrawable(blackArrow);
        }
    }

    public void initDefaultBackListener(BaseFragment fragment) {
        // Replaces any earlier listener. Back pops the fragment with default PopParams, and close
        // does nothing.
        setListener(new OnBackClickListener() {
            @Override
            public void onBackClicked() {
                fragment.onBackPressed(new PopParams.Builder().build());
            }

            @Override
            public void onCloseClicked() {
                // no need
            }
        });
    }

    public void initDefaultBackListener(Activity activity) {
        setListener(new OnBackClickListener() {
            @Override
            public void onBackClicked() {
                // Delegates to the activity's own back handling; the close callback is left empty.
                activity.onBackPressed();
            }

            @Override
            public void onCloseClicked() {
                // no need
            }
        });
    }

    public ImageView getBackIcon() {
        return backIcon;
    }

    public ImageView getRightIcon(){
        return rightIcon;
    }

    public TextView getRightText(){
        return rightText;
    }

    public TextView getTitleView(){
        return title;
    }

    public void setListener(OnBackClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for the back icon and the right icon respectively; implementers must supply both.
     */
    public interface OnBackClickListener{
        void onBackClicked();
        void onCloseClicked();
    }
}
