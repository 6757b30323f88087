package app.media;

/**
 * A base class for sample boxes that passes null to FullBox.
 */
public abstract class AbstractSampleBox extends FullBox {
    protected AbstractSampleBox() {
        super(null);
    }
}
