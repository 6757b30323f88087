package youtube

import app.result.Resource
import app.result.ResourceSuccess
import com.google.api.services.youtube.YouTube
import tutorial.TutorialVideo as VideoItem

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
            .list(listOf("contentDetails"))
            .setKey(apiKey)
            .setPlaylistId(playlistId)
            .setMaxResults(50L)
            .execute()

        val videoIds = playlistResult.items.map { it.contentDetails.videoId }
        // An empty playlist returns early and skips the videos call.
        if (videoIds.isEmpty()) return ResourceSuccess(emptyList<VideoItem>())

        val details = client.videos()
            .list(listOf("contentDetails", "snippet"))
            .setKey(apiKey)
            .setId(videoIds)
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
