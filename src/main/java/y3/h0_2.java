// Hands on to androidx.room.RoomSQLiteQuery.acquire.
package y3;

import androidx.room.RoomSQLiteQuery;

public final class h0_2 {
    public static RoomSQLiteQuery f(int argCount, String query) {
        return RoomSQLiteQuery.acquire(query, argCount);
    }
}
