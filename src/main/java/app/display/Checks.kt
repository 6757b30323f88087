package app.display

import android.content.Context
import android.net.Uri
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.EditText
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Intrinsics
import config.ConfigHolder
import lang.TimeSpan
import remoteconfig.RemoteConfigManager
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalTime
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Small helpers used all over the app: null checks (handed on to Kotlin's intrinsics), view
 * visibility, navigation, keyboard and calendar/date helpers.
 */
object Checks {

    /** Placeholder binding the DI wraps for the locale provider (ServiceFactory kind 7 does not read it). */
    @JvmField
    val PROVIDER: javax.inject.Provider<Unit> = javax.inject.Provider { Unit }

    // ---- null checks and assertions ----

    @JvmStatic
    fun checkNotNullParameter(value: Any?, paramName: String) = Intrinsics.checkNotNullParameter(value, paramName)

    @JvmStatic
    fun checkParameter(value: Any?, paramName: String) = Intrinsics.checkNotNullParameter(value, paramName)

    @JvmStatic
    fun checkParameterNotNull(value: Any?, paramName: String) = Intrinsics.checkNotNullParameter(value, paramName)

    @JvmStatic
    fun checkNotNullExpressionValue(value: Any?, expression: String) = Intrinsics.checkNotNullExpressionValue(value, expression)

    @JvmStatic
    fun checkExpressionValue(value: Any?, expression: String) = Intrinsics.checkNotNullExpressionValue(value, expression)

    @JvmStatic
    fun checkExpression(value: Any?, expression: String) = Intrinsics.checkNotNullExpressionValue(value, expression)

    @JvmStatic
    fun checkValueNotNull(value: Any?, expression: String) = Intrinsics.checkNotNullExpressionValue(value, expression)

    @JvmStatic
    fun checkValue(value: Any?, expression: String) = Intrinsics.checkNotNullExpressionValue(value, expression)

    @JvmStatic
    fun checkNotNull(value: Any?) = Intrinsics.checkNotNull(value)

    @JvmStatic
    fun checkNotNull(value: Any?, message: String) = Intrinsics.checkNotNull(value, message)

    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = Intrinsics.areEqual(first, second)

    @JvmStatic
    fun compare(first: Int, second: Int): Int = Intrinsics.compare(first, second)

    @JvmStatic
    fun throwUninitialized(propertyName: String) = Intrinsics.throwUninitializedPropertyAccessException(propertyName)

    @JvmStatic
    fun throwUninitializedProperty(propertyName: String) = Intrinsics.throwUninitializedPropertyAccessException(propertyName)

    @JvmStatic
    fun throwUninitializedPropertyAccessException(propertyName: String) =
        Intrinsics.throwUninitializedPropertyAccessException(propertyName)

    @JvmStatic
    fun requireNonNull(value: Any?, name: String?) {
        java.util.Objects.requireNonNull(value, name)
    }

    @JvmStatic
    fun checkNonNegative(value: Int, name: String): Int {
        require(value >= 0) { "$name cannot be negative but was: $value" }
        return value
    }

    @JvmStatic
    fun checkArgument(condition: Boolean, template: String, vararg args: Any?) {
        if (!condition) throw IllegalArgumentException(String.format(template, *args))
    }

    /** Throws an AssertionError with the formatted message. */
    @JvmStatic
    fun fail(message: String, vararg args: Any?) {
        throw AssertionError("INTERNAL ASSERTION FAILED: " + String.format(message, *args))
    }

    @JvmStatic
    fun hardAssert(condition: Boolean, message: String, vararg args: Any?) {
        if (!condition) fail(message, *args)
    }

    /** Last element of the progression from [start] to [end] with [step]. */
    @JvmStatic
    fun getProgressionLastElement(start: Int, end: Int, step: Int): Int = when {
        step > 0 -> if (start >= end) end else end - differenceModulo(end, start, step)
        step < 0 -> if (start <= end) end else end + differenceModulo(start, end, -step)
        else -> throw IllegalArgumentException("Step is zero.")
    }

    private fun mod(a: Int, b: Int): Int = ((a % b) + b) % b

    private fun differenceModulo(a: Int, b: Int, c: Int): Int = mod(mod(a, c) - mod(b, c), c)

    @JvmStatic
    fun <T> newInstanceAs(impl: Class<*>, type: Class<T>): T = try {
        impl.asSubclass(type).getConstructor().newInstance()
    } catch (e: Exception) {
        throw RuntimeException(e)
    }

    // ---- strings ----

    @JvmStatic
    fun matches(first: String?, second: String?): Boolean = first == second

    @JvmStatic
    fun equalsText(text: Any?, other: String?): Boolean = text?.toString() == other

    /** Returns [base] followed by [suffix]. */
    @JvmStatic
    fun appendTo(suffix: String, base: String): String = base + suffix

    @JvmStatic
    fun errorMessage(throwable: Throwable): String = throwable.message ?: throwable.toString()

    @JvmStatic
    fun parseStorageUri(uri: String): Uri = Uri.parse(uri)

    // ---- views ----

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun showView(view: View) = show(view)

    @JvmStatic
    fun makeVisible(view: View) = show(view)

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun collapse(view: View) = hide(view)

    @JvmStatic
    fun hideInvisible(view: View) {
        view.visibility = View.INVISIBLE
    }

    @JvmStatic
    fun refreshLayout(view: View) = view.requestLayout()

    @JvmStatic
    fun resetCheckBox(checkBox: CheckBox) {
        checkBox.isChecked = false
    }

    @JvmStatic
    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Focuses the field and opens the keyboard on it. */
    @JvmStatic
    fun bindEditText(editText: EditText) {
        editText.requestFocus()
        val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    /** A tap on the screen outside a field takes the focus off it and closes the keyboard. */
    @JvmStatic
    fun setupRootView(rootView: View) {
        rootView.setOnClickListener {
            rootView.findFocus()?.clearFocus()
            hideKeyboard(rootView)
        }
    }

    /** Shows [view] for [durationMillis], then hides it again; [animate] fades through [parent]. */
    @JvmStatic
    fun showTimedMessage(view: View, parent: ViewGroup, scope: CoroutineScope, durationMillis: Long, animate: Boolean): Job =
        scope.launch {
            if (animate) TransitionManager.beginDelayedTransition(parent)
            view.visibility = View.VISIBLE
            delay(durationMillis)
            if (animate) TransitionManager.beginDelayedTransition(parent)
            view.visibility = View.GONE
        }

    // ---- navigation ----

    @JvmStatic
    fun navigate(controller: NavController, directions: NavDirections) = controller.navigate(directions)

    /** Navigates only when the current destination knows the action (a second tap does nothing). */
    @JvmStatic
    fun navigateSafely(controller: NavController, directions: NavDirections) {
        val destination = controller.currentDestination ?: return
        if (destination.getAction(directions.actionId) != null) controller.navigate(directions)
    }

    // ---- coroutines ----

    @JvmStatic
    fun plusContext(first: CoroutineContext, second: CoroutineContext): CoroutineContext = first + second

    @JvmStatic
    fun <T> offer(channel: SendChannel<T>, value: T) {
        channel.trySend(value)
    }

    @JvmStatic
    suspend fun collectFlow(flow: Flow<Any?>?, collector: FlowCollector<Any?>?) {
        flow!!.collect(collector!!)
    }

    // ---- remote config ----

    /** Fetches the remote config once and activates it. */
    @JvmStatic
    suspend fun fetchConfig(holder: ConfigHolder) {
        (holder.dataSource as RemoteConfigManager).fetchLatestChanges(false)
    }

    // ---- calendars and dates ----

    @JvmStatic
    fun newCalendar(): Calendar = Calendar.getInstance()

    @JvmStatic
    fun currentCalendar(): Calendar = Calendar.getInstance()

    @JvmStatic
    fun now(): Calendar = Calendar.getInstance()

    @JvmStatic
    fun calendarFor(timeInMillis: Long): Calendar = Calendar.getInstance().apply { this.timeInMillis = timeInMillis }

    @JvmStatic
    fun calendarOf(timeInMillis: Long): Calendar = calendarFor(timeInMillis)

    @JvmStatic
    fun toCalendar(timeInMillis: Long): Calendar = calendarFor(timeInMillis)

    @JvmStatic
    fun toLocalTime(timeInMillis: Long): LocalTime =
        Instant.ofEpochMilli(timeInMillis).atZone(ZoneId.systemDefault()).toLocalTime()

    @JvmStatic
    fun formatDate(calendar: Calendar, pattern: String): String = formatDate(calendar.time, pattern)

    @JvmStatic
    fun formatDate(timeInMillis: Long, pattern: String): String = formatDate(Date(timeInMillis), pattern)

    @JvmStatic
    fun formatDate(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    @JvmStatic
    fun formatCalendar(calendar: Calendar, pattern: String): String = formatDate(calendar, pattern)

    /** Moves the calendar to the first millisecond of its day. */
    @JvmStatic
    fun truncateToDay(calendar: Calendar) {
        for (field in intArrayOf(Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND)) {
            calendar.set(field, calendar.getActualMinimum(field))
        }
    }

    /** Moves the calendar to the last millisecond of its day. */
    @JvmStatic
    fun setEndOfDay(calendar: Calendar) {
        for (field in intArrayOf(Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND)) {
            calendar.set(field, calendar.getActualMaximum(field))
        }
    }

    /** Sets [field] to its first value (for DAY_OF_WEEK, the first day of the week). */
    @JvmStatic
    fun addToField(calendar: Calendar, field: Int) {
        calendar.set(field, if (field == Calendar.DAY_OF_WEEK) calendar.firstDayOfWeek else calendar.getActualMinimum(field))
    }

    /** Moves the calendar to the first millisecond of the current week. */
    @JvmStatic
    fun setToWeekStart(calendar: Calendar) {
        calendar.timeInMillis = System.currentTimeMillis()
        addToField(calendar, Calendar.DAY_OF_WEEK)
        truncateToDay(calendar)
    }

    /** One calendar per day from [start] to [end], each at the time of day of [start]. */
    @JvmStatic
    fun buildDayCalendars(start: Long, end: Long): List<Calendar> {
        val days = ArrayList<Calendar>()
        val calendar = calendarFor(start)
        while (calendar.timeInMillis <= end) {
            days.add(calendar.clone() as Calendar)
            calendar.add(Calendar.DAY_OF_YEAR, 1)
        }
        return days
    }

    /** Today at [hour]:[minute]:00.000. */
    @JvmStatic
    fun todayAt(hour: Int, minute: Int): Calendar = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, minute)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    /** The next time the clock shows [hour]:[minute]: today if still ahead, else tomorrow. */
    @JvmStatic
    fun nextOccurrence(hour: Int, minute: Int): Calendar = todayAt(hour, minute).apply {
        if (timeInMillis <= System.currentTimeMillis()) add(Calendar.DAY_OF_YEAR, 1)
    }

    @JvmStatic
    fun startOfToday(): Long = Calendar.getInstance().apply { truncateToDay(this) }.timeInMillis

    /** The day holding [timeInMillis], from its first to its last millisecond. */
    @JvmStatic
    fun dayRangeOf(timeInMillis: Long): TimeSpan<Long, Long> = getDayRange(calendarFor(timeInMillis))

    @JvmStatic
    fun getDayRange(calendar: Calendar): TimeSpan<Long, Long> {
        val day = calendar.clone() as Calendar
        truncateToDay(day)
        val start = day.timeInMillis
        setEndOfDay(day)
        return TimeSpan(start, day.timeInMillis)
    }

    /** True when the two spans of millis share at least one instant (ends inclusive). */
    @JvmStatic
    fun overlaps(first: TimeSpan<*, *>, second: TimeSpan<*, *>): Boolean =
        (first.start as Number).toLong() <= (second.end as Number).toLong() &&
            (second.start as Number).toLong() <= (first.end as Number).toLong()

    /** The week starting at the calendar's time: seven whole days. */
    @JvmStatic
    fun weekRange(calendar: Calendar): TimeSpan<Long, Long> {
        val start = calendar.timeInMillis
        calendar.add(Calendar.DAY_OF_YEAR, 6)
        setEndOfDay(calendar)
        return TimeSpan(start, calendar.timeInMillis)
    }

    /** The whole of [year], from 1 January to 31 December. */
    @JvmStatic
    fun yearRange(calendar: Calendar, year: Int): TimeSpan<Long, Long> {
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.DAY_OF_YEAR, calendar.getActualMinimum(Calendar.DAY_OF_YEAR))
        truncateToDay(calendar)
        val start = calendar.timeInMillis
        calendar.set(Calendar.DAY_OF_YEAR, calendar.getActualMaximum(Calendar.DAY_OF_YEAR))
        setEndOfDay(calendar)
        return TimeSpan(start, calendar.timeInMillis)
    }

    /** PeriodAll's range: today, from its first to its last millisecond. */
    @JvmStatic
    fun allRange(calendar: Calendar): TimeSpan<Long, Long> {
        calendar.timeInMillis = System.currentTimeMillis()
        return getDayRange(calendar)
    }
}
