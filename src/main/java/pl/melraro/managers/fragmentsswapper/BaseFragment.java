package pl.melraro.managers.fragmentsswapper;

import androidx.fragment.app.Fragment;

/**
 * A fragment that its header's back button pops from the activity's back stack.
 */
public class BaseFragment extends Fragment {

    public void onBackPressed(PopParams popParams) {
        getParentFragmentManager().popBackStack();
    }
}
