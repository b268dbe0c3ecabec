/*
 * Shows a full-screen dialog that the user cannot cancel, with texts, icon and buttons taken from
 * a FullScreenDialogData. onCreate binds the views, builds the CustomTagHandler from three bound
 * dimensions and calls updateDialog, which copies each config value onto its view. updateConfig
 * swaps the config and runs that pass again. Title and description go through prepareString and
 * HtmlCompat, and correctHeight then caps the description area at half the screen height. Each
 * click handler tells the config's listener, if there is one, and then dismisses.
 */
package pl.valritia.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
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

import androidx.core.text.HtmlCompat;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import java.util.Objects;

import pl.valritia.R;
import pl.valritia.views.Button;
import pl.valritia.views.underline.CustomTagHandler;

public class FullScreenDialog extends Dialog {

    /**
     * This field, prefixWidth and suffixWidth are pixel sizes filled by ButterKnife.bind. They are
     * zero until onCreate and only then passed to CustomTagHandler.
     */
    @BindDimen(R.dimen.offset_default)
    int bulletRadius;

    @BindView(R.id.dialog_fullscreen_container)
    View mainContainer;

    @BindView(R.id.dialog_fullscreen_tvDesc)
    TextView tvDesc;

    @BindView(R.id.dialog_fullscreen_tvTitle)
    TextView tvTitle;

    @BindView(R.id.dialog_fullscreen_btnOk)
    Button button;

    @BindView(R.id.dialog_fullscreen_btnAction)
    Button submitButton;

    @BindView(R.id.dialog_fullscreen_link)
    TextView tvLink;

    @BindView(R.id.dialog_fullscreen_ivIcon)
    ImageView icon;

    @BindView(R.id.dialog_fullscreen_main_container)
    View container;

    @BindView(R.id.dialog_fullscreen_tvDescContainer)
    ScrollView descContainer;

    @BindDimen(R.dimen.offset_xlarge)
    int prefixWidth;

    @BindDimen(R.dimen.offset_xxxlarge_ml)
    int suffixWidth;

    /**
     * Current content. When null, updateDialog does nothing and the click handlers only dismiss.
     */
    private FullScreenDialogData config;

    /**
     * Created once in onCreate and shared by title and description parsing.
     */
    private CustomTagHandler customTagHandler;

    public FullScreenDialog(Context context, FullScreenDialogData data) {
        super(context, R.style.InfoDialogTheme);
        config = data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back press and outside touch do not close the dialog; in the shown code only the click
        // handlers call dismiss.
        super.setCancelable(false);
        setContentView(R.layout.dialog_full_screen);
        // Must run after setContentView because it looks the views up in the inflated layout, and
        // every view access below relies on these fields.
        ButterKnife.bind(this);
        customTagHandler = new CustomTagHandler(prefixWidth, suffixWidth, bulletRadius);
        updateDialog();
    }

    /**
     * Call only after onCreate, because updateDialog writes to bound views that are null until
     * then. Any text or icon the new data leaves unset keeps whatever the previous config put on
     * screen.
     */
    public void updateConfig(FullScreenDialogData data) {
        config = data;
        updateDialog();
    }

    public void updateDialog() {
        if (config != null) {

            // Each text prefers the literal string and falls back to the resource id. An empty
            // string together with id 0 leaves the view unchanged.
            if (!TextUtils.isEmpty(config.getDesc()))
                setDesc(config.getDesc(), config.getDescColor());
            else if (config.getDescRes() != 0)
                setDesc(getContext().getString(config.getDescRes()), config.getDescColor());

            if (!TextUtils.isEmpty(config.getTitle()))
                setTitle(config.getTitle(), config.getTitleColor());
            else if (config.getTitleRes() != 0)
                setTitle(getContext().getString(config.getTitleRes()), config.getTitleColor());

            if (!TextUtils.isEmpty(config.getButtonLabel()))
                button.setText(config.getButtonLabel());
            else if (config.getButtonLabelRes() != 0)
                button.setText(config.getButtonLabelRes());

            // The action button and the link appear only when an id is set; id 0 hides them with
            // GONE so they take no space.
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

            // A non-empty URL wins and Picasso loads it asynchronously into the icon; otherwise a
            // non-zero resource is set directly.
            if (!TextUtils.isEmpty(config.getIcon()))
                Picasso.get().load(config.getIcon()).into(icon);
            else if (config.getIconRes() != 0) {
                icon.setImageResource(config.getIconRes());
            }

            tvDesc.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The height cap runs last so that it measures the container with the final text.
            correctHeight(descContainer);
        }
    }

    /**
     * Measures the view at most screen-wide with unbounded height to learn its natural height,
     * then caps its layout height at half the screen height. Example: on a 1920 px high screen the
     * cap is 960, so content measuring 1200 is set to 960 while content measuring 800 is left
     * alone. It only ever lowers the height, so a cap set by an earlier call stays in place when
     * later content is shorter.
     */
    public void correctHeight(View viewContainer) {
        WindowManager wm = (WindowManager) viewContainer.getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int screenWidth = display.getWidth();
        int screenHeight = 0;
        Point point = new Point();
        display.getSize(point);
        screenHeight = point.y;
        viewContainer.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int contentHeight = viewContainer.getMeasuredHeight();
        int maxContentHeight = (int) (screenHeight * 0.5);

        // The screenHeight != 0 check stops a zero screen size from shrinking the view to zero
        // height.
        if (screenHeight != 0 && contentHeight > maxContentHeight) {
            viewContainer.getLayoutParams().height = maxContentHeight;
        }
    }

    /**
     * Null input changes nothing. Images in the HTML are fetched through a PicassoImageGetter tied
     * to tvDesc, and LinkMovementMethod makes link spans clickable.
     */
    private void setDesc(String descS, int textColor) {
        if (descS != null) {
            descS = prepareString(descS);
            tvDesc.setTextColor(textColor);

            if (descS != null) {
                tvDesc.setText(HtmlCompat.fromHtml(descS,
                        HtmlCompat.FROM_HTML_MODE_LEGACY, new PicassoImageGetter(getContext(), tvDesc), customTagHandler));
            }

            tvDesc.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Unlike setDesc, no image getter is passed, so image tags in the title are not loaded.
     */
    private void setTitle(String titleS, int textColor) {

        titleS = prepareString(titleS);
        tvTitle.setTextColor(textColor);

        if (titleS != null) {
            tvTitle.setText(HtmlCompat.fromHtml(titleS,
                    HtmlCompat.FROM_HTML_MODE_LEGACY, null, customTagHandler));
        }
    }

    /**
     * Renames the ul, u and li tags to yul, yu and yli. The Android HTML parser handles the
     * standard names itself but passes unknown tags to the TagHandler, so renaming them sends them
     * to CustomTagHandler instead. Example: a list written with ul and li tags arrives as yul and
     * yli tags, with its text unchanged. Only exact lowercase tags without attributes match, and
     * null returns null.
     */
    private String prepareString(String text) {
        if (text != null) {
            text = text.replaceAll("<ul>", "<yul>")
                    .replaceAll("</ul>", "</yul>")
                    .replaceAll("<u>", "<yu>")
                    .replaceAll("</u>", "</yu>")
                    .replaceAll("<li>", "<yli>")
                    .replaceAll("</li>", "</yli>");
        }

        return text;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A transparent background plus a match-parent size lets the layout fill the screen.
        // requireNonNull throws if the dialog has no window.
        Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        Objects.requireNonNull(getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * The listener, when present, is told before dismiss; the other three handlers follow the same
     * order.
     */
    @OnClick(R.id.dialog_fullscreen_ivClose)
    void onCLoseCLicked() {
        if (config != null && config.getListener() != null)
            config.getListener().onCloseCLicked();
        dismiss();
    }

    @OnClick(R.id.dialog_fullscreen_btnOk)
    void onSubmit() {
        if (config != null && config.getListener() != null)
            config.getListener().onButtonClicked();
        dismiss();
    }

    @OnClick(R.id.dialog_fullscreen_link)
    void onLinkCLicked() {
        if (config != null && config.getListener() != null)
            config.getListener().onLinkCLicked();
        dismiss();
    }

    @OnClick(R.id.dialog_fullscreen_btnAction)
    void onActionCLicked() {
        if (config != null && config.getListener() != null)
            config.getListener().onActionButtonClicked();
        dismiss();
    }
}
