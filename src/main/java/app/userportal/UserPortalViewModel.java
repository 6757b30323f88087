package app.userportal;

import androidx.lifecycle.ViewModel;

/** The view model of the user portal; the report it hosts keeps its own state. */
public final class UserPortalViewModel extends ViewModel {
}
