package app.triggertype

/**
 * Catalogue group of a trigger: value is the Firestore "category", code what the triggers table
 * stores.
 */
enum class TriggerType(val code: Int, val value: String) {
    GENERAL(0, "general"),
    OTHER(1, "other");

    companion object {
        @JvmField
        val byCode: Map<Int, TriggerType> = values().associateBy { it.code }

        @JvmField
        val byValue: Map<String?, TriggerType> = values().associateBy { it.value }
    }
}
