package parcels;

import android.os.Parcelable;

/**
 * A scheduled local notification: type is the notification id (4352 bedtime reminder, 4353
 * wake-up), value the time it fires in epoch millis. Subclasses write type, then value, then their
 * own fields.
 */
public abstract class TypedParcelable implements Parcelable {
    public final int type;
    public final long value;

    public TypedParcelable(final int type, final long value) {
        this.type = type;
        this.value = value;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(type=" + this.type + ", value=" + this.value + ")";
    }
}
