package com.dradavia.data.datasource.remote.remote.user.request

import androidx.annotation.Keep

/** The operator of a structured query's field filter, sent by name. */
@Keep
enum class ComparisonOperator {
    EQUAL,
}
