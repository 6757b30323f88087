package dao

/**
 * Table triggers: the trigger catalogue kept from Firestore.
 */
interface TriggerDao
