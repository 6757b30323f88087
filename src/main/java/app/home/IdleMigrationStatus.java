/*
 * Migration status carrying no popup data, used through one shared instance.
 */
package app.home;

public final class IdleMigrationStatus extends MigrationStatus {

    public static final IdleMigrationStatus INSTANCE = new IdleMigrationStatus();

    public IdleMigrationStatus() {
        super();
    }
}
