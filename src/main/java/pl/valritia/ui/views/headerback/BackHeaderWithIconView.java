/*
 * A header that fills the base class's stub with view_header_with_icon and keeps its right-hand
 * ImageView. The superclass constructor calls inflate() and findViews(), so mIvIcon is set before
 * setIconRes reads headerRightIcon from XML. The one-argument constructor skips setIconRes, so
 * only XML-built instances get an icon from attributes.
 */
package pl.valritia.ui.views.headerback;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import pl.valritia.R;

public class BackHeaderWithIconView extends BackHeaderView {

    /**
     * Assigned through findViews during the superclass constructor. An initializer here would
     * overwrite it after super() returns.
     */
    private ImageView mIvIcon;

    public BackHeaderWithIconView(Context context) {
        super(context);
    }

    public BackHeaderWithIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIconRes(attrs);
    }

    public BackHeaderWithIconView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setIconRes(attrs);
    }

    private void setIconRes(AttributeSet attrs){
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.BackHeaderWithIconView, 0, 0);
        try {
            // Without the attribute, the icon keeps whatever image the inflated layout provides.
            if (a.hasValue(R.styleable.BackHeaderWithIconView_headerRightIcon) && mIvIcon != null) {
                mIvIcon.setImageDrawable(a.getDrawable(R.styleable.BackHeaderWithIconView_headerRightIcon));
            }
        } finally {
            a.recycle();
        }
    }

    @Override
    protected void findViews() {
        mIvIcon = (ImageView) findViewById(R.id.headerBackIconRight);
    }

    @Override
    protected void inflate() {
        inflate(R.layout.view_header_with_icon);
    }

    public void initEvents() {
        mIvIcon.setOnClickListener(v -> {});
    }

    public void hideIcon(){
        mIvIcon.setVisibility(GONE);
    }

    public void setIcon(int res){
        mIvIcon.setImageResource(res);
    }

    public ImageView getIcon(){
        return mIvIcon;
    }
}
