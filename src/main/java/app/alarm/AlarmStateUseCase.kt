package app.alarm

import sleeptime.Preferences

/**
 * What HomeViewModel.getAlarmAndReminderState reads to decide which permission prompts to show:
 * the settings (bedtime alarm on, prompts already shown) and the alarm scheduler (exact alarms and
 * notifications allowed).
 */
class AlarmStateUseCase(
    val prefs: Preferences,
    val scheduler: NotificationHelper,
)
