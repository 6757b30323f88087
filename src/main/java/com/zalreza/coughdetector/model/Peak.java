/*
 * Immutable record of one detected peak: its start and end, signal-to-noise ratio, loudness and an
 * index. The constructor also derives millisecond fields from start and end, and the getters
 * return the stored values unchanged.
 */
package com.zalreza.coughdetector.model;

public final class Peak {
    private final float peakEnd;
    private final long peakEndMillis;
    private final int peakIdx;
    private final float peakLoudness;
    private final float peakSnr;
    private final long peakStartMillis;
    private final float peakStart;


    public Peak(float peakStart, float peakEnd, float peakSnr, float peakLoudness, int peakIdx) {
        this.peakStart = peakStart;
        this.peakEnd = peakEnd;
        this.peakSnr = peakSnr;
        this.peakLoudness = peakLoudness;
        this.peakIdx = peakIdx;
        // Scales by 1000 and the cast truncates toward zero, so a start of 1.2345 gives 1234 and a
        // negative start of -0.0005 gives 0.
        this.peakStartMillis = (long) (this.peakStart * ((float) 1000));
        this.peakEndMillis = (long) (this.peakEnd * ((float) 1000));
    }

    public final float getPeakEnd() {
        return this.peakEnd;
    }

    public final long getPeakEndMillis() {
        return this.peakEndMillis;
    }

    public final int getPeakIdx() {
        return this.peakIdx;
    }

    public final float getPeakLoudness() {
        return this.peakLoudness;
    }

    public final float getPeakSnr() {
        return this.peakSnr;
    }

    public final float getPeakStart() {
        return this.peakStart;
    }

    public final long getPeakStartMillis() {
        return this.peakStartMillis;
    }

    /**
     * Prints every field except the two derived millisecond values, with comma and tab between
     * fields.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Peak{peakStart=");
        sb.append(this.peakStart);
        sb.append(",\tpeakEnd=");
        sb.append(this.peakEnd);
        sb.append(",\tpeakSnr=");
        sb.append(this.peakSnr);
        sb.append(",\tpeakLoudness=");
        sb.append(this.peakLoudness);
        sb.append(",\tpeakIdx=");
        sb.append(this.peakIdx);
        sb.append('}');
        return sb.toString();
    }
}
