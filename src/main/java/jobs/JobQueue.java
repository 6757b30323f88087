package jobs;

/** The queue of the account screen's background work; each view model owns one. */
public final class JobQueue {
}
