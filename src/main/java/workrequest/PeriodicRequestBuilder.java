/*
 * Collects a worker class, a repeat interval with its unit, optional constraints and tags. build
 * hands them to WorkManager's periodic builder and wraps the result in a PeriodicRequest.
 */
package workrequest;

import androidx.work.ListenableWorker;
import androidx.work.PeriodicWorkRequest;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Builds a periodic work request: worker class and repeat interval, constraints in spec, tags.
 */
public final class PeriodicRequestBuilder {
    public static final class Spec {
        public WorkConstraints constraints;
    }

    public final Spec spec = new Spec();
    /**
     * A LinkedHashSet, so repeated tags collapse to one and build adds them in the order they were
     * first added.
     */
    public final Set<String> tags = new LinkedHashSet<>();
    private final Class<? extends ListenableWorker> workerClass;
    private final long repeatInterval;
    private final TimeUnit repeatIntervalUnit;

    public PeriodicRequestBuilder(Class<? extends ListenableWorker> workerClass, long repeatInterval, TimeUnit unit) {
        this.workerClass = workerClass;
        this.repeatInterval = repeatInterval;
        this.repeatIntervalUnit = unit;
    }

    /**
     * The interval keeps the unit it was given; this returns the same builder.
     */
    public PeriodicRequestBuilder withTimeUnit(TimeUnit unit) {
        return this;
    }

    public PeriodicRequest build() {
        // WorkManager raises any interval below its minimum periodic interval of fifteen minutes
        // to that minimum.
        PeriodicWorkRequest.Builder builder = new PeriodicWorkRequest.Builder(workerClass, repeatInterval, repeatIntervalUnit);
        // Without constraints the request keeps WorkManager's default constraints.
        if (spec.constraints != null) {
            builder.setConstraints(spec.constraints.toConstraints());
        }
        for (String tag : tags) {
            builder.addTag(tag);
        }
        return new PeriodicRequest(builder.build());
    }
}
