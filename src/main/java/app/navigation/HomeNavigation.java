/*
 * Singleton navigation request whose direction is the global action leading to the home fragment.
 */
package app.navigation;

import com.coughtracker.R;

import navigation.NavDirection;

public final class HomeNavigation extends NavigationRequest {
   public static final HomeNavigation INSTANCE = new HomeNavigation();

   public HomeNavigation() {
      super(new NavDirection(R.id.action_global_to_homeFragment));
   }
}
