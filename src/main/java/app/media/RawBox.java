/*
 * Box whose body is a prebuilt ByteBuffer, held as given and handed to Paths.write as the content
 * when the box is written.
 */
package app.media;

import java.nio.ByteBuffer;

import app.io.Paths;

import app.mp4.BoxType;

public final class RawBox extends Box {
    public final ByteBuffer data;

    public RawBox(BoxType type, ByteBuffer data) {
        super(type);
        this.data = data;
    }

    @Override // app.media.Box
    public final void writeContent(ByteBuffer byteBuffer) {
        Paths.write(byteBuffer, this.data);
    }
}
