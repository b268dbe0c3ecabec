/*
 * Shows a full-screen, non-cancellable information dialog whose texts, colours, icon and up to
 * three actions come from a FullScreenDialogData. Views are inflated and bound in onCreate, after
 * which updateDialog copies the config onto them; updateConfig swaps the config and repeats that
 * pass on the views already built. Title and description are parsed as HTML, with list and
 * underline tags renamed so that a CustomTagHandler sized from dimension resources renders them,
 * and the description area is capped at half the screen height. Each of the four clickable views
 * calls the matching listener method and then dismisses.
 */
package pl.valritia.ui.dialogs;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;

import com.squareup.picasso.Picasso;

import java.util.Objects;

import pl.valritia.R;
import pl.valritia.databinding.DialogFullScreenBinding;
import pl.valritia.ui.views.Button;
import pl.valritia.ui.views.underline.CustomTagHandler;

public class FullScreenDialog extends Dialog {
    /**
     * Read on every update and by every click handler; when it is null, updateDialog does nothing
     * and the clicks only dismiss.
     */
    private FullScreenDialogData config;
    private TextView tvTitle;
    private TextView tvDesc;
    private Button button;
    private ImageView icon;
    /**
     * Pixel offsets read in bindView and handed to the tag handler, so they must be loaded before
     * the handler is created.
     */
    private int bulletRadius;
    private int prefixWidth;
    private int suffixWidth;
    private CustomTagHandler customTagHandler;
    private View container;
    private ScrollView descContainer;
    private DialogFullScreenBinding binding;
    private View mainContainer;
    private Button submitButton;
    private TextView tvLink;
    private View mDialogFullscreenIvclose;
    private View mDialogFullscreenBtnok;
    private View mDialogFullscreenLink;
    private View mDialogFullscreenBtnaction;

    public FullScreenDialog(@NonNull Context context, FullScreenDialogData dialogData) {
        super(context, R.style.InfoDialogTheme);
        this.config = dialogData;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses cannot close this dialog; it is left only through its clickable views.
        super.setCancelable(false);
        binding = DialogFullScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        bindView();

        // Created after bindView so the three sizes are already loaded, and before updateDialog
        // because setDesc and setTitle pass it to the HTML parser.
        this.customTagHandler = new CustomTagHandler(prefixWidth, suffixWidth, bulletRadius);
        updateDialog();

    }

    /**
     * Relies on onCreate having run, because updateDialog uses the bound views; calling it before
     * the dialog is created would hit null views.
     */
    public void updateConfig(FullScreenDialogData newConfig) {
        config = newConfig;
        updateDialog();
    }

    /**
     * For each text, a string that passes the isEmpty check wins over a resource id, and a
     * resource id of 0 counts as unset. For example, title "Hello" with titleRes also set shows
     * Hello. When neither is set the view keeps what it already showed, so an update cannot clear
     * a text.
     */
    public void updateDialog() {
        if (config != null) {
            if (!TextUtils.isEmpty(config.getDesc())) {
                setDesc(config.getDesc(), config.getDescColor());
            } else if (config.getDescRes() != 0) {
                setDesc(getContext().getString(config.getDescRes()), config.getDescColor());
            }

            if (!TextUtils.isEmpty(config.getTitle())) {
                setTitle(config.getTitle(), config.getTitleColor());
            } else if (config.getTitleRes() != 0) {
                setTitle(getContext().getString(config.getTitleRes()), config.getTitleColor());
            }

            // This only turns bold on; a later config with titleBold false does not reset it.
            if (config.isTitleBold()) {
                tvTitle.setTypeface(null, Typeface.BOLD);
            }

            if (!TextUtils.isEmpty(config.getButtonLabel())) {
                button.setText(config.getButtonLabel());
            } else if (config.getButtonLabelRes() != 0) {
                button.setText(config.getButtonLabelRes());
            }

            // Unlike the main button, the secondary action button and the link appear only for
            // non-zero resource ids and are hidden otherwise.
            if (config.getSubmitLabelRes() != 0) {
                submitButton.setText(config.getSubmitLabelRes());
                submitButton.setVisibility(View.VISIBLE);
            } else {
                submitButton.setVisibility(View.GONE);
            }

            if (config.getLinkLabel() != 0) {
                tvLink.setText(config.getLinkLabel());
                tvLink.setVisibility(View.VISIBLE);
            } else {
                tvLink.setVisibility(View.GONE);
            }

            // A URL is loaded asynchronously by Picasso; otherwise a drawable resource is used,
            // and with neither the icon stays unchanged.
            if (!TextUtils.isEmpty(config.getIcon())) {
                Picasso.get().load(config.getIcon()).into(icon);
            } else if (config.getIconRes() != 0) {
                icon.setImageResource(config.getIconRes());
            }

            tvDesc.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            correctHeight(descContainer);
        }
    }


    /**
     * Measures the view at most the screen width with unlimited height, then caps its layout
     * height at half the screen. For example, on a screen 2000 px tall, content measuring 1300 px
     * gets a height of 1000, while 800 px content is left alone. A screen height of 0 skips the
     * cap, and the view must already have layout params.
     */
    public void correctHeight(View viewContainer) {
        WindowManager wm = (WindowManager) viewContainer.getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int width = display.getWidth();

        Point point = new Point();
        display.getSize(point);

        int screenHeight = point.y;
        int measureWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST);
        int measuredHeight;
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        viewContainer.measure(measureWidth, heightMeasureSpec);
        measuredHeight = viewContainer.getMeasuredHeight();
        int allowedDescHeight = (int) (screenHeight * 0.5);
        if (screenHeight != 0 && measuredHeight > allowedDescHeight) {
            viewContainer.getLayoutParams().height = allowedDescHeight;
        }
    }

    /**
     * A null desc is ignored entirely. Otherwise the renamed tags go to the custom handler and img
     * tags go to a PicassoImageGetter bound to the description view.
     */
    private void setDesc(String desc, int descColor) {
        if (desc != null) {
            String processedDesc = prepareString(desc);
            tvDesc.setTextColor(descColor);
            if (processedDesc != null) {
                tvDesc.setText(HtmlCompat.fromHtml(processedDesc,
                        HtmlCompat.FROM_HTML_MODE_LEGACY,
                        new PicassoImageGetter(getContext(), tvDesc),
                        customTagHandler));
            }
            tvDesc.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private void setTitle(String title, int titleColor) {
        String processedTitle = prepareString(title);
        tvTitle.setTextColor(titleColor);
        if (processedTitle != null) {
            tvTitle.setText(HtmlCompat.fromHtml(processedTitle,
                    HtmlCompat.FROM_HTML_MODE_LEGACY,
                    null,
                    customTagHandler));
        }
    }

    /**
     * Renames the ul, u and li tags so the HTML parser does not handle them itself and passes them
     * to the custom tag handler instead. For example, "<ul><li>A</li></ul>" becomes
     * "<yul><yli>A</yli></yul>". Only exact lowercase tags without attributes match, and null is
     * returned unchanged.
     */
    private String prepareString(String s) {
        if (s != null) {
            return s.replaceAll("<ul>", "<yul>") //unordered list
                    .replaceAll("</ul>", "</yul>")
                    .replaceAll("<u>", "<yu>") //underlined
                    .replaceAll("</u>", "</yu>")
                    .replaceAll("<li>", "<yli>") //list item
                    .replaceAll("</li>", "</yli>");
        } else {
            return s;
        }
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        Objects.requireNonNull(getWindow()).setLayout(MATCH_PARENT, MATCH_PARENT);
    }

    private void bindView() {
        this.tvDesc = binding.dialogFullscreenTvDesc;
        this.tvTitle = binding.dialogFullscreenTvTitle;
        this.button = binding.dialogFullscreenBtnOk;
        this.icon = binding.dialogFullscreenIvIcon;
        this.container = binding.dialogFullscreenMainContainer;
        this.descContainer = binding.dialogFullscreenTvDescContainer;
        this.mainContainer = binding.dialogFullscreenContainer;
        this.submitButton = binding.dialogFullscreenBtnAction;
        this.tvLink = binding.dialogFullscreenLink;

        this.prefixWidth = getContext().getResources().getDimensionPixelOffset(R.dimen.offset_xlarge);
        this.suffixWidth = getContext().getResources().getDimensionPixelOffset(R.dimen.offset_xxxlarge_ml);
        this.bulletRadius = getContext().getResources().getDimensionPixelOffset(R.dimen.offset_default);

        binding.dialogFullscreenIvClose.setOnClickListener(view -> onCLoseCLicked());
        binding.dialogFullscreenBtnOk.setOnClickListener(view -> onSubmit());
        binding.dialogFullscreenLink.setOnClickListener(view -> onLinkCLicked());
        binding.dialogFullscreenBtnAction.setOnClickListener(view -> onActionCLicked());
    }


    /**
     * All four handlers notify the listener first and then dismiss, so the listener runs while the
     * dialog is still showing.
     */
    private void onCLoseCLicked() {
        if (config != null && config.getListener() != null) {
            config.getListener().onCloseCLicked();
        }
        dismiss();

    }

    private void onSubmit() {
        if (config != null && config.getListener() != null) {
            config.getListener().onButtonClicked();
        }
        dismiss();
    }

    private void onLinkCLicked() {
        if (config != null && config.getListener() != null) {
            config.getListener().onLinkCLicked();
        }
        dismiss();
    }

    private void onActionCLicked() {
        if (config != null && config.getListener() != null) {
            config.getListener().onActionButtonClicked();
        }
        dismiss();
    }
}
