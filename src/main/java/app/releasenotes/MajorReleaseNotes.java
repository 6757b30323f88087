/*
 * Release notes of the major kind; they differ from the other kinds only by class.
 */
package app.releasenotes;

import java.util.List;

public final class MajorReleaseNotes extends ReleaseNotes {

    public MajorReleaseNotes(String appVersion, List releaseNotes) {
        super(appVersion, releaseNotes);
    }
}
