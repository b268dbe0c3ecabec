package pl.valritia.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import pl.valritia.databinding.VLoaderBinding;

/**
 * A progress indicator that fits the space it gets: the circular one when it is about as high as
 * wide, the linear one when it is a wide strip.
 */
public class LoaderResizable extends FrameLayout {

    private VLoaderBinding binding;

    public LoaderResizable(Context context) {
        super(context);
        init();
    }

    public LoaderResizable(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoaderResizable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        binding = VLoaderBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.chooseProjectsLoadingLinear.setVisibility(GONE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        boolean strip = w > h * 3;
        binding.chooseProjectsLoadingLinear.setVisibility(strip ? View.VISIBLE : View.GONE);
        binding.chooseProjectsLoadingCircular.setVisibility(strip ? View.GONE : View.VISIBLE);
    }
}
