package app.main;

/**
 * Hands the main screen's navigation the events it reacts to; its controller is told when the
 * network comes back (firestore.remote.ConnectivityReceiver kind 1).
 */
public final class MainNavigator {
    public final Controller controller;

    public MainNavigator(Controller controller) {
        this.controller = controller;
    }

    public interface Controller {
        void onConnectivityRestored();
    }
}
