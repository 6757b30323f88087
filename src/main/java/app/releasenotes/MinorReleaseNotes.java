/*
 * Release notes of the minor kind; they differ from the other kinds only by class.
 */
package app.releasenotes;

import java.util.List;

public final class MinorReleaseNotes extends ReleaseNotes {

    public MinorReleaseNotes(String appVersion, List releaseNotes) {
        super(appVersion, releaseNotes);
    }
}
