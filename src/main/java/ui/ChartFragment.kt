package ui

/** The triggers tab of home, under the name the trigger-remove callback uses. */
typealias ChartFragment = app.cough.ui.TriggersFragment
