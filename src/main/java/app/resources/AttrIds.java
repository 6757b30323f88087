/*
 * Exposes one static array of twelve int ids, shared by every reader of IDS.
 */
package app.resources;

public abstract class AttrIds {
    public static final int[] IDS = {16842948, 16842987, 16842993, 2130903556, 2130903557, 2130903558, 2130903559,
            2130903560, 2130903724, 2130904075, 2130904154, 2130904169};
}
