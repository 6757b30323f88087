/*
 * Base for navigation requests; each subclass fixes one direction that MainNavigationHandler
 * resolves and navigates to.
 */
package app.navigation;

import navigation.NavDirection;

public abstract class NavigationRequest {
   public final NavDirection direction;

   public NavigationRequest(NavDirection direction) {
      this.direction = direction;
   }
}
