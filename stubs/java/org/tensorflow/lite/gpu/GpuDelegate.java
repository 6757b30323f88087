package org.tensorflow.lite.gpu;

import org.tensorflow.lite.Delegate;

/**
 * Stand-in for the TensorFlow Lite GPU delegate (not available on the JVM): a delegate without a
 * native handle. CompatibilityList never reports it as supported.
 */
public class GpuDelegate implements Delegate {
    public GpuDelegate(final Options options) {
    }

    @Override
    public long getNativeHandle() {
        return 0L;
    }

    @Override
    public void close() {
    }

    /** GPU delegate options; none is read. */
    public static class Options {
    }
}
