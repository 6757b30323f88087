/*
 * Declares only the MP4 type code mdia; everything else comes from Box.
 */
package app.media;

import app.mp4.BoxType;

public final class MediaBox extends Box {
    public MediaBox() {
        super(new BoxType("mdia"));
    }
}
