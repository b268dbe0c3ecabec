/*
 * Builds a full-screen, non-cancelable alert with an optional icon, title and HTML description and
 * OK/cancel controls. The Builder gathers settings, and build() passes them to the private
 * constructor, which inflates the layout, binds the views and configures or hides each part. The
 * OK button, cancel button and close icon report to an optional DialogListener and then dismiss; a
 * back press dismisses without calling it. Once attached, the window is stretched to match its
 * parent and given a transparent background.
 */
package pl.valritia.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Objects;

import pl.valritia.R;
import pl.valritia.utils.TextUtils;

public class FullScreenAlert extends Dialog {

    @BindView(R.id.dialog_fullscreenlert_tvDesc)
    TextView tvDesc;

    @BindView(R.id.dialog_fullscreenalert_tvTitle)
    TextView tvTitle;


    @BindView(R.id.dialog_fullscreenalert_okLabel)
    TextView tvOkLabel;

    @BindView(R.id.dialog_fullscreenalert_cancelLabel)
    TextView tvCancelLabel;

    @BindView(R.id.dialog_fullscreenalert_btnCancel)
    View btnCancel;

    @BindView(R.id.dialog_fullscreenalert_ivClose)
    View closeIcon;

    @BindView(R.id.dialog_fullscreenalert_ivAdditionalIcon)
    ImageView ivIcon;

    /**
     * Optional; when null, the buttons only dismiss.
     */
    private DialogListener listener;


    /**
     * title, desc, icon, the labels and iconWidth/iconHeight are resource ids; descS is literal
     * HTML text; the gravities are Gravity flags.
     */
    private FullScreenAlert(Context context, DialogListener listener, Integer title, Integer desc, Integer icon, Integer okLabel, Integer cancelLabel, Integer iconWidth, Integer iconHeight, String descS,int titleGravity,int descGravity,boolean closeIconVisible) {
        super(context, R.style.InfoDialogTheme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_full_screen_alert);
        ButterKnife.bind(this);

        this.listener = listener;

        handleIcon(icon, iconWidth, iconHeight);

        // Layout gravity is set only when the parent is a LinearLayout; the title branch below
        // sets text gravity again regardless.
        setGravity(tvTitle, titleGravity);

        if(title!=null){
            tvTitle.setGravity(titleGravity);
            tvTitle.setText(title);
        }
        else{
            tvTitle.setVisibility(View.GONE);
        }

        setGravity(tvDesc, descGravity);

        // descS wins over the desc resource; both are parsed as legacy-mode HTML, and with neither
        // the view is hidden.
        if(!TextUtils.isEmpty(descS)){
            tvDesc.setText(HtmlCompat.fromHtml(descS,HtmlCompat.FROM_HTML_MODE_LEGACY));
        }
        else if(desc!=null) {
            tvDesc.setText(HtmlCompat.fromHtml(getContext().getString(desc), HtmlCompat.FROM_HTML_MODE_LEGACY));
        }
        else{
            tvDesc.setVisibility(View.GONE);
        }
        // Makes links inside the HTML description clickable.
        tvDesc.setMovementMethod(LinkMovementMethod.getInstance());

        // A null OK label keeps the layout's own text; the OK button itself is never hidden.
        if(okLabel!=null) {
            tvOkLabel.setText(okLabel);
        }

        // With no cancel label, both the label and the cancel button are hidden.
        if(cancelLabel!=null) {
            tvCancelLabel.setText(cancelLabel);
        }
        else {
            tvCancelLabel.setVisibility(View.GONE);
            btnCancel.setVisibility(View.GONE);
        }

        if(!closeIconVisible){
            closeIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Sets both the layout gravity inside a LinearLayout parent and the text gravity; under any
     * other parent it does nothing.
     */
    private void setGravity(TextView tv, int gravity) {
        if(tv.getLayoutParams() instanceof LinearLayout.LayoutParams){
            ((LinearLayout.LayoutParams) tv.getLayoutParams()).gravity = gravity;
            tv.setGravity(gravity);
        }
    }

    /**
     * Returns early when there is no icon (the view is hidden) or when either size is missing (the
     * layout size is kept). Sizes are dimension ids converted to pixels; the cast requires the
     * icon to sit in a ConstraintLayout.
     */
    private void handleIcon(Integer icon, Integer iconWidth, Integer iconHeight) {
        if(icon!=null) {
            ivIcon.setImageResource(icon);
        }
        else {
            ivIcon.setVisibility(View.GONE);
            return;
        }

        if(iconWidth==null || iconHeight==null){
            return;
        }

        // Edits the existing params object in place; this runs in the constructor, before the
        // dialog is shown and laid out.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivIcon.getLayoutParams();
        layoutParams.width = getContext().getResources().getDimensionPixelSize(iconWidth);
        layoutParams.height = getContext().getResources().getDimensionPixelSize(iconHeight);
    }

    /**
     * Shared by the cancel button and the close icon: notifies onCancelCLicked first, then
     * dismisses.
     */
    @OnClick({R.id.dialog_fullscreenalert_btnCancel,R.id.dialog_fullscreenalert_ivClose})
    void onCloseClicked(){
        if(listener!=null){
            listener.onCancelCLicked();
        }
        this.dismiss();
    }

    /**
     * The listener runs before dismiss, while the dialog is still showing.
     */
    @OnClick(R.id.dialog_fullscreenalert_btnOk)
    void onSubmitCLicked(){
        if(listener!=null){
            listener.onOkCLicked();
        }
        this.dismiss();
    }


    /**
     * Non-cancelable blocks dismissal by touching outside; back presses are handled by
     * onBackPressed below.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setCancelable(false);
    }

    /**
     * The window is sized after attachment; MATCH_PARENT on both axes makes the dialog cover the
     * screen.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        Objects.requireNonNull(getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Dismisses directly, skipping the listener, even though the dialog is non-cancelable.
     */
    @Override
    public void onBackPressed() {
        this.dismiss();
    }


    public static final class Builder {
        private Integer title;
        private Integer desc;
        private String descS;
        private Integer icon;
        private Integer okLabel;
        private Integer cancelLabel;
        private Context context;
        private DialogListener listener;
        private Integer iconWidth;
        private Integer iconHeight;
        /**
         * NO_GRAVITY by default; setGravity still writes it into LinearLayout params when present.
         */
        private int titleGravity = Gravity.NO_GRAVITY;
        private int descGravity = Gravity.NO_GRAVITY;
        /**
         * The close icon shows unless this is set to false.
         */
        private boolean closeIconVisible = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(Integer title) {
            this.title = title;
            return this;
        }

        /**
         * Both ids must be non-null for the size to apply; if either is null, the layout's size
         * stays.
         */
        public Builder iconSize(Integer iconWidth,Integer iconHeight) {
            this.iconWidth = iconWidth;
            this.iconHeight = iconHeight;
            return this;
        }

        public Builder desc(Integer desc) {
            this.desc = desc;
            return this;
        }

        public Builder closeIconVisible(boolean value) {
            this.closeIconVisible = value;
            return this;
        }

        public Builder titleGravity(int value) {
            this.titleGravity = value;
            return this;
        }

        public Builder descGravity(int value) {
            this.descGravity = value;
            return this;
        }

        public Builder desc(String desc) {
            this.descS = desc;
            return this;
        }

        public Builder icon(Integer icon) {
            this.icon = icon;
            return this;
        }

        public Builder okLabel(Integer okLabel) {
            this.okLabel = okLabel;
            return this;
        }

        public Builder cancelLabel(Integer cancelLabel) {
            this.cancelLabel = cancelLabel;
            return this;
        }

        public Builder listener(DialogListener value) {
            this.listener = value;
            return this;
        }

        public FullScreenAlert build() {
            return new FullScreenAlert(this);
        }
    }

    /**
     * Public, unlike the full constructor, so a Builder can also be passed in directly; the
     * argument order must match the private constructor's parameter list.
     */
    public FullScreenAlert(Builder builder) {
        this(builder.context, builder.listener, builder.title, builder.desc, builder.icon, builder.okLabel, builder.cancelLabel,builder.iconWidth,builder.iconHeight,builder.descS,builder.titleGravity,builder.descGravity,builder.closeIconVisible);
    }

    /**
     * Callbacks fired just before the alert dismisses itself; a back press fires neither.
     */
    public interface DialogListener{

        void onCancelCLicked();

        void onOkCLicked();
    }
}
