package recording;

/** A recording session: from its start to its last heartbeat, in epoch milliseconds. */
public final class CoughInterval {
    public final Long start;
    public final Long end;

    public CoughInterval(Long start, Long end) {
        this.start = start;
        this.end = end;
    }
}
