/*
 * Models a structured query as nested Gson classes that serialize to JSON: one boolean field
 * filter, the collections to read, sort orders, optional start and end cursors, and a result
 * limit. Each nested class wraps its value under its own key, so the JSON follows the same
 * nesting.
 */
package com.dradavia.data.datasource.remote.remote.user.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GetLastUpdatedCoughQuery(
    @SerializedName("where")
    val filter: Where,
    @SerializedName("from")
    val from: List<From>,
    @SerializedName("orderBy")
    val orderBy: List<OrderBy>,
    @SerializedName("startAt")
    val startAfter: Cursor? = null,
    @SerializedName("endAt")
    val endBefore: Cursor? = null,
    @SerializedName("limit")
    val limit: Int
) {

    @Keep
    data class Cursor(
        @SerializedName("before")
        val before: Boolean,
        @SerializedName("values")
        val values: List<StringValue>
    )

    @Keep
    data class From(
        @SerializedName("allDescendants")
        val allDescendants: Boolean,
        @SerializedName("collectionId")
        val collectionId: String
    )

    @Keep
    data class OrderBy(
        @SerializedName("direction")
        val direction: SortDirection,
        @SerializedName("field")
        val orderField: Field
    )

    @Keep
    data class Where(
        @SerializedName("fieldFilter")
        val fieldFilter: FieldFilter
    ) {

        @Keep
        data class FieldFilter(
            @SerializedName("field")
            val filterField: Field,
            @SerializedName("op")
            val op: ComparisonOperator = ComparisonOperator.EQUAL,
            @SerializedName("value")
            val value: BooleanValue
        )
    }

    @Keep
    data class Field(
        @SerializedName("fieldPath")
        val fieldPath: String
    )

    @Keep
    data class NumberValue(
        @SerializedName("doubleValue")
        val number: Long
    )

    /**
     * Holds a string despite the name number, and is written under stringValue.
     */
    @Keep
    data class StringValue(
        @SerializedName("stringValue")
        val number: String
    )

    @Keep
    data class BooleanValue(
        @SerializedName("booleanValue")
        val booleanValue: Boolean
    )
}
