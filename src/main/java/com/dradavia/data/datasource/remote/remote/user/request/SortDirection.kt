package com.dradavia.data.datasource.remote.remote.user.request

import androidx.annotation.Keep

/** The order of an orderBy field in a structured query, sent by name. */
@Keep
enum class SortDirection {
    ASCENDING,
    DESCENDING,
}
