package com.dradavia;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import org.robolectric.RuntimeEnvironment;

/**
 * Android's InitializationProvider gives each process a WorkManager before the app starts.
 * Robolectric runs no providers and keeps statics from test to test, so each test installs one
 * for its own application, running work at once on an in-memory database.
 */
public final class TestWorkManager {
    private TestWorkManager() {
    }

    public static void install() {
        Configuration configuration = new Configuration.Builder().setExecutor(Runnable::run).build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(RuntimeEnvironment.getApplication(), configuration,
                new WorkManagerTaskExecutor(configuration.getTaskExecutor()), true));
    }
}
