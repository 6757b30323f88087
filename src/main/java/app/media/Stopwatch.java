package app.media;

/**
 * Measures time in milliseconds: accumulatedTime is what earlier runs added up, startTime when
 * the current run began, elapsedTime the last reading.
 */
public final class Stopwatch {
    public long accumulatedTime;
    public boolean isRunning;
    public long elapsedTime;
    public long startTime;
}
