/*
 * Holds a timestamp, metric name, count and aggregation label. Equality compares all four fields,
 * the hash combines them with a factor of 31, and toString lists each field. Because metric and
 * aggregation are rejected when null, hashCode can call aggregation.hashCode directly.
 */
package data.events;

import app.injection.k0_2;
import kotlin.jvm.internal.Intrinsics;

public final class RemoteEventEntity {

    public final long timestamp;

    public final String metric;

    public final int count;

    public final String aggregation;

    /**
     * count comes first in the parameter list even though timestamp is the first field declared,
     * so callers must pass arguments in constructor order.
     */
    public RemoteEventEntity(int count, long timestamp, String metric, String aggregation) {
        Intrinsics.checkNotNullParameter(metric, "metric");
        Intrinsics.checkNotNullParameter(aggregation, "aggregation");
        this.timestamp = timestamp;
        this.metric = metric;
        this.count = count;
        this.aggregation = aggregation;
    }

    @Override
    public boolean equals(Object object) {
        if(this == object) {
            return true;
        }
        else if(!(object instanceof RemoteEventEntity)) {
            return false;
        }
        else {
            RemoteEventEntity other = (RemoteEventEntity) object;
                if(this.timestamp != other.timestamp) {
                    return false;
                }
                else if(!Intrinsics.areEqual(this.metric, other.metric)) {
                    return false;
                }
                else if(this.count != other.count) {
                    return false;
                }
                else return Intrinsics.areEqual(this.aggregation, other.aggregation);
        }
    }

    @Override
    public int hashCode() {
        int hash = Long.hashCode(this.timestamp) * 31;
        hash = k0_2.j(this.metric, hash, 31);
        hash = k0_2.i(this.count, hash, 31);
        // aggregation is added last, with no multiply by 31 after it.
        return this.aggregation.hashCode() + hash;
    }

    @Override
    public String toString() {
        String times = "RemoteEventEntity(timestamp=" + this.timestamp + ", metric=" + this.metric + ", count=" + this.count + ", aggregation=" + this.aggregation + ")";
        return times;
    }
}
