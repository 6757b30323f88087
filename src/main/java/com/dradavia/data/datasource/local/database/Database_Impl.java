/*
 * Supplies Room with the schema and the DAOs for Database. createOpenHelper gives Room a delegate
 * that creates the three tables on first open and starts invalidation tracking on each open. The
 * tracker then tells observers which of those tables changed. Each DAO is built on first request
 * under a lock and kept for reuse, and triggerDao and triggersDao return the same object.
 */
package com.dradavia.data.datasource.local.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

import app.database.RealtimeEventDaoImpl;
import app.database.RemoteEventDaoImpl;
import app.database.TriggersDao_Impl;
import dao.RealtimeEventDao;
import dao.RemoteEventDao;
import dao.TriggerDao;
import dao.TriggersDao;

/**
 * Room-style implementation of Database (tables created here, DAOs made on first use).
 */
public final class Database_Impl extends Database {
    private volatile TriggersDao_Impl _triggersDao;
    private volatile RealtimeEventDao _realtimeEventDao;
    private volatile RemoteEventDao _remoteEventDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Sets schema version 1 and passes one identity string as both the identity and the legacy
        // hash; onValidateSchema below accepts every existing schema.
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `triggers` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `isActive` INTEGER NOT NULL, `orderPriority` REAL NOT NULL, `triggerType` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // An event is keyed by timestamp and metric, so two sensors reporting one metric
                // in the same millisecond share a key; remote_events also keys on aggregation.
                db.execSQL("CREATE TABLE IF NOT EXISTS `realtime_events` (`timestamp` INTEGER NOT NULL, `sensor` TEXT NOT NULL, `metric` TEXT NOT NULL, `value` REAL NOT NULL, `isSent` INTEGER NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`timestamp`, `metric`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `remote_events` (`timestamp` INTEGER NOT NULL, `metric` TEXT NOT NULL, `count` INTEGER NOT NULL, `aggregation` TEXT NOT NULL, PRIMARY KEY(`timestamp`, `metric`, `aggregation`))");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Room calls this when it rebuilds the schema destructively, and calls
                // createAllTables after it.
                db.execSQL("DROP TABLE IF EXISTS `triggers`");
                db.execSQL("DROP TABLE IF EXISTS `realtime_events`");
                db.execSQL("DROP TABLE IF EXISTS `remote_events`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Keeping the handle and starting the tracker here lets observed queries on these
                // tables be notified of writes.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "home-events-triggers-1", "home-events-triggers-1");
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build();
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean there are no shadow tables or views; only the tables named here
        // can be observed.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "triggers", "realtime_events", "remote_events");
    }

    @Override
    public void clearAllTables() {
        // Room throws here when this is called on the main thread, unless main-thread queries are
        // allowed.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // The three deletes share one transaction; if one throws, endTransaction in finally
            // ends it without success and all of them are rolled back.
            beginTransaction();
            db.execSQL("DELETE FROM `triggers`");
            db.execSQL("DELETE FROM `realtime_events`");
            db.execSQL("DELETE FROM `remote_events`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    /**
     * synchronized keeps concurrent first calls from building two objects, and volatile makes the
     * stored object visible to other threads.
     */
    private synchronized TriggersDao_Impl triggers() {
        if (_triggersDao == null) {
            _triggersDao = new TriggersDao_Impl(this);
        }
        return _triggersDao;
    }

    @Override
    public TriggerDao triggerDao() {
        return triggers();
    }

    @Override
    public TriggersDao triggersDao() {
        return triggers();
    }

    @Override
    public synchronized RealtimeEventDao realtimeEventDao() {
        if (_realtimeEventDao == null) {
            _realtimeEventDao = new RealtimeEventDaoImpl(this);
        }
        return _realtimeEventDao;
    }

    @Override
    public synchronized RemoteEventDao remoteEventDao() {
        if (_remoteEventDao == null) {
            _remoteEventDao = new RemoteEventDaoImpl(this);
        }
        return _remoteEventDao;
    }
}
