/*
 * Loads the lists that contain the account with the given id and emits one Resource, either the
 * body as a success or an error. Apart from the API call, the flow is the same as fetching all
 * lists: exceptions go to onFailure, responses go to onSuccess, and each ends in exactly one emit.
 */
package app.lists.domain

import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Errors are built without the id and are tagged only LOAD.
 */
internal suspend fun <T>fetchListsIncludingAccount(
    collector: FlowCollector<Resource<List<T>>>,
    repository: ListsRepositoryImpl,
    id: String
) {
    // Any exception from this call is caught here and routed to onFailure instead of reaching the
    // caller.
    val result = runCatching {
        repository.api.getListsIncludingAccount(id)
    }
    result
        .onSuccess { response ->
            when (response.isSuccessful && response.body() != null) {
                // The !! relies on the non-null check in the condition above; an empty list is
                // emitted as a success.
                true -> collector.emit(Resource.SuccessResult(response.body()!!))
                false -> {
                    collector.emit(Resource.ErrorResult(ErrorInfo.ResponseError(op = ListOperation.LOAD)))
                }
            }
        }
        .onFailure { e ->
            // I/O failures count as network errors, everything else is unknown
            val errorKind = if (e is IOException) ErrorKind.NetworkError else ErrorKind.UnknownError
            // An exception other than IOException is reported as ResponseError and cannot be told
            // apart from a failed response.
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
