package migration;

/** HomeChartFragment's companion object; kind tells the merged companions apart. */
public final class HomeChartCompanion {
    public final int kind;
    public final int flags;

    public HomeChartCompanion(int kind, int flags) {
        this.kind = kind;
        this.flags = flags;
    }
}
