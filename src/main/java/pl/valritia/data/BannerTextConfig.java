/*
 * Holds one resolved text colour and the text in four languages for a banner title or description.
 */
package pl.valritia.data;

import pl.valritia.utils.TextUtils;

public class BannerTextConfig {

    private int textColor;
    private String ang;
    private String polishText;
    private String ru;
    private String uk;

    public BannerTextConfig(int textColor, String ang, String polish, String ru, String uk) {
        this.textColor = textColor;
        this.ang = ang;
        this.polishText = polish;
        this.ru = ru;
        this.uk = uk;
    }

    /**
     * "uk" falls back to English when TextUtils.isNotEmpty rejects the Ukrainian text. Unknown
     * codes return English, while "pl" and "ru" may return null.
     */
    public String getText(String lang) {
        switch (lang) {
            case "pl":
                return polishText;
            case "ru":
                return ru;
            case "uk":
                return TextUtils.isNotEmpty(uk) ? uk : ang;
            default:
                return ang;
        }
    }

    public int getTextColor() {
        return textColor;
    }
}
