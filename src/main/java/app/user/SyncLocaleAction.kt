package app.user

import app.account.LocaleLoadCoroutine
import app.account.SaveLocale
import app.account.UserSoundRepository
import common.runTask
import app.result.Resource
import app.result.ResourceError
import app.result.ResourceSuccess
import java.util.Locale

class SyncLocaleAction(
    private val repository: UserRepository,
) {
    suspend operator fun invoke(): ResourceSuccess<Unit> {
        // Only the language code is compared, so a region-only change never triggers a save.
        val currentLang = Locale.getDefault().language
        val r = repository.userRemoteDataSource as UserSoundRepository

        // Load with the flag on first; load again with it off unless that result already differs
        val serverLocale = (r.runTask(LocaleLoadCoroutine(r, true)) as Resource<*>)
            .takeIf { it is ResourceSuccess<*> && it.data != currentLang }
            ?: r.runTask(LocaleLoadCoroutine(r, false)) as Resource<*>

        // Save if different or failed
        if ((serverLocale is ResourceSuccess<*> && serverLocale.data != currentLang) || serverLocale is ResourceError) {
            // Writes the device language to the server, replacing whatever the load returned.
            r.runTask(SaveLocale(r, currentLang))
        }

        // Always reports success; the save task's outcome is not checked.
        return ResourceSuccess(Unit)
    }
}
