package app.services2;

import android.content.Context;

import core.LazyValue;

import app.main.MultiSourceLambda;

import device.DeviceDataProvider;

import app.display.Checks;

import extensions.Paths;

import sources.ContextSourceLambda;

public final class ServiceLocator implements DeviceDataProvider {

    public final LazyValue firstService;

    public final LazyValue secondService;

    /**
     * Both fields hold Paths.lazy wrappers around source lambdas. The constructor only checks the
     * context and builds those wrappers.
     */
    public ServiceLocator(final Context context) {
        Checks.checkNotNullParameter(context, "context");
        this.firstService = Paths.lazy(new ContextSourceLambda(6, context));
        this.secondService = Paths.lazy(new MultiSourceLambda(this, 11));
    }

}
