/*
 * Seeds a trigger catalogue under triggers/info in Firestore, with general triggers in its data
 * subcollection and other triggers in others, then opens home as a signed-in user. The first test
 * picks the week range, opens the chart's add-triggers sheet, takes the first time slot, searches,
 * checks five rows and saves. It then reads the user's triggers subcollection and checks the
 * titles and timestamps against the picked slot. The second test checks that general and other
 * triggers stay in their own lists when an other trigger sorts first. Helpers idle the looper in
 * rounds, lay out RecyclerViews so rows have view holders, and search nested fragment managers.
 */
package app.triggers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.coughtracker.R;
import com.google.android.material.tabs.TabLayout;
import com.dradavia.TestWorkManager;
import com.dradavia.presentation.main.MainActivity;
import com.dradavia.presentation.main.fragments.home.fragments.HomeChartFragment;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import app.preferences.SyncPreferences;
import app.trigger.TriggerAdapter;
import app.trigger.TriggerTimeSelectingFragment;
import app.trigger.TriggerUiModel;
import app.daterange.DateRangeDataModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * J24 through the app: on home the user picks a time slot, searches the trigger catalogue, checks
 * five (a sixth is refused) and saves; the five are stored for the user in that slot.
 */
@RunWith(RobolectricTestRunner.class)
public class TriggerSheetTest {
    /**
     * All six titles contain "dust", one more than can be checked, so the last row is where the
     * limit shows.
     */
    private static final String[] DUSTS = {"Dust", "Dusty room", "House dust", "Dust mites", "Road dust", "Dust storm"};

    @Before
    public void installWorkManager() {
        TestWorkManager.install();
    }

    @Test
    public void fiveSearchedTriggersAreStoredForThePickedSlot() throws Exception {
        FirebaseFirestore store = FirebaseFirestore.getInstance();
        store.collection("triggers").document("info").set(map("version-1-4-0-plus", 7));
        for (int i = 0; i < DUSTS.length; i++) {
            store.collection("triggers").document("info").collection("data").document("d" + i).set(trigger("d" + i, DUSTS[i], i, "general"));
        }
        // Pollen is general but has no "dust", so the search must drop it, leaving exactly the six
        // DUSTS rows in the general list.
        store.collection("triggers").document("info").collection("data").document("p").set(trigger("p", "Pollen", 9, "general"));
        store.collection("triggers").document("info").collection("others").document("c").set(trigger("c", "Cold air", 10, "other"));
        FirebaseAuth.getInstance().signIn("trigger-sheet-user", "Ann", "ann@example.com");
        MainActivity activity = home();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fMainActivityNavHost);
        Fragment homeScreen = host.getChildFragmentManager().getPrimaryNavigationFragment();

        // On the week, the chart's add-triggers button offers its days as time slots; the first is picked.
        TabLayout.Tab week = ((TabLayout) homeScreen.requireView().findViewById(R.id.tbDateRange)).getTabAt(1);
        week.select();
        // Selecting an already selected tab reports a reselection rather than a new selection, so
        // the second call exercises that path too.
        week.select();
        idle();
        HomeChartFragment chart = find(homeScreen.getChildFragmentManager(), HomeChartFragment.class);
        chart.requireView().findViewById(R.id.mpAddTriggersBtn).performClick();
        idle();
        TriggerTimeSelectingFragment slots = (TriggerTimeSelectingFragment) homeScreen.getChildFragmentManager().findFragmentByTag(TriggerTimeSelectingFragment.TAG);
        // The slot is read before its row is clicked, so its start and end can later bound the
        // stored timestamps.
        DateRangeDataModel slot = slots.timeRanges.get(0).selectedDateRange;
        // row lays the list out first; without a layout pass, findViewHolderForAdapterPosition
        // finds no holder for any position.
        row(slots.requireDialog().findViewById(R.id.rvAvailableTimeList), 0).performClick();
        idle();

        ((EditText) homeScreen.requireView().findViewById(R.id.etSearchTriggers)).setText("dust");
        RecyclerView general = homeScreen.requireView().findViewById(R.id.rvGeneralTriggerList);
        // Up to 50 idle rounds, stopping as soon as the filtered list holds exactly the six
        // matches.
        for (int i = 0; i < 50 && general.getAdapter().getItemCount() != DUSTS.length; i++) {
            idle();
        }
        assertEquals(DUSTS.length, general.getAdapter().getItemCount());
        for (int i = 0; i < 5; i++) {
            CheckBox box = row(general, i).findViewById(R.id.cbTriggerSelected);
            // Pressing the box first makes isPressed() true during the click, as with a real
            // touch.
            box.setPressed(true);
            box.performClick();
            idle();
        }
        // After five checks, the sixth box is disabled; this is how the sheet refuses a sixth
        // trigger.
        assertFalse(((CheckBox) row(general, 5).findViewById(R.id.cbTriggerSelected)).isEnabled());

        homeScreen.requireView().findViewById(R.id.tvAddTriggerBtn).performClick();
        List<DocumentSnapshot> stored = new ArrayList<>();
        // Polls the user's triggers subcollection for up to 50 idle rounds, until at least five
        // documents are stored.
        for (int i = 0; i < 50 && stored.size() < 5; i++) {
            idle();
            stored = store.collection("user_sounds").document("trigger-sheet-user").collection("triggers").get().getResult().getDocuments();
        }
        List<String> titles = new ArrayList<>();
        for (DocumentSnapshot doc : stored) {
            titles.add(doc.getString("title"));
            long at = doc.getLong("timestamp");
            // Each timestamp must lie between one hour (3 600 000 ms) before the slot's start and
            // the slot's end. For example, a slot from 10:00 to 11:00 accepts 09:00 through 11:00.
            assertTrue(at + " in " + slot.startDate + ".." + slot.endDate, at >= slot.startDate - 3_600_000L && at <= slot.endDate);
        }
        // Both lists are sorted so the comparison does not depend on the order of the stored
        // documents.
        titles.sort(null);
        List<String> expected = new ArrayList<>(List.of(DUSTS).subList(0, 5));
        expected.sort(null);
        assertEquals(expected, titles);
        // The chart's list shows the stored triggers.
        idle();
        // If the chart list is empty, row gets a null holder and throws a NullPointerException, so
        // this line fails the test in that case.
        row(chart.requireView().findViewById(R.id.rvChartTriggersList), 0);
        // Signing out here leaves no user signed in for the next test.
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void generalAndOtherTriggersKeepTheirListsWhenAnOtherTriggerComesFirst() throws Exception {
        FirebaseFirestore store = FirebaseFirestore.getInstance();
        store.collection("triggers").document("info").set(map("version-1-4-0-plus", 8));
        store.collection("triggers").document("info").collection("data").document("p").set(trigger("p", "Pollen", 5, "general"));
        // The lowest priority puts the other trigger first in the catalogue.
        store.collection("triggers").document("info").collection("others").document("c").set(trigger("c", "Cold air", -1, "other"));
        FirebaseAuth.getInstance().signIn("trigger-lists-user", "Ann", "ann@example.com");
        Fragment homeScreen = ((NavHostFragment) home().getSupportFragmentManager().findFragmentById(R.id.fMainActivityNavHost))
                .getChildFragmentManager().getPrimaryNavigationFragment();
        idle();
        List<String> general = titles(homeScreen.requireView().findViewById(R.id.rvGeneralTriggerList));
        // Cold air comes first in the catalogue yet must stay out of the general list.
        assertTrue(general.toString(), general.contains("Pollen") && !general.contains("Cold air"));
        assertEquals(List.of("Cold air"), titles(homeScreen.requireView().findViewById(R.id.rvOtherTriggers)));
        FirebaseAuth.getInstance().signOut();
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Reads the adapter's triggers field rather than the rows on screen, so no layout pass is
        // needed.
        for (TriggerUiModel trigger : ((TriggerAdapter) list.getAdapter()).triggers) {
            titles.add(trigger.title);
        }
        return titles;
    }

    /**
     * Builds an active catalogue document. category decides the general or other list, and
     * order_priority, stored as a double, decides the position.
     */
    private static Map<String, Object> trigger(String id, String title, double priority, String category) {
        Map<String, Object> doc = new HashMap<>();
        doc.put("id", id);
        doc.put("title", title);
        doc.put("order_priority", priority);
        doc.put("active", true);
        doc.put("category", category);
        return doc;
    }

    private static Map<String, Object> map(String key, Object value) {
        Map<String, Object> doc = new HashMap<>();
        doc.put(key, value);
        return doc;
    }

    private static View row(RecyclerView list, int position) {
        // Measures and lays the list out at exactly 1080 × 4000 px, tall enough for the rows used
        // here to get view holders. A position outside the laid-out rows gets a null holder, and
        // itemView then throws a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Each call runs ten rounds of a 20 ms sleep plus 500 ms of looper time. That gives about 200
     * ms of real time for background work and 5 s of posted or delayed main-thread work.
     */
    private static void idle() throws InterruptedException {
        // The trigger work runs on background dispatchers and posts back to the main thread.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }

    /**
     * Depth-first search returning the first fragment of the type at any nesting depth, checking
     * each fragment before its children; returns null when none is found.
     */
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment child : fm.getFragments()) {
            if (type.isInstance(child)) {
                return type.cast(child);
            }
            T found = find(child.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Home as a signed-in user reaches it. */
    private static MainActivity home() {
        // The flags are committed and the permission granted before buildActivity, because setup()
        // takes the activity through resume in one call and it reads this state then.
        new SyncPreferences(RuntimeEnvironment.getApplication()).getPrefs().edit().putBoolean("Logged", true)
                .putBoolean("key_sp_is_agreement_complete", true).commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return activity;
    }
}
