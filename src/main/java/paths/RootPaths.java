package paths;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.HashMap;

/**
 * The app's file-provider roots (name to directory) under its authority, from which a saved
 * report's content URI is built. The report is saved in the app's external Downloads folder.
 */
public final class RootPaths {
    public final String authority;
    public final HashMap roots = new HashMap();

    public RootPaths(String authority) {
        this.authority = authority;
    }

    public static RootPaths of(Context context, String authority) {
        RootPaths paths = new RootPaths(authority);
        File downloads = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (downloads != null) {
            paths.roots.put("downloads", downloads);
        }
        return paths;
    }
}
