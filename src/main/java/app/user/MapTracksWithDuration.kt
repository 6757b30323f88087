/*
 * Fetches a playlist's videos through the YouTube client and turns each ISO-8601 duration into a
 * clock-style string, copying the other fields unchanged. A failed fetch becomes a ResourceError,
 * and the error branch wraps the same exception again.
 */
package app.user

import app.result.Resource
import app.result.ResourceError
import app.result.ResourceSuccess
import java.time.Duration
import playlist.HelpCenterRequestParams
import youtube.PlaylistVideoFetcher
import com.google.api.services.youtube.YouTube as YouTubeClient
import tutorial.TutorialVideo as RawVideo
import tutorial.TutorialVideo as VideoItem
import kotlinx.coroutines.CancellationException

internal suspend fun UserRepository.mapTracksWithDuration(
    request: HelpCenterRequestParams
): Resource<*> {
    val remote = helpCenterRemoteDataSource as YouTubeClient
    return when (
        val response = try {
            PlaylistVideoFetcher(remote, request.playlistId, request.apiKey).fetch()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) { ResourceError<Any>(e) }
    ) {
        is ResourceSuccess<*> -> {
            ResourceSuccess(
                (response.data as List<RawVideo>).map { video ->
                    val parsed = Duration.parse(video.duration)
                    // Minute and second parts are formatted as mm:ss, with hours prefixed when present, so PT4M13S becomes 04:13.
                    VideoItem(
                        id = video.id,
                        title = video.title,
                        description = video.description,
                        duration = if (parsed.toHours() > 0) "%d:%02d:%02d".format(
                            parsed.toHours(),
                            parsed.toMinutesPart(),
                            parsed.toSecondsPart()
                        ) else "%02d:%02d".format(
                            parsed.toMinutesPart(),
                            parsed.toSecondsPart()
                        ),
                        thumbnailUrl = video.thumbnailUrl
                    )
                }
            )
        }

        is ResourceError<*> -> ResourceError<Any?>(response.exception)
    }
}
