/*
 * Maps a JSON error body for Gson: the payload sits under a top-level "error" key, whose object
 * carries code, message and type strings.
 */
package com.dradavia.data.datasource.remote.error

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * Network Error Response Schema
 */
@Keep
data class ErrorResponse(
    @b_2("error") val error: Error,
) {
    @Keep
    data class Error(
        /**
         * Error code
         */
        @b_2("code") val code: String,

        /**
         * Error message
         */
        @b_2("message") val message: String,
        @b_2("type") val type: String,
    )
}
