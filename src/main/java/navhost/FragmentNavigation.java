// Hands on to androidx.navigation.fragment.NavHostFragment.findNavController.
package navhost;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

public final class FragmentNavigation {
    /**
     * Must be called on a fragment inside a navigation host or on a view that has a controller;
     * otherwise the library throws IllegalStateException.
     */
    public static NavController findNavController(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }
}
