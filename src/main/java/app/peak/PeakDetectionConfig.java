/*
 * Immutable set of peak-detection parameters: an SNR threshold, a loudness threshold and a
 * high-pass frequency, tagged with a version string. equals, hashCode and toString cover all four
 * fields, so configs with the same numbers compare and hash alike.
 */
package app.peak;

import app.injection.EnumUtils;
import kotlin.jvm.internal.Intrinsics;

public final class PeakDetectionConfig {

    /**
     * Always "v1": the only constructor sets it and the field is final, so every instance carries
     * the same version.
     */
    public final String peakVersion;
    public final int snrThreshold;
    public final int loudnessThreshold;
    public final double highPassFreq;

    /**
     * The third argument becomes highPassFreq. No range checks are made on any value.
     */
    public PeakDetectionConfig(int snrThreshold, int loudnessThreshold, double value) {
        this.snrThreshold = snrThreshold;
        this.loudnessThreshold = loudnessThreshold;
        this.highPassFreq = value;
        peakVersion = "v1";
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PeakDetectionConfig)) {
            return false;
        }
        PeakDetectionConfig peakDetectionConfig = (PeakDetectionConfig) obj;
        String otherVersion = peakDetectionConfig.peakVersion;
        // Double.compare treats NaN as equal to NaN and treats 0.0 as different from -0.0. This
        // matches Double.hashCode, so equal configs hash alike.
        if (!Intrinsics.areEqual(this.peakVersion, otherVersion) || this.snrThreshold != peakDetectionConfig.snrThreshold || this.loudnessThreshold != peakDetectionConfig.loudnessThreshold || Double.compare(this.highPassFreq, peakDetectionConfig.highPassFreq) != 0) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int snr = this.snrThreshold;
        // Builds the hash from version, then SNR, then loudness through EnumUtils.combineIntHash
        // with factor 31, and adds the hash of highPassFreq last.
        int hash = EnumUtils.combineIntHash(snr, this.peakVersion.hashCode() * 31, 31);
        int loudness = this.loudnessThreshold;
        return Double.hashCode(this.highPassFreq) + EnumUtils.combineIntHash(loudness, hash, 31);
    }

    public final String toString() {
        return "PeakDetectionConfigEntity(peakVersion=" + this.peakVersion + ", snrThreshold=" + this.snrThreshold + ", loudnessThreshold=" + this.loudnessThreshold + ", highPassFreq=" + this.highPassFreq + ")";
    }
}
