/*
 * Immutable snapshot of a user's stored settings. It holds the id, the rate-us record, the app
 * version and language, network and tracking flags, a migration status, and two maps. It answers
 * whether an onboarding step is done and compares field by field. Most fields may be null.
 */
package model;

import app.display.Checks;

import app.task.TaskStatus;

import java.util.Map;

public final class UserDTO {

    public final String userId;
    public final RateUsData rateUsData;
    public final String appVersion;
    /**
     * A boxed Boolean, so null stands apart from false, as with useWiFiOnly.
     */
    public final Boolean rateAppShowed;
    public final String language;
    public final Boolean useWiFiOnly;
    public final TaskStatus migrationStatus;
    public final boolean isBackgroundTrackingEnabled;
    /**
     * Maps onboarding step names to a done flag and is read by isOnBoardingStepDone; the value may
     * be null.
     */
    public final Map onBoardingProgress;
    public final Map userPrompts;

    public UserDTO(String userId, RateUsData rateUsData, String appVersion, Boolean rateAppShowed, String language, Boolean useWiFiOnly, TaskStatus migrationStatus, boolean isBackgroundTrackingEnabled, Map onBoardingProgress, Map userPrompts) {
        this.userId = userId;
        this.rateUsData = rateUsData;
        this.appVersion = appVersion;
        this.rateAppShowed = rateAppShowed;
        this.language = language;
        this.useWiFiOnly = useWiFiOnly;
        this.migrationStatus = migrationStatus;
        this.isBackgroundTrackingEnabled = isBackgroundTrackingEnabled;
        this.onBoardingProgress = onBoardingProgress;
        this.userPrompts = userPrompts;
    }

    /**
     * A null map, or a step that is missing from the map, counts as not done. For example, with
     * the map {"intro": true}, "intro" gives true and "tour" gives false.
     */
    public final boolean isOnBoardingStepDone(String step) {
        if (this.onBoardingProgress != null) {
            return (boolean) this.onBoardingProgress.getOrDefault(step, false);
        }
        return false;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof UserDTO)) {
            return false;
        }

        final UserDTO UserDTO = (UserDTO) o;

        final String userId2 = UserDTO.userId;
        if (!Checks.areEqual(userId, userId2)) {
            return false;
        }

        if (!Checks.areEqual(this.rateUsData, UserDTO.rateUsData)) {
            return false;
        }

        if (!Checks.areEqual(this.appVersion, UserDTO.appVersion)) {
            return false;
        }

        if (!Checks.areEqual(this.rateAppShowed, UserDTO.rateAppShowed)) {
            return false;
        }

        if (!Checks.areEqual(this.language, UserDTO.language)) {
            return false;
        }

        if (!Checks.areEqual(this.useWiFiOnly, UserDTO.useWiFiOnly)) {
            return false;
        }

        if (this.migrationStatus != UserDTO.migrationStatus) {
            return false;
        }

        if (isBackgroundTrackingEnabled != UserDTO.isBackgroundTrackingEnabled) {
            return false;
        }

        if (!Checks.areEqual(this.onBoardingProgress, UserDTO.onBoardingProgress)) {
            return false;
        }

        if (!Checks.areEqual(this.userPrompts, UserDTO.userPrompts)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each nullable field adds 0 when it is null. The boolean adds 1 or 0, so true changes the
        // running total by 1 before the two map hashes are folded in. userId is used directly,
        // without a null guard.
        int result = userId.hashCode();
        result = 31 * result + (rateUsData == null ? 0 : rateUsData.hashCode());
        result = 31 * result + (appVersion == null ? 0 : appVersion.hashCode());
        result = 31 * result + (rateAppShowed == null ? 0 : rateAppShowed.hashCode());
        result = 31 * result + (language == null ? 0 : language.hashCode());
        result = 31 * result + (useWiFiOnly == null ? 0 : useWiFiOnly.hashCode());
        result = 31 * result + (migrationStatus == null ? 0 : migrationStatus.hashCode());
        result = 31 * result + (isBackgroundTrackingEnabled ? 1 : 0);
        result = 31 * result + (onBoardingProgress == null ? 0 : onBoardingProgress.hashCode());
        result = 31 * result + (userPrompts == null ? 0 : userPrompts.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "UserDTO(userId=" + userId + ", rateUsData=" + rateUsData + ", appVersion=" + appVersion + ", rateAppShowed=" + rateAppShowed + ", language=" + language + ", useWiFiOnly=" + useWiFiOnly + ", migrationStatus=" + migrationStatus + ", isBackgroundTrackingEnabled=" +
                isBackgroundTrackingEnabled + ", onBoardingProgress=" + onBoardingProgress + ", userPrompts=" + userPrompts + ')';
    }
}
