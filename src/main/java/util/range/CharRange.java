package util.range;

import app.display.Checks;

public final class CharRange extends CharProgression {

    static {
        new CharRange('\u0001', '\u0000');
    }

    public CharRange(char first, char last) {
        super(first, last);
    }

    protected CharRange() {
        super('\u0000', '\u0000');
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CharRange && (Checks.compare(this.first, this.last) > 0 && Checks.compare(((CharRange)other).first, ((CharRange)other).last) > 0 || this.first == ((CharRange)other).first && last == ((CharRange)other).last);
    }

    @Override
    public int hashCode() {
        return Checks.compare(this.first, this.last) > 0 ? -1 : 31 * this.first + this.last;
    }

    @Override
    public String toString() {
        return first + ".." + last;
    }
}
