/*
 * A value pair of playlist id and API key. Both must be non-null at construction, and equality and
 * hashing use both.
 */
package playlist;

import kotlin.jvm.internal.Intrinsics;

public final class HelpCenterRequestParams {
    public final String playlistId;
    public final String apiKey;

    public HelpCenterRequestParams(String playListId, String apiKey) {
        // A null argument throws, and the exception names the parameter using the string given
        // here.
        Intrinsics.checkNotNullParameter(playListId, "playListId");
        Intrinsics.checkNotNullParameter(apiKey, "apiKey");
        this.playlistId = playListId;
        this.apiKey = apiKey;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HelpCenterRequestParams)) return false;
        HelpCenterRequestParams that = (HelpCenterRequestParams) other;
        if (!Intrinsics.areEqual(this.playlistId, that.playlistId)) return false;
        return Intrinsics.areEqual(this.apiKey, that.apiKey);
    }

    @Override
    public int hashCode() {
        // No null guard is needed because the constructor already rejected null for both fields.
        int result = this.playlistId.hashCode();
        result = 31 * result + this.apiKey.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The label reads playListId, the constructor parameter's spelling, not the field name
        // playlistId.
        return "HelpCenterRequestParams(playListId=" + this.playlistId + ", apiKey=" + this.apiKey + ')';
    }
}
