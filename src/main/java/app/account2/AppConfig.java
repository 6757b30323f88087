/*
 * Holds fixed app-wide settings as static constants: a shared singleton, a one-day interval built
 * once when the class loads, and several plain numbers.
 */
package app.account2;

import app.config.ConfigSource;
import app.display.Checks;

import java.time.Duration;

public final class AppConfig implements ConfigSource {

    /**
     * The only instance, served as this class's ConfigSource; the class has no state of its own.
     */
    public static final AppConfig INSTANCE = new AppConfig();
    public static final Duration interval;
    public static final double threshold = 0.35;

    public static final int startDelay = 18;

    static {
        // Built in the static block so the value is checked as non-null before it is published in
        // the final field.
        Duration duration = Duration.ofDays(1);
        Checks.checkNotNullExpressionValue(duration, "ofDays(1)");
        interval = duration;
    }

    public static final int timeoutSeconds = 60;
}
