/*
 * MP4 media header box (type mdhd) carrying a track's timescale, duration, and creation and
 * modification times. describe appends a named field listing after the superclass summary.
 * writeContent serializes the version-0 body into the given buffer.
 */
package app.media;

import app.mp4.BoxType;
import java.nio.ByteBuffer;

public final class MediaHeaderBox extends BaseSession {
    public final int timescale;
    public final long duration;
    public final long created;
    public final long modified;

    public MediaHeaderBox(int timescale, long duration, long created, long modified) {
        super(new BoxType("mdhd"));
        this.timescale = timescale;
        this.duration = duration;
        this.created = created;
        this.modified = modified;
    }

    @Override
    public final void describe(StringBuilder sb) {
        super.describe(sb);
        sb.append(": ");
        BoxDescriber.appendFields(this, sb, new String[]{"created", "modified", "timescale", "duration", "language", "quality"});
    }

    @Override
    public final void writeContent(ByteBuffer buffer) {
        // Packs version 0 into the top byte and keeps only the low 24 bits of flags, e.g. flags
        // 0x1000001 is written as 0x00000001.
        buffer.putInt((int) (0 | ((long) this.flags & 16777215)));
        // Version 0 uses 32-bit fields, so both times go through TimeUtils.toMp4Time and the
        // duration is truncated to int.
        buffer.putInt(TimeUtils.toMp4Time(this.created));
        buffer.putInt(TimeUtils.toMp4Time(this.modified));
        buffer.putInt(this.timescale);
        buffer.putInt((int) this.duration);
        // The language field and the final 16-bit field are both written as zero.
        buffer.putShort((short) 0);
        buffer.putShort((short) 0);
    }
}
