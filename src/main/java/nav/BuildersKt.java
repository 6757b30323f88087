// Hands on to androidx.navigation.fragment.NavHostFragment.findNavController.
package nav;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

public final class BuildersKt {
    /**
     * Searches the fragment and its parent fragments for a NavController, and throws
     * IllegalStateException when none is found.
     */
    public static NavController navController(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }
}
