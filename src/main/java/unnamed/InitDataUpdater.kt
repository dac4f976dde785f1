/*
 * Applies a transform to the shared data under a mutex and stores and publishes the result only
 * when it differs. Calls are rejected after initialization completes.
 */
package unnamed

class InitDataUpdater(
    val store: UpdateMutex,
    val state: InitState,
    val owner: SharedState,
    val handler: ServiceState,
) {
    suspend fun update(transform: DataTransform): Any? {
        store.lock()
        try {
            if (state.completed) {
                throw IllegalStateException(
                    "InitializerApi.updateData should not be called after initialization is " +
                            "complete.",
                )
            }
            val newData = transform.transformData(owner.value)

            if (newData != owner.value) {
                handler.storeData(newData, false)
                owner.value = newData
            }
            return owner.value
        } finally {
            // Unlocking in finally releases the mutex even when the state check or the transform
            // throws.
            store.unlock(null)
        }
    }
}
