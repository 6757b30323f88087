package network;

import okhttp3.OkHttpClient;

/**
 * What the app's REST clients share: the HTTP client, and where the REST hosts are reached. The
 * hosts named in the code (https://api.service.example, https://gateway.service.example) are
 * sent to hostOverride when it is set (a run sets it to the local replacement server).
 */
public final class ApiHelper {
    public final OkHttpClient client;
    public final String hostOverride;

    public ApiHelper(OkHttpClient client, String hostOverride) {
        this.client = client;
        this.hostOverride = hostOverride;
    }

    /** The base URL to reach baseUrl at, ending in '/'. */
    public final String resolve(String baseUrl) {
        String url = hostOverride != null && !hostOverride.isEmpty() ? hostOverride : baseUrl;
        return url.endsWith("/") ? url : url + "/";
    }
}
