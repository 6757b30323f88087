package com.google.protobuf;

/**
 * Holds one value for the screen-capture engine (a Paint, the screen metrics).
 */
public final class w_2 {
    public final Object value;

    public w_2(Object value) {
        this.value = value;
    }
}
