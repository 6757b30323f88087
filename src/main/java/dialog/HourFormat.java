/*
 * Value pair of 24-hour and 12-hour format strings, with field-wise equals, hashCode and toString.
 */
package dialog;

import app.display.Checks;

import text.Wrapper;

public final class HourFormat {
    public final String hour24Format;
    public final String hour12Format;

    public HourFormat(String hour24Format, String hour12Format) {
        this.hour24Format = hour24Format;
        this.hour12Format = hour12Format;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HourFormat)) {
            return false;
        }
        HourFormat other = (HourFormat) obj;
        // Checks.areEqual is used for both fields, so a null field compares without throwing.
        if (!Checks.areEqual(this.hour24Format, other.hour24Format) || !Checks.areEqual(this.hour12Format, other.hour12Format)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Calls hashCode on both fields, so it requires both to be non-null. The result is hour12
        // hash + 31 * hour24 hash.
        return this.hour12Format.hashCode() + (this.hour24Format.hashCode() * 31);
    }

    public final String toString() {
        return Wrapper.appendString(new StringBuilder("HyfeHourFormat(hour24Format=").append(this.hour24Format).append(", hour12Format="), this.hour12Format, ")");
    }
}
