/*
 * Binds ProgressDialogView's tvTitle to the dialog_progress_desc view found under the dialog's
 * decor view, and clears that field on unbind.
 */
package pl.valritia.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.valritia.R;

public class ProgressDialogView_ViewBinding implements Unbinder {
    private ProgressDialogView target;

    public ProgressDialogView_ViewBinding(ProgressDialogView target) {
        this(target, target.getWindow().getDecorView());
    }

    public ProgressDialogView_ViewBinding(ProgressDialogView target, View source) {
        this.target = target;

        // Throws if the layout lacks the view or if it is not a TextView.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.dialog_progress_desc, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        ProgressDialogView target = this.target;
        // A second unbind fails, because the first one clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
    }
}
