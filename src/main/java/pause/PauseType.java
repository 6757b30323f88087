/*
 * Pairs a pause length in milliseconds with the command string that asks for it, compared by value
 * so two instances holding the same pair are equal and hash alike.
 */
package pause;

import app.display.Checks;

/**
 * A pause length and the EXTRA_COMMAND value that requests it. Equality uses both fields.
 */
public class PauseType {
    public final long durationMillis;
    public final String commandExtra;

    public PauseType(final long durationMillis, final String commandExtra) {
        this.durationMillis = durationMillis;
        this.commandExtra = commandExtra;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PauseType)) {
            return false;
        }
        final PauseType other = (PauseType) o;
        return this.durationMillis == other.durationMillis && Checks.areEqual(this.commandExtra, other.commandExtra);
    }

    @Override
    public int hashCode() {
        // Calls commandExtra.hashCode() directly, so commandExtra must be non-null whenever the
        // object is hashed, for example as a map key.
        return Long.hashCode(this.durationMillis) * 31 + this.commandExtra.hashCode();
    }

    @Override
    public String toString() {
        return "PauseType(durationMillis=" + this.durationMillis + ", commandExtra=" + this.commandExtra + ")";
    }
}
