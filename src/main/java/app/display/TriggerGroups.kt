package app.display

import app.trigger.TriggerUiModel
import app.trigger2.UserTriggerDto
import java.util.Calendar

/**
 * The triggers as the user's trigger documents: each tagged at the start of the hour its time
 * falls in (the slot it was picked for).
 */
fun groupEventsByHour(events: List<TriggerUiModel>): List<UserTriggerDto> = events.map { it.toTriggerItem() }

/** This trigger as the user's trigger document, tagged at the start of its hour. */
fun TriggerUiModel.toTriggerItem(): UserTriggerDto {
    val hour = Calendar.getInstance().apply {
        timeInMillis = timestamp
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis
    return UserTriggerDto(documentId, id, title, hour, orderPriority, triggerType)
}
