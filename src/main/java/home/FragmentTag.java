package home;

/**
 * The tag a dialog fragment is shown under; kind 8: the trigger time-slot sheet.
 */
public final class FragmentTag {
    public final int kind;
    public final int flags;

    public FragmentTag(int kind, int flags) {
        this.kind = kind;
        this.flags = flags;
    }

    public String getTag() {
        switch (kind) {
            case 8:
            default:
                return app.trigger.TriggerTimeSelectingFragment.TAG;
        }
    }
}
