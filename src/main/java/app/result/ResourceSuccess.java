/*
 * Success case of Resource, holding a data value that the constructor runs through
 * Checks.checkNotNullParameter. equals and hashCode depend only on data. Because instanceof cannot
 * see T, successes with different type arguments and equal data compare equal.
 */
package app.result;

import app.display.Checks;

public final class ResourceSuccess<T> extends Resource<T> {
    public final T data;

    public ResourceSuccess(T data) {
        Checks.checkNotNullParameter(data, "data");
        this.data = data;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResourceSuccess)) {
            return false;
        }
        ResourceSuccess other = (ResourceSuccess) obj;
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
