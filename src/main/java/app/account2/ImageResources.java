/*
 * Holds one shared array of three int image identifiers, in fixed order.
 */
package app.account2;

public abstract class ImageResources {
    public static final int[] imageIds = new int[]{
            2130903435,
            2130903662,
            2130903974
    };
}
