/*
 * One outgoing reading; timestamp serializes as "time", the rest under their property names.
 */
package com.dradavia.data.datasource.remote.remote.events.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class PostEventDTO(
    @b_2("time") val timestamp: String,
    val sensor: String,
    val metric: String,
    val value: Float
)
