/*
 * Singleton tab descriptor with its title from HomeChartFragment.FACTORY and a default flag of
 * false; each createFragment call builds a new HomeChartFragment.
 */
package app.dashboard;

import app.connectivity.BaseFragment;
import com.dradavia.presentation.main.fragments.home.fragments.HomeChartFragment;

public final class ChartTabItem extends TabItem {
    public static final ChartTabItem INSTANCE = new ChartTabItem();

    public ChartTabItem() {
        super(HomeChartFragment.FACTORY.getTitle(), Boolean.FALSE);
    }

    @Override
    public final BaseFragment createFragment() {
        return new HomeChartFragment();
    }
}
