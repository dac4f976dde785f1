/*
 * Runs one database action on the raw SQLite connection of a Room transactor, optionally inside a
 * transaction, and keeps Room's invalidation tracker in step with writes.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.Transactor
import androidx.room.coroutines.RawConnectionAccessor
import androidx.sqlite.SQLiteConnection

internal class SessionRequestHandler<R>(
    private val database: RoomDatabase,
    private val inTransaction: Boolean,
    private val isReadOnly: Boolean,
    private val block: (SQLiteConnection) -> R,
) {
    /**
     * Without inTransaction, the block runs directly on the connection, and the tracker is neither
     * synced nor refreshed.
     */
    suspend fun perform(transactor: Transactor): R {
        if (!inTransaction) {
            return block((transactor as RawConnectionAccessor).rawConnection)
        }
        // DEFERRED takes no lock until the first statement. IMMEDIATE takes the write lock at
        // begin, so a writer cannot fail later when upgrading its lock.
        val type = if (isReadOnly) {
            Transactor.SQLiteTransactionType.DEFERRED
        } else {
            Transactor.SQLiteTransactionType.IMMEDIATE
        }
        // Writes outside an open transaction need the invalidation triggers in place first.
        if (!isReadOnly && !transactor.inTransaction()) {
            database.invalidationTracker.sync()
        }
        val result = transactor.withTransaction(type) {
            block((this as RawConnectionAccessor).rawConnection)
        }
        // Reads return without notifying observers.
        if (isReadOnly) {
            return result
        }
        // Inside an enclosing transaction, no refresh is scheduled here.
        if (!transactor.inTransaction()) {
            database.invalidationTracker.refreshAsync()
        }
        return result
    }
}
