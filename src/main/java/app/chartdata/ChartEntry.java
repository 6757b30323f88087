package app.chartdata;

import java.util.Calendar;
import java.util.List;

/** One period of the coughs chart (an hour, a day or a month): its start, cough count, and the sessions and triggers inside it. */
public final class ChartEntry {
    public final Calendar date;
    public final int count;
    public final List sessions;
    public final List triggers;

    public ChartEntry(Calendar date, int count, List sessions, List triggers) {
        this.date = date;
        this.count = count;
        this.sessions = sessions;
        this.triggers = triggers;
    }
}
