/*
 * Release notes of the patch kind; they differ from the other kinds only by class.
 */
package app.releasenotes;

import java.util.List;

public final class PatchReleaseNotes extends ReleaseNotes {

    public PatchReleaseNotes(String appVersion, List releaseNotes) {
        super(appVersion, releaseNotes);
    }
}
