package dialog;

/**
 * textColor is a colour resource id, resolved against the dialog's context when bound.
 */
public abstract class ButtonConfig {
    public final String title;
    public final int textColor;
    public final vm.c_2 onClick;

    public ButtonConfig(String title, int textColor, vm.c_2 onClick) {
        this.title = title;
        this.textColor = textColor;
        this.onClick = onClick;
    }
}
