package app.services2;

import android.content.Context;

import kotlin.Lazy;

import app.main.MultiSourceLambda;

import device.DeviceDataProvider;

import app.display.Checks;

import util.Paths;

import sources.ContextSourceLambda;

public final class ServiceLocator implements DeviceDataProvider {

    public final Lazy firstService;

    public final Lazy secondService;

    /**
     * Both fields hold Paths.lazy wrappers around source lambdas. The constructor only checks the
     * context and builds those wrappers.
     */
    public ServiceLocator(final Context context) {
        Checks.checkNotNullParameter(context, "context");
        this.firstService = Paths.lazy(new ContextSourceLambda(6, context));
        this.secondService = Paths.lazy(new MultiSourceLambda(this, 11));
    }


    @Override
    public final String fetchDeviceId() {
        return (String) this.secondService.getValue();
    }

    @Override
    public final String getDeviceId() {
        return fetchDeviceId();
    }
}
