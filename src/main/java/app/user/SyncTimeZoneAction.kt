/*
 * Saves the current time zone id, read from Checks.now(), to the user remote source.
 */
package app.user

import app.account.SaveTimezone
import app.account.UserSoundRepository
import app.display.Checks
import app.data.resourceCall

class SyncTimeZoneAction(
    private val repository: UserRepository,
) {
    suspend operator fun invoke(): Any? {
        val now = Checks.now()
        val timeZoneId = now.timeZone.id
        val r = repository.userRemoteDataSource as UserSoundRepository
        // SaveTimezone is both created and invoked inside the resourceCall lambda.
        return r.resourceCall { SaveTimezone(r, timeZoneId)() }
    }
}
