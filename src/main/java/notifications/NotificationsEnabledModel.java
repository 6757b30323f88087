/*
 * Immutable value holding the three on/off flags, daily, weekly and monthly, compared field by
 * field.
 */
package notifications;

public final class NotificationsEnabledModel {
    public final boolean dailyEnabled;
    public final boolean weeklyEnabled;
    public final boolean monthlyEnabled;

    public NotificationsEnabledModel(boolean dailyEnabled, boolean weeklyEnabled, boolean monthlyEnabled) {
        this.dailyEnabled = dailyEnabled;
        this.weeklyEnabled = weeklyEnabled;
        this.monthlyEnabled = monthlyEnabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationsEnabledModel)) {
            return false;
        }
        NotificationsEnabledModel notificationsEnabledModel = (NotificationsEnabledModel) obj;
        if (this.dailyEnabled != notificationsEnabledModel.dailyEnabled) {
            return false;
        }
        if (this.weeklyEnabled != notificationsEnabledModel.weeklyEnabled) {
            return false;
        }
        return this.monthlyEnabled == notificationsEnabledModel.monthlyEnabled;
    }

    @Override
    public final int hashCode() {
        // Each flag counts as 0 or 1, folded as ((daily*31)+weekly)*31+monthly. All three true
        // gives 993 and all false gives 0, and each of the eight combinations hashes to a
        // different value.
        int daily = this.dailyEnabled ? 1 : 0;
        int i = daily * 31;
        int weekly = this.weeklyEnabled ? 1 : 0;
        int i3 = (i + weekly) * 31;
        int monthly = this.monthlyEnabled ? 1 : 0;
        return i3 + monthly;
    }

    @Override
    public final String toString() {
        return "NotificationsEnabledModel(dailyEnabled=" + this.dailyEnabled + ", weeklyEnabled=" + this.weeklyEnabled
                + ", monthlyEnabled=" + this.monthlyEnabled + ")";
    }
}
