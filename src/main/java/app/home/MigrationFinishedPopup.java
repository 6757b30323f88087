/*
 * Fixed popup status built from the finished message string and two drawables, a background and an
 * icon, shared through INSTANCE.
 */
package app.home;

import com.coughtracker.R;

public final class MigrationFinishedPopup extends MigrationPopupStatus {

    public static final MigrationFinishedPopup INSTANCE = new MigrationFinishedPopup();

    public MigrationFinishedPopup() {
        super(R.string.migration_finished_popup_msg, R.drawable.bg_rounded_popup_gradient_success, R.drawable.ic_migration_status_done);
    }
}
