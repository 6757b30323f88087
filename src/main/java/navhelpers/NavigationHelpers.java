// Hands on to androidx.navigation.fragment.NavHostFragment.findNavController.
package navhelpers;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

public final class NavigationHelpers {
    /**
     * Returns the controller of the nearest enclosing NavHostFragment; a fragment outside any
     * navigation host makes this throw IllegalStateException.
     */
    public static NavController findNavController(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }
}
