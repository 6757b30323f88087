/*
 * Reads and writes the remote_events table with raw statements on a RoomDatabase, borrowing
 * RealtimeEventDaoImpl.closeStatement. insert writes a whole list in one transaction, getInRange
 * reads one aggregation's rows within a time window, and clear empties the table.
 */
package app.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import dao.RemoteEventDao;
import data.events.RemoteEventEntity;

/**
 * Room-style implementation of RemoteEventDao; the primary key is (timestamp, metric, aggregation).
 */
public final class RemoteEventDaoImpl extends RemoteEventDao {
    public final RoomDatabase database;

    public RemoteEventDaoImpl(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public void insert(List<?> events) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            SupportSQLiteStatement stmt = database.compileStatement(
                    "INSERT OR REPLACE INTO remote_events (timestamp, metric, count, aggregation) VALUES (?, ?, ?, ?)");
            try {
                for (Object item : events) {
                    // The list is typed List<?>, so each item is cast; an item of another type
                    // throws ClassCastException, and the transaction then rolls back every row
                    // written before it.
                    RemoteEventEntity e = (RemoteEventEntity) item;
                    stmt.bindLong(1, e.timestamp);
                    stmt.bindString(2, e.metric);
                    stmt.bindLong(3, e.count);
                    stmt.bindString(4, e.aggregation);
                    stmt.executeInsert();
                }
            } finally {
                RealtimeEventDaoImpl.closeStatement(stmt);
            }
            // Reached only when every row is written; otherwise endTransaction discards the batch.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<RemoteEventEntity> getInRange(String aggregation, long start, long end) {
        database.assertNotSuspendingTransaction();
        // Bounds are inclusive, and only rows whose aggregation equals the given string are
        // returned, in timestamp order.
        Cursor cursor = database.query(
                "SELECT * FROM remote_events WHERE aggregation = ? AND timestamp >= ? AND timestamp <= ? ORDER BY timestamp",
                new Object[]{aggregation, start, end});
        try {
            List<RemoteEventEntity> result = new ArrayList<>();
            int timestamp = cursor.getColumnIndexOrThrow("timestamp");
            int metric = cursor.getColumnIndexOrThrow("metric");
            int count = cursor.getColumnIndexOrThrow("count");
            int agg = cursor.getColumnIndexOrThrow("aggregation");
            while (cursor.moveToNext()) {
                // The constructor takes count first, not in column order: (count, timestamp,
                // metric, aggregation).
                result.add(new RemoteEventEntity(cursor.getInt(count), cursor.getLong(timestamp),
                        cursor.getString(metric), cursor.getString(agg)));
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    @Override
    public void clear() {
        database.assertNotSuspendingTransaction();
        database.compileStatement("DELETE FROM remote_events").executeUpdateDelete();
    }
}
