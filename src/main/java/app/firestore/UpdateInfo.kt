package app.firestore

import app.update.fetch.AppUpdateDto
import app.update.fetch.UpdatePriority
import com.google.firebase.firestore.DocumentSnapshot

/**
 * An app_releases document as an update: version_name, update_priority (0 minor, 1 major) and
 * release_notes, read as AuthHelper.parseUpdateInfo reads them (that class is held back).
 */
fun DocumentSnapshot.parseUpdateInfo(): AppUpdateDto {
    val version = getString("version_name")!!
    val updatePriority = when (val it = getLong("update_priority")!!.toInt()) {
        0 -> UpdatePriority.LOW
        1 -> UpdatePriority.HIGH
        else -> throw IllegalArgumentException("value (" + it + ") is out of " + UpdatePriority::class.java.name + " values ")
    }
    @Suppress("UNCHECKED_CAST")
    val updateNotes = get("release_notes") as? List<String> ?: emptyList()
    return AppUpdateDto(version, updatePriority, updateNotes)
}
