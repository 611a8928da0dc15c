/*
 * Loads all lists through the API and emits either the response body as a success or a single
 * error tagged LOAD, never both. A thrown exception is handled in onFailure and a returned
 * response in onSuccess, and the error type depends on which path was taken.
 */
package app.lists.domain

import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the lists from the response body, or one error tagged LOAD.
 */
internal suspend fun <T>fetchLists(
    collector: FlowCollector<Resource<List<T>>>,
    repository: ListsRepositoryImpl
) {
    val result = runCatching {
        repository.api.getLists()
    }
    result
        .onSuccess { response ->
            when (response.isSuccessful && response.body() != null) {
                // The !! relies on the condition above, which already required a non-null body; an
                // empty list still counts as success.
                true -> collector.emit(Resource.SuccessResult(response.body()!!))
                false -> {
                    // No list id applies here, so only op is passed by name and the other
                    // ErrorInfo fields keep their defaults.
                    collector.emit(Resource.ErrorResult(ErrorInfo.ResponseError(op = ListOperation.LOAD)))
                }
            }
        }
        .onFailure { e ->
            // I/O failures count as network errors, everything else is unknown
            val errorKind = if (e is IOException) ErrorKind.NetworkError else ErrorKind.UnknownError
            // Non-IO exceptions fall through to ResponseError, so to callers they look like an
            // unsuccessful response.
            when (errorKind) {
                is ErrorKind.NetworkError -> collector.emit(
                    Resource.ErrorResult(
                        ErrorInfo.NetworkError(
                            op = ListOperation.LOAD
                        )
                    )
                )

                is ErrorKind.UnknownError -> collector.emit(Resource.ErrorResult(ErrorInfo.ResponseError(op = ListOperation.LOAD)))
            }
        }
}
