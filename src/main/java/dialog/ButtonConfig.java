/*
 * Base for dialog buttons: the title, a colour resource id and the click action that bindButton
 * reads.
 */
package dialog;

public abstract class ButtonConfig {
    public final String title;
    public final int textColor;
    public final kotlin.jvm.functions.Function1 onClick;

    public ButtonConfig(String title, int textColor, kotlin.jvm.functions.Function1 onClick) {
        this.title = title;
        this.textColor = textColor;
        this.onClick = onClick;
    }
}
