/*
 * Collects the videos of one YouTube playlist: it pages through playlist items to gather video
 * IDs, then requests details for those IDs in batches and maps each to a TutorialVideo. An empty
 * playlist returns an empty success without the second request. An exception from any execute call
 * propagates out of fetch rather than becoming an error resource.
 */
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
    suspend fun fetch(): Resource<List<VideoItem>> {
        val videoIds = mutableListOf<String>()
        var pageToken: String? = null
        // Loops until a response has no next page token; 120 items take three requests of at most
        // 50 each.
        do {
            val playlistResult = client.playlistItems()
                .list(listOf("contentDetails"))
                .setKey(apiKey)
                .setPlaylistId(playlistId)
                .setMaxResults(50L)
                .setPageToken(pageToken)
                .execute()
            videoIds += playlistResult.items.map { it.contentDetails.videoId }
            pageToken = playlistResult.nextPageToken
        } while (pageToken != null)
        if (videoIds.isEmpty()) return ResourceSuccess(emptyList<VideoItem>())

        // IDs go in groups of 50, matching the page size above; 120 IDs make three videos
        // requests.
        val details = videoIds.chunked(50).flatMap { ids ->
            client.videos()
                .list(listOf("contentDetails", "snippet"))
                .setKey(apiKey)
                .setId(ids)
                .execute()
                .items
        }

        return ResourceSuccess(details.map {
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
