package app.cough.ui

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import app.dashboard.SelectedPlaybackListData
import app.daterange.DateRangeDataModel
import app.playback.PlaybackContent
import app.playback.PlaybackHeader
import app.preferences.SyncPreferences
import com.coughtracker.R
import com.dradavia.data.datasource.local.database.Database
import com.dradavia.presentation.main.MainActivity
import com.dradavia.presentation.main.fragments.home.HomeFragment
import com.google.firebase.auth.FirebaseAuth
import data.events.RealtimeEventEntity
import daterange.PeriodWeek
import java.io.File
import java.time.Duration
import model.EventModel
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Stores coughs as the tracking service does: unsent realtime events in the app's database. */
fun storeCoughs(vararg timestamps: Long) {
    val database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), Database::class.java, Database.NAME)
        .allowMainThreadQueries().build()
    database.realtimeEventDao().insertAll(timestamps.map { RealtimeEventEntity(it, "microphone", "cough", 0.9f, false, 1) })
    database.close()
}

/** Starts the app as a signed-in user who agreed to everything, and returns its home screen. */
fun openHome(): HomeFragment {
    val app: Application = RuntimeEnvironment.getApplication()
    FirebaseAuth.getInstance().signIn("uid-home", "Ann", "ann@example.org")
    SyncPreferences(app).prefs.edit().putBoolean("Logged", true).putBoolean("key_sp_is_agreement_complete", true).commit()
    shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
    val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
    val host = activity.supportFragmentManager.findFragmentById(R.id.fMainActivityNavHost) as NavHostFragment
    return host.childFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
}

/** The home screen's first tab. */
fun openCoughSounds(): CoughSoundsFragment {
    val home = openHome()
    shadowOf(Looper.getMainLooper()).idle()
    return home.childFragmentManager.fragments.filterIsInstance<CoughSoundsFragment>().single()
}

/** A recorded clip: a file in the app's files folder recorded at [timestamp]. */
fun clip(name: String, timestamp: Long): EventModel {
    val app: Application = RuntimeEnvironment.getApplication()
    val file = File(app.filesDir, name).apply { writeBytes(ByteArray(64)) }
    return EventModel(file, timestamp, 1)
}

/** Shows the clips as the period's recordings (what the history list publishes) and lays the list out. */
fun CoughSoundsFragment.show(vararg clips: EventModel): RecyclerView {
    val rows = ArrayList<Any>()
    rows.add(PlaybackHeader(clips.first().timestamp))
    clips.forEach { rows.add(PlaybackContent(it)) }
    val range = DateRangeDataModel(PeriodWeek, clips.first().timestamp - 60_000L, clips.last().timestamp + 60_000L)
    homeViewModel.refreshTrigger.value = SelectedPlaybackListData(rows, emptyList<Any>(), clips.size, false, false, range, true, 0)
    shadowOf(Looper.getMainLooper()).idle()
    val list = requireView().findViewById<RecyclerView>(R.id.rvCoughSounds)!!
    // Rows are redrawn in place, so a row's buttons can be found again after a change.
    list.itemAnimator = null
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 1920)
    return list
}

/**
 * Runs the main looper until [done] holds: the app's Room queries and workers answer on their own
 * threads (the download worker waits five seconds before it saves).
 */
fun waitFor(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000L
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done() || System.currentTimeMillis() > end) return
        Thread.sleep(10L)
    }
}
