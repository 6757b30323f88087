/*
 * Immutable holder that pairs one peak's start, end, SNR, loudness and index with a
 * three-dimensional float feature array for that peak. The array is kept and returned by
 * reference, so changes made through getFeatures are seen by every user of this object.
 */
package com.zalreza.coughdetector.model;

public class PeaksFeatures {

    private final float peakStart;
    private final float peakEnd;
    private final float peakSnr;
    private final float peakLoudness;
    private final int peakIdx;
    private final float[][][] features;

    public PeaksFeatures(float peakStart, float peakEnd, float peakSnr, float peakLoudness, int peakIdx,
                         float[][][] features) {
        this.peakStart = peakStart;
        this.peakEnd = peakEnd;
        this.peakSnr = peakSnr;
        this.peakLoudness = peakLoudness;
        this.peakIdx = peakIdx;
        this.features = features;
    }

    public float[][][] getFeatures() {
        return features;
    }


    public float getPeakEnd() {
        return peakEnd;
    }


    public int getPeakIdx() {
        return peakIdx;
    }


    public float getPeakLoudness() {
        return peakLoudness;
    }


    public float getPeakSnr() {
        return peakSnr;
    }


    public float getPeakStart() {
        return peakStart;
    }

}
