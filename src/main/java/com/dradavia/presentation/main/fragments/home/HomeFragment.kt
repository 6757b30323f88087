/*
 * Runs the home screen. When onboarding has not been passed, onViewCreated navigates to onboarding
 * and skips the base call; otherwise it calls the base onViewCreated. In both cases it then
 * subscribes to the home view model's LiveData and flows, passing each value to a
 * HomeFragmentHandler built with its own index, or to a collector helper that calls back into this
 * fragment's public methods. initData decides whether to start recording and which date range to
 * load, enqueues workers, and wires the clicks, date pickers, the two-page tab pager and the two
 * trigger lists. Views are looked up through viewCache, and onDestroyView releases the mediator,
 * the pager adapter and the sheet behaviors before that cache is emptied. Showcase hints appear
 * one at a time as InfoPopup overlays, each one's dismissal showing the next, and onPause cancels
 * the pending hint, the popup and the animator.
 */
package com.dradavia.presentation.main.fragments.home

import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.connectivity.BaseFragment
import com.airbnb.lottie.LottieAnimationView
import com.coughtracker.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dradavia.presentation.compound.TouchListenerConstraintLayout
import com.dradavia.presentation.compound.daterangeselector.AnonymousDateRangePicker
import com.dradavia.presentation.compound.daterangeselector.DateRangePicker
import com.dradavia.presentation.compound.renlevik.RenleVik
import com.dradavia.presentation.compound.recyclerview.EmptyRecyclerView
import com.dradavia.presentation.main.MainActivity
import com.dradavia.util.service.cough.CoughTrackingService
import com.dradavia.util.work.events.Clear24HoursFilesWorker
import com.dradavia.util.work.events.SendEventsWorker
import com.dradavia.util.work.remoteconfig.RemoteConfigUpdateWorker
import app.dashboard.HomeViewModel
import daterange.AnonymousPickerClickListener
import daterange.DateRangeSelectedListener
import daterange.DimClickListener
import daterange.PeriodAll
import daterange.PeriodDays
import daterange.PeriodMonth
import daterange.PeriodType
import daterange.PeriodWeek
import daterange.PeriodYear
import renlevik.DateSelectionObserver
import app.dialogs.ServiceStoppedDialog
import analytics2.AnalyticsTracker
import analytics2.CustomSelectedEvent
import analytics2.DaySelectedEvent
import app.display.Checks
import analytics2.MainPageOpenEvent
import analytics2.MonthSelectedEvent
import analytics2.WeekSelectedEvent
import analytics2.YearSelectedEvent
import events.RecordingPause
import fonts.loadFont
import formatting.DateFormats
import helpers.isOnboardingPassed
import helpers.logDebug
import helpers.logDebugFor
import app.home.DateRangePreset
import app.home.HomeClickListener
import app.home.HomeFlowCollectorFirst
import app.home.HomeFlowCollectorSecond
import app.home.HomeFlowCollectorThird
import app.home.HomeResumedActionLauncher
import app.home.HomeResumedLaunch
import app.home.HomeStartedRefresher
import app.home.HomeFragmentCallback
import app.home.HomeFragmentHandler
import app.home.HomeFragmentMapUpdater
import app.home.HomeProvider
import app.home.TriggerSearchCallback as HomeSheetCallback
import home.HomeChartHost
import home.MigrationApi
import app.home.HomeTabListener
import app.home.SearchTextWatcher
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import app.ui.adapter.ListPagerAdapter
import app.cough.ui.CoughSoundsFragment
import app.cough.ui.TriggersFragment
import app.daterange.DateRangeDataModel as PlaybackItem
import popup.InfoPopup
import app.recording.RecordingState as ActiveState
import app.recording.PausedState as StartingState
import sleeptime.PreferenceSleepTime as ScheduleTime
import app.startup.MainViewModel
import app.monitor.BatteryState
import onboarding.SettingsFirstPrompt as DelayedShowcaseStep
import onboarding.OnboardingPrompt as ShowcaseStep
import app.preferences.SyncPreferences as SettingsStorage
import timeformat.TimePattern
import timeutil.formatTime
import app.trigger.ExpandableTriggerAdapter
import app.trigger.TriggerSelectionAdapter
import app.trigger.TriggerUiModel
import triggerlist.OnTriggerCheckedListener
import triggerlist.OnTriggerClickListener
import utils.calendarAt
import utils.collapse
import utils.currentCalendar
import utils.dayRange
import utils.navigateSafe
import utils.resetProgress
import utils.setEndOfDay
import utils.setStartOfDay
import utils.weekRange
import app.ui.support.DrawableClickListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.LinkedHashMap
import java.util.Locale

class HomeFragment : BaseFragment(R.layout.fragment_home), DateRangeSelectedListener, DimClickListener,
    DateSelectionObserver, OnTriggerCheckedListener, OnTriggerClickListener, AnonymousPickerClickListener, MigrationApi, HomeChartHost {

    /**
     * Must be assigned before homeViewModel is first read, because the viewModels delegate asks
     * this factory on first access; reading it unset throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the host activity, so its triggerAdded LiveData is the same instance that other
     * fragments of that activity see.
     */
    private val triggerViewModel: MainViewModel by activityViewModels()

    /** The battery state the activity's view model holds (BatteryStateCoroutine reads it). */
    val batteryState: BatteryState? get() = triggerViewModel.triggerAdded.value

    /**
     * Created on first access and scoped to this fragment, not its view, so its dateRange and
     * other state outlive view recreation.
     */
    val homeViewModel: HomeViewModel by viewModels { viewModelFactory }

    /**
     * Held so onDestroyView can detach the mediator from the tabs and pager of the view being
     * destroyed.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * One lazy instance, so onDestroyView removes the same listener object that initData added.
     */
    private val tabSelectionListener by lazy { HomeTabListener(this) }
    /**
     * Index 0 here and index 1 for otherAdapter let one callback class tell the two lists apart;
     * both adapters live as long as the fragment and are refilled by the trigger flows.
     */
    val generalAdapter: ExpandableTriggerAdapter by lazy { ExpandableTriggerAdapter(HomeFragmentCallback(this, 0), null) }
    val otherAdapter: TriggerSelectionAdapter by lazy { TriggerSelectionAdapter(HomeFragmentCallback(this, 1), null) }
    /**
     * Built on first request by the getters below and nulled in onDestroyView, so a new view gets
     * behaviors bound to its own sheets.
     */
    private var playbackListSheet: BottomSheetBehavior<View>? = null
    private var addTriggerSheet: BottomSheetBehavior<View>? = null
    /**
     * Parent job of a delayed showcase step; onPause cancels it so the step does not appear after
     * leaving the screen.
     */
    @JvmField
    var pendingJob: CompletableJob? = null
    /**
     * The popup currently on screen, kept so onPause can dismiss it.
     */
    @JvmField
    var infoPopup: InfoPopup? = null
    /**
     * Cancelled and cleared in onPause; nothing in this class assigns it.
     */
    @JvmField
    var pulseAnimator: ObjectAnimator? = null


    /**
     * Used for every non-day range label, for example "Mar 5", in the device's default locale.
     */
    private val dateFormat: SimpleDateFormat = SimpleDateFormat("MMM d", Locale.getDefault())

    /**
     * Tab listener and pager adapter are removed while the cached views can still be found, and
     * the cache is cleared only after super. Clearing arguments drops the start preset, so the
     * next initData finds no key and loads today only if the view model has no range.
     */
    override fun onDestroyView() {
        playbackListSheet = null
        addTriggerSheet = null
        arguments?.clear()
        (findCachedView(R.id.tbCoughsTriggersFragmentTabs) as TabLayout?)
            ?.removeOnTabSelectedListener(tabSelectionListener)

        (findCachedView(R.id.vpCoughsTriggersPages) as ViewPager2?)?.adapter = null

        // Detaching removes the mediator's listeners from the old TabLayout and ViewPager2; a new
        // one is attached in initData.
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        super.onDestroyView()
        // Without this the next view would receive views from the destroyed hierarchy.
        viewCache.clear()
    }

    /**
     * getOrPut is inline, so `return null` returns from this method and stores nothing. Only
     * non-null views are cached; a missing view or a missing id is looked up again on the next
     * call.
     */
    fun findCachedView(id: Int): View? {
        return viewCache.getOrPut(id) { view?.findViewById<View>(id) ?: return null }
    }

    companion object {
        /**
         * Number of triggers shown before "show more"; with 7 triggers the label offers 3 more.
         */
        private const val MAX = 4
        const val REQUEST_CODE = 0

        // The home helpers (app.home) call these as statics taking the fragment.
        @JvmStatic fun getAddTriggerSheet(fragment: HomeFragment) = fragment.getAddTriggerSheetBehavior()
        @JvmStatic fun getPlaybackListSheet(fragment: HomeFragment) = fragment.getPlaybackListSheetBehavior()
        @JvmStatic fun formatDateRangeLabel(fragment: HomeFragment, range: PlaybackItem) = fragment.formatPlaybackDate(range)
        @JvmStatic fun setSearchDrawableRes(fragment: HomeFragment, res: Int) = fragment.setSearchEndDrawable(res)
        @JvmStatic fun toggleTrigger(fragment: HomeFragment, isChecked: Boolean, trigger: TriggerUiModel) = fragment.toggleTrigger(isChecked, trigger)
        @JvmStatic fun updateTriggerEmptyState(fragment: HomeFragment, states: Map<Int, Boolean>) = fragment.updateTriggersEmptyState(states)
        @JvmStatic fun showPendingItems(fragment: HomeFragment, steps: List<ShowcaseStep>) = fragment.showShowcase(steps)
        @JvmStatic fun showInfoPopup(fragment: HomeFragment, remaining: List<ShowcaseStep>, step: ShowcaseStep) = fragment.showShowcaseStep(remaining, step)
    }

    // The views are set up in initData.
    override fun initViews() {}

    /**
     * Runs the recording start check first, then the sync and the workers, then the date range
     * load, and finally the wiring of the views, which all goes through findCachedView.
     */
    override fun initData(bundle: Bundle?) {

        logDebugFor(
            this@HomeFragment,
            homeViewModel.toString()
        )

        val viewModel = homeViewModel
        val settings = viewModel.settings
        val storage = settings as SettingsStorage
        // A missing key reads as true, so by default recording may start at any time.
        val experimentalEnabled = storage.sharedPreferences.getBoolean("key_sp_experimental_enabled", true)
        // The view model's recording runner; it is started only when the checks below allow it.
        val controller = viewModel.recordingServiceRunner

        // Outside the experimental mode the service only starts inside the scheduled recording window
        val startAllowed = if (!experimentalEnabled) {
            // Without bedtime enabled, or while a RecordingPause is active, nothing starts
            // automatically outside experimental mode.
            if (storage.isBedTimeEnabled() && !RecordingPause.isActive()) {
                // The start bound is read with index 1 and the end bound with index 0; calendarAt
                // turns each hour and minute into today's time in millis.
                val scheduleStart = ScheduleTime(settings, 1)
                val startMillis = calendarAt(scheduleStart.hour, scheduleStart.minute).timeInMillis
                val scheduleEnd = ScheduleTime(settings, 0)
                val endMillis = calendarAt(scheduleEnd.hour, scheduleEnd.minute).timeInMillis
                // Example: start 22:00 and end 06:00 give endMillis < startMillis, so 23:30 passes
                // the first test, 05:00 passes the second and 12:00 fails both.
                val currentTimeMillis = System.currentTimeMillis()
                // Both bounds are today's clock times and both ends are inclusive. An end before the
                // start is a window past midnight: from the start to midnight and on to the end.
                if (startMillis <= endMillis) startMillis <= currentTimeMillis && currentTimeMillis <= endMillis
                else startMillis <= currentTimeMillis || currentTimeMillis <= endMillis
            } else {
                false
            }
        } else {
            true
        }

        // A null tracking value makes both `!is` checks true, so the start goes ahead; it is
        // skipped only while the state is already active or starting.
        val shouldStartForegroundService = startAllowed &&
                CoughTrackingService.trackingState.value?.state !is ActiveState &&
                CoughTrackingService.trackingState.value?.state !is StartingState

        if (shouldStartForegroundService) {
            logDebug(
                "DEBUG_TAG",
                "HomeFragment CoughTrackingService.startForeground",
                true
            )
            // Called at most once per initData, and only when every condition above holds.
            controller.startRecording()
        }

        (findCachedView(R.id.ivHomeFragmentRecordAnimation) as LottieAnimationView?)?.doOnLayout { record ->
            (findCachedView(R.id.tlclHomeFragmentRoot) as TouchListenerConstraintLayout?)?.let { constraint ->
                val rect = Rect()
                /**
                 * Read after layout, because before it the global rect of the animation is empty;
                 * doOnLayout runs the block once.
                 */
                record.getGlobalVisibleRect(rect)
                /**
                 * The root layout gets the record animation's on-screen rect as its touch bounds.
                 */
                constraint.touchBounds = rect
            }
        }

        val syncViewModel = homeViewModel
        // Runs in viewModelScope, so the sync continues after the view is destroyed and stops only
        // when the view model is cleared.
        syncViewModel.viewModelScope.launch {
            syncViewModel.syncPendingEvents()
        }

        // The three workers are enqueued on every initData; what happens to work that is already
        // queued depends on each worker's enqueue.
        SendEventsWorker.enqueue(requireContext())
        Clear24HoursFilesWorker.enqueue(requireContext())
        RemoteConfigUpdateWorker.enqueue(requireContext())

        // `as?` turns a missing key or a value of another type into null, which falls through to
        // the today branch.
        val targetKey = arguments?.get("key_bundle_start_date_type") as? DateRangePreset

        // Each branch yields the period type plus a (start, end) pair in millis for loadDateRange.
        val (periodType, range) = when (targetKey) {
            // The previous day uses PeriodAll, the same type that applyDatePickerChanges reports
            // as a day selection.
            DateRangePreset.PREV_DAY -> {
                val calendar = currentCalendar()
                // Moves back 86,400,000 ms, which is 24 hours, and then dayRange takes the day
                // that moment falls in.
                calendar.timeInMillis = calendar.timeInMillis - 86400000L
                PeriodAll to dayRange(calendar)
            }

            DateRangePreset.PREV_WEEK -> {
                val calendar = currentCalendar()
                // 604,800,000 ms is 7 days, so weekRange gets a moment in the previous week.
                calendar.timeInMillis = calendar.timeInMillis - 604800000L
                PeriodWeek to weekRange(calendar)
            }

            DateRangePreset.PREV_MONTH -> {
                val calendar = currentCalendar()
                // if current month is January, we need to rollback to December of previous year
                if (calendar[Calendar.MONTH] == calendar.getActualMinimum(Calendar.MONTH)) {
                    calendar.roll(Calendar.YEAR, false)
                    calendar[Calendar.MONTH] = calendar.getActualMaximum(Calendar.MONTH)
                } else { // otherwise just move to previous month here
                    // The day may be clamped here, for example March 31 rolls to February 28 or
                    // 29, but the next step resets it to the first.
                    calendar.roll(Calendar.MONTH, false)
                }
                // The range runs from the first day at the start of the day to the last day at the
                // end of the day; for April, getActualMaximum gives 30.
                calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
                setStartOfDay(calendar)
                val min = calendar.timeInMillis
                calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                setEndOfDay(calendar)
                val max = calendar.timeInMillis
                logDebugFor(
                    calendar,
                    "monthStartDate = " + DateFormats.logFormat().format(min) + ", monthEndDate = "
                            + DateFormats.logFormat().format(max)
                )
                // The month branch builds its range by hand instead of using a helper.
                PeriodMonth to (min to max)
            }

            else -> {
                // Covers no preset and unknown presets alike.
                PeriodAll to dayRange(currentCalendar())
            }

        }

        // A passed preset loads its range; without one, today's range loads only while the view
        // model has none (its range survives view recreation), so once per view model.
        if (targetKey != null || homeViewModel.dateRange.value == null) {
            homeViewModel.loadDateRange(
                periodType,
                range.first,
                range.second,
                BaseFragment.loadOptions()
            )
        }

        (findCachedView(R.id.ivHomeFragmentProfile) as AppCompatImageView?)
            ?.setOnClickListener(HomeClickListener(this, 1))

        (findCachedView(R.id.ivHomeFragmentUserPortal) as AppCompatImageView?)
            ?.setOnClickListener(HomeClickListener(this, 2))

        (findCachedView(R.id.ivHomeFragmentRecordAnimation) as LottieAnimationView?)
            ?.setOnClickListener(HomeClickListener(this, 3))

        (findCachedView(R.id.ivHomeStoppedRecording) as AppCompatImageView?)
            ?.setOnClickListener(HomeClickListener(this, 4))

        (findCachedView(R.id.ivHomeFragmentRecordingSettings) as AppCompatImageView?)
            ?.setOnClickListener(HomeClickListener(this, 5))

        (findCachedView(R.id.ivHomeFragmentPickDate) as AppCompatImageView?)
            ?.setOnClickListener(HomeClickListener(this, 6))

        (findCachedView(R.id.drpHomeFragmentDatePicker) as DateRangePicker?)?.let {
            // Range choices and taps on the dimmed area both come back to this fragment through
            // its listener interfaces.
            it.setOnDateRangeSelectedListener(this)
            it.setOnDimClickListener(this)
        }

        (findCachedView(R.id.fdsHomeFragmentDateSwitcher) as RenleVik?)?.onDateSelectedListener = this

        (findCachedView(R.id.swHomeFragment) as SwitchCompat?)?.setOnCheckedChangeListener { _, isChecked ->
            homeViewModel.setRecordingEnabled(isChecked)
        }

        (findCachedView(R.id.ivHomeBatteryPausedRecording) as AppCompatImageView?)
            ?.setOnClickListener(HomeClickListener(this, 7))

        (findCachedView(R.id.tvShowMoreBtn) as TextView?)
            ?.setOnClickListener(HomeClickListener(this, 8))

        (findCachedView(R.id.drpHomeFragmentAnonymousDatePicker) as AnonymousDateRangePicker?)
            ?.setOnClickListener(this)

        // The list order fixes the tab positions: index 0 is all coughs and index 1 is triggers;
        // the mediator reads titles by the same index. New page fragments are created on each
        // initData.
        val pages = listOf<Pair<Int, BaseFragment>>(
            R.string.all_coughs to CoughSoundsFragment(),
            R.string.chart_screen_all_triggers_title to TriggersFragment(),
        )

        (findCachedView(R.id.vpCoughsTriggersPages) as ViewPager2?)?.isUserInputEnabled = false

        (findCachedView(R.id.vpCoughsTriggersPages) as ViewPager2?)?.let {
            // Pages are hosted by childFragmentManager and the fragment's own lifecycle;
            // onDestroyView clears the adapter.
            it.adapter = ListPagerAdapter(
                childFragmentManager,
                lifecycle,
                ArrayList(pages.map { page ->
                    page.second
                })
            )
        }

        // The non-null casts throw if either view is missing. attach must come after the pager
        // adapter is set, since TabLayoutMediator throws when ViewPager2 has no adapter.
        val mediator = TabLayoutMediator(
            findCachedView(R.id.tbCoughsTriggersFragmentTabs) as TabLayout,
            findCachedView(R.id.vpCoughsTriggersPages) as ViewPager2
        ) { tab, position -> tab.setText(pages[position].first) }
        tabLayoutMediator = mediator
        // Tabs are filled from the pages list as soon as the mediator is attached.
        mediator.attach()

        (findCachedView(R.id.tbCoughsTriggersFragmentTabs) as TabLayout?)?.addOnTabSelectedListener(tabSelectionListener)

        // Empty state of both trigger lists, keyed by list
        val emptyStates = LinkedHashMap<Int, Boolean>()

        (findCachedView(R.id.rvGeneralTriggerList) as EmptyRecyclerView?)?.apply {
            // Item animations are turned off for this list.
            itemAnimator = null
            setNestedScrollingEnabled(true)
            layoutManager = LinearLayoutManager(requireContext())
            adapter = generalAdapter
            // Both updaters write into the one emptyStates map under keys 0 and 1, so
            // updateTriggersEmptyState can see the state of both lists.
            setEmptyListener(HomeFragmentMapUpdater(emptyStates, this@HomeFragment, 0))
        }

        (findCachedView(R.id.rvOtherTriggers) as EmptyRecyclerView?)?.apply {
            itemAnimator = null
            setNestedScrollingEnabled(true)
            layoutManager = LinearLayoutManager(requireContext())
            adapter = otherAdapter
            // Key 1 marks the other-triggers list in the shared map.
            setEmptyListener(HomeFragmentMapUpdater(emptyStates, this@HomeFragment, 1))
        }

        (findCachedView(R.id.tvAddTriggerBtn) as AppCompatTextView?)
            ?.setOnClickListener(HomeClickListener(this, 0))

        (findCachedView(R.id.etSearchTriggers) as EditText?)?.let {
            // Touches on the field's compound drawable are handled by HomeProvider index 2;
            // setSearchEndDrawable changes that drawable.
            it.setOnTouchListener(DrawableClickListener(it, HomeProvider(this, 2)))
        }

        // A mutable boolean box the watcher keeps across text changes; nothing else here reads it.
        val searchJob = Ref.BooleanRef()

        (findCachedView(R.id.etSearchTriggers) as EditText?)?.addTextChangedListener(SearchTextWatcher(this, searchJob))
        (findCachedView(R.id.etSearchTriggers) as EditText).setOnFocusChangeListener { _, b ->
            findCachedView(R.id.rvOtherTriggers)?.visibility = if (b) View.GONE else View.VISIBLE
            // While the field has focus, the other-triggers list and the add button are hidden,
            // and they return when focus is lost.
            findCachedView(R.id.tvAddTriggerBtn)?.visibility = if (b) View.GONE else View.VISIBLE
        }
    }

    override fun onStop() {
        super.onStop()
        // The cast throws if mainCallbacks is set by a host that is not MainActivity.
        mainCallbacks?.let { (it as MainActivity).onHomeStopped() }
        // Reports the screen as inactive on each stop.
        homeViewModel.setScreenActive(false)
    }

    /**
     * Each reference is cleared after being stopped, so the next showcase or animation starts from
     * nothing.
     */
    override fun onPause() {
        super.onPause()
        // A delayed showcase step still waiting stops here, before it can add a popup.
        pendingJob?.cancel()
        pendingJob = null
        infoPopup?.dismiss()
        infoPopup = null
        pulseAnimator?.cancel()
        pulseAnimator = null
    }

    /**
     * The subscriptions below are registered in both branches; only super.onViewCreated is skipped
     * when onboarding is redirected.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        val context = requireContext()
        if (!isOnboardingPassed(context)) {
            navigateSafe(
                findNavController(),
                ActionOnlyNavDirections(R.id.action_homeFragment_to_onBoardingFragment)
            )
        } else {
            super.onViewCreated(view, bundle)
        }

        // Not wrapped in repeatOnLifecycle, so the general list keeps updating while the view is
        // stopped, until the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            homeViewModel.generalTriggers.collect { generalAdapter.updateTriggers(it) }
        }

        val uiState = homeViewModel.uiState
        val resumedOwner = viewLifecycleOwner
        resumedOwner.lifecycleScope.launch {
            // Collection restarts each time the view reaches RESUMED and is cancelled when it
            // drops below; each restart builds a new handler.
            resumedOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                val handler = HomeFragmentHandler(this@HomeFragment, 0)
                // Only the titleHidden field of each state reaches the handler.
                uiState.collect { handler(it.titleHidden) }
            }
        }

        val eventsFlow = homeViewModel.eventsFlow
        val startedOwner = viewLifecycleOwner
        startedOwner.lifecycleScope.launch {
            // Events are collected only while the view is at least STARTED.
            startedOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                val handler = HomeFragmentHandler(this@HomeFragment, 1)
                eventsFlow.collect { handler(it) }
            }
        }

        val sharedEvents = homeViewModel.sharedEvents
        val sharedOwner = viewLifecycleOwner
        sharedOwner.lifecycleScope.launch {
            sharedOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                val handler = HomeFragmentHandler(this@HomeFragment, 7)
                sharedEvents.collect { handler(it) }
            }
        }

        // Each LiveData gets a handler with its own index; observers are removed when the view's
        // lifecycle is destroyed.
        homeViewModel.showOnboardingHint.observe(viewLifecycleOwner, HomeFragmentHandler(this, 10))
        homeViewModel.showDatePickerEvent.observe(viewLifecycleOwner, HomeFragmentHandler(this, 11))
        homeViewModel.serviceNotRunning.observe(viewLifecycleOwner, HomeFragmentHandler(this, 12))

        viewLifecycleOwner.lifecycleScope.launch {
            homeViewModel.otherTriggers.collect { otherAdapter.updateTriggers(it) }
        }

        // The same LiveData the batteryState getter reads.
        triggerViewModel.triggerAdded.observe(viewLifecycleOwner, HomeFragmentHandler(this, 13))
        homeViewModel.recordingStopped.observe(viewLifecycleOwner, HomeFragmentHandler(this, 2))
        homeViewModel.dateRange.observe(viewLifecycleOwner, HomeFragmentHandler(this, 3))
        homeViewModel.timerState.observe(viewLifecycleOwner, HomeFragmentHandler(this, 4))
        homeViewModel.recordingButtonState.observe(viewLifecycleOwner, HomeFragmentHandler(this, 5))
        homeViewModel.recordingEnabled.observe(viewLifecycleOwner, HomeFragmentHandler(this, 6))
        homeViewModel.showMoreState.observe(viewLifecycleOwner, HomeFragmentHandler(this, 8))

        // Runs in the fragment's scope, not the view's, so loading the showcase can finish after
        // view recreation; its result arrives through showcaseSteps.
        lifecycleScope.launch {
            homeViewModel.loadShowcase()
        }

        // The handler for this index receives the showcase steps as they load.
        homeViewModel.showcaseSteps.observe(viewLifecycleOwner, HomeFragmentHandler(this, 9))
        // The hints (mode 0), the tracking state (mode 1) and the chart/list tab (mode 2), while
        // the view is started; the permission prompts and the battery icon while resumed.
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch { HomeFlowCollectorFirst(homeViewModel.flexibleUpdateFlow, owner, Lifecycle.State.STARTED, this@HomeFragment)() }
        owner.lifecycleScope.launch { HomeFlowCollectorSecond(homeViewModel.trackingStatusFlow.filterNotNull(), owner, Lifecycle.State.STARTED, this@HomeFragment)() }
        owner.lifecycleScope.launch { HomeFlowCollectorThird(homeViewModel.tabFlow, owner, Lifecycle.State.STARTED, this@HomeFragment)() }
        // The helpers below run on the view's lifecycle scope, so they stop when the view is
        // destroyed.
        owner.lifecycleScope.launch { HomeResumedActionLauncher(this@HomeFragment)() }
        owner.lifecycleScope.launch { HomeStartedRefresher(this@HomeFragment)() }
        owner.lifecycleScope.launch { HomeResumedLaunch(this@HomeFragment)() }
        // Refreshes after every observer and collector above is registered.
        homeViewModel.refresh(true)
    }

    /**
     * Sets only the end drawable and clears start, top and bottom; 0 removes it. The non-null cast
     * throws when the field is missing.
     */
    fun setSearchEndDrawable(drawableRes: Int) {
        (findCachedView(R.id.etSearchTriggers) as EditText)
            .setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRes, 0)
    }

    fun toggleTrigger(isChecked: Boolean, trigger: TriggerUiModel) {
        val viewModel = homeViewModel
        // A new SupervisorJob in the context becomes the parent in place of viewModelScope's job,
        // so the update runs on IO and is not cancelled together with that scope.
        viewModel.viewModelScope.launch(Dispatchers.IO + SupervisorJob()) {
            viewModel.updateTriggerState(isChecked, trigger)
        }
    }

    /**
     * The map holds keys 0 and 1. Until both lists have reported true, the empty view stays hidden
     * and the counter stays shown.
     */
    fun updateTriggersEmptyState(states: Map<Int, Boolean>) {
        // Both lists reported empty
        val isEmpty = states.filter { it.value }.size == 2
        (findCachedView(R.id.llTriggersEmpty) as LinearLayout?)?.visibility =
            if (isEmpty) View.VISIBLE else View.GONE
        (findCachedView(R.id.tvTriggerCounter) as TextView?)?.visibility =
            if (isEmpty) View.GONE else View.VISIBLE
    }

    /**
     * Built once per view. BottomSheetBehavior.from throws if the view has no BottomSheetBehavior
     * in its CoordinatorLayout params. If the view is missing the result stays null and is retried
     * on the next call.
     */
    fun getAddTriggerSheetBehavior(): BottomSheetBehavior<View>? {
        if (addTriggerSheet == null) {
            val behavior = findCachedView(R.id.flBsbFragmentHomeAddTrigger)?.let { BottomSheetBehavior.from(it) }
            // A ratio close to zero makes the half-expanded position close to collapsed.
            behavior?.setHalfExpandedRatio(0.0001f)
            behavior?.addBottomSheetCallback(HomeSheetCallback(this, 0))
            addTriggerSheet = behavior
        }
        return addTriggerSheet
    }

    /**
     * Same as the add-trigger sheet, but for the playback list view with callback index 1; the
     * cast expects a ConstraintLayout.
     */
    fun getPlaybackListSheetBehavior(): BottomSheetBehavior<View>? {
        if (playbackListSheet == null) {
            val behavior = (findCachedView(R.id.flBsbFragmentHomePlaybackList) as ConstraintLayout?)
                ?.let { BottomSheetBehavior.from<View>(it) }
            behavior?.setHalfExpandedRatio(0.0001f)
            behavior?.addBottomSheetCallback(HomeSheetCallback(this, 1))
            playbackListSheet = behavior
        }
        return playbackListSheet
    }

    /**
     * PeriodAll, the day type, gets a time range from two formatTime calls on startDate that
     * differ only in their last argument (0 and 1), in the device's 12- or 24-hour format. Every
     * other type shows startDate as "MMM d".
     */
    fun formatPlaybackDate(playback: PlaybackItem): String {
        val startDate = playback.startDate
        return when (playback.dateRangeType) {
            is PeriodAll -> getString(
                R.string.home_screen_range_mask,
                formatTime(TimePattern.HOURS_MINUTES, DateFormat.is24HourFormat(requireContext()), startDate, 0),
                formatTime(TimePattern.HOURS_MINUTES, DateFormat.is24HourFormat(requireContext()), startDate, 1)
            )
            else -> dateFormat.format(startDate)
        }
    }

    /**
     * Shows the first step and keeps the rest in remaining for its popup's dismissal, which calls
     * back here; an empty list ends the chain. Example: [A delayed 3000 ms, B] shows A after 3000
     * ms, and dismissing A shows B.
     */
    fun showShowcase(steps: List<ShowcaseStep>) {
        if (steps.isEmpty()) return
        val remaining = steps.toMutableList()
        val step = steps.first()
        // Removes the first equal element, which is the step just taken.
        remaining.remove(step)
        if (step is DelayedShowcaseStep) {
            val delayMillis = step.timerDelay
            val delayedStep = flow<Unit> {
                // The wait is cancellable, so cancelling pendingJob before it ends stops the step.
                delay(delayMillis)
                emit(Unit)
            }.onEach { showShowcaseStep(remaining, step) }
            val scope = viewLifecycleOwner.lifecycleScope
            // The new Job replaces the lifecycle scope's job as parent, so this step is stopped by
            // onPause's cancel of pendingJob, not by the view's lifecycle.
            val job = Job()
            pendingJob = job
            delayedStep.launchIn(CoroutineScope(scope.coroutineContext + job))
        } else {
            // Steps without a delay are shown at once.
            showShowcaseStep(remaining, step)
        }
    }

    /**
     * Hides the keyboard, records the step's timing event, marks the step shown in the fragment's
     * scope, then lays a full-screen popup over the activity's decor view.
     */
    fun showShowcaseStep(remaining: List<ShowcaseStep>, step: ShowcaseStep) {
        view?.let { Checks.hideKeyboard(it) }
        AnalyticsTracker.dispatch(step.timing)
        lifecycleScope.launch {
            homeViewModel.markShowcaseShown(step)
        }
        val context = requireContext()
        val title = getString(step.titleRes)
        val content = getString(step.messageRes)
        val titleTypeface = loadFont(R.font.poppins_bold, requireContext())
        val contentTypeface = loadFont(R.font.poppins_regular, requireContext())
        // May be null if the target is not in the current view.
        val target = view?.findViewById<View>(step.targetViewId)
        val popup = InfoPopup(context, target)
        popup.setTitle(title)
        popup.setContentText(content)
        // When a font fails to load, the popup keeps its default typeface.
        if (titleTypeface != null) {
            popup.setTitleTypeFace(titleTypeface)
        }
        if (contentTypeface != null) {
            popup.setContentTypeFace(contentTypeface)
        }
        // Looks the target up again at click time, so a click after the view changes goes to the
        // current view.
        popup.onTargetClick = { view?.findViewById<View>(step.targetViewId)?.performClick() }
        // This callback is what moves the chain to the next step.
        popup.onDismiss = { showShowcase(remaining) }
        popup.setContentColorText(R.color.bunker)
        popup.setTitleColorText(R.color.colorPrimary)
        // Stored so onPause can dismiss it.
        infoPopup = popup
        popup.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // The cast throws unless the popup's context is an Activity.
        popup.isClickable = false
        ((popup.context as Activity).window.decorView as ViewGroup).addView(popup)
        popup.isShowing = true
    }

    /**
     * Swaps the record animation for the stopped icon and resets the timer progress bar.
     */
    fun showStoppedState() {
        (findCachedView(R.id.ivHomeStoppedRecording) as AppCompatImageView?)?.visibility = View.VISIBLE
        (findCachedView(R.id.ivHomeFragmentRecordAnimation) as LottieAnimationView?)?.visibility = View.GONE
        findCachedView(R.id.pbTimerProgress)?.let {
            resetProgress(it as ProgressBar)
        }
    }

    /**
     * Filled by findCachedView and emptied in onDestroyView.
     */
    private var viewCache: HashMap<Int, View?> = HashMap()

    override fun onResume() {
        super.onResume()
        view?.let { Checks.hideKeyboard(it) }
        // Sent on every resume, including returns from other screens.
        AnalyticsTracker.dispatch(MainPageOpenEvent.INSTANCE)
    }

    fun showServiceNotRunningDialog() {
        val fragmentManager = childFragmentManager
        val callback = HomeProvider(this, 4)
        val tag = ServiceStoppedDialog.TAG
        // A dialog already added under the tag is reused and gets the current callback. show is
        // skipped while it is added, so no duplicate is added.
        val dialog = fragmentManager.findFragmentByTag(tag) as? ServiceStoppedDialog
            ?: ServiceStoppedDialog()
        // The callback is HomeProvider index 4 and is set on both new and reused dialogs.
        dialog.resumeCallback = callback
        if (!dialog.isAdded) {
            dialog.show(fragmentManager, tag)
        }
    }

    /**
     * Records one analytics event per period type, with PeriodAll counted as a day selection, then
     * collapses the picker and loads the chosen range.
     */
    fun applyDatePickerChanges(periodType: PeriodType, min: Long, max: Long) {
        AnalyticsTracker.dispatch(
            when (periodType) {
                PeriodAll -> DaySelectedEvent.INSTANCE
                PeriodWeek -> WeekSelectedEvent.INSTANCE
                PeriodMonth -> MonthSelectedEvent.INSTANCE
                PeriodYear -> YearSelectedEvent.INSTANCE
                PeriodDays -> CustomSelectedEvent.INSTANCE
            }
        )
        findCachedView(R.id.drpHomeFragmentDatePicker)?.let {
            collapse(it as DateRangePicker)
        }
        // Uses the same load options as the initial load in initData.
        homeViewModel.loadDateRange(periodType, min, max, BaseFragment.loadOptions())
    }

    /**
     * Example: size 7 with showMore false gives "show more" with 7 − 4 = 3. Size 3 gives 0.
     * showMore true always shows the "show less" text.
     */
    fun updateShowMoreLabel(size: Int, showMore: Boolean) {
        val text = when (showMore) {
            false -> getString(
                R.string.all_show_more,
                if (size > MAX) size - MAX else 0
            )
            true -> getString(R.string.all_show_less)
        }
        (findCachedView(R.id.tvShowMoreBtn) as TextView?)?.text = text
    }

}
