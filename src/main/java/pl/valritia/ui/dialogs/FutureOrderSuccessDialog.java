/*
 * Confirmation dialog for an order placed for a future date. The constructor does all the setup in
 * order: it inflates the layout, and bindView caches the views, strings and colour and wires the
 * two buttons. setData then builds the description from a template, the formatted date and a menu
 * phrase, and formatText darkens those parts. OK only dismisses the dialog; the calendar button is
 * passed to the optional listener.
 */
package pl.valritia.ui.dialogs;

import static android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
import static android.text.Spanned.SPAN_INCLUSIVE_INCLUSIVE;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import java.util.Calendar;
import java.util.Objects;

import pl.valritia.R;
import pl.valritia.databinding.DialogFutureOrderSuccessBinding;
import pl.valritia.utils.DateUtils;

public class FutureOrderSuccessDialog extends Dialog {

    private final DialogFutureOrderSuccessBinding binding;

    private TextView tvDesc;
    private String menuString;
    private String descString;
    private int blackColor;

    /**
     * May be null, in which case the calendar button does nothing.
     */
    private FoSuccessDialogListener listener;

    private void onOkClicked() {
        this.dismiss();
    }

    private void onAddToCalendarClicked() {
        if (listener != null) {
            listener.onAddToCalendarClicked();
        }
    }

    public FutureOrderSuccessDialog(@NonNull Context context, Calendar calendar, FoSuccessDialogListener listener) {
        super(context);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setCancelable(false);

        binding = DialogFutureOrderSuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must run before setData, which reads tvDesc, descString, menuString and blackColor that
        // bindView sets.
        bindView();
        this.listener = listener;

        setData(context, calendar);
    }

    private void setData(Context context, Calendar calendar) {
        String dateString = DateUtils.getDate2(context, calendar.getTime(), false);
        // The template's placeholders are filled by position: the date string first, the menu
        // phrase second.
        String desc = String.format(this.descString, dateString, this.menuString);

        tvDesc.setText(formatText(desc, dateString, this.menuString));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        // Forces the window to fill the screen instead of wrapping its content.
        Objects.requireNonNull(getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    /**
     * Finds the date and the name with a lowercase comparison, and applies the indices from the
     * lowercase copy to the original text. Only the first match of each gets a span. For example,
     * in "Saved for monday 5 may" with the date "Monday 5 May", the match starts at 10 and ends at
     * 22. The date is made bold and black; the name is only coloured black.
     */
    public Spanned formatText(String desc, String dateString, String name) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(desc);

        String valueBtmCase = desc.toLowerCase();
        String dateBtmCase = dateString.toLowerCase();
        String nameBtmCase = name.toLowerCase();

        // If the text does not contain the phrase, it is left unstyled and nothing fails.
        if (valueBtmCase.contains(dateBtmCase)) {
            int start = valueBtmCase.indexOf(dateBtmCase);
            int end = start + dateBtmCase.length();
            spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, SPAN_INCLUSIVE_INCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(blackColor), start, end, SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (valueBtmCase.contains(nameBtmCase)) {
            int start = valueBtmCase.indexOf(nameBtmCase);
            int end = start + nameBtmCase.length();
            spannableStringBuilder.setSpan(new ForegroundColorSpan(blackColor), start, end, SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableStringBuilder;
    }

    private void bindView() {
        this.tvDesc = binding.dialogFoTvDesc;
        this.menuString = getContext().getString(R.string.ordering_in_progress_fo_saved_menu);
        this.descString = getContext().getString(R.string.ordering_in_progress_fo_saved);
        this.blackColor = ResourcesCompat.getColor(getContext().getResources(), R.color.black, getContext().getTheme());

        // Both lambdas read the listener field when clicked, so it is fine that the listener is
        // assigned after bindView.
        binding.dialogFoBtnOk.setOnClickListener(view -> this.onOkClicked());
        binding.dialogFoAddToCalendar.setOnClickListener(view -> this.onAddToCalendarClicked());
    }

    public interface FoSuccessDialogListener {
        void onAddToCalendarClicked();
    }
}
