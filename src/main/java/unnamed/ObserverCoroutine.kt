/*
 * Mode 0 awaits the pointer pass given as argument. Any other mode loops until cancelled, updating
 * the observer's flag on each initial-pass event.
 */
package unnamed

class ObserverCoroutine(
    val argument: Any?,
    val mode: Byte,
) {
    suspend operator fun invoke(receiver: PointerScope): Any? {
        return when (mode.toInt()) {
            0 -> {
                val pass = argument as EventPass
                PointerGestures.awaitPass(receiver, pass)
            }
            else -> {
                // Keeps observing events until the coroutine is cancelled.
                while (true) {
                    val event = receiver.awaitEvent(EventPass.Initial)
                    val observer = argument as PointerObserver
                    // The flag is true whenever the event fails EventChecks.matches.
                    observer.flag.set(!EventChecks.matches(event))
                }
            }
        }
    }
}
