/*
 * Immutable value holder that bundles three non-null lists: cough data, sessions and triggers.
 * Equality and hashing combine all three lists in that order, and toString prints each one.
 */
package app.dashboard;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ChartData {
    public final List coughData;
    public final List sessions;
    public final List triggers;

    /**
     * Each list is checked for null before any field is set, so a null argument throws and no
     * partly built instance exists. The lists are kept by reference, so later changes to them show
     * through.
     */
    public ChartData(List coughData, List sessions, List triggers) {
        Intrinsics.checkNotNullParameter(coughData, "coughData");
        Intrinsics.checkNotNullParameter(sessions, "sessions");
        Intrinsics.checkNotNullParameter(triggers, "triggers");
        this.coughData = coughData;
        this.sessions = sessions;
        this.triggers = triggers;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ChartData)) return false;
        ChartData that = (ChartData) other;
        if (!Intrinsics.areEqual(this.coughData, that.coughData)) return false;
        if (!Intrinsics.areEqual(this.sessions, that.sessions)) return false;
        return Intrinsics.areEqual(this.triggers, that.triggers);
    }

    @Override
    public final int hashCode() {
        // The hash is ((coughData*31)+sessions)*31+triggers in wrapping int arithmetic. It agrees
        // with equals because both use the same three lists.
        int result = this.coughData.hashCode();
        result = result * 31 + this.sessions.hashCode();
        result = result * 31 + this.triggers.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "ChartData(coughData=" + this.coughData + ", sessions=" + this.sessions + ", triggers=" + this.triggers + ')';
    }
}
