package triggers

/** A row of trigger chips (one hour of tagged triggers), as the trigger-remove callback names it. */
typealias TriggerItem = app.trigger.TriggerContent
