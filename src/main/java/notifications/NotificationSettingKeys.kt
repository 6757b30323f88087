package notifications

/** The daily statistic-notification setting (stored as daily_enabled). */
object DailySettingKey : SettingsKeyBase()

/** The monthly statistic-notification setting (stored as monthly_enabled). */
object MonthlySettingKey : SettingsKeyBase()
