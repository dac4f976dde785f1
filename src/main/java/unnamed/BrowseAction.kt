/*
 * Forwards one browse request to the host's handler when the coroutine runs, wrapping it by
 * variant: 0 and 1 enqueue it, 2 passes it bare, and any other value cancels it.
 */
package unnamed

class BrowseAction(
    val host: BrowseHost,
    val request: BrowseRequest,
    val variant: Int,
) : CoroutineBase() {
    override suspend fun invokeSuspend() {
        // With no handler set, the run ends and nothing is sent.
        val handler = host.handler ?: return
        when (variant) {
            0 -> {
                handler.invoke(
                    EnqueueRequest(
                        request,
                    ),
                )
            }

            1 -> {
                handler.invoke(
                    EnqueueRequest(
                        request,
                    ),
                )
            }

            2 -> {
                handler.invoke(request)
            }

            else -> {
                handler.invoke(
                    CancelRequest(
                        request,
                    ),
                )
            }
        }
    }
}
