/*
 * Sends the key with an EventChannel built from the delay and returns the send's result.
 */
package unnamed

class DelayedRunner(
    val owner: ScopedFlowHost,
    val key: StateKey,
    val delay: Long
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        val id = owner.channel.send(key, EventChannel(delay, 1))
        return id
    }
}
