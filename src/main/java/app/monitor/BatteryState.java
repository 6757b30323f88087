/*
 * Immutable pair of charge percentage and charging flag with value equality, read by the
 * low-battery check.
 */
package app.monitor;

public final class BatteryState {
    public final boolean isCharging;
    public final float batteryLevel;
    public BatteryState(final float batteryLevel, final boolean isCharging) {
        this.isCharging = isCharging;
        this.batteryLevel = batteryLevel;
    }

    /**
     * Low means at or below 5 percent while not on power; exactly 5.0 counts, and a charging
     * device never counts however empty it is.
     */
    public final boolean isLowBatteryNotCharging() {
        return this.batteryLevel <= 5.0f && !this.isCharging;
    }

    @Override
    public final boolean equals(final Object o) {
        boolean b;
        if (this == o) {
            b = true;
        } else if (o instanceof BatteryState) {
            final BatteryState batteryState = (BatteryState) o;
            // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, and
            // hashCode uses Float.hashCode, so the two methods agree.
            b = (this.isCharging == batteryState.isCharging && Float.compare(this.batteryLevel, batteryState.batteryLevel) == 0);
        } else {
            b = false;
        }
        return b;
    }

    @Override
    public final int hashCode() {
        final int hashCode = this.isCharging ? 1 : 0;
        return Float.hashCode(this.batteryLevel) + hashCode * 31;
    }
    @Override
    public final String toString() {
        return "BatteryState(isCharging=" + this.isCharging + ", batteryLevel=" + this.batteryLevel + ")";
    }
}
