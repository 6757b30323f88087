/*
 * Base for processors that turn an object and a context into a ProcessOutcome, each owning an
 * InterceptTouchDelegate built from its constructor callback.
 */
package app.flow;

public abstract class ProcessorBase {
    public final InterceptTouchDelegate delegate;

    public abstract ProcessOutcome process(Object obj, ProcessContext context);

    public ProcessorBase(kotlin.jvm.functions.Function0 interceptTouchCallback) {
        this.delegate = new InterceptTouchDelegate(interceptTouchCallback);
    }
}
