/*
 * Declares the Room database class, its four DAO accessors and a factory that opens the database
 * by a fixed file name.
 */
package com.dradavia.data.datasource.local.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import dao.RealtimeEventDao;
import dao.RemoteEventDao;
import dao.TriggerDao;
import dao.TriggersDao;

/**
 * The app's Room database: triggers, realtime_events and remote_events. Room instantiates
 * Database_Impl beside it.
 */
public abstract class Database extends RoomDatabase {
    /**
     * Room uses this as the file name; a different name opens a separate, empty database.
     */
    public static final String NAME = "com.coughtracker.db";

    /**
     * Each call builds a new instance.
     */
    public static Database build(Context context) {
        return Room.databaseBuilder(context, Database.class, NAME).build();
    }

    public abstract TriggerDao triggerDao();

    public abstract TriggersDao triggersDao();

    public abstract RealtimeEventDao realtimeEventDao();

    public abstract RemoteEventDao remoteEventDao();
}
