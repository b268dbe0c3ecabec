/*
 * Labelled list row with an icon, value, loading spinner and arrow. It inflates
 * view_list_element_with_icon into itself, caches seven child views, then applies XML attributes
 * at construction. Public methods later switch between the loading and content states, update the
 * value text, and hide or show the icon and arrow. The loading state hides the content container
 * and shows the spinner; hideProgress reverses that.
 */
package pl.valritia.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import pl.valritia.R;

public class ListElementView extends RelativeLayout{

    private TextView listElementTitle;
    private TextView listElementValue;
    private ImageView listElementIcon;
    private ProgressBar loadingListElementProgress;
    private LinearLayout listElementContainer;
    private RelativeLayout histFutureOrderData;
    private ImageView listElementArrowIcon;

    public ListElementView(Context context) {
        super(context);
        init(null);
    }

    public ListElementView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ListElementView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public ListElementView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_list_element_with_icon, this, true);

        findViews();
        confViews(attrs);
    }

    private void findViews() {
        listElementTitle = findViewById(R.id.listElementTitle);
        listElementValue = findViewById(R.id.listElementValue);
        listElementIcon = findViewById(R.id.listElementIcon);
        loadingListElementProgress = findViewById(R.id.loadingListElementProgress);
        listElementContainer = findViewById(R.id.listElementContainer);
        histFutureOrderData = findViewById(R.id.histFutureOrderData);
        listElementArrowIcon = findViewById(R.id.listElementArrowIcon);
    }

    private void confViews(AttributeSet attrs) {
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.ListElementView, 0, 0);

        try {
            // Attributes are read by raw index: 1 is taken as the icon resource, 2 as the loading
            // flag, 0 as the title and 3 as the value.
            if (a.hasValue(1)) {
                listElementIcon.setImageResource(a.getResourceId(1, 0));
            }

            // With the flag absent, the layout's own spinner and container visibility stay
            // untouched; true shows the spinner and hides the content.
            if (a.hasValue(2)) {
                if (a.getBoolean(2, false)) {
                    loadingListElementProgress.setVisibility(VISIBLE);
                    listElementContainer.setVisibility(GONE);
                } else
                    hideProgress();
            }
            if (a.hasValue(0)) {
                listElementTitle.setText(a.getString(0));
            } else {
                listElementTitle.setVisibility(GONE);
            }
            if (a.hasValue(3)) {
                listElementValue.setText(a.getString(3));
            }
        } finally {
            a.recycle();
        }
    }

    /**
     * Shows the content and hides the spinner, ending the loading state set from XML.
     */
    public void hideProgress() {
        loadingListElementProgress.setVisibility(GONE);
        listElementContainer.setVisibility(VISIBLE);
    }

    public void setValue(String value) {
        listElementValue.setText(value);
    }

    /**
     * Also replaces the data container's background with white_rectangle; no method here restores
     * either change.
     */
    public void hideIconAndDivider() {
        listElementIcon.setVisibility(GONE);
        histFutureOrderData.setBackground(getContext().getResources().getDrawable(R.drawable.white_rectangle));
    }

    public void hideArrow() {
        listElementArrowIcon.setVisibility(GONE);
    }

    public void showArrow() {
        listElementArrowIcon.setVisibility(VISIBLE);
    }
}
