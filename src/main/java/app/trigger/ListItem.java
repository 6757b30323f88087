/*
 * Base type for the rows of the grouped trigger list, where each row reports a string id.
 */
package app.trigger;

public abstract class ListItem {

    public abstract String getId();

}
