package app.defaults;

import app.belvavex.SoundTriggerRepository;
import app.binding.Binding;
import network.ApiHelper;
import okhttp3.OkHttpClient;

/**
 * The application component's bindings that need no other binding, and the one place the app
 * reads where its servers are reached: the system property coughtracker.server (a run sets it to
 * the local replacement server's base URL); unset, the hosts the code names are used.
 */
public final class DefaultFactories {
    /** The REST client shared by the device and user APIs (UserSoundRepository). */
    public static final Binding<ApiHelper> DEVICE_REPOSITORY = () -> new ApiHelper(new OkHttpClient(), server());
    /** The remote trigger catalogue (TriggersRepository's remote source). */
    public static final Binding<SoundTriggerRepository> DATE = SoundTriggerRepository::new;

    private DefaultFactories() {
    }

    /** The run's server base URL without a trailing '/', or null when unset. */
    public static String server() {
        String value = System.getProperty("coughtracker.server");
        if (value == null || value.isEmpty()) {
            return null;
        }
        return value.endsWith("/") ? value.substring(0, value.length() - 1) : value;
    }

    /** The events API's base URL, ending in '/'. */
    public static String eventsBaseUrl() {
        String server = server();
        return server != null ? server + "/" : "https://events.service.example/";
    }
}
