/*
 * Custom result codes an activity can set when it finishes; all of them differ from
 * Activity.RESULT_OK (-1) and RESULT_CANCELED (0), so RESULT_OK checks never match them.
 */
package pl.valritia.ui.router;

public class ResultCodes {
    public static final int RESULT_BACK_WITH_LOCATION = 12433;
    public static final int RESULT_BACK_WITH_MORE_OPTIONS = 12434;
    public static final int RESULT_ERROR = 12435;
    public static final int RESULT_CODE_REFRESH = 12436;
    public static final int RESULT_NO_TAXI = 12437;
    public static final int RESULT_FO_EDIT_CANCEL = 12438;
}
