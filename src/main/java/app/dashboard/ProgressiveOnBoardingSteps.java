/*
 * Immutable pair of an isStart flag and a non-null list of steps, with value equality over both.
 */
package app.dashboard;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/** @noinspection ALL*/
public final class ProgressiveOnBoardingSteps {
    public final boolean isStart;
    public final List onBoardingSteps;

    /**
     * A null list throws before any field is assigned; otherwise the list is kept by reference.
     */
    public ProgressiveOnBoardingSteps(boolean isStart, List onBoardingSteps) {
        Intrinsics.checkNotNullParameter(onBoardingSteps, "onBoardingSteps");
        this.isStart = isStart;
        this.onBoardingSteps = onBoardingSteps;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ProgressiveOnBoardingSteps)) return false;
        ProgressiveOnBoardingSteps that = (ProgressiveOnBoardingSteps) other;
        if (this.isStart != that.isStart) return false;
        return Intrinsics.areEqual(this.onBoardingSteps, that.onBoardingSteps);
    }

    @Override
    public final int hashCode() {
        // The flag seeds the hash as 1 or 0, which is then multiplied by 31 and added to the list
        // hash. With an empty step list (hash 1), false gives 1 and true gives 32.
        int result = this.isStart ? 1 : 0;
        result = result * 31 + this.onBoardingSteps.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "ProgressiveOnBoardingSteps(isStart=" + this.isStart + ", onBoardingSteps=" + this.onBoardingSteps + ')';
    }
}
