package tutorial

/** One help-center video: its YouTube id, texts, duration and thumbnail address. */
class TutorialVideo(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val description: String,
    @JvmField val duration: String,
    @JvmField val thumbnailUrl: String,
)
