/*
 * Parameterless event sent under the spaced, capitalised name "Main Page Open" to the default
 * sinks.
 */
package analytics2;

public final class MainPageOpenEvent extends AnalyticsEvent {
 public static final MainPageOpenEvent INSTANCE = new MainPageOpenEvent();

 public MainPageOpenEvent() {
  super("Main Page Open", AnalyticsEvent.defaultSinks, null);
 }
}
