package firestore.remote;

/**
 * The states of a watch/write stream (b_2) that StreamBackoffTask moves it between.
 */
public enum w_2 {
    Initial,
    Healthy,
    Backoff
}
