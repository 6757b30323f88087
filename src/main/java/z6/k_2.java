// Hands on to androidx.navigation.Navigation.findNavController(View).
package z6;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

public final class k_2 {
    public static NavController n(View view) {
        return Navigation.findNavController(view);
    }
}
