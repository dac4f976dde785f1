/*
 * Reads the service's data, replays the queued update steps over it through a SnapshotUpdater that
 * shares the lock, finished flag and latest value, then clears the queue. After marking the work
 * finished under the lock, it returns the data with its hash and the current version.
 */
package unnamed

class PlaylistCollector(
    val service: ServiceState,
    val request: ReadRequest,
    val pending: CounterHolder
) : suspend () -> VersionedData {

    override suspend fun invoke(): VersionedData {
        val lock = MutexLock()
        val finished = FlagRef()
        val latest = ValueRef()
        latest.value = service.read(true, request).data

        // Replays the queued updates against the freshly read data
        val updater = SnapshotUpdater(lock, finished, latest, service)
        val steps = pending.updates as List<*>?
        if (steps != null) {
            for (step in steps) {
                (step as UpdateStep).applyTo(updater)
            }
        }
        pending.updates = null

        lock.lock()
        try {
            // The finished flag is set under the same lock the updater holds.
            finished.value = true
        } finally {
            lock.unlock(null)
        }

        val data = latest.value
        // Null data gets hash 0.
        val hash = data?.hashCode() ?: 0
        return VersionedData(hash, service.versionSource().current(), data)
    }
}
