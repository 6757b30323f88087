/*
 * Immutable capture settings for AudioRecordThread: the source, sample rate, channel configuration
 * and encoding are fixed by the no-argument constructor. equals compares the four ints one by one.
 * hashCode and toString also fold in a constant 5000 ms duration, which is not stored as a field.
 */
package audiorecord;

import text.Wrapper;

import app.injection.EnumUtils;

public final class AudioParams {
    public final int source;
    public final int sampleRate;
    public final int channelConfig;
    public final int encodingFormat;

    public AudioParams() {
        this.source = 1;
        this.sampleRate = 44100;
        this.channelConfig = 16;
        this.encodingFormat = 2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioParams)) {
            return false;
        }
        AudioParams audioParams = (AudioParams) obj;
        if (this.source != audioParams.source) {
            return false;
        }
        if (this.sampleRate != audioParams.sampleRate) {
            return false;
        }
        if (this.channelConfig != audioParams.channelConfig) {
            return false;
        }
        if (this.encodingFormat != audioParams.encodingFormat) {
            return false;
        }
        return true;
    }

    /**
     * Long.hashCode(5000L) is just 5000, a constant offset. The four fields are passed to
     * combineIntHash with multiplier 31, nested in the order source, sampleRate, channelConfig,
     * encodingFormat, so equal params always hash equal.
     */
    public final int hashCode() {
        return Long.hashCode(5000L) + EnumUtils.combineIntHash(this.encodingFormat, EnumUtils.combineIntHash(this.channelConfig, EnumUtils.combineIntHash(this.sampleRate, Integer.hashCode(this.source) * 31, 31), 31), 31);
    }

    public final String toString() {
        return Wrapper.appendInt(new StringBuilder("AudioParams(source=").append(this.source).append(", sampleRate=").append(this.sampleRate).append(", channelConfig=").append(this.channelConfig).append(", encodingFormat="), this.encodingFormat, ", durationMs=5000)");
    }
}
