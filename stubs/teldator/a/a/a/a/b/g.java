package a.a.a.a.b;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Tasks;

import pl.teldator.autopay.sdk.model.APConfig;
import pl.teldator.autopay.sdk.model.enums.APResultEnum;

/**
 * Stand-in for the payment SDK's (Autopay) internal task manager. The payment gateway is a
 * billing service that cannot be had here: nothing is sent and no payment is made. Tasks run on
 * the main thread, one after another.
 */
public final class g {
    /**
     * The status every transaction answers with: not paid. Only a test may set it otherwise.
     */
    public static APResultEnum transactionResult = APResultEnum.FAILURE;

    public final APConfig a;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public g(APConfig config) {
        a = config;
    }

    /**
     * Google Pay needs Google Play services: never ready here.
     */
    public void a(Activity activity, OnCompleteListener<Boolean> listener) {
        handler.post(() -> listener.onComplete(Tasks.forResult(false)));
    }

    /**
     * No Google Pay sheet to show, as it is never ready.
     */
    public void a(Activity activity) {
    }

    public void a(Task task) {
        handler.post(task);
    }
}
