/*
 * Backs the home screen by turning repository flows, preferences and one-shot loads into LiveData
 * and StateFlow values that the screen observes. A picked range enters through setDateRange, which
 * stores it in filterState and then loads the chart, the cough list and the triggers, in that
 * order. reloadSummary repeats only the trigger load for the stored range, and every emission of
 * the tracking service's state calls it. loadTriggers merges remote and local triggers, refills
 * the shared events list that eventsCount, limitState and shouldShowLimitBanner derive from, and
 * publishes the triggers by type through triggersData and uiState. The alarm and app-update
 * dialogs are worked out only on request, by suspend functions.
 */
package app.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.alarm.AlarmStateUseCase
import analytics2.AnalyticsTracker
import analytics2.CoughChartOption
import analytics2.CoughListOption
import analytics2.TriggerEvent
import analytics2.TriggersViewTriggerListEvent
import audio2.AudioMuteController
import app.daterange.DateRangeDataModel
import app.events.EventsRepository
import app.home.DialogPresenter
import app.home.DialogQueue
import app.home.DialogStateHandler
import app.home.NoOpDialogPresenter
import app.livedata.MergedLiveData
import app.livedata.ObserverAwareLiveData
import app.loading.LoadEventsUseCase
import app.migration.MigrationFlowUseCase
import app.network.ConnectivityManager2
import app.alarm.AlarmType
import app.alarm.AlarmDialogs
import app.onboarding.ProgressiveOnBoardingStepsUseCase
import daterange.PeriodAll
import daterange.PeriodMonth
import daterange.PeriodYear
import daterange.PeriodType
import sleeptime.AppUpdatePrefs
import sleeptime.Preferences
import storage.AppPreferences as ProgressivePreferences
import app.prompts.UpdateUserPromptsUseCase
import app.rating.ShouldShowRateUsDialogUseCase
import app.recording.RecordingController as RecordingServiceRunner
import app.releasenotes.MajorReleaseNotes
import app.triggers.TriggersRepository
import app.user.UserRepository
import app.user.readStoredSession
import app.result.ResourceError
import app.result.ResourceSuccess
import app.result.Result
import app.result.ResultError
import app.result.ResultSuccess
import notifications.SettingKey as AnalyticsScreen
import app.storage.DirectoryProvider as AudioPathProvider
import app.sync.EventSender
import datetime.DateTimeProvider
import app.trigger.TriggerContent
import app.trigger.TriggerHeader
import app.trigger.TriggerUiModel
import app.trigger.toTriggerUiModels
import app.trigger.isLocal
import app.trigger2.UserTriggerDto
import app.preferences.AppUpdatePreferences
import app.triggers.GetTriggersUseCase
import app.ui.ViewModelDefaults
import app.update.AppUpdateStatusUseCase
import app.update.UpdateCheckParams
import app.util.toCalendar
import app.viewmodel.UpdateAction
import app.viewmodel.DialogStateHandler as ViewModelContract
import app.viewmodel.toUpdateAction
import app.triggertype.TriggerType
import com.dradavia.util.service.cough.CoughTrackingService
import com.google.firebase.auth.FirebaseAuth
import dependencies.FragmentDependency
import onboarding.OnboardingPrompt
import flow.BaseViewModel
import java.time.LocalDateTime
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch

/**
 * Two UserRepository parameters arrive: only repository feeds the one-shot user fetch in init,
 * while userRepository is kept for the stored recording sessions and onboarding updates.
 * Properties initialize in textual order, so those declared below the init block (events,
 * isForbidden, showcaseSteps and the rest) exist only after it finishes.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class HomeViewModel @Inject constructor(
    connectivityManager: ConnectivityManager2,
    repository: UserRepository,
    val userRepository: UserRepository,
    val dateTimeProvider: DateTimeProvider,
    private val analyticsHelper: AnalyticsTracker,
    private val sp: Preferences,
    private val muteMicHandler: AudioMuteController,
    private val getAlarmAndRemindersStateUseCase: AlarmStateUseCase,
    private val getAppUpdateStateUseCase: AppUpdateStatusUseCase,
    private val getProgressiveOnBoardingStepsUse: ProgressiveOnBoardingStepsUseCase,
    private val getTriggersUseCase: GetTriggersUseCase,
    private val appUpdatePrefs: AppUpdatePrefs,
    val triggerRepository: TriggersRepository,
    val recordingServiceRunner: RecordingServiceRunner,
    migrationFlowUseCase: MigrationFlowUseCase,
    private val eventsRepository: EventsRepository,
    private val loadEventsUseCase: LoadEventsUseCase,
    val updateUserPromptsUseCase: UpdateUserPromptsUseCase,
    val progressiveOnBoardingPreferences: ProgressivePreferences,
    private val shouldShowRateUsDialogUseCase: ShouldShowRateUsDialogUseCase,
    val audioPathProvider: AudioPathProvider,
) : BaseViewModel(connectivityManager),
    DialogStateHandler,
    ViewModelContract {

    /**
     * Exposes the same use case instance that was injected, under a second name.
     */
    val getProgressiveOnBoardingStepsUseCase: ProgressiveOnBoardingStepsUseCase get() = getProgressiveOnBoardingStepsUse
    /**
     * Starts as false with an empty prompt list.
     */
    val flexibleUpdateFlow = MutableStateFlow(OnboardingState(false, emptyList<OnboardingPrompt>()))

    var getTriggerGraphJob: CompletableJob? = null
    /**
     * Holds the job of the latest reloadSummary call, so the next call can cancel it before
     * starting its own.
     */
    private var getWeekGraphJob: CompletableJob? = null

    /**
     * Written by loadTriggers and read only when isTriggerListEmpty emits. Because it is a plain
     * field, changing it does not by itself recompute showEmptyState.
     */
    @JvmField
    var shouldShowLimitBanner: Boolean = false

    val refreshEvent: ObserverAwareLiveData<Unit>
    val filterState: MutableLiveData<DateRangeDataModel>
    val triggerListEvent: ObserverAwareLiveData<Unit>
    val dialogEvent: ObserverAwareLiveData<Unit>
    val triggersLiveData: LiveData<List<TriggerUiModel>>
    val groupedTriggerItems: MediatorLiveData<List<Any>>
    val isTriggerListEmpty: MediatorLiveData<Boolean>
    val hasTimelineItems: MediatorLiveData<Boolean>
    val timelineScrollEvent: ObserverAwareLiveData<Unit>
    val triggersData: ObserverAwareLiveData<TriggersData>
    val selectedDateRange: ObserverAwareLiveData<DateRangeDataModel>
    val showEmptyState: MediatorLiveData<Boolean>
    val migrationLiveData: LiveData<Boolean>
    private val _uiState: MutableStateFlow<HomeUiState>
    val uiState: StateFlow<HomeUiState>
    val isPlaying: MutableStateFlow<Boolean>
    val playerState: MutableStateFlow<PlayerState>
    val playerUiState: Flow<PlayerState>
    val rateUsEvent: ObserverAwareLiveData<Unit>
    val userStateLiveData: MediatorLiveData<Any?>
    val onboardingLiveData: LiveData<Any?>
    val eventsCountLiveData: LiveData<Int>
    val homeLiveData: MergedLiveData<Int>
    val trackingStatusFlow: Flow<Any?>

    init {
        refreshEvent = ObserverAwareLiveData()
        // The liveData builder runs fetchUser when the data first gains an observer and emits that
        // single result.
        val userLiveData = liveData(viewModelScope.coroutineContext) { emit(repository.fetchUser()) }
        filterState = MutableLiveData()
        // combine waits for both sources, and filterState starts without a value. So no pair of
        // period type and settings is produced until a range has been set.
        val settingsFlow = combine(
            filterState.asFlow().mapLatest { dateRange -> dateRange.dateRangeType },
            sp.preferencesFlow.mapLatest { settings -> settings },
        ) { periodType, settings -> periodType to settings }
        // Holds whichever source emitted last, either the period and settings pair or the fetched
        // user, which is why its type is Any?.
        val userSettingsState = MediatorLiveData<Any?>()
        userSettingsState.addSource(settingsFlow.asLiveData()) { userSettingsState.value = it }
        userSettingsState.addSource(userLiveData) { userSettingsState.value = it }
        triggerListEvent = ObserverAwareLiveData()
        dialogEvent = ObserverAwareLiveData()
        // Any result that is not a ResourceSuccess carrying a list becomes an empty list, so a
        // failed load clears the timeline. Triggers are sorted newest first on IO and mapped to UI
        // models. The 1000 ms timeout keeps the upstream collected for a second after the last
        // observer leaves, so a quick re-observe does not restart it.
        triggersLiveData = triggerRepository.observeTriggers()
            .map { result -> ((result as? ResourceSuccess<*>)?.data as? List<*>).orEmpty().filterIsInstance<UserTriggerDto>() }
            .map { triggers -> triggers.sortedByDescending { it.timestamp } }
            .flowOn(Dispatchers.IO)
            .map { triggers ->
                triggers.map { trigger ->
                    TriggerUiModel(trigger.documentId, trigger.id, trigger.title, trigger.timestamp, trigger.orderPriority, false, trigger.triggerType)
                }
            }
            .asLiveData(viewModelScope.coroutineContext, 1000L)
        // Firing refreshEvent regroups the last trigger list without waiting for new data. This
        // matters because the header decision in groupEventsByHour reads filterState, which can
        // change on its own.
        groupedTriggerItems = MediatorLiveData<List<Any>>().apply {
            addSource(refreshEvent) { value = groupEventsByHour(triggersLiveData.value.orEmpty()) }
            addSource(triggersLiveData) { value = groupEventsByHour(it) }
        }
        // triggerListEvent re-evaluates the current value, and a list that has not arrived yet
        // (null) counts as empty.
        isTriggerListEmpty = MediatorLiveData<Boolean>().apply {
            addSource(triggersLiveData) { value = it.isEmpty() }
            addSource(triggerListEvent) { value = triggersLiveData.value.isNullOrEmpty() }
        }
        hasTimelineItems = MediatorLiveData<Boolean>().apply {
            addSource(groupedTriggerItems) { value = it.isNotEmpty() }
        }
        timelineScrollEvent = ObserverAwareLiveData()
        triggersData = ObserverAwareLiveData()
        selectedDateRange = ObserverAwareLiveData()
        // The banner flag is sampled when emptiness changes: an empty list with
        // shouldShowLimitBanner true gives false.
        showEmptyState = MediatorLiveData<Boolean>().apply {
            addSource(isTriggerListEmpty) { value = it && !shouldShowLimitBanner }
        }
        // Migration updates are only observed while the migration flag is set
        val migrationFlow = if (migrationFlowUseCase.preferences.sharedPreferences.getBoolean("key_sp_migration_should_subscribe", false)) {
            // Each migration record is converted to a state off the main thread. The chain is
            // collected twice, once by migrationLiveData while it is observed and once by the
            // launch below for the life of the scope.
            migrationFlowUseCase.observeMigration()
                .flowOn(Dispatchers.IO)
                .map { migration -> migrationFlowUseCase.toMigrationState(migration) }
        } else {
            // With the flag off, migrationLiveData never gets a value and the collector below
            // completes at once.
            emptyFlow()
        }
        migrationLiveData = migrationFlow
            .map { state -> state.isFinished }
            .asLiveData(viewModelScope.coroutineContext, 1000L)
        // Home's banner (tvMigrationStatus) follows each status while the view model lives.
        viewModelScope.launch { migrationFlow.collect { state -> showcaseSteps.value = ResultSuccess(state.status) } }
        // Starts as a true-empty flag of false with no triggers. loadTriggers replaces it only
        // after a successful fetch.
        _uiState = MutableStateFlow(HomeUiState(false, emptyList()))
        uiState = _uiState.asStateFlow()
        isPlaying = MutableStateFlow(false)
        playerState = MutableStateFlow(PlayerState.IDLE)
        // Any player state other than IDLE passes through only while isPlaying is true; otherwise
        // observers always see IDLE.
        playerUiState = combine(isPlaying, playerState) { playing, state -> if (playing) state else PlayerState.IDLE }
        rateUsEvent = ObserverAwareLiveData()
        // Observers receive either a user or settings value or a trigger list, whichever source
        // emitted last.
        userStateLiveData = MediatorLiveData<Any?>().apply {
            addSource(userSettingsState) { value = it }
            addSource(triggersLiveData) { value = it }
        }
        // Runs the onboarding steps use case once, when the data first becomes active.
        onboardingLiveData = liveData(viewModelScope.coroutineContext) { emit(getProgressiveOnBoardingStepsUse()) }
        // The input value is ignored and the size of events is read at that moment. So a
        // loadTriggers that changes events but leaves the settings alone does not re-emit here.
        eventsCountLiveData = userSettingsState.map { eventsCount }
        // The combining lambda ignores its arguments and returns the current eventsCount. It runs
        // in a scope on Dispatchers.Default that is tied to the view model's job.
        homeLiveData = MergedLiveData(
            CoroutineScope(viewModelScope.coroutineContext + Dispatchers.Default),
            arrayOf<LiveData<*>>(eventsCountLiveData, userSettingsState, filterState, triggersLiveData),
        ) { _, _, _ -> eventsCount }
        trackingStatusFlow = CoughTrackingService.trackingState.asFlow()
        // Every tracking-state emission triggers a trigger reload for the current range, and each
        // reload cancels the one before it.
        viewModelScope.launch { trackingStatusFlow.collect { reloadSummary(false) } }
        viewModelScope.launch { updateUserPromptsUseCase() }
        viewModelScope.launch { resetCache() }
        viewModelScope.launch {
            // rateUsEvent is set at most once per view model, and only when the use case answers
            // true.
            if (shouldShowRateUsDialogUseCase()) {
                rateUsEvent.value = Unit
            }
        }
    }

    /**
     * Holds only the local triggers from the last successful loadTriggers. It is cleared and
     * refilled there, never appended across calls.
     */
    val events = ArrayList<TriggerUiModel>()
    val limitState = ObserverAwareLiveData<TriggerLimitState>()

    /**
     * Derived on every read, so it always reflects the current contents of events.
     */
    val eventsCount: Int get() = events.size

    companion object {
        /**
         * const vals are inlined at compile time, so DEFAULT_LIMIT can use constants declared
         * below it in the companion.
         */
        val DEFAULT_LIMIT = ViewModelDefaults(TIMELINE_DEFAULT_LIMIT, TIMELINE_DEFAULT_OFFSET)
        val TAG: String = HomeViewModel::class.java.simpleName
        /**
         * These keys are read straight from SharedPreferences in getAlarmAndReminderState, where
         * an absent key counts as not yet shown.
         */
        private const val KEY_SP_ALARM_AND_REMINDERS_OFF_SHOWN = "key_sp_alarm_and_reminders_off_shown"
        private const val KEY_SP_ALARM_AND_REMINDERS_NOTIFICATIONS_OFF_SHOWN = "key_sp_alarm_and_reminders_notifications_off_shown"
        /**
         * Five or more local triggers mark the limit as reached: with 4 the flag stays false, with
         * 5 it becomes true.
         */
        private const val COUGH_LIMIT = 5
        private const val TIMELINE_DEFAULT_LIMIT = 10
        private const val TIMELINE_DEFAULT_OFFSET = 0
    }

    /**
     * Groups by hour of day only, so 09:15 on two different days land in the same group keyed 9.
     * The list is first sorted oldest first and groupBy keeps first-seen order, so the groups
     * follow the earliest event of each hour. For example, Monday 14:00 and Tuesday 09:00 give
     * group 14 before group 9. Each header carries the earliest timestamp of its group, and
     * groupBy never yields an empty group.
     */
    private fun groupEventsByHour(triggers: List<TriggerUiModel>): ArrayList<Any> {
        val periodType = filterState.value?.dateRangeType ?: PeriodAll
        // Hour headers are only shown when a concrete period is selected
        val showHeaders = periodType != PeriodAll
        val r = ArrayList<Any>()

        triggers.sortedBy { it.timestamp }.groupBy { event ->
            event.timestamp.toCalendar().get(Calendar.HOUR_OF_DAY).toLong()
        }.map { (hour, hourEvents) ->
            if (showHeaders) {
                r.add(TriggerHeader(hourEvents.firstOrNull()?.timestamp ?: 0L))
            }
            r.add(TriggerContent(hourEvents, hour, showHeaders))
        }

        return r
    }

    /**
     * Sends one TriggerEvent per trigger through the static dispatcher rather than the injected
     * analyticsHelper; an empty list sends nothing.
     */
    fun sendEventToDispatch(
        screen: AnalyticsScreen,
        triggers: ArrayList<TriggerUiModel>,
        previousScreen: AnalyticsScreen,
    ) {
        for (trigger in triggers) {
            AnalyticsTracker.dispatch(TriggerEvent(screen, trigger.title, previousScreen))
        }
    }

    suspend fun loadTriggers(dateRange: DateRangeDataModel, localEvents: List<*>, isFromChart: Boolean) {
        // True only for an anonymous signed-in user whose range ended before now. With no
        // signed-in user, the comparison with true gives false.
        isForbidden.value = FirebaseAuth.getInstance().currentUser?.isAnonymous == true && dateRange.endDate < System.currentTimeMillis()
        // The trigger version is synced before the fetch, so the fetch sees the synced state.
        app.coroutine.TriggerVersionSync(triggerRepository, sp).syncTriggerVersion()
        val result = getTriggersUseCase()
        // The range and the analytics event are published even when the fetch below fails.
        selectedDateRange.value = dateRange
        AnalyticsTracker.dispatch(TriggersViewTriggerListEvent(if (isFromChart) CoughChartOption.INSTANCE else CoughListOption.INSTANCE))
        // On any other result, events, the limit state, triggersData and uiState keep their
        // previous values.
        if (result is ResourceSuccess) {
            val rangeEnd = dateRange.endDate
            // Remote triggers get a null document id and the range end as timestamp, so they all
            // tie at the top of a newest-first sort. Keying by id keeps only the last trigger for
            // a repeated id.
            val remoteTriggers = result.data.map { trigger ->
                TriggerUiModel(null, trigger.id, trigger.title, rangeEnd, trigger.orderPriority, false, trigger.triggerType)
            }.associateBy { it.id }
            val localTriggers = localEvents.toTriggerUiModels(dateRange).associateBy { it.id }
            // Local triggers replace remote ones with the same id
            val merged = LinkedHashMap(remoteTriggers)
            merged.putAll(localTriggers)
            val sortedTriggers = merged.values.toList().sortedByDescending { it.timestamp }

            events.clear()
            // Only merged triggers for which isLocal holds are counted toward the limit.
            events.addAll(sortedTriggers.filter { it.isLocal })
            val limitReached = eventsCount >= COUGH_LIMIT
            limitState.value = TriggerLimitState(eventsCount, limitReached)
            shouldShowLimitBanner = limitReached

            // Each type keeps the newest-first order; a type with no trigger becomes an empty list.
            val groupedByType = sortedTriggers.groupBy { it.triggerType }
            triggersData.value = TriggersData(
                groupedByType[TriggerType.GENERAL].orEmpty(),
                groupedByType[TriggerType.OTHER].orEmpty(),
                dateRange,
            )
            // The flag is true when there is no GENERAL trigger, and the list is the GENERAL
            // triggers newest first.
            _uiState.value = HomeUiState(groupedByType[TriggerType.GENERAL].orEmpty().isEmpty(), groupedByType[TriggerType.GENERAL].orEmpty())
        }
    }

    /**
     * Records through sp that the dialog of this type has been shown.
     */
    override fun onDialogShown(dialogType: AlarmType) {
        when (dialogType) {
            AlarmType.ALARM_AND_REMINDERS -> {
                sp.setAlarmAndRemindersOffShown(shown = true)
            }
            AlarmType.NOTIFICATIONS -> {
                sp.setAlarmAndRemindersNotificationsOffShown(shown = true)
            }
        }
    }

    /**
     * Stores the current local date-time as an ISO string; apply writes it asynchronously. The
     * cast throws ClassCastException if appUpdatePrefs is any other implementation.
     */
    override fun markFlexibleUpdateShown() {
        val now = LocalDateTime.now()
        val prefs = (appUpdatePrefs as AppUpdatePreferences).preferences
        val editor = prefs.edit()
        editor.putString("SP_KEY_FLEXIBLE_UPDATE_SHOWN_DATE", now.toString())
        editor.apply()
    }

    /** The home switch (swHomeFragment): unchecked shows the chart, checked the cough history list. */
    fun setRecordingEnabled(enabled: Boolean) {
        // The flag is inverted before it is handed on, so enabled = true passes false.
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(block = TabSelectionJob(this, null, !enabled) as suspend CoroutineScope.() -> Unit)
    }

    /** The tab chosen with the switch; home shows it through tabFlow (HomeFragmentStateCollector mode 2). */
    @JvmField
    val stepsFlow = MutableStateFlow<TabItem>(ChartTabItem.INSTANCE)

    /** Set by loadTriggers: a demo user's range ended before now, a period the demo may not show. */
    val isForbidden = MutableStateFlow(false)

    /** Home's tab: the anonymous panel while the range is forbidden, the chosen tab otherwise. */
    @Suppress("UNCHECKED_CAST")
    val tabFlow = combine(isForbidden, stepsFlow, ForbiddenStateCollector(this, null) as suspend (Boolean, TabItem) -> TabItem)

    /**
     * Each call launches its own load; earlier calls are not cancelled.
     */
    fun refreshCoughData(fetchCount: Boolean) {
        viewModelScope.launch {
            loadEventsUseCase(fetchCount)
        }
    }

    /**
     * Each dialog is offered when its flag is unset, alarms are enabled and the capability is
     * missing. For example, with alarms on, exact scheduling denied, notifications allowed and
     * neither flag set, the queue holds only ALARM_AND_REMINDERS. When a capability is present its
     * flag is reset to false, so losing the capability later makes the dialog eligible again. The
     * alarm dialog always comes before the notifications dialog.
     */
    suspend fun getAlarmAndReminderState(): DialogPresenter {
        val prefs = getAlarmAndRemindersStateUseCase.prefs
        val scheduler = getAlarmAndRemindersStateUseCase.scheduler
        val alarmStates =
            ArrayList<AlarmType>().apply {
                val alarmAndRemindersShown =
                    prefs.sharedPreferences.getBoolean(KEY_SP_ALARM_AND_REMINDERS_OFF_SHOWN, false)
                val shouldShowAlarmAndReminders = !alarmAndRemindersShown && prefs.isAlarmEnabled() && !scheduler.canScheduleExact()

                if (scheduler.canScheduleExact()) {
                    prefs.setAlarmAndRemindersOffShown(shown = false)
                }

                if (shouldShowAlarmAndReminders) {
                    add(AlarmType.ALARM_AND_REMINDERS)
                }

                val alarmAndRemindersNotificationsShown =
                    prefs.sharedPreferences.getBoolean(KEY_SP_ALARM_AND_REMINDERS_NOTIFICATIONS_OFF_SHOWN, false)
                val shouldShowAlarmAndRemindersNotifications = !alarmAndRemindersNotificationsShown && prefs.isAlarmEnabled() && !scheduler.isNotificationsEnabled()
                if (scheduler.isNotificationsEnabled()) {
                    prefs.setAlarmAndRemindersNotificationsOffShown(shown = false)
                }
                if (shouldShowAlarmAndRemindersNotifications) {
                    add(AlarmType.NOTIFICATIONS)
                }
            }.takeIf(List<AlarmType>::isNotEmpty)?.let(AlarmDialogs::Some) ?: AlarmDialogs.None

        // An empty list maps to None and then to a presenter that shows nothing; otherwise a
        // DialogQueue gets the list and this handler.
        return when (alarmStates) {
            is AlarmDialogs.Some -> DialogQueue(alarmStates.list, this)
            is AlarmDialogs.None -> NoOpDialogPresenter.INSTANCE
        }
    }

    /**
     * A successful check becomes ResultSuccess of an update action built with this handler and the
     * analytics tracker; an error carries its exception into ResultError.
     */
    suspend fun getAppUpdateState(): Result =
        when (
            val res = getAppUpdateStateUseCase.checkUpdateStatus(
                UpdateCheckParams(releaseNotes = MajorReleaseNotes::class),
            )
        ) {
            is ResourceSuccess -> ResultSuccess(res.data.toUpdateAction(this, analyticsHelper))
            is ResourceError -> ResultError(res.exception)
        }

    /**
     * The new job is a child of the scope's job, so clearing the view model cancels it too. If
     * filterState has no value, nothing loads. Unlike setDateRange, it passes no local events to
     * loadTriggers.
     */
    fun reloadSummary(isPrefetch: Boolean) {
        getWeekGraphJob?.cancel()
        val job = Job(viewModelScope.coroutineContext[Job])
        getWeekGraphJob = job
        viewModelScope.launch(Dispatchers.Main + job) {
            filterState.value?.let { loadTriggers(it, emptyList<Any>(), false) }
        }
    }

    /**
     * Steps run in sequence in one coroutine. filterState is set before the loads, so code that
     * reads it sees the new range. showOnboardingHint is true only while the loads run. Calls are
     * not serialized, so two quick calls run side by side.
     */
    fun setDateRange(dateRangeType: PeriodType, start: Long, end: Long, isFromChart: Boolean) {
        viewModelScope.launch {
            val dateRange = DateRangeDataModel(dateRangeType, start, end)
            // The pickers start at the first recorded cough (today when there is none).
            if (timerState.value == null) {
                // Runs only on the first call, while timerState is still null, and loads every
                // cough from epoch 0 to now.
                val coughs = loadCoughs(DateRangeDataModel(PeriodAll, 0L, System.currentTimeMillis()))
                // The cast throws if the result is not a Long.
                timerState.value = home.AppDispatchLambda(this@HomeViewModel, 3).invoke(Pair(coughs, emptyList<Any>())) as Long
            }
            filterState.value = dateRange
            showOnboardingHint.value = true
            loadChartData(dateRange)
            loadCoughsList(dateRange)
            loadTriggers(dateRange, eventsRepository.getEvents(start, end), isFromChart)
            showOnboardingHint.value = false
        }
    }

    fun setMicMuted(muted: Boolean) {
        viewModelScope.launch {
            muteMicHandler.setMicrophoneMute2(muted)
        }
    }

    // Read by HomeFragment; each value type is the one of the HomeFragmentHandler mode that
    // observes it there.
    val settings: Preferences get() = sp
    /**
     * The same object as filterState, exposed with a read-only type.
     */
    @JvmField
    val dateRange: LiveData<DateRangeDataModel> = filterState
    /** The coughs of the picked range and of the period before it, for the counter and the chart. */
    @JvmField
    val visibleState = MutableLiveData<ChartData>()
    /**
     * asFlow emits only once triggersData has a value. Elements that are not TriggerUiModel are
     * dropped.
     */
    val generalTriggers: Flow<List<TriggerUiModel>> =
        triggersData.asFlow().map { data -> data.generalTriggers.filterIsInstance<TriggerUiModel>() }
    val otherTriggers: Flow<List<TriggerUiModel>> =
        triggersData.asFlow().map { data -> data.otherTriggers.filterIsInstance<TriggerUiModel>() }
    /**
     * Emits true whenever there is no OTHER trigger.
     */
    val eventsFlow: Flow<Boolean> = otherTriggers.map { it.isEmpty() }
    /**
     * Created without replay or buffer, so an emit with no subscriber is lost and an emit with
     * subscribers waits until they receive it.
     */
    val sharedEvents = MutableSharedFlow<DateRangeDataModel>()
    val showOnboardingHint = MutableLiveData<Boolean>()
    val showDatePickerEvent = MutableLiveData<TriggerUpdateData>()
    /**
     * Just triggersData under another name.
     */
    val serviceNotRunning: LiveData<TriggersData> get() = triggersData
    /**
     * Emits true each time rateUsEvent receives a value.
     */
    val recordingStopped: LiveData<Boolean> = rateUsEvent.map { true }
    /**
     * Stays null until setDateRange fills it on its first call.
     */
    val timerState = MutableLiveData<Long?>()
    @JvmField
    val refreshTrigger = MutableLiveData<SelectedPlaybackListData>()
    val recordingButtonState: LiveData<SelectedPlaybackListData> get() = refreshTrigger
    val recordingEnabled = MutableLiveData<Result>()
    /** The time slots of the picked range with their trigger counts, for the time picker (HomeFragmentHandler mode 8). */
    val showMoreState = MutableLiveData<List<app.trigger.TriggerTimeItem>>()
    /**
     * Written by the migration collector started in init.
     */
    val showcaseSteps = MutableLiveData<Result>()
    /**
     * Changed only through setScreenActive.
     */
    var screenActive = false
        private set
    val sheetCollapsed = MutableLiveData(true)
    val sheetShown = MutableLiveData(false)

    fun setSheetCollapsed(collapsed: Boolean) {
        sheetCollapsed.value = collapsed
    }

    fun setSheetShown(shown: Boolean) {
        sheetShown.value = shown
    }

    /**
     * options is ignored, and the load is always reported as not coming from the chart.
     */
    fun loadDateRange(dateRangeType: PeriodType, start: Long, end: Long, options: Any?) =
        setDateRange(dateRangeType, start, end, false)

    fun refresh(isPrefetch: Boolean) = reloadSummary(isPrefetch)

    fun setScreenActive(active: Boolean) {
        screenActive = active
    }

    /**
     * Constructor parameters are in scope in property initializers, which is how the plain
     * connectivityManager parameter reaches the sender.
     */
    private val eventSender = EventSender(connectivityManager, eventsRepository)

    /** Asks the events server for the picked range's counts (not while offline); the worker sends what is pending. */
    suspend fun syncPendingEvents() {
        // Does nothing until a range has been set.
        filterState.value?.let { eventSender.sendEvents(it) }
    }

    /** Checks or unchecks a trigger and reports the count to the sheet, which disables its rows at the limit. */
    fun updateTriggerState(isChecked: Boolean, trigger: TriggerUiModel) {
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(block = ToggleTriggerJob(isChecked, this, trigger, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Keeps the first launch time (the hints count days from it), then works out the hints due now. */
    suspend fun loadShowcase() {
        // The three steps run one after another in this order, each waiting for the previous one.
        FirstLaunchTimeSaver(this).save()
        TrackingSettingsReporter(this).report()
        OnboardingStateUpdater(this, true).update()
    }

    /**
     * Builds a fresh FragmentDependency on every call from the onboarding preferences and
     * userRepository.
     */
    suspend fun markShowcaseShown(step: OnboardingPrompt) =
        FragmentDependency(getProgressiveOnBoardingStepsUse.preferences, userRepository).updateOnboarding(step)

    /** The counter compares the range with the period before it, so both are loaded. */
    suspend fun loadChartData(range: DateRangeDataModel) {
        // MONTH and YEAR step back one calendar unit, and Calendar clamps the day: a start of 31
        // March gives the end of February. Any other type steps back by the range's own length.
        // For example, start 10000 and end 19999 give a length of 10000 and a from of 0.
        val from = Calendar.getInstance().apply {
            timeInMillis = range.startDate
            when (range.dateRangeType) {
                PeriodMonth -> add(Calendar.MONTH, -1)
                PeriodYear -> add(Calendar.YEAR, -1)
                else -> timeInMillis = range.startDate - (range.endDate - range.startDate + 1)
            }
        }.timeInMillis
        // One load covers both the previous period and the picked one, from from to range.endDate.
        val coughs = loadCoughs(DateRangeDataModel(range.dateRangeType, from, range.endDate)).map { ChartEventData(it.count, it.timestamp) }
        // The recording sessions the tracking service stored that overlap both periods.
        val sessions = userRepository.readStoredSession().asFlow().first()
            .filter { it.recordingStartTime <= range.endDate && it.latestHeartbeatTime >= from }
            .map { recording.CoughInterval(it.recordingStartTime, it.latestHeartbeatTime) }
        // The chart receives the current trigger list as a snapshot; later trigger changes do not
        // update it.
        visibleState.value = ChartData(coughs, sessions, triggersLiveData.value.orEmpty())
    }

    /** The cough history list of the picked range (a row per hour, day or month), for HomeListFragment. */
    @JvmField
    val coughsListData = MutableLiveData<CoughsListData>()

    /** The running load of a history row's recordings; tapping another row cancels it. */
    @JvmField
    var dataJob: Job? = null

    /** The coughs recorded here inside the range, oldest first. */
    suspend fun loadCoughs(range: DateRangeDataModel): List<event.Event> =
        eventsRepository.getEvents(range.startDate, range.endDate)
            .filter { it.metric == event.Metric.COUGH.label }
            .map { event.Event(it.timestamp, it.sensor, event.Metric.COUGH, it.value, it.count, event.Aggregation.HOURLY, 0) }

    /**
     * Builds the rows from the range's coughs and the trigger list current at call time. The third
     * argument passed to CoughsListData is always true.
     */
    suspend fun loadCoughsList(range: DateRangeDataModel) {
        @Suppress("UNCHECKED_CAST")
        val rows = computeHourlySlots(range, 0L, emptyList(), loadCoughs(range), triggersLiveData.value.orEmpty()) as List<Any>
        coughsListData.value = CoughsListData(rows, range, true)
    }
}
