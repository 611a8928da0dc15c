/*
 * Wraps each lists call of ListsApi in a cold flow whose block hands its collector and this
 * repository to a helper function. Nothing is sent until the flow is collected, and each
 * collection sends again, so collect a flow once per intended call.
 */
package app.lists.domain

import app.auth.ListsApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The lists calls as flows of one Resource each. */
class ListsRepositoryImpl(@JvmField val api: ListsApi) {
    fun <T> getLists(): Flow<Resource<List<T>>> = flow { fetchLists(this, this@ListsRepositoryImpl) }

    fun <T> getListsIncludingAccount(accountId: String): Flow<Resource<List<T>>> =
        flow { fetchListsIncludingAccount(this, this@ListsRepositoryImpl, accountId) }

    /**
     * Membership changes emit Resource of Unit, since only success or failure matters.
     */
    fun addAccountsToList(listId: String, accountIds: List<String>): Flow<Resource<Unit>> =
        flow { addAccountToList(this, this@ListsRepositoryImpl, listId, accountIds) }

    fun removeAccountsFromList(listId: String, accountIds: List<String>): Flow<Resource<Unit>> =
        flow { removeAccountFromList(this, this@ListsRepositoryImpl, listId, accountIds) }
}
