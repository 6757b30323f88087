package app.media;

/**
 * A base class for sample boxes that passes null to BaseSession (the full box).
 */
public abstract class AbstractSampleBox extends BaseSession {
    protected AbstractSampleBox() {
        super(null);
    }
}
