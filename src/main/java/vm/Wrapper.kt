// Hands on to kotlin.jvm.functions.Function2: the trigger-remove listener (the view and its text).
package vm

import ui.trigger.TriggerView

typealias Wrapper = (TriggerView, String) -> Any?
