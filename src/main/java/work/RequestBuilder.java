package work;

import androidx.work.ListenableWorker;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Builder of a work request: worker class, tags and the spec (input data).
 */
public abstract class RequestBuilder {
    public static final class Spec {
        public WorkData input;
    }

    public final Class<? extends ListenableWorker> workerClass;
    public final Set<String> tags = new LinkedHashSet<>();
    public final Spec spec = new Spec();

    protected RequestBuilder(Class<? extends ListenableWorker> workerClass) {
        this.workerClass = workerClass;
    }

    public abstract Object build();
}
