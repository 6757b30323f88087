package app.dashboard

/** What the home cough player is doing. */
enum class PlayerState { IDLE, PLAYING, PAUSED }
