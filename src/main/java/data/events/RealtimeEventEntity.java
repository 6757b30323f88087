/*
 * Holds a timestamp, sensor, metric, float value, sent flag and count. Equality compares all six
 * fields, the hash combines them with a factor of 31, and toString lists every field by name.
 */
package data.events;

import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import app.injection.k0_2;

import app.transaction.f_2;
import kotlin.jvm.internal.Intrinsics;

public final class RealtimeEventEntity {

    /**
     * The pattern gives millisecond precision and an offset such as +02:00, or Z for UTC. withZone
     * lets it format an Instant using the system zone, which is read once when the class loads.
     */
    public static final DateTimeFormatter DATE_FORMATTER =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").withZone(ZoneId.systemDefault());

    public final long timestamp;

    public final String sensor;

    public final String metric;

    public final float value;

    public final boolean isSent;

    public final int count;


    public RealtimeEventEntity(
            long timestamp,
            String sensor,
            String metric,
            float value,
            boolean sent,
            int count
    ) {
        this.timestamp = timestamp;
        this.sensor = sensor;
        this.metric = metric;
        this.value = value;
        isSent = sent;
        this.count = count;
    }

    @Override
    public boolean equals(Object object) {
        if(this == object) {
            return true;
        } else if(!(object instanceof RealtimeEventEntity)) {
            return false;
        } else {
            RealtimeEventEntity other = (RealtimeEventEntity)object;
            if(this.timestamp != other.timestamp) {
                return false;
            } else if(!Intrinsics.areEqual(this.sensor, other.sensor)) {
                return false;
            } else if(!Intrinsics.areEqual(this.metric, other.metric)) {
                return false;
            } else if(Float.compare(this.value, other.value) != 0) {
                return false;
            } else if(this.isSent != other.isSent) {
                return false;
            } else {
                return this.count == other.count;
            }
        }
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 before the next field is added. For example, the boolean adds
        // 1 or 0 and is then multiplied by 31, and count is added last with no multiply after it.
        int hash = Long.hashCode(this.timestamp) * 31;
        hash = k0_2.j(this.sensor, hash, 31);
        hash = k0_2.j(this.metric, hash, 31);
        hash = f_2.c(this.value, hash, 31);
        hash = (hash + (this.isSent ? 1 : 0)) * 31;
        return Integer.hashCode(this.count) + hash;
    }

    @Override
    public String toString() {
        String count = "RealtimeEventEntity(timestamp="
                + this.timestamp
                + ", sensor="
                + this.sensor
                + ", metric="
                + this.metric
                + ", value="
                + this.value
                + ", isSent="
                + this.isSent
                + ", count="
                + this.count
                + ")";
        return count;

    }
}
