/*
 * Calls the API to add account ids to a list and turns the outcome into a Resource on the given
 * collector. runCatching splits the work: a thrown exception goes to onFailure, a returned
 * response goes to onSuccess, and only one of them runs.
 */
package app.lists.domain

import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits one result per call: success, or an error tagged ADD.
 */
internal suspend fun addAccountToList(
    collector: FlowCollector<Resource<Unit>>,
    repository: ListsRepositoryImpl,
    listId: String,
    accountIds: List<String>
) {
    val result = runCatching {
        repository.api.addAccountsToList(listId, accountIds)
    }
    result
        .onSuccess { response ->
            when(response.isSuccessful && response.body() != null) {
                // Success needs a successful response and a non-null body, yet the body itself is
                // dropped and Unit is emitted.
                true -> collector.emit(Resource.SuccessResult(Unit))
                false -> collector.emit(Resource.ErrorResult(ErrorInfo.ResponseError(listId, ListOperation.ADD)))
            }
        }
        .onFailure { e ->
            // I/O failures count as network errors, everything else is unknown
            val errorKind = if (e is IOException) ErrorKind.NetworkError else ErrorKind.UnknownError
            // An exception other than IOException becomes ResponseError, the same error an
            // unsuccessful response gives, so callers cannot tell the two apart.
            when(errorKind) {
                is ErrorKind.NetworkError -> collector.emit(Resource.ErrorResult(ErrorInfo.NetworkError(listId, ListOperation.ADD)))
                is ErrorKind.UnknownError -> collector.emit(Resource.ErrorResult(ErrorInfo.ResponseError(listId, ListOperation.ADD)))
            }
        }
}
