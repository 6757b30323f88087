/*
 * Immutable row holding one measured value for a metric from a sensor at a timestamp, together
 * with a count and an aggregation bucket. The constructor fills defaults for selected fields from
 * a bit mask before its null checks run. equals, hashCode and toString each cover all six fields.
 */
package event;

import app.display.Checks;
import hashing.HashCombiner;
import app.transaction.ChannelKind;

public final class Event {
    public final long timestamp;

    /** Defaults to `example_sensor_v1`. */
    public final String sensor;

    /** Which quantity this row describes. */
    public final Metric metric;

    /** Defaults to `0.0f`. */
    public final float value;

    /** Defaults to `0`. */
    public final int count;

    /** Aggregation bucket. Defaults to [Aggregation.HOURLY]. */
    public final Aggregation aggregation;

    public Event(long timestamp, String sensor, Metric metric, float value, int count, Aggregation aggregation, int defaultsMask) {
        // Each set bit in defaultsMask replaces the matching argument: 2 sensor, 8 value, 16
        // count, 32 aggregation; bits 1 and 4 are not checked, so timestamp and metric are always
        // taken as passed. Example: mask 40 (8 + 32) sets value to 0.0f and aggregation to HOURLY.
        if ((defaultsMask & 2) != 0) {
            sensor = "example_sensor_v1";
        }
        if ((defaultsMask & 8) != 0) {
            value = 0.0f;
        }
        if ((defaultsMask & 16) != 0) {
            count = 0;
        }
        if ((defaultsMask & 32) != 0) {
            aggregation = Aggregation.HOURLY;
        }
        // Null checks run after the defaults are applied, so a null sensor is accepted when bit 2
        // is set.
        Checks.checkNotNullParameter(sensor, "sensor");
        Checks.checkNotNullParameter(metric, "metric");
        Checks.checkNotNullParameter(aggregation, "aggregation");
        this.timestamp = timestamp;
        this.sensor = sensor;
        this.metric = metric;
        this.value = value;
        this.count = count;
        this.aggregation = aggregation;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Event)) {
            return false;
        }
        Event event = (Event) other;
        long otherTimestamp = event.timestamp;
        if (this.timestamp != otherTimestamp) {
            return false;
        }
        if (!Checks.areEqual(this.sensor, event.sensor)) {
            return false;
        }
        if (this.metric != event.metric) {
            return false;
        }
        // Float.compare treats two NaN values as equal and 0.0f and -0.0f as different, unlike ==.
        if (Float.compare(this.value, event.value) != 0) {
            return false;
        }
        if (this.count != event.count) {
            return false;
        }
        return this.aggregation == event.aggregation;
    }

    @Override
    public final int hashCode() {
        // The running hash starts from the timestamp's hash times 31 and passes through a helper
        // for each later field in declaration order; aggregation's hash is added last with no
        // further multiply.
        int h = Long.hashCode(this.timestamp) * 31;
        int hSensor = HashCombiner.combineStringHash(this.sensor, h, 31);
        int hMetric = (this.metric.hashCode() + hSensor) * 31;
        int hValue = ChannelKind.combineFloatHash(this.value, hMetric, 31);
        int hCount = HashCombiner.combineIntHash(this.count, hValue, 31);
        return this.aggregation.hashCode() + hCount;
    }

    @Override
    public final String toString() {
        return "Event(timestamp=" + this.timestamp + ", sensor=" + this.sensor + ", metric=" + this.metric + ", value=" + this.value + ", count=" + this.count + ", aggregation=" + this.aggregation + ")";
    }
}
