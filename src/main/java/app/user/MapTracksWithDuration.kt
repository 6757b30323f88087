package app.user

import app.result.Resource
import app.result.ResourceError
import app.result.ResourceSuccess
import java.time.Duration
import playlist.HelpCenterRequestParams
import youtube.PlaylistVideoFetcher
import youtube.YouTubeClient

internal suspend fun UserRepository.mapTracksWithDuration(
    request: HelpCenterRequestParams
): Resource<*> {
    val remote = helpCenterRemoteDataSource as YouTubeClient
    return when (
        val response = Paths.safeCall(
            remote,
            PlaylistVideoFetcher(remote, request.playlistId, request.apiKey, null)
        )
    ) {
        is ResourceSuccess<*> -> {
            // Durations are ISO-8601 strings, and Duration.parse throws on a malformed one outside
            // safeCall.
            ResourceSuccess(
                (response.data as List<RawVideo>).map { video ->
                    val parsed = Duration.parse(video.duration)
                    // Minute and second parts are formatted as mm:ss, so PT4M13S becomes 04:13.
                    VideoItem(
                        id = video.id,
                        title = video.title,
                        channelName = video.channel,
                        duration = "%02d:%02d".format(
                            parsed.toMinutesPart(),
                            parsed.toSecondsPart()
                        ),
                        thumbnail = video.thumbnail
                    )
                }
            )
        }

        is ResourceError<*> -> ResourceError(response.exception)
    }
}
