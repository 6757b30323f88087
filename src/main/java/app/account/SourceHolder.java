package app.account;

/**
 * Holds one stream source, fixed at construction.
 */
public final class SourceHolder {
    public final streams.Source source;

    public SourceHolder(streams.Source source) {
        this.source = source;
    }
}
