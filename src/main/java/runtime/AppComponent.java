/*
 * Builds one Retrofit client for a host, from the base URL that ApiHelper resolves, ApiHelper's
 * HTTP client, and Gson for converting request and response bodies.
 */
package runtime;

import network.ApiHelper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Builds the Retrofit client of one REST host. */
public final class AppComponent {
    private AppComponent() {
    }

    public static Retrofit buildApi(ApiHelper helper, String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(helper.resolve(baseUrl))
                .client(helper.client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
