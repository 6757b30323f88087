/*
 * Base for tab descriptors: a title, a nullable Boolean default flag, and a fragment factory
 * method that each subclass must implement.
 */
package app.dashboard;

import app.connectivity.BaseFragment;

public abstract class TabItem {
    public final String title;
    public final Boolean isDefault;

    public TabItem(String title, Boolean isDefault) {
        this.title = title;
        this.isDefault = isDefault;
    }

    public abstract BaseFragment createFragment();
}
