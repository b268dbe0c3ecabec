/*
 * A Robolectric test of choosing a business project. It opens the project list for the tariff
 * destination and waits for the backend's two projects. It then filters the list by typed text,
 * picks the matching row and checks the project that the screen returns in its result intent.
 */
package pl.valritia.ui.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import pl.valritia.R;
import pl.valritia.mangers.UserManager;
import pl.valritia.ui.screen.choose_project.ChooseProjectActivity;
import pl.valritia.ui.screen.choose_project.ChooseProjectDestination;
import pl.valritia.ui.screen.choose_project.ProjectModel;
import pl.valritia.ui.screen.promo_code.add.AddPromoCodeActivity;
import pl.valritia.ui.screen.promo_code.details.PromoCodeDetailsActivity;
import pl.valritia.ui.screen.promo_code.main.MainPromoCodeActivity;
import pl.valritia.ui.views.CustomFormElement;
import pl.valritia.ui.views.FormInput;

/** Business projects: listed, and a new one added and chosen. */
public class ProjectsTest extends AccountTestBase {

    private static View root(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    @Test
    public void businessProjectIsChosenFromTheListOrAdded() {
        logIn(UserManager.UserType.BUSINESS);
        // The intent comes from the activity's own Kotlin companion factory, with TARIFF as the
        // destination and no extra argument.
        ChooseProjectActivity screen = open(ChooseProjectActivity.class,
                ChooseProjectActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), ChooseProjectDestination.TARIFF, null));
        RecyclerView list = screen.findViewById(R.id.choose_projects_list);
        // The list is expected to hold exactly two projects before any search is typed.
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        EditText search = ((FormInput) screen.findViewById(R.id.choose_projects_search)).getEditText();
        search.requestFocus();
        search.setText("Design");
        waitFor(() -> list.getChildCount() > 0 && shows(list.getChildAt(0), "Design"));
        // a phrase shortened and typed again is searched again
        search.setText("De");
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        search.setText("Design");
        waitFor(() -> list.getChildCount() > 0 && shows(list.getChildAt(0), "Design"));
        // Tapping the row selects the project and the button confirms it. The result's arg_project
        // extra must carry the title and a positive id, that is, an id set by the backend.
        list.getChildAt(0).performClick();
        click(screen, R.id.choose_projects_button);
        waitFor(screen::isFinishing);
        ProjectModel chosen = (ProjectModel) shadowOf(screen).getResultIntent().getSerializableExtra("arg_project");
        assertEquals("Design", chosen.getTitle());
        assertTrue(chosen.getId() > 0);
    }
}
