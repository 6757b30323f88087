/*
 * Holds one okio Source, fixed at construction, with no behaviour of its own.
 */
package app.account;

public final class SourceHolder {
    public final okio.Source source;

    public SourceHolder(okio.Source source) {
        this.source = source;
    }
}
