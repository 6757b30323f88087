package org.tensorflow.lite.gpu;

/**
 * Stand-in for the TensorFlow Lite GPU compatibility list (the GPU delegate is not available on
 * the JVM): no device supports the GPU delegate.
 */
public class CompatibilityList {
    public boolean isDelegateSupportedOnThisDevice() {
        return false;
    }
}
