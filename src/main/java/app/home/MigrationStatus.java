package app.home;

/**
 * What home shows of the user's data migration: nothing (IdleMigrationStatus) or a popup
 * (MigrationPopupStatus).
 */
public abstract class MigrationStatus {
}
