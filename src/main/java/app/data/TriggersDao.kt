package app.data

/**
 * The triggers table as the trigger jobs see it; implemented by app.database.TriggersDao_Impl.
 */
interface TriggersDao
