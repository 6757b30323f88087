/*
 * An immutable sync request pairing event timestamps with file paths. Because arrays compare by
 * reference by default, equals and hashCode are overridden to compare the elements.
 */
package app.playback

data class DownloadRequest(
    val timestampArray: LongArray,
    val fileArray: Array<String>
) {
    // Equality and hash are based on the array contents.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DownloadRequest

        if (!timestampArray.contentEquals(other.timestampArray)) return false
        if (!fileArray.contentEquals(other.fileArray)) return false

        return true
    }

    override fun hashCode(): Int {
        // Combining both content hashes keeps hashCode consistent with equals.
        return timestampArray.contentHashCode() * 31 + fileArray.contentHashCode()
    }
}
