/*
 * Fills a white, vertical card with one promotion code's price, usage count, validity text and
 * code string. The constructors only inflate the layout into this view and bind the child views
 * and resources. After that, setPromotionCode writes all four text views, and getUsageString picks
 * a usage text from the usage value. The fields are filled by ButterKnife.bind, so
 * setPromotionCode must not be called before a constructor has finished.
 */
package pl.valritia.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import pl.valritia.R;
import pl.valritia.dbRoom.entity.PromotionCodeEntity;

public class PromotionCodeViewerView extends LinearLayout {

    @BindView(R.id.codeViewerPrice) TextView mPrice;
    @BindView(R.id.codeViewerUsed) TextView mUsed;
    @BindView(R.id.codeViewerValid) TextView mValid;
    @BindView(R.id.codeViewerCurrent) TextView mCurrent;
    @BindDimen(R.dimen.font_xxxlarge) float smallText;
    @BindDimen(R.dimen.font_5xlarge) float bigText;
    @BindString(R.string.code_viewer_used_multi) String multiStrng;
    @BindString(R.string.code_viewer_used_custom_1) String custom1String;
    @BindString(R.string.code_viewer_used_custom_2) String custom2String;
    @BindString(R.string.code_viewer_used_one) String oneString;

    public PromotionCodeViewerView(Context context) {
        super(context);
        initViews(null, 0);
    }

    public PromotionCodeViewerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(attrs, 0);
    }

    public PromotionCodeViewerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(attrs, defStyleAttr);
    }

    private void initViews(AttributeSet attrs, int defStyle) {
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundResource(R.color.white);
        LayoutInflater.from(getContext()).inflate(R.layout.view_promotion_code_viewer, this, true);
        ButterKnife.bind(this);
    }

    /**
     * A null entity returns at once and leaves whatever text was shown before. A null cost shows
     * the no-limit text and leaves the price font size as it was last set.
     */
    public void setPromotionCode(PromotionCodeEntity promotionCode){
        if(promotionCode != null) {
            mUsed.setText(getUsageString(promotionCode.getPromotionUsage()));
            mValid.setText(String.format(getContext().getString(R.string.code_viewer_valid), promotionCode.getPromotionValidateData()));
            if (promotionCode.getPromotionCost() != null) {
                String value = promotionCode.getPromotionCost();
                // W przypadku gdy kwota przekroczy max długość zostanie zastosowany mniejszy font.
                if(value.length() > 7){
                    // The sizes are applied in pixels because the dimensions were bound with
                    // getDimension, which already returns pixels. For example, "1234,567" has 8
                    // characters and gets smallText, while "999,99" has 6 and gets bigText.
                    mPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallText);
                }else{
                    mPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, bigText);
                }
                mPrice.setText(String.format(getResources().getString(R.string.code_viewer_price_value), value));
            }else{
                mPrice.setText(getResources().getString(R.string.code_viewer_price_value_no_limit));
            }
            if (promotionCode.getPromotionCode() != null) {
                mCurrent.setText(promotionCode.getPromotionCode());
            }else{
                // Clearing the text here stops a code from an earlier entity from staying on
                // screen.
                mCurrent.setText("");
            }
        }
    }

    /**
     * Only the exact value "1" gets oneString. Any other value is chosen by its last character:
     * "2", "14" and "103" use custom1String, while "5", "11" and "21" use custom2String. Both of
     * those strings are formatted with the raw usage text.
     */
    private String getUsageString(String usage){
        String result = "";
        if(!TextUtils.isEmpty(usage)) {
            if ("1".equals(usage)) {
                result = oneString;
            }else{
                switch (usage.charAt(usage.length()-1)){
                    case '2':
                    case '3':
                    case '4':
                        result = String.format(custom1String, usage);
                        break;
                    default:
                        result = String.format(custom2String, usage);
                }
            }
        }else if(usage == null){
            result = multiStrng;
        }
        return result;
    }
}
