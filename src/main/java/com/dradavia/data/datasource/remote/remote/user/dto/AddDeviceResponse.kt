/*
 * Holds the device_id field that Gson parses from a JSON response body.
 */
package com.dradavia.data.datasource.remote.remote.user.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AddDeviceResponse(
    @SerializedName("device_id")
    val deviceId: String
)
