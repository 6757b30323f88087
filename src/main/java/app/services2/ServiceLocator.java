/*
 * Answers DeviceDataProvider's device-id requests from lazily computed values. The locator creates
 * these values in its constructor but does not compute them there.
 */
package app.services2;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.Lazy;

import app.main.AppMultiSourceLambda;

import device.DeviceDataProvider;

import app.display.Checks;

import util.Paths;


public final class ServiceLocator implements DeviceDataProvider {

    /**
     * Built from app.services.ServiceLocator with index 6 and the context. Its value is produced
     * only on first read.
     */
    public final Lazy<SharedPreferences> firstService;

    public final Lazy secondService;

    public ServiceLocator(final Context context) {
        Checks.checkNotNullParameter(context, "context");
        this.firstService = (Lazy) Paths.lazy(new app.services.ServiceLocator(6, context));
        // The lambda receives this locator as an argument when it is created.
        this.secondService = Paths.lazy(new AppMultiSourceLambda(this, 11));
    }


    @Override
    public final String fetchDeviceId() {
        // The first call runs the lazy computation, and later calls return the stored value, cast
        // to String.
        return (String) this.secondService.getValue();
    }

    @Override
    public final String getDeviceId() {
        return fetchDeviceId();
    }
}
