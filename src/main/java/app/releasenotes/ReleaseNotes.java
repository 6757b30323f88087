/*
 * Release state holding an app version string and its list of notes, both set once in the
 * constructor.
 */
package app.releasenotes;

import java.util.List;

public abstract class ReleaseNotes extends ReleaseState {

    public final String appVersion;
    public final List releaseNotes;

    public ReleaseNotes(String appVersion, List releaseNotes) {
        super();
        this.appVersion = appVersion;
        this.releaseNotes = releaseNotes;
    }
}
