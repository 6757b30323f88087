/*
 * Declares a single start() hook that takes no arguments and returns nothing.
 */
package app.upload;

public interface Startable {
    void start();
}
