/*
 * Parameterless "research_policy_view" event sent to the default sinks; INSTANCE is a reusable
 * copy.
 */
package analytics2;

public final class ResearchPolicyViewEvent extends AnalyticsEvent {
 public static final ResearchPolicyViewEvent INSTANCE = new ResearchPolicyViewEvent();

 public ResearchPolicyViewEvent() {
  super("research_policy_view", AnalyticsEvent.defaultSinks, null);
 }
}
