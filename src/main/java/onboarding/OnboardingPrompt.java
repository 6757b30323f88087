/*
 * Base for onboarding hints: each subclass passes a title and message resource, the id of the view
 * it points at, a navigation action and an analytics event, and defines how completion is stored
 * and reported through the preferences wrapper.
 */
package onboarding;

import analytics2.AnalyticsEvent;

import directions.NavAction;

import java.util.Map;

import sleeptime.Wrapper;

public abstract class OnboardingPrompt {
    public final int targetViewId;
    public final int titleRes;
    public final int messageRes;
    public final AnalyticsEvent timing;
    public final NavAction navAction;

    public OnboardingPrompt(
        int titleRes,
        int messageRes,
        int viewId,
        NavAction navAction,
        AnalyticsEvent timing
    ) {
        this.titleRes = titleRes;
        this.messageRes = messageRes;
        this.targetViewId = viewId;
        this.timing = timing;
        this.navAction = navAction;
    }

    public abstract void markCompleted(Wrapper preferences);

    public abstract Map isCompleted(Wrapper preferences);

}
