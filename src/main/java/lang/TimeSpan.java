package lang;

import java.io.Serializable;
import java.util.Objects;

/**
 * Two values held together, the first as start and the second as end (a span of times, a pair of
 * patterns, a key and its value).
 */
public final class TimeSpan<A, B> implements Serializable {
    public final A start;
    public final B end;

    public TimeSpan(A start, B end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TimeSpan)) {
            return false;
        }
        TimeSpan<?, ?> span = (TimeSpan<?, ?>) other;
        return Objects.equals(start, span.start) && Objects.equals(end, span.end);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(start) * 31 + Objects.hashCode(end);
    }

    @Override
    public String toString() {
        return "(" + start + ", " + end + ")";
    }
}
