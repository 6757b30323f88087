package app.media;

/**
 * One run of chunks in an "stsc" box: from firstChunk on, each chunk holds samplesPerChunk
 * samples described by sampleDescriptionIndex.
 */
public final class SampleToChunkEntry {
    public final long firstChunk;
    public final int samplesPerChunk;
    public final int sampleDescriptionIndex;

    public SampleToChunkEntry(long firstChunk, int samplesPerChunk, int sampleDescriptionIndex) {
        this.firstChunk = firstChunk;
        this.samplesPerChunk = samplesPerChunk;
        this.sampleDescriptionIndex = sampleDescriptionIndex;
    }
}
