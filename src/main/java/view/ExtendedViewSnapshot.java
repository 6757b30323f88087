/*
 * A ViewSnapshot plus a checked flag and a label that starts empty.
 */
package view;

public final class ExtendedViewSnapshot extends ViewSnapshot {
    public boolean checked;
    public String label;

    public ExtendedViewSnapshot(boolean checked) {

        this.checked = false;
        this.label = "";

        this.checked = checked;
    }
}
