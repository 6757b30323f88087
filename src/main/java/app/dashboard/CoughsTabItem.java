/*
 * Singleton tab descriptor with its title from HomeAnonymousFragment.DEFAULT_INSET and a null
 * default flag; each createFragment call builds a new HomeAnonymousFragment.
 */
package app.dashboard;

import app.connectivity.BaseFragment;
import home.HomeAnonymousFragment;

public final class CoughsTabItem extends TabItem {
    public static final CoughsTabItem INSTANCE = new CoughsTabItem();

    public CoughsTabItem() {
        super(HomeAnonymousFragment.DEFAULT_INSET.getTitle(), null);
    }

    @Override
    public final BaseFragment createFragment() {
        return new HomeAnonymousFragment();
    }
}
