package dialog

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.coughtracker.R
import com.google.android.material.button.MaterialButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The app's alert dialog (logout, delete account, permission and alarm prompts): it shows its
 * title, message and button, a button runs its action with the dialog, and the dialog goes away
 * with the screen that showed it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppAlertDialogTest {

    @Test
    fun buttonRunsItsActionAndTheOwnersEndDismisses() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        var clickedWith: Any? = null
        val alert = AppAlertDialog(
            "Log out?", "You can sign in again later.", true,
            PositiveButton("Log out", R.color.colorNegative) { d -> clickedWith = d; (d as DialogInterface).dismiss() },
            null, null, null,
        )

        alert.show(activity, activity)
        val shown = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(shown.isShowing)
        assertEquals("Log out?", shown.findViewById<TextView>(R.id.hyfeAlertDialogTitle)!!.text.toString())
        assertEquals("You can sign in again later.", shown.findViewById<TextView>(R.id.hyfeAlertDialogMessage)!!.text.toString())
        shown.findViewById<MaterialButton>(R.id.hyfeAlertPositiveButton)!!.performClick()
        assertSame(shown, clickedWith)
        assertFalse(shown.isShowing)

        alert.show(activity, activity)
        assertTrue(shown.isShowing)
        controller.pause().stop().destroy()
        assertFalse(shown.isShowing)
    }
}
