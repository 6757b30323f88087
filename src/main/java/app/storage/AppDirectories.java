/*
 * Resolves samples, raw and peaks directory paths, creating each one on demand before returning
 * it.
 */
package app.storage;

import android.content.Context;

import app.display.Checks;

import java.io.File;

public final class AppDirectories implements FileStore {
    /**
     * mkdir creates only the last path segment, so the parent must already exist.
     */
    public static void ensureDirectory(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdir();
        }
    }

    public final Context context;

    public AppDirectories(Context context) {
        Checks.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final String getSamplesDirectory() {
        String path = this.context.getFilesDir().getPath() + File.separator + "samples";
        ensureDirectory(path);
        return path;
    }

    public final String getRawDirectory() {
        // Raw data lives under the cache directory, which the system may clear, unlike samples and
        // peaks under the files directory.
        String path = this.context.getCacheDir().getPath() + File.separator + "raw";
        ensureDirectory(path);
        return path;
    }

    public final String getPeaksDirectory() {
        String path = this.context.getFilesDir().getPath() + File.separator + "peaks";
        ensureDirectory(path);
        return path;
    }
}
