package app.alarm

/**
 * The permission prompts home can show: exact alarms ("Alarms & reminders") and notifications.
 */
enum class AlarmType {
    ALARM_AND_REMINDERS,
    NOTIFICATIONS,
}
