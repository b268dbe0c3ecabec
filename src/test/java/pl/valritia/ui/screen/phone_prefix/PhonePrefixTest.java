/*
 * A Robolectric test of the phone prefix list. It opens the list with "PL" under
 * "arg_prefix_data", waits for the loader to give way to the list, and types "Niem" into the
 * search field. It then taps the second row of the filtered list. The screen must finish with
 * RESULT_OK and return the chosen PrefixData, code "DE" and prefix 49, under the same extra key.
 */
package pl.valritia.ui.screen.phone_prefix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static pl.valritia.ui.screen.SignInFlow.await;
import static pl.valritia.ui.screen.SignInFlow.launch;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import pl.valritia.R;
import pl.valritia.data.PrefixData;
import pl.valritia.ui.views.FormInput;

/** The country prefix chosen from the list, found by typing its name, goes back to the caller. */
@RunWith(RobolectricTestRunner.class)
public class PhonePrefixTest {

    @Test
    public void prefixFoundBySearchIsReturned() {
        // the list's loader animates for as long as it lives: frames run only when a test asks
        ShadowChoreographer.setPaused(true);
        PhonePrefixActivity screen = launch(PhonePrefixActivity.class, new Intent().putExtra("arg_prefix_data", "PL"));
        RecyclerView list = screen.findViewById(R.id.activityPhonePrefix_rvItems);
        // The list becomes visible only once the prefixes have loaded; the search field is typed
        // into only after that.
        await(() -> list.getVisibility() == View.VISIBLE);
        ((FormInput) screen.findViewById(R.id.activityPhonePrefix_fiSearch)).getEditText().setText("Niem");
        // The wait covers both the filtered count and the binding of row 1, because filtering and
        // laying out rows happen separately.
        await(() -> list.getAdapter().getItemCount() == 2 && row(list, 1) != null);
        View germany = row(list, 1);
        // The second filtered row shows the country name with its prefix in brackets.
        assertEquals("Niemcy (+49)", ((TextView) germany.findViewById(R.id.activityRegister_tvPrefix)).getText().toString());
        germany.findViewById(R.id.activityRegister_tvPrefix).performClick();

        // Finishing follows the tap asynchronously, so the result is read only after the screen is
        // finishing.
        await(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        PrefixData chosen = (PrefixData) shadowOf(screen).getResultIntent().getSerializableExtra("arg_prefix_data");
        assertEquals("DE", chosen.getCode());
        assertEquals(49, chosen.getPrefix());
    }

    /**
     * Measure specs of 0 are unspecified, and a 1000 × 5000 layout gives room for the rows to
     * bind. The method returns null while a row is not bound yet, so that await can try again
     * rather than throw.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }
}
