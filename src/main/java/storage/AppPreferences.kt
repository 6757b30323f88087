package storage

import sleeptime.Preferences

/** The app's settings store. */
interface AppPreferences : Preferences, sleeptime.Wrapper
