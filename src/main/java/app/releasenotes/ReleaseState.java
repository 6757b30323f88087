package app.releasenotes;

/** What the newest published release means for this build: nothing, or a release to announce. */
public abstract class ReleaseState {
}
