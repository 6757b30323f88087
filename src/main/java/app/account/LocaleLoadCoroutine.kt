/*
 * Reads locale_language from the current user's document, from the local cache alone when
 * fromCache is true, otherwise from the default source.
 */
package app.account

import app.error.InvalidInputException
import app.result.Resource
import app.result.ResourceError
import app.result.ResourceSuccess
import com.google.firebase.firestore.Source
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

class LocaleLoadCoroutine(private val repository: UserSoundRepository, private val fromCache: Boolean) {
    suspend operator fun invoke(): Resource<String> {

        val userDoc = try {
            val uid = repository.userId()
            val docRef = repository.soundsCollection
                .document(uid)
            if (fromCache) {
                docRef.get(Source.CACHE)
                    .await()
            } else {
                docRef.get()
                    .await()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
        val locale = userDoc?.getString("locale_language")
        // A failed read and a missing or non-string field both end as InvalidInputException.
        return if (locale != null) {
            ResourceSuccess(locale)
        } else {
             ResourceError(InvalidInputException())
        }
    }
}
