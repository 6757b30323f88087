/*
 * Turns the state collected in RequestBuilder into a WorkManager one-time request. It adds every
 * tag in insertion order, then the input data when one was set, and wraps the result in a
 * OneTimeRequest.
 */
package work;

import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;

/**
 * Builds a one-time work request.
 */
public final class OneTimeBuilder extends RequestBuilder {
    public OneTimeBuilder(Class<? extends ListenableWorker> workerClass) {
        super(workerClass);
    }

    @Override
    public OneTimeRequest build() {
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(workerClass);
        for (String tag : tags) {
            builder.addTag(tag);
        }
        if (spec.input != null) {
            builder.setInputData(spec.input.data);
        }
        return new OneTimeRequest(builder.build());
    }
}
