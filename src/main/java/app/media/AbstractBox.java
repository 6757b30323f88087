/*
 * Base for boxes that construct Box with a null type.
 */
package app.media;

public abstract class AbstractBox extends Box {
    protected AbstractBox() {
        super(null);
    }
}
