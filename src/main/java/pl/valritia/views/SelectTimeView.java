/*
 * Compound field that shows a time text with an arrow above an underline, and changes both to an
 * enabled or disabled look. initView inflates the layout into this view and keeps references to
 * the text, arrow and container. Callers get the text and arrow through the getters. setEnabled
 * swaps the arrow image and the underline background to match the state.
 */
package pl.valritia.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import pl.valritia.R;

public class SelectTimeView extends RelativeLayout {
    
    private TextView time;
    private ImageView arrow;
    private View container;

    public SelectTimeView(Context context) {
        super(context);
        initView(null,0);
    }

    public SelectTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs, 0);
    }

    public SelectTimeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(attrs, defStyle);
    }

    private void initView(AttributeSet attrs, int defStyle) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_select_time, this, true);

        time = findViewById(R.id.confirmTime);
        arrow = findViewById(R.id.confirmTimeArrow);
        container = findViewById(R.id.confirmTimeContainer);
    }
    
    public TextView getTime(){
        return time;
    }

    public ImageView getArrowImageView() {
        return arrow;
    }

    /**
     * This uses the arrow and container fields, so it relies on initView having run. The view's
     * own enabled flag is set first through super, and then the visuals follow it.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (enabled) {
            arrow.setImageResource(R.drawable.bt_textfield_arrow);
            container.setBackground(getResources().getDrawable(R.drawable.underline_enabled));
        } else {
            arrow.setImageResource(R.drawable.bt_textfield_arrow_gray);
            container.setBackground(getResources().getDrawable(R.drawable.underline_disabled));
        }
    }
}
