package localization

/** The locale the user repository reports (the device's). */
class LocaleProvider
