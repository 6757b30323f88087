package app.cough.parcel

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A reminder travels between the scheduler and the notifier as a StringPairParcel: what
 * writeToParcel writes, its CREATOR (parcel.ParcelCreator kind 24) reads back field for field.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // parcelling needs no App
class ReminderParcelTest {
    @Test
    fun reminderSurvivesAParcel() {
        val parcel = Parcel.obtain()
        StringPairParcel(3, 1_700_000_000_000L, "Evening", "Time to check in").writeToParcel(parcel, 0)
        parcel.setDataPosition(0)

        val read = StringPairParcel.CREATOR.createFromParcel(parcel)

        assertEquals(3, read.type)
        assertEquals(1_700_000_000_000L, read.value)
        assertEquals("Evening", read.name)
        assertEquals("Time to check in", read.description)
        assertEquals(2, StringPairParcel.CREATOR.newArray(2).size)
        parcel.recycle()
    }
}
