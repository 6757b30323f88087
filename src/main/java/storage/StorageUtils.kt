package storage

import android.content.Context
import java.io.File

/** The app's own storage folder (app.services.ServiceLocator selectors 0 and 1). */
object StorageUtils {
    @JvmStatic
    fun getDirectory(context: Context): File = context.filesDir
}
