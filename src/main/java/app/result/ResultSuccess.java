/*
 * Success case of Result, holding an untyped data object that is passed through
 * Checks.checkNotNullParameter when built. equals compares data with Checks.areEqual, and hashCode
 * returns data's own hash. Two instances therefore match exactly when their data does under that
 * check.
 */
package app.result;

import app.display.Checks;

public final class ResultSuccess extends Result {
    public final Object data;

    public ResultSuccess(Object data) {
        Checks.checkNotNullParameter(data, "data");
        this.data = data;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResultSuccess)) {
            return false;
        }
        ResultSuccess other = (ResultSuccess) obj;
        if (!Checks.areEqual(this.data, other.data)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.data.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(data=" + this.data + ")";
    }
}
