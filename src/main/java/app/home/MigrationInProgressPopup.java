/*
 * Fixed popup status built from the in-progress message string and two drawables, a background and
 * an icon, shared through INSTANCE.
 */
package app.home;

import com.coughtracker.R;

public final class MigrationInProgressPopup extends MigrationPopupStatus {

    public static final MigrationInProgressPopup INSTANCE = new MigrationInProgressPopup();

    public MigrationInProgressPopup() {
        super(R.string.migration_inprogress_popup_msg, R.drawable.bg_rounded_popup_gradient, R.drawable.ic_migration_status_in_progress);
    }
}
