/*
 * Wraps a prepared Room query as a Callable whose call reads the rows, choosing the reader by
 * kind: kind 1 hands the cursor to RealtimeEventDaoImpl.read, and every other kind goes to
 * TriggersDao_Impl.query.
 */
package app.database;

import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

/**
 * Runs a prepared query on a DAO and reads its rows; kind 1 reads realtime events, 7 triggers.
 */
public final class DaoQueryCallable implements Callable<Object> {
    private final Object dao;
    private final RoomSQLiteQuery query;
    private final int kind;

    public DaoQueryCallable(Object dao, RoomSQLiteQuery query, int kind) {
        this.dao = dao;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public Object call() {
        // Any kind other than 1 falls to the default branch, so dao must then be a
        // TriggersDao_Impl or the cast throws ClassCastException.
        switch (kind) {
            case 1: {
                RealtimeEventDaoImpl realtimeDao = (RealtimeEventDaoImpl) dao;
                android.database.Cursor cursor = realtimeDao.database.query(query, null);
                // The finally block closes the cursor even when read throws on a missing column.
                try {
                    return RealtimeEventDaoImpl.read(cursor);
                } finally {
                    cursor.close();
                }
            }
            default:
                return ((TriggersDao_Impl) dao).query(query);
        }
    }
}
