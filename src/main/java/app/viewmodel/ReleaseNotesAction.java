/*
 * Base for update actions that carry a release-notes list, stored as the reference it receives.
 */
package app.viewmodel;

import java.util.List;

public abstract class ReleaseNotesAction extends UpdateAction {
    public final List releaseNotes;

    public ReleaseNotesAction(List releaseNotes) {
        super();
        this.releaseNotes = releaseNotes;
    }
}
