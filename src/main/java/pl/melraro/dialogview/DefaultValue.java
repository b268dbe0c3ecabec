/*
 * Package-wide defaults that each DialogView copies into its appearance fields.
 */
package pl.melraro.dialogview;

class DefaultValue {
  static int BACKGROUND = android.R.color.black;
  static int ROOT_BACKGROUND = android.R.color.black;
  static int ROOT_BACKGROUND_ALPHA = 150;
  static int ROOT_BACKGROUND_PADDING = 30;
}
