/*
 * MP4 video media header box (type vmhd); its body is the version and flags word followed by four
 * zero shorts.
 */
package app.media;

import app.mp4.BoxType;
import java.nio.ByteBuffer;

public final class VideoMediaHeaderBox extends BaseSession {
    public VideoMediaHeaderBox() {
        super(new BoxType("vmhd"));
    }

    @Override
    public final void writeContent(ByteBuffer byteBuffer) {
        byteBuffer.putInt((int) (0 | ((long) this.flags & 16777215)));
        // The graphics mode and the three colour values are all written as zero.
        byteBuffer.putShort((short) 0);
        byteBuffer.putShort((short) 0);
        byteBuffer.putShort((short) 0);
        byteBuffer.putShort((short) 0);
    }
}
