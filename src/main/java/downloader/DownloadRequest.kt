package downloader

import java.io.File

/**
 * One file to copy into the public Downloads folder under filename (the extension is kept).
 */
data class DownloadRequest(
    val source: File,
    val filename: String
)
