/*
 * Builds a configurable, non-cancelable modal dialog from one layout. The Builder collects
 * optional texts, labels, an icon and two Completable actions. Its build() passes them to a
 * private constructor that inflates the layout, binds the views and shows or hides each part.
 * Title and description each accept a resource id or a string, and the constructor picks one by a
 * fixed precedence. A yes or no click runs the matching Completable and dismisses the dialog only
 * when it completes; with no Completable the click just dismisses. Errors are logged and, if
 * enabled, shown as a toast while the dialog stays open.
 */
package pl.valritia.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.reactivex.Completable;

import pl.valritia.R;
import pl.valritia.utils.ToastUtils;
import pl.valritia.views.ProgressButton;

import timber.log.Timber;

public class DialogView extends Dialog {


    @BindView(R.id.dialog_title)
    TextView tvTitle;
    @BindView(R.id.dialog_desc)
    TextView tvDesc;
    @BindView(R.id.dialog_yes)
    ProgressButton yesButton;
    @BindView(R.id.dialog_no)
    ProgressButton noButton;
    @BindView(R.id.dialog_image)
    ImageView image;
    /**
     * Alternate yes control used instead of both ProgressButtons when buttonStyle is nonzero; it
     * has its own click handler and shows no progress.
     */
    @BindView(R.id.dialog_yes_style1)
    TextView yesButtonStyle1;
    @BindView(R.id.dialog_desc_extended)
    TextView tvExtendedDesc;
    @BindView(R.id.dialog_close)
    View close;


    /**
     * Actions run on yes/no clicks; null means the click simply dismisses.
     */
    private Completable onYesClicked;
    private Completable onNoClicked;
    /**
     * When true, action failures are shown as a toast in addition to being logged.
     */
    private boolean showErrorInToast;

    /**
     * desc and titleFormat are literal strings, while description, title and the labels are string
     * resource ids; titleSize is a dimension resource id and icon a drawable id.
     */
    private DialogView(Context context, String desc, Integer description, String titleFormat, Integer title, Integer yesButtonLabel, Integer noButtonLabel, Completable yesClicked, Completable noClicked, Integer icon, boolean showErrorInToast, int buttonStyle, Integer titleSize, boolean showClose, String extendedDesc, boolean centerTitle) {
        super(context, R.style.InfoDialogTheme);
        // Transparent window background so the platform's default dialog background does not show
        // behind the layout.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Window features must be requested before setContentView, otherwise the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_base);
        // Binding needs the content view set first, since it looks up every @BindView id in the
        // window's views; a missing id fails here.
        ButterKnife.bind(this);
        this.onYesClicked = yesClicked;
        this.onNoClicked = noClicked;
        this.showErrorInToast = showErrorInToast;

        // A non-empty string description takes precedence over the resource id; with neither, the
        // description view is hidden.
        if(!TextUtils.isEmpty(desc)) {
            tvDesc.setText(desc);
        }
        else{
            setTextOrHide(tvDesc,description,null);
        }

        handleExtendedDesc(extendedDesc);

        // Here the resource id wins over the string, and titleSize is applied only on this path,
        // so a string title keeps the layout's text size. Example: title(R.string.x) plus
        // title("Hi") shows R.string.x at the custom size.
        if(title!=null) {
            setTextOrHide(tvTitle, title,titleSize);
        }
        else{
            setTextOrHide(tvTitle, titleFormat);
        }

        if(centerTitle){
            tvTitle.setGravity(Gravity.CENTER_HORIZONTAL);
        }

        handleButtons(yesButtonLabel, noButtonLabel, buttonStyle);

        // Without an icon resource the image view is removed from the layout entirely.
        if (icon != null) {
            image.setImageResource(icon);
        } else {
            image.setVisibility(View.GONE);
        }

        if(showClose){
            close.setVisibility(View.VISIBLE);
        }
        else{
            close.setVisibility(View.GONE);
        }
    }

    /**
     * The extended description is parsed as HTML, so markup such as bold tags renders styled; an
     * empty or null value hides the view.
     */
    private void handleExtendedDesc(String value) {
        if(!TextUtils.isEmpty(value)){
            Spanned spanned = Html.fromHtml(value);
            tvExtendedDesc.setText(spanned);
        }
        else{
            tvExtendedDesc.setVisibility(View.GONE);
        }
    }

    /**
     * Style 0 shows the two ProgressButtons, each hidden when its label is null. Any other style
     * hides both and shows only the style-1 yes text, and only when a yes label exists; the no
     * label is then not displayed.
     */
    private void handleButtons(Integer yesButtonLabel, Integer noButtonLabel, int style) {
        if(style==0) {
            setTextOrHide(yesButton, yesButtonLabel);
            setTextOrHide(noButton,noButtonLabel);
        }
        else{
            yesButton.setVisibility(View.GONE);
            noButton.setVisibility(View.GONE);
            if(yesButtonLabel!=null){
                yesButtonStyle1.setText(yesButtonLabel);
                yesButtonStyle1.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setTextOrHide(ProgressButton view,Integer label) {
        if(label!=null){
            view.setText(label);
        }
        else{
            view.setVisibility(View.GONE);
        }
    }

    /**
     * size is a dimension resource id. Its pixel value is set in px units so the density scaling
     * is not applied twice; for example, a 20dp dimension on a 2x screen gives 40, applied as
     * 40px.
     */
    private void setTextOrHide(TextView view, Integer label,Integer size) {
        if(size!=null){
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX,getContext().getResources().getDimensionPixelSize(size));
        }
        if(label!=null){
            view.setText(label);
        }
        else{
            view.setVisibility(View.GONE);
        }
    }

    private void setTextOrHide(TextView view, String label) {
        if(label!=null){
            view.setText(label);
        }
        else{
            view.setVisibility(View.GONE);
        }
    }

    /**
     * With an action, runs it through runButtonAction with progress on the button; without one,
     * dismisses at once.
     */
    @OnClick(R.id.dialog_yes)
    void onYesClicked() {
        if (onYesClicked != null) {
            runButtonAction(yesButton,onYesClicked);
        } else {
            dismiss();
        }
    }

    /**
     * Runs the same yes action but subscribes directly, so no progress is shown. It dismisses on
     * completion; on error it logs and optionally toasts, leaving the dialog open.
     */
    @OnClick(R.id.dialog_yes_style1)
    void onYesStyle1Clicked() {
        if (onYesClicked != null) {
            onYesClicked.subscribe(this::dismiss, e -> {
                Timber.e(e);
                if (showErrorInToast) {
                    ToastUtils.showToastFromException(e);
                }
            });
        } else {
            dismiss();
        }
    }

    @OnClick(R.id.dialog_close)
    void onCloseClicked(){
        this.dismiss();
    }

    @OnClick(R.id.dialog_no)
    void onNoClicked() {
        if (onNoClicked != null) {
            runButtonAction(noButton,onNoClicked);
        } else {
            dismiss();
        }
    }

    /**
     * Shows progress on the button, then subscribes to the action. doFinally hides progress after
     * both completion and error, and only completion dismisses. Which thread the action and
     * dismiss run on depends on the given Completable.
     */
    private void runButtonAction(ProgressButton button, Completable runnable) {
        Completable.fromAction(button::showProgress)
                .andThen(runnable)
                .doFinally(button::hideProgress)
                .subscribe(this::dismiss, e -> {
                    Timber.e(e);
                    if (showErrorInToast) {
                        ToastUtils.showToastFromException(e);
                    }
                });

    }

    /**
     * Call after construction; it overrides only the description's gravity from the layout.
     */
    public void centerDescription(){
        tvDesc.setGravity(Gravity.CENTER_HORIZONTAL);
    }


    /**
     * Non-cancelable: back presses and outside touches do not dismiss, so only the buttons, the
     * close view or dismiss() close it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setCancelable(false);
    }

    /**
     * Unset fields stay null, false or 0, which the constructor reads as hide or use the layout
     * default. Calling both overloads of description or title keeps both values, and the
     * constructor decides which wins.
     */
    public static final class Builder {
        private String desc;
        private Integer description;
        private Integer title;
        private String titleFormat;
        private Integer yesButtonLabel;
        private Integer noButtonLabel;
        private Context context;
        private Integer icon;
        private Completable onYesClicked;
        private Completable onNoClicked;
        private boolean showErrorInToast;
        /**
         * 0 selects the two ProgressButtons; any other value selects the single style-1 yes
         * control.
         */
        private int buttonStyle = 0;
        private Integer titleSize;
        private boolean showClose;
        private String extendedDesc;
        private boolean centerTitle;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder description(Integer description) {
            this.description = description;
            return this;
        }

        public Builder description(String description) {
            this.desc = description;
            return this;
        }

        public Builder title(Integer title) {
            this.title = title;
            return this;
        }

        public Builder title(String title) {
            this.titleFormat = title;
            return this;
        }

        public Builder extendedDesc(String value) {
            this.extendedDesc = value;
            return this;
        }

        public Builder icon(Integer icon) {
            this.icon = icon;
            return this;
        }

        public Builder showClose(boolean value) {
            this.showClose = value;
            return this;
        }

        public Builder centerTitle(boolean centerTitle) {
            this.centerTitle = centerTitle;
            return this;
        }

        public Builder showErrorInToast(boolean showErrorInToast) {
            this.showErrorInToast = showErrorInToast;
            return this;
        }

        public Builder yesButtonLabel(Integer yesButtonLabel) {
            this.yesButtonLabel = yesButtonLabel;
            return this;
        }

        public Builder noButtonLabel(Integer noButtonLabel) {
            this.noButtonLabel = noButtonLabel;
            return this;
        }

        public Builder onYesClicked(Completable onYesClicked) {
            this.onYesClicked = onYesClicked;
            return this;
        }

        public Builder onNoClicked(Completable onNoClicked) {
            this.onNoClicked = onNoClicked;
            return this;
        }

        public Builder buttonStyle(int value){
            this.buttonStyle = value;
            return this;
        }

        /**
         * Takes a dimension resource id, not a text size; it is boxed into the nullable field.
         */
        public Builder titleSize(int value){
            this.titleSize = value;
            return this;
        }


        public DialogView build() {
            return new DialogView(this);
        }
    }

    /**
     * Unpacks the builder into the full constructor in its parameter order; the string desc and
     * titleFormat sit before their resource-id counterparts.
     */
    private DialogView(Builder builder) {
        this(builder.context, builder.desc, builder.description, builder.titleFormat, builder.title, builder.yesButtonLabel,
                builder.noButtonLabel, builder.onYesClicked, builder.onNoClicked, builder.icon, builder.showErrorInToast,builder.buttonStyle,builder.titleSize,builder.showClose,builder.extendedDesc,builder.centerTitle);
    }
}
