package app.media;

import java.nio.ByteBuffer;

import app.mp4.BoxType;

/**
 * An MP4 box: its type and the content each kind writes after the header.
 */
public abstract class Box {
    public final BoxType type;

    protected Box(BoxType type) {
        this.type = type;
    }

    /**
     * Writes the box body (what follows the size and the type); a box with no content of its own
     * writes nothing.
     */
    public void writeContent(ByteBuffer byteBuffer) {
    }

    /**
     * Writes the whole box: the 32-bit size, the type and the body.
     */
    public final void write(ByteBuffer byteBuffer) {
        int start = byteBuffer.position();
        byteBuffer.putInt(0);
        byteBuffer.put(type.bytes());
        writeContent(byteBuffer);
        byteBuffer.putInt(start, byteBuffer.position() - start);
    }

    public void describe(StringBuilder sb) {
        sb.append(type);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        describe(sb);
        return sb.toString();
    }
}
