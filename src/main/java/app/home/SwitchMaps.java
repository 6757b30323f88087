/*
 * Holds two int tables, built once at class load, that map ordinals to small case numbers starting
 * at 1.
 */
package app.home;

import app.transaction.ChannelKind;

public abstract class SwitchMaps {

    public static final int[] $SwitchMap$app$home$DateRangePreset;
    public static final int[] indexMap;

    static {
        // Sized from DateRangePreset's value count; PREV_DAY maps to 1, PREV_WEEK to 2 and
        // PREV_MONTH to 3.
        int[] presets = new int[DateRangePreset.values().length];
        try {
            presets[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            presets[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            presets[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$home$DateRangePreset = presets;

        // Only slot 0 is set to 1; every other slot keeps 0.
        int[] kinds = new int[ChannelKind.ordinals(3).length];
        try {
            kinds[0] = 1;
        } catch (NoSuchFieldError e) {}
        indexMap = kinds;
    }
}
