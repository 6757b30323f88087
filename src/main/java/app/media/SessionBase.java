/*
 * Declares an empty abstract subclass of BaseSession that adds no members.
 */
package app.media;

public abstract class SessionBase extends BaseSession {
}
