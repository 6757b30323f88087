/*
 * Accepts a directory entry when Paths.isValidName returns true for its name; the directory
 * argument is not consulted.
 */
package app.media;

import app.support.Paths;
import java.io.File;

public final class ExtensionFilter implements java.io.FilenameFilter {
    /**
     * Set once by the constructor and read by accept.
     */
    public final int kind;

    public ExtensionFilter(int i) {
        this.kind = i;
    }

    @Override
    public final boolean accept(File file, String name) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                return Paths.isValidName(name);
            }
            return Paths.isValidName(name);
        }
        return Paths.isValidName(name);
    }
}
