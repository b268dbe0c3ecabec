/*
 * A base header that sets a pressed-state background, inflates view_header_back into itself and
 * finds a ViewStub. It then calls the overridable hooks inflate() and findViews(), which are empty
 * here, so the stub stays uninflated. Subclasses override them to fill the stub and look up their
 * views. These hooks run from this constructor, before subclass field initializers execute.
 */
package pl.valritia.ui.views.headerback;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import pl.valritia.R;

public class BackHeaderView extends RelativeLayout {

    private ViewStub mViewStub;

    public BackHeaderView(Context context) {
        super(context);
        init(null, 0);

    }

    public BackHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public BackHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void findViewsBase() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.view_header_back, this, true);
        mViewStub = (ViewStub) findViewById(R.id.headerBackContent);
    }

    private void init(AttributeSet attrs, int defStyle) {
        setBackgroundResource(R.drawable.divided_item_bg_pressed);
        findViewsBase();
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.BackHeaderView, defStyle, 0);
        a.recycle();
        inflate();
        findViews();
    }

    /**
     * A ViewStub can be inflated only once, because inflation removes it from its parent. A second
     * call, or calling this from more than one hook, throws.
     */
    protected void inflate(int layoutRes) {
        mViewStub.setLayoutResource(layoutRes);
        mViewStub.inflate();
    }

    protected void inflate() {
    }

    protected void findViews() {

    }

}
