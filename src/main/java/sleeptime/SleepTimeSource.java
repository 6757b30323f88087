/*
 * Holds the preferences from which subclasses read an hour and minute of day.
 */
package sleeptime;

public abstract class SleepTimeSource {
    public final Preferences settings;

    public SleepTimeSource(Preferences preferences) {
        this.settings = preferences;
    }

    public abstract int getHour();

    public abstract int getMinute();
}
