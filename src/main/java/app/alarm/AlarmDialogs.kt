package app.alarm

/** The permission prompts home still has to show: some (in order) or none. */
sealed class AlarmDialogs {
    class Some(val list: List<AlarmType>) : AlarmDialogs()

    object None : AlarmDialogs()
}
