package app.home;

/**
 * The migration popup on home (tvMigrationStatus): its message, background and end icon.
 */
public abstract class MigrationPopupStatus extends MigrationStatus {
    public final int textRes;
    public final int backgroundRes;
    public final int iconRes;

    public MigrationPopupStatus(int textRes, int backgroundRes, int iconRes) {
        this.textRes = textRes;
        this.backgroundRes = backgroundRes;
        this.iconRes = iconRes;
    }
}
