/*
 * Reads and writes the realtime_events table through raw SupportSQLite statements and cursors on a
 * RoomDatabase. Writes compile a statement, bind an entity's columns and close the statement
 * through closeStatement. A batch insert runs in one transaction, so a failure part-way leaves
 * none of the batch written. Reads run SQL with bound arguments through query and turn the cursor
 * into entities with the static read, which DaoQueryCallable also uses. Each writing and querying
 * method calls assertNotSuspendingTransaction before touching the database.
 */
package app.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import dao.RealtimeEventDao;
import data.events.RealtimeEventEntity;

/**
 * Room-style implementation of RealtimeEventDao; the primary key is (timestamp, metric).
 */
public final class RealtimeEventDaoImpl extends RealtimeEventDao {
    public final RoomDatabase database;

    public RealtimeEventDaoImpl(RoomDatabase database) {
        this.database = database;
    }

    /**
     * Any exception from close is swallowed, so it cannot replace the result or exception of the
     * work done before it; RemoteEventDaoImpl and TriggersDao_Impl use it too.
     */
    static void closeStatement(SupportSQLiteStatement stmt) {
        try {
            stmt.close();
        } catch (Exception ignored) {
        }
    }

    /**
     * Indexes 1 to 6 must follow the column list of the INSERT in insertAll; isSent is stored as 1
     * or 0.
     */
    private static void bind(SupportSQLiteStatement stmt, RealtimeEventEntity e) {
        stmt.bindLong(1, e.timestamp);
        stmt.bindString(2, e.sensor);
        stmt.bindString(3, e.metric);
        stmt.bindDouble(4, e.value);
        stmt.bindLong(5, e.isSent ? 1 : 0);
        stmt.bindLong(6, e.count);
    }

    @Override
    public void insert(RealtimeEventEntity event) {
        // A single event goes through insertAll, so it gets the same transaction and
        // replace-on-conflict behaviour as a batch.
        List<RealtimeEventEntity> list = new ArrayList<>();
        list.add(event);
        insertAll(list);
    }

    @Override
    public void insertAll(List<RealtimeEventEntity> events) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // OR REPLACE means an event whose (timestamp, metric) already exists overwrites that
            // row instead of failing the batch.
            SupportSQLiteStatement stmt = database.compileStatement(
                    "INSERT OR REPLACE INTO realtime_events (timestamp, sensor, metric, value, isSent, count) VALUES (?, ?, ?, ?, ?, ?)");
            try {
                for (RealtimeEventEntity e : events) {
                    bind(stmt, e);
                    stmt.executeInsert();
                }
            } finally {
                closeStatement(stmt);
            }
            // Reached only after every row is inserted; if any executeInsert throws,
            // endTransaction rolls back the whole batch.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void update(RealtimeEventEntity event) {
        database.assertNotSuspendingTransaction();
        // The key columns are bound last (5 and 6) to match the WHERE clause; when no row has that
        // key, nothing changes and no error is raised.
        SupportSQLiteStatement stmt = database.compileStatement(
                "UPDATE realtime_events SET sensor = ?, value = ?, isSent = ?, count = ? WHERE timestamp = ? AND metric = ?");
        try {
            stmt.bindString(1, event.sensor);
            stmt.bindDouble(2, event.value);
            stmt.bindLong(3, event.isSent ? 1 : 0);
            stmt.bindLong(4, event.count);
            stmt.bindLong(5, event.timestamp);
            stmt.bindString(6, event.metric);
            stmt.executeUpdateDelete();
        } finally {
            closeStatement(stmt);
        }
    }

    @Override
    public List<RealtimeEventEntity> getUnsent() {
        // isSent is stored as 0 or 1, so binding 0 selects the unsent rows, oldest first.
        return query("SELECT * FROM realtime_events WHERE isSent = ? ORDER BY timestamp", new Object[]{0});
    }

    @Override
    public List<RealtimeEventEntity> getInRange(long start, long end) {
        // Both bounds are inclusive: an event stamped exactly at start or end is returned.
        return query("SELECT * FROM realtime_events WHERE timestamp >= ? AND timestamp <= ? ORDER BY timestamp",
                new Object[]{start, end});
    }

    @Override
    public void clear() {
        database.assertNotSuspendingTransaction();
        database.compileStatement("DELETE FROM realtime_events").executeUpdateDelete();
    }

    public List<RealtimeEventEntity> query(String sql, Object[] args) {
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(sql, args);
        try {
            return read(cursor);
        } finally {
            cursor.close();
        }
    }

    /**
     * Column indexes are looked up once by name, so column order in the SELECT does not matter,
     * but a missing column throws IllegalArgumentException before any row is read; the caller owns
     * the cursor and closes it.
     */
    public static List<RealtimeEventEntity> read(Cursor cursor) {
        List<RealtimeEventEntity> result = new ArrayList<>();
        int timestamp = cursor.getColumnIndexOrThrow("timestamp");
        int sensor = cursor.getColumnIndexOrThrow("sensor");
        int metric = cursor.getColumnIndexOrThrow("metric");
        int value = cursor.getColumnIndexOrThrow("value");
        int isSent = cursor.getColumnIndexOrThrow("isSent");
        int count = cursor.getColumnIndexOrThrow("count");
        while (cursor.moveToNext()) {
            // value is read back as a float, and any nonzero isSent counts as sent.
            result.add(new RealtimeEventEntity(cursor.getLong(timestamp), cursor.getString(sensor),
                    cursor.getString(metric), cursor.getFloat(value), cursor.getInt(isSent) != 0, cursor.getInt(count)));
        }
        return result;
    }
}
