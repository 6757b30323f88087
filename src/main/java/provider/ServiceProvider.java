/*
 * Provider whose classId picks one of several dependencies built from a module object and a source
 * provider, asking the source each time get is called. Ids 0, 1, 2 and 4 cast the module to
 * DatabaseModule and the source's value to Database and return a DAO from it; every other id
 * treats them as AnalyticsModule and Context. A mismatched module or source type therefore fails
 * with ClassCastException at get time, not at construction.
 */
package provider;

import android.content.Context;
import android.os.Build;

import com.dradavia.data.datasource.local.database.Database;

import analytics2.AnalyticsModule;

import dao.RealtimeEventDao;
import dao.TriggerDao;
import dao.TriggersDao;

import app.feature.DisabledFeature;
import app.feature.SensorPrivacyChecker;

import provision.SourceProvider;

import app.dashboard.Provider;

import modules.DatabaseModule;

import app.display.Checks;

public final class ServiceProvider implements Provider {
    /**
     * Fixed at construction; the same instance always yields the same kind of dependency.
     */
    public final int classId;
    public final Object module;
    /**
     * Despite the name, it supplies a Context instead of a Database when classId falls to the
     * default case.
     */
    public final SourceProvider databaseProvider;

    public ServiceProvider(Object obj, SourceProvider sourceProvider, int i) {
        this.classId = i;
        this.module = obj;
        this.databaseProvider = sourceProvider;
    }

    @Override
    public final Object get() {
        int i = this.classId;
        SourceProvider sourceProvider = this.databaseProvider;
        Object obj = this.module;
        // classId selects which dependency this provider supplies
        switch (i) {
            case 0:
                DatabaseModule databaseModule = (DatabaseModule) obj;
                Database database = (Database) sourceProvider.get();
                // Calling getClass makes a null module fail with NullPointerException before the
                // database is touched.
                databaseModule.getClass();
                Checks.checkNotNullParameter(database, "database");
                TriggerDao triggerDao = database.triggerDao();
                // A null DAO becomes a NullPointerException here rather than reaching a caller
                // that expects a value.
                if (triggerDao != null) {
                    return triggerDao;
                }
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            case 1:
                DatabaseModule databaseModule2 = (DatabaseModule) obj;
                Database database2 = (Database) sourceProvider.get();
                databaseModule2.getClass();
                Checks.checkNotNullParameter(database2, "database");
                RealtimeEventDao realtimeEventDao = database2.realtimeEventDao();
                if (realtimeEventDao != null) {
                    return realtimeEventDao;
                }
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            case 2:
                DatabaseModule databaseModule3 = (DatabaseModule) obj;
                Database db = (Database) sourceProvider.get();
                databaseModule3.getClass();
                Checks.checkNotNullParameter(db, "database");
                TriggersDao remoteEventDao = db.triggersDao();
                if (remoteEventDao != null) {
                    return remoteEventDao;
                }
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            // Unlike cases 0 to 2, the DAO is returned without a null check, so a null result
            // reaches the caller.
            case 4:
                Database database4 = (Database) sourceProvider.get();
                ((DatabaseModule) obj).getClass();
                Checks.checkNotNullParameter(database4, "database");
                return database4.remoteEventDao();
            // Every classId other than 0, 1, 2 and 4 lands here, so an unknown id yields a checker
            // rather than an error.
            default:
                AnalyticsModule analyticsModule = (AnalyticsModule) obj;
                Context context = (Context) sourceProvider.get();
                analyticsModule.getClass();
                // A null context is rejected before the API-level check, so older devices also
                // need a non-null context even though DisabledFeature ignores it.
                Checks.checkNotNullParameter(context, "context");
                // API level 31 and above get the context-based SensorPrivacyChecker; older devices
                // get DisabledFeature, which takes no context.
                return Build.VERSION.SDK_INT >= 31 ? new SensorPrivacyChecker(context) : new DisabledFeature();
        }
    }
}
