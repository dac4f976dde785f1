/*
 * Runs suspending blocks under one Mutex. withLock waits for the lock, while withTryLock never
 * waits and tells the block whether it got the lock. runningJobCount reads an AtomicInteger held
 * in counter.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class LimitedMutexRunner(name: String) {

    val mutex = Mutex()

    val scope = ResultHolder(CallbackCache(2, null, 3), 9)

    val counter = CounterBox(4)

    /**
     * Throws ClassCastException unless counter.value holds an AtomicInteger.
     */
    val runningJobCount: Int
        get() = (counter.value as AtomicInteger).get()

    suspend fun withLock(block: suspend () -> Any?): Any? {
        return mutex.withLock {
            block()
        }
    }

    // Runs the block whether or not the lock was free and tells it which; unlocks only if it locked.
    suspend fun withTryLock(block: suspend (Boolean) -> Any?): Any? {
        val locked = mutex.tryLock()
        try {
            return block(locked)
        } finally {
            if (locked) {
                mutex.unlock()
            }
        }
    }
}
