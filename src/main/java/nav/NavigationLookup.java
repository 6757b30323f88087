// Hands on to androidx.navigation.fragment.NavHostFragment.findNavController.
package nav;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

public final class NavigationLookup {
    /**
     * Looks through the fragment, its ancestors and its view for the controller, and throws
     * IllegalStateException if none exists.
     */
    public static NavController findController(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }
}
