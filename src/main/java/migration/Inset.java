package migration;

/**
 * The companion of the three home tabs, chosen by kind: 27 the demo-mode screen, 28 the chart,
 * 29 the list; getTitle() is the name the tab's fragment goes by.
 */
public final class Inset {
    public final int kind;
    public final int flags;

    public Inset(int kind, int flags) {
        this.kind = kind;
        this.flags = flags;
    }

    public final String getTitle() {
        switch (kind) {
            case 28:
                return "HomeChartFragment";
            case 29:
                return "HomeListFragment";
            default:
                return "HomeAnonymousFragment";
        }
    }
}
