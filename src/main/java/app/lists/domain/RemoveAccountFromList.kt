/*
 * Calls the API to remove account ids from a list and reports the outcome through the collector as
 * a Resource. A response counts as success only when it is successful and has a body, and a thrown
 * exception is classed by its type before an error is emitted.
 */
package app.lists.domain

import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Errors carry listId and are tagged DEL; the function emits once.
 */
internal suspend fun removeAccountFromList(
    collector: FlowCollector<Resource<Unit>>,
    repository: ListsRepositoryImpl,
    listId: String,
    accountIds: List<String>
) {
    val result = runCatching {
        repository.api.removeAccountsFromList(listId, accountIds)
    }
    result
        .onSuccess { response ->
            when(response.isSuccessful && response.body() != null) {
                // The body is only checked for presence and nothing from it is passed on, so the
                // caller receives Unit.
                true -> collector.emit(Resource.SuccessResult(Unit))
                false -> collector.emit(Resource.ErrorResult(ErrorInfo.ResponseError(listId, ListOperation.DEL)))
            }
        }
        .onFailure { e ->
            // I/O failures count as network errors, everything else is unknown
            val errorKind = if (e is IOException) ErrorKind.NetworkError else ErrorKind.UnknownError
            // Only two kinds are built above, and UnknownError maps to ResponseError, so an
            // unexpected exception reads the same as a rejected response.
            when(errorKind) {
                is ErrorKind.NetworkError -> collector.emit(Resource.ErrorResult(ErrorInfo.NetworkError(listId, ListOperation.DEL)))
                is ErrorKind.UnknownError -> collector.emit(Resource.ErrorResult(ErrorInfo.ResponseError(listId, ListOperation.DEL)))
            }
        }
}
