package welcome

import com.dradavia.presentation.main.fragments.welcome.WelcomeFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A sign-in that failed at the identity provider (code 4) may leave a half-open session behind:
 * the session is cleared, then sign-in starts again.
 */
class SignInErrorJob(
    private val fragment: WelcomeFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        WelcomeFragmentAction(fragment, 0).invoke()
        fragment.startAuthFlow()
    }
}
