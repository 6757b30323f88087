package app.triggers

import app.result.ResourceSuccess
import app.trigger2.UserTriggerDto
import app.triggertype.TriggerType
import app.android.DispatchingInjector
import app.injection.AppComponent
import app.injection.SwitchingProvider2
import com.dradavia.presentation.main.MainActivity
import com.dradavia.App
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J24: triggers the user saves land in user_sounds/{uid}/triggers and come back through the app's repository. */
@RunWith(RobolectricTestRunner::class)
class TriggersRepositoryTest {
    @After
    fun signOut() {
        FirebaseAuth.getInstance().signOut()
        FirebaseFirestore.getInstance().clearPersistence()
    }

    @Test
    fun savedTriggersComeBackForTheSignedInUser() {
        FirebaseAuth.getInstance().signIn("trigger-user", "Ann", "ann@example.com")
        val repository = graph().formatterProvider.get() as TriggersRepository
        val triggers = runBlocking {
            repository.saveTriggers(listOf(UserTriggerDto(null, "dust", "Dust", 1000L, 1.0, TriggerType.GENERAL)))
            (repository.observeTriggers().first() as ResourceSuccess<List<UserTriggerDto>>).data
        }
        assertEquals(listOf("Dust"), triggers.map { it.title })
        assertEquals("dust", triggers.single().id)
    }

    /** The App's own object graph, as its injector for MainActivity holds it. */
    private fun graph(): AppComponent {
        val injector = (RuntimeEnvironment.getApplication() as App).component as DispatchingInjector
        return (injector.injectorFactories[MainActivity::class.java] as SwitchingProvider2).singletonComponent
    }
}
