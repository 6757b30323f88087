package app.trigger

import app.daterange.DateRangeDataModel
import app.trigger2.UserTriggerDto

/**
 * The user's tagged triggers among these items (trigger documents or list rows) that fall inside
 * the range, as checked list rows; other items are skipped.
 */
fun List<*>.toTriggerUiModels(dateRange: DateRangeDataModel): List<TriggerUiModel> =
    mapNotNull { item ->
        when (item) {
            is UserTriggerDto -> TriggerUiModel(item.documentId, item.id, item.title, item.timestamp, item.orderPriority, true, item.triggerType)
            is TriggerUiModel -> TriggerUiModel(item.documentId, item.id, item.title, item.timestamp, item.orderPriority, true, item.triggerType)
            else -> null
        }
    }.filter { it.timestamp in dateRange.startDate..dateRange.endDate }

/** A trigger the user tagged (checked), as against a catalogue entry. */
val TriggerUiModel.isLocal: Boolean get() = isChecked
