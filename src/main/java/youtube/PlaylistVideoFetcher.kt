package youtube

import app.result.Resource
import app.result.ResourceSuccess
import com.google.api.services.youtube.YouTube
import video.VideoItem

class PlaylistVideoFetcher(
    private val client: YouTube,
    private val playlistId: String,
    private val apiKey: String
) {
    /**
     * Playlist items carry only video ids, so a second videos call fetches title, description,
     * duration and thumbnail for them.
     */
    suspend fun fetch(): Resource<List<VideoItem>> {
        val playlistResult = client.playlistItems()
            .list("contentDetails")
            .setKey(apiKey)
            .setPlaylistId(playlistId)
            .setMaxResults(50)
            .execute()

        val videoIds = playlistResult.items.map { it.contentDetails.videoId }
        // An empty playlist returns early and skips the videos call.
        if (videoIds.isEmpty()) return ResourceSuccess(emptyList())

        val details = client.videos()
            .list("contentDetails,snippet")
            .setKey(apiKey)
            .setId(videoIds.joinToString(","))
            .execute()

        return ResourceSuccess(details.items.map {
            VideoItem(
                it.id,
                it.snippet.title,
                it.snippet.description,
                it.contentDetails.duration,
                it.snippet.thumbnails.default.url
            )
        })
    }
}
