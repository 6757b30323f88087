/*
 * Failure case of Resource, holding a Throwable that the constructor runs through
 * Checks.checkNotNullParameter before storing. Equality and hash come from the exception alone.
 * Because instanceof cannot see T, errors with different type arguments and equal exceptions
 * compare equal.
 */
package app.result;

import app.display.Checks;

public final class ResourceError<T> extends Resource<T> {
    public final Throwable exception;

    public ResourceError(Throwable exception) {
        Checks.checkNotNullParameter(exception, "exception");
        this.exception = exception;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResourceError)) {
            return false;
        }
        ResourceError other = (ResourceError) obj;
        if (!Checks.areEqual(this.exception, other.exception)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.exception.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(exception=" + this.exception + ")";
    }
}
