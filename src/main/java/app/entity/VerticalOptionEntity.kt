package app.entity

/**
 * A row of the triggers table. triggerType holds the TriggerType code.
 */
data class VerticalOptionEntity(
    val id: String,
    val title: String,
    val isActive: Boolean,
    val orderPriority: Double,
    val triggerType: Int,
)
