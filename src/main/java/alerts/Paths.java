package alerts;

import android.content.Context;
import android.widget.Toast;

/** Shows error messages to the user. */
public final class Paths {
    private Paths() {
    }

    public static void showError(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
