/*
 * Zero-argument function whose shared INSTANCE builds a fresh, empty WavFile.Metadata on each
 * invoke; WavFile hands it to its lazy metadata delegate.
 */
package com.zalreza.coughdetector.utils.klibrossa;

import kotlin.jvm.functions.Function0;

import internal.Lambda;

/**
 * Creates the lazily initialized metadata of a WavFile.
 */
final class WavFile$metadata$2 extends Lambda implements Function0 {
    public static final WavFile$metadata$2 INSTANCE = new WavFile$metadata$2();

    @Override
    public final WavFile.Metadata invoke() {
        return new WavFile.Metadata();
    }

    public WavFile$metadata$2() {
        super(0);
    }
}
