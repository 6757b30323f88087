/*
 * Maps a JSON document in which each field is wrapped in an object that names its type, so callers
 * read a scalar as, for example, fields.timestamp.value. Gson fills the nested data classes by
 * reflection through the b_2 names, going from document to fields to the wrappers. Nested objects
 * go through a mapValue and its own fields object.
 */
package com.dradavia.data.datasource.remote.remote.user.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class GetSoundsDTO(
    @b_2("document") val document: Document?,
) {

    @Keep
    data class Document(
        @b_2("fields") val fields: Fields,
        @b_2("name") val name: String,
    ) {

        /**
         * Gson bypasses Kotlin constructors, so a non-nullable wrapper here is still null at
         * runtime if its key is missing from the JSON.
         */
        @Keep
        data class Fields(
            @b_2("added_at") val addedAt: StringValue,
            @b_2("is_cough") val isCough: BooleanValue,
            @b_2("session_id") val sessionId: StringValue?,
            @b_2("timestamp") val timestamp: IntValue,
            @b_2("url_peak") val urlPeak: StringValue,
            @b_2("self_annotation") val selfAnnotations: SelfAnnotation?,
        ) {

            @Keep
            data class SelfAnnotation(
                @b_2("mapValue") val mapValue: MapValue,
            ) {

                @Keep
                data class MapValue(
                    @b_2("fields") val fields: SelfAnnotationFields,
                ) {

                    /**
                     * Each flag is optional, so an annotation may set only some of is_cough,
                     * is_my_cough and listened.
                     */
                    @Keep
                    data class SelfAnnotationFields(
                        @b_2("is_cough") val isCough: BooleanValue?,
                        @b_2("is_my_cough") val isMyCough: BooleanValue?,
                        @b_2("listened") val isListened: BooleanValue?,
                    ) {
                        /**
                         * Replaces the generated string and prints each flag under the label
                         * Fields.
                         */
                        override fun toString(): String =
                            "Fields(isCough=$isCough, isMyCough=$isMyCough, isListened=$isListened)"
                    }
                }
            }

            @Keep
            data class RecordingDevice(
                @b_2("mapValue") val mapValue: MapValue,
            ) {

                @Keep
                data class MapValue(
                    @b_2("fields") val fields: RecordingDeviceFields,
                ) {

                    @Keep
                    data class RecordingDeviceFields(
                        @b_2("device_name") val deviceName: StringValue,
                        @b_2("device_type") val deviceType: StringValue,
                        @b_2("is_build_in_device") val isBuildInDevice: BooleanValue,
                        @b_2("is_input_device") val isInputDevice: BooleanValue,
                        @b_2("is_output_device") val isOutputDevice: BooleanValue,
                    ) {
                        override fun toString(): String =
                            "Fields(deviceName=$deviceName, deviceType=$deviceType, isBuildInDevice=$isBuildInDevice, isInputDevice=$isInputDevice, isOutputDevice=$isOutputDevice)"
                    }
                }
            }
        }
    }

    /**
     * Each wrapper holds one key named after its type; for example {"stringValue": "abc"} gives
     * value "abc".
     */
    @Keep
    data class StringValue(
        @b_2("stringValue") val value: String,
    )

    @Keep
    data class IntValue(
        @b_2("integerValue") val value: Long,
    )

    @Keep
    data class BooleanValue(
        @b_2("booleanValue") val value: Boolean,
    )

    @Keep
    data class DoubleValue(
        @b_2("doubleValue") val value: Double,
    )

    /**
     * Lists nest one level further: {"arrayValue": {"values": [{"stringValue": "a"}]}} maps to a
     * one-element list.
     */
    @Keep
    data class StringArrayValue(
        @b_2("arrayValue") val value: ArrayValue,
    ) {

        @Keep
        data class ArrayValue(
            @b_2("values") val values: List<StringValue>,
        )
    }
}
