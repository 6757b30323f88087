/*
 * Contract for objects that expose an integer index and a string value.
 */
package app.media;

public interface IndexedValue {
    int getIndex();

    String getValue();
}
