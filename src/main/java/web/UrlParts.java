package web;

/**
 * A URL split into its parts; port is -1 when the URL names none.
 */
public final class UrlParts {
    public final String scheme;
    public final String host;
    public final int port;
    private final String url;

    public UrlParts(String scheme, String host, int port, String url) {
        this.scheme = scheme;
        this.host = host;
        this.port = port;
        this.url = url;
    }

    @Override
    public String toString() {
        return url;
    }
}
