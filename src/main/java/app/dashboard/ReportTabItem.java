/*
 * Singleton tab descriptor with its title from HomeListFragment.Companion and a default flag of
 * true; each createFragment call returns a new HomeListFragment.
 */
package app.dashboard;

import app.connectivity.BaseFragment;
import home.HomeListFragment;

public final class ReportTabItem extends TabItem {
    public static final ReportTabItem INSTANCE = new ReportTabItem();

    public ReportTabItem() {
        super(HomeListFragment.Companion.getTitle(), Boolean.TRUE);
    }

    @Override
    public final BaseFragment createFragment() {
        return new HomeListFragment();
    }
}
