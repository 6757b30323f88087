package app.update.observer;

/**
 * A session's data-collection status, kept in SessionInfo and compared with it. Nothing reads its
 * content.
 */
public final class LazyKt {
}
