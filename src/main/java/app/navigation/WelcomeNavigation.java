/*
 * Singleton navigation request whose direction is the global action leading to the welcome
 * fragment.
 */
package app.navigation;

import com.coughtracker.R;

import navigation.NavDirection;

public final class WelcomeNavigation extends NavigationRequest {
   public static final WelcomeNavigation INSTANCE = new WelcomeNavigation();

   public WelcomeNavigation() {
      super(new NavDirection(R.id.action_global_to_welcomeFragment));
   }
}
