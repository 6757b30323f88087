package app.portal;

import app.provider.ValueProvider;
import app.userportal.UserPortalViewModel;

/**
 * The user portal screen's bindings that need no other binding.
 */
public final class PortalProviders {
    public static final ValueProvider<UserPortalViewModel> USER_PORTAL_VIEW_MODEL = UserPortalViewModel::new;

    private PortalProviders() {
    }
}
