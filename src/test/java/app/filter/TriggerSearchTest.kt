package app.filter

import android.os.Looper
import app.trigger.ExpandableTriggerAdapter
import app.trigger.TriggerUiModel
import app.triggertype.TriggerType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J24 rule: the general list shows four rows collapsed; a search shows every title containing the text, ignoring case. */
@RunWith(RobolectricTestRunner::class)
class TriggerSearchTest {
    private fun shown(adapter: ExpandableTriggerAdapter, expected: List<String>): List<String> {
        // Filtering and list diffing run off the main thread and post back to it.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (adapter.currentList.map { it.title } == expected) return expected
            Thread.sleep(20)
        }
        return adapter.currentList.map { it.title }
    }

    @Test
    fun searchShowsAllMatchesAndEmptyTextCollapsesAgain() {
        val titles = listOf("Dust", "Pollen", "Dusty room", "Smoke", "Cold air", "House dust")
        val adapter = ExpandableTriggerAdapter(null, null)
        adapter.updateTriggers(titles.mapIndexed { i, title -> TriggerUiModel(null, "id$i", title, 0L, i.toDouble(), false, TriggerType.GENERAL) })
        assertEquals(titles.take(4), shown(adapter, titles.take(4)))

        TriggerFilter(adapter).filter("dUST")
        assertEquals(listOf("Dust", "Dusty room", "House dust"), shown(adapter, listOf("Dust", "Dusty room", "House dust")))

        TriggerFilter(adapter).filter("")
        assertEquals(titles.take(4), shown(adapter, titles.take(4)))
    }
}
