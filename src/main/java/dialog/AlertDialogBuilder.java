/*
 * Collects dialog settings by running the given function on the new builder. cancelable starts
 * true before the function runs, so the function may override it.
 */
package dialog;

public final class AlertDialogBuilder {
    public String title;
    public String message;
    public ButtonConfig positiveButton;
    public ButtonConfig negativeButton;
    public ButtonConfig neutralButton;
    public DismissCallback dismissListener;
    public boolean cancelable = true;

    public AlertDialogBuilder(kotlin.jvm.functions.Function1 function1) {
        function1.invoke(this);
    }
}
