/*
 * Keeps a cast session's remote media client and listener in step with player session callbacks,
 * and sends the current remote item back as a JSON request. A acts only when the suppression state
 * changes, which it tracks in wasAttached. Entering that state launches session work, and leaving
 * it detaches remoteListener and drops the cached client. While suppressed, V and p stop recording
 * state, and p launches a coroutine instead.
 */
package unnamed

class CastSyncController(
    @JvmField val scope: dp0,
    @JvmField val castContext: q74,
    @JvmField val repository: xs4,
    @JvmField val sessionManager: bv3
) : za4 {

    @JvmField
    var currentSession: bb4? = null
    @JvmField
    var remoteMediaClient: un4? = null
    @JvmField
    var lastStatus: v63? = null
    @JvmField
    var pendingFlag: Boolean = false
    @JvmField
    var suppressed: Boolean = false
    @JvmField
    var wasAttached: Boolean = false

    @JvmField
    val remoteListener = s60(0, this)

    override fun A(session: bb4, changes: ya4) {
        currentSession = session
        // Only changes with index 29 set go further, although the session above is recorded for
        // every call.
        if (!changes.a.a.get(29)) return

        val state = session.H().a
        val suppressionActive = state == 1
        suppressed = suppressionActive

        // Comparing with wasAttached makes repeated callbacks in the same state do nothing, so the
        // work runs once per transition.
        if (suppressionActive && !wasAttached) {
            jp3.U(scope, null, null, f0(this, session, null, 9), 3)
        } else if (!suppressionActive && wasAttached) {
            remoteMediaClient?.let { client ->
                pe3.h()
                client.h.remove(remoteListener)
            }
            remoteMediaClient = null
        }

        wasAttached = suppressionActive
    }

    override fun V(pending: Boolean) {
        if (!suppressed) {
            pendingFlag = pending
        }
    }

    override fun p(index: Int, mediaItem: v63?) {
        if (!suppressed) {
            lastStatus = mediaItem
        } else {
            jp3.U(scope, null, null, r60(this, null, 0), 3)
        }
    }

    fun getRemoteMediaClient(): un4? {
        remoteMediaClient?.let {
            return it
        }
        // A manager that is not an f60 yields null and leaves the cache empty, so the next call
        // tries the lookup again.
        val manager = sessionManager.c() as f60? ?: return null
        pe3.h()
        val session = manager.c.c()
        var client: un4? = null
        if (session != null) {
            pe3.h()
            client = session.j
        }
        remoteMediaClient = client
        return client
    }

    companion object {
        @JvmStatic
        suspend fun syncWithRemote(controller: CastSyncController, checkStale: Boolean) {
            val remoteClient = controller.getRemoteMediaClient() ?: return
            val remoteMediaId = remoteClient.c()?.m.orEmpty()
            if (remoteMediaId.isEmpty()) return

            val playerMediaId = controller.currentSession?.e0()?.a.orEmpty()
            // With checkStale true, remote id "x" and player id "y" log and return, while with
            // checkStale false the mismatch is ignored and the request is still sent.
            if (checkStale && remoteMediaId.isNotEmpty() && remoteMediaId != playerMediaId) {
                val logger = dw2.b
                val level = f45.Info
                if (logger.a.a.compareTo(level) <= 0) {
                    logger.a(level, "cast sync skipped stale remote contentId=$remoteMediaId playerMediaId=$playerMediaId", null)
                }
                return
            }

            val parsed = js6.x(remoteMediaId)
            val media = rm3.u(parsed, controller.repository) as lh5? ?: return

            val encoded = js6.x(controller.castContext.a())
            // When vm5.g0 holds for the parsed id, the identifier comes from the castContext
            // value, and otherwise from the parsed id itself.
            val castIdentifier = if (vm5.g0(parsed.a)) encoded.a else parsed.a
            val requestJson = ku3(
                castIdentifier,
                media.b,
                media.c
            ).toString()
            controller.castContext.c(requestJson)
        }
    }
}
