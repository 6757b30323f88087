package endicon;

/**
 * End icon of a text field that opens its dropdown (ClickListener kind 4).
 */
public abstract class DropdownEndIcon {
    public abstract void onEndIconClick();
}
