/*
 * Serializes an "stsc" box body: one header word with version 0 and the 24-bit flags, the entry
 * count, then three 32-bit integers per sample-to-chunk entry.
 */
package app.media;

import java.nio.ByteBuffer;

import app.mp4.BoxType;

public final class SampleToChunkBox extends BaseSession {
    public final SampleToChunkEntry[] entries;

    public SampleToChunkBox(SampleToChunkEntry[] sampleToChunkEntryArr) {
        super(new BoxType("stsc"));
        this.entries = sampleToChunkEntryArr;
    }

    @Override // app.media.Box
    public final void writeContent(ByteBuffer byteBuffer) {
        // version byte (0) followed by the 24-bit flags
        byteBuffer.putInt((this.flags & 16777215) | 0);
        SampleToChunkEntry[] sampleToChunkEntryArr = this.entries;
        // Each entry adds 12 bytes, so two entries give 4 + 4 + 24 = 32 content bytes.
        byteBuffer.putInt(sampleToChunkEntryArr.length);
        for (SampleToChunkEntry sampleToChunkEntry : sampleToChunkEntryArr) {
            // The cast keeps only the low 32 bits of firstChunk.
            byteBuffer.putInt((int) sampleToChunkEntry.firstChunk);
            byteBuffer.putInt(sampleToChunkEntry.samplesPerChunk);
            byteBuffer.putInt(sampleToChunkEntry.sampleDescriptionIndex);
        }
    }
}
