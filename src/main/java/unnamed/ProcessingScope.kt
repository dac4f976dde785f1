/*
 * A scope that is also Closeable; launchAndJoin runs a request's s12 block under a job made from
 * request.r and returns its result.
 */
package unnamed

import java.io.Closeable
import kotlin.coroutines.coroutineContext

interface ProcessingScope : dp0, Closeable {
    fun supportedFeatures(): Set<*> = jb1.m

    companion object {
        @JvmStatic
        suspend fun launchAndJoin(scope: ProcessingScope, request: t81): Any? {
            val parentJob = request.r as ne2
            val job: ve2 = pe2(parentJob)

            // The scope's own context is extended with the new job and a22.a before launching.
            val context = scope.h().V(job).V(a22.a)
            // ties the new job to the caller's job
            val callerJob = coroutineContext.Z(q91.t) as ne2?
            if (callerJob != null) {
                val handle: w31 = callerJob.n(
                    true,
                    true,
                    dq(8, job)
                )

                job.e0(dq(7, handle))
            }

            val deferred: ve2 = jp3.q(scope, context.V(oj2(context)), s12(scope, request, null, 0), 2)
            return deferred.w()
        }
    }
}
