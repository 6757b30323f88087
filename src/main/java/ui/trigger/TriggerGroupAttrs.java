package ui.trigger;

/**
 * Positions are styleable indexes, so reordering these entries changes which attribute each index
 * reads.
 */
public abstract class TriggerGroupAttrs {
    // Styleable attribute ids: one framework attribute followed by the app's own attributes
    public final static int[] attrIds;

    static {
        attrIds = new int[]{
                16843692,
                2130904319,
                2130904320,
                2130904321,
                2130904322,
                2130904323,
                2130904324,
                2130904325,
                2130904326,
                2130904327,
                2130904328,
                2130904329,
                2130904330,
        };
    }
}
