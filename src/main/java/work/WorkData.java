package work;

import androidx.work.Data;

import java.util.Map;

/**
 * Input data of a work request (key to value, values of the types WorkManager stores).
 */
public final class WorkData {
    public static final String TAG = "WorkData";

    public final Data data;

    public WorkData(Map<String, ?> values) {
        this.data = new Data(values);
    }

    /**
     * Serializes the data the way WorkManager stores it; throws when it exceeds the size limit.
     */
    public static byte[] serialize(WorkData workData) {
        return Data.toByteArrayInternal(workData.data);
    }
}
