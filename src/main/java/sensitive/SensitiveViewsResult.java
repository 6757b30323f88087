package sensitive;

/**
 * Result of a sensitive-view scan: views to hide, snapshots to remove, and the WebView found.
 */
public final class SensitiveViewsResult {
    public final Object first;
    public final Object second;
    public final Object third;

    public SensitiveViewsResult(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
