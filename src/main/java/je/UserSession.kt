package je

/**
 * One recording session of the user: its document id, start and latest heartbeat times (-1 when
 * unknown).
 */
data class UserSession(
    val id: String,
    val recordingStartTime: Long,
    val latestHeartbeatTime: Long,
)
