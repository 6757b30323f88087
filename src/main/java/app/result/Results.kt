package app.result

/** The same outcome as a [Result]: success keeps its data, an error its exception. */
fun Resource<*>.toResult(): Result = when (this) {
    is ResourceSuccess -> ResultSuccess(data)
    is ResourceError -> ResultError(exception)
}

/** A [Resource] of any data. */
typealias Outcome = Resource<*>

typealias Success<T> = ResourceSuccess<T>
