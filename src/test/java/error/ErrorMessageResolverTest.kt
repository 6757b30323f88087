package error

import app.error.HttpErrorException
import app.error.NoConnectionException
import app.lazy.LazyHolder
import com.coughtracker.R
import com.google.gson.JsonSyntaxException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The screens' error text: an HTTP error shows the server's message from its JSON body, a lost
 * connection and anything else show the app's own strings, and a body that is no ErrorResponse
 * fails rather than showing a wrong message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ErrorMessageResolverTest {
    private val context = RuntimeEnvironment.getApplication()
    private val resolver = ErrorMessageResolver(context, LazyHolder())

    @Test
    fun httpErrorShowsTheServersMessage() {
        val body = """{"error":{"code":"user_not_found","message":"No such user","type":"auth"}}"""
        assertEquals("No such user", resolver.getErrorMessage(HttpErrorException(404, body)))
        assertEquals("", resolver.getErrorMessage(HttpErrorException(500, null)))
    }

    @Test
    fun otherErrorsShowTheAppsStrings() {
        assertEquals(context.getString(R.string.all_no_connection_error_msg), resolver.getErrorMessage(NoConnectionException()))
        assertEquals(context.getString(R.string.all_error_msg), resolver.getErrorMessage(IllegalStateException("x")))
    }

    @Test(expected = JsonSyntaxException::class)
    fun bodyWithTrailingGarbageFails() {
        resolver.getErrorMessage(HttpErrorException(400, """{"error":{"code":"c","message":"m","type":"t"}} {"""))
    }
}
