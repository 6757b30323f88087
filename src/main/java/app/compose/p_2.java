// Hands on to androidx.room.CoroutinesRoom.createFlow, and gives the ViewModelStoreOwner held by
// a fragment's viewModels() owner lazy.
package app.compose;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.Lazy;
import kotlinx.coroutines.flow.Flow;

public final class p_2 {
    public static Flow E(RoomDatabase database, String[] tableNames, Callable callable) {
        return CoroutinesRoom.createFlow(database, false, tableNames, callable);
    }

    public static ViewModelStoreOwner x(Lazy owner) {
        return (ViewModelStoreOwner) owner.getValue();
    }
}
