/*
 * Increments the coordinator's version, stores it in counter, then runs a ScopeBlock in the
 * scope's context if the scope is open, optionally posting a VersionEvent.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

class CounterCoroutine(
    val counter: IntBox,
    val owner: ServiceState,
    val scope: ClosableScope,
    val key: Any?,
    val notify: Boolean,
) {
    suspend operator fun invoke() {
        val coordinator = owner.coordinator()
        val incrementAndGet = (coordinator.version.value as AtomicInteger).incrementAndGet()
        counter.value = incrementAndGet

        val scope = this.scope
        if (scope.closed.get()) {
            throw IllegalStateException("This scope has already been closed.")
        }
        Contexts.runIn(scope.context, ScopeBlock(scope, key, null))

        if (notify) {
            // A null key gives hash 0, and the event carries the version just stored.
            owner.events.post(VersionEvent(key?.hashCode() ?: 0, counter.value, key))
        }
    }
}
