package widget;

/**
 * A widget that handles a click on itself (ClickListener kind 1).
 */
public interface ClickableWidget {
    void handleClick();
}
