/*
 * Declares a single run() action that takes no arguments and returns nothing.
 */
package app.upload;

public interface Task2 {
    void run();
}
