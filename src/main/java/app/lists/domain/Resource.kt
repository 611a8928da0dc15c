/*
 * Models a lists call's outcome as a sealed result, so a when over Resource covers both cases:
 * success carries data, failure carries an ErrorInfo naming the list and the ListOperation.
 * ErrorKind is a separate pair of singleton kinds.
 */
package app.lists.domain

/** The outcome of a lists call: its data, or what went wrong. */
sealed class Resource<out T> {
    /** The data a call answered; the caller's element type is taken as given. */
    class SuccessResult<out T>(data: Any) : Resource<T>() {
        /**
         * The cast is not checked at run time because of erasure, so data of the wrong type fails
         * only where it is used as T.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val data: T = data as T
    }

    class ErrorResult(@JvmField val error: ErrorInfo) : Resource<Nothing>()
}

/** A failed lists call: the list it was about ("" when none) and the operation. */
sealed class ErrorInfo {
    data class ResponseError(val listId: String = "", val op: ListOperation) : ErrorInfo()

    data class NetworkError(val listId: String = "", val op: ListOperation) : ErrorInfo()
}

enum class ListOperation { LOAD, ADD, DEL }

sealed class ErrorKind {
    object NetworkError : ErrorKind()

    object UnknownError : ErrorKind()
}
