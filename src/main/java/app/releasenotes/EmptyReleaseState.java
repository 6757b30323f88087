/*
 * Release state carrying no notes, shared through one instance.
 */
package app.releasenotes;

public final class EmptyReleaseState extends ReleaseState {

    public static final EmptyReleaseState INSTANCE = new EmptyReleaseState();

    public EmptyReleaseState() {
        super();
    }
}
