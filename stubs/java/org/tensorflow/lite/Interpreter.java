package org.tensorflow.lite;

import java.nio.ByteBuffer;
import java.util.Map;

/**
 * Stand-in for the TensorFlow Lite interpreter, whose native runtime can't load on the JVM. It
 * keeps the members the app calls. It does not read the model: each input row (one peak clip of
 * float samples in [-1, 1)) gets a score from the clip's loudness. The RMS level in dBFS is mapped
 * linearly from -50 dB (score 0) to -10 dB (score 1) and clamped to [0, 1], so a loud burst scores
 * high and quiet noise scores low.
 */
public final class Interpreter implements AutoCloseable {
    private boolean closed;

    public Interpreter(final ByteBuffer model, final Options options) {
        if (model == null) {
            throw new IllegalArgumentException("Model ByteBuffer should be non-null.");
        }
    }

    /** The shape is taken from each run's input, so only its validity is checked here. */
    public void resizeInput(final int index, final int[] dims) {
        if (closed) {
            throw new IllegalStateException("Internal error: The Interpreter has already been closed.");
        }
        if (index != 0 || dims == null || dims.length == 0) {
            throw new IllegalArgumentException("Invalid input " + index);
        }
    }

    /** inputs[0] is a float[n][samples] (or float[n][samples][1]); outputs[0] receives float[n][1]. */
    public void runForMultipleInputsOutputs(final Object[] inputs, final Map<Integer, Object> outputs) {
        if (closed) {
            throw new IllegalStateException("Internal error: The Interpreter has already been closed.");
        }
        final Object[] rows = (Object[]) inputs[0];
        final float[][] out = (float[][]) outputs.get(0);
        for (int i = 0; i < rows.length; i++) {
            out[i][0] = score(rows[i]);
        }
    }

    static float score(final Object row) {
        double sum = 0;
        int count = 0;
        if (row instanceof float[]) {
            for (final float v : (float[]) row) {
                sum += v * v;
                count++;
            }
        } else {
            for (final float[] cell : (float[][]) row) {
                sum += cell[0] * cell[0];
                count++;
            }
        }
        if (count == 0) {
            return 0f;
        }
        final double db = 10.0 * Math.log10(sum / count + 1e-12);
        return (float) Math.max(0.0, Math.min(1.0, (db + 50.0) / 40.0));
    }

    @Override
    public void close() {
        closed = true;
    }

    /** Interpreter options: the thread count and delegates are kept but change nothing here. */
    public static class Options {
        public int numThreads = -1;

        public Options setNumThreads(final int numThreads) {
            this.numThreads = numThreads;
            return this;
        }

        public Options addDelegate(final Delegate delegate) {
            return this;
        }
    }
}
