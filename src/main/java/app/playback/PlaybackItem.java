/*
 * Common base for list rows; each kind of row must supply a string id.
 */
package app.playback;

public abstract class PlaybackItem {

    public abstract String getId();
}
