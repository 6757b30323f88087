/*
 * Writes and reads the triggers table that holds the trigger catalogue. SaveTriggersBlock replaces
 * the catalogue by calling clear and then insertAll, and DaoQueryCallable runs prepared queries
 * through query, which both reads the rows and releases the query.
 */
package app.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import app.entity.VerticalOptionEntity;
import dao.TriggersDao;

/**
 * Room-style implementation of the triggers table.
 */
public final class TriggersDao_Impl implements TriggersDao {
    public final RoomDatabase __db;

    public TriggersDao_Impl(RoomDatabase db) {
        this.__db = db;
    }

    public void insertAll(List<VerticalOptionEntity> entities) {
        __db.assertNotSuspendingTransaction();
        // No transaction is opened here, unlike the event DAOs, so each row is committed on its
        // own unless the caller already holds a transaction.
        SupportSQLiteStatement stmt = __db.compileStatement(
                "INSERT OR REPLACE INTO triggers (id, title, isActive, orderPriority, triggerType) VALUES (?, ?, ?, ?, ?)");
        try {
            for (VerticalOptionEntity e : entities) {
                stmt.bindString(1, e.getId());
                stmt.bindString(2, e.getTitle());
                stmt.bindLong(3, e.isActive() ? 1 : 0);
                // orderPriority is stored as a double, and query reads it back with getDouble.
                stmt.bindDouble(4, e.getOrderPriority());
                stmt.bindLong(5, e.getTriggerType());
                stmt.executeInsert();
            }
        } finally {
            RealtimeEventDaoImpl.closeStatement(stmt);
        }
    }

    public void clear() {
        __db.assertNotSuspendingTransaction();
        __db.compileStatement("DELETE FROM triggers").executeUpdateDelete();
    }

    public List<VerticalOptionEntity> query(RoomSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        // null is passed as the cancellation signal, so the query cannot be cancelled from here.
        Cursor cursor = __db.query(query, null);
        try {
            List<VerticalOptionEntity> result = new ArrayList<>();
            int id = cursor.getColumnIndexOrThrow("id");
            int title = cursor.getColumnIndexOrThrow("title");
            int isActive = cursor.getColumnIndexOrThrow("isActive");
            int orderPriority = cursor.getColumnIndexOrThrow("orderPriority");
            int triggerType = cursor.getColumnIndexOrThrow("triggerType");
            while (cursor.moveToNext()) {
                result.add(new VerticalOptionEntity(cursor.getString(id), cursor.getString(title),
                        cursor.getInt(isActive) != 0, cursor.getDouble(orderPriority), cursor.getInt(triggerType)));
            }
            return result;
        } finally {
            cursor.close();
            // The RoomSQLiteQuery is released in finally, even when reading fails, so the caller
            // must not use it again after this returns.
            query.release();
        }
    }
}
