/*
 * Wraps a GetLastUpdatedCoughQuery so Gson serializes it under the top-level key structuredQuery.
 */
package com.dradavia.data.datasource.remote.remote.user.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GetLastUpdatedCoughRequest(
    @SerializedName("structuredQuery")
    val query: GetLastUpdatedCoughQuery
)
