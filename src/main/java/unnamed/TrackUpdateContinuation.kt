/*
 * Loads all stations, keeps those that the KeyedLambda built from snap accepts, and gives each one
 * the values i, dp and scaledPadding as its count, startIndex and endIndex, saving only the
 * stations that change. The coroutine is started through invoke, which builds a fresh instance and
 * runs it. It suspends first on fetchStations (label 1) and then on each saveStation (label 2),
 * keeping the iterator and the three values in fields so the loop continues where it stopped.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class TrackUpdateContinuation(
    @JvmField val repository: PlayerViewModel,
    @JvmField val snap: String,
    @JvmField val i: Int,
    @JvmField val dp: Int,
    @JvmField val scaledPadding: Int,
    completion: Continuation<*>?
) : CoroutineBase(2, completion), Invoker {

    @JvmField
    var repositoryRef: PlayerViewModel? = null

    @JvmField
    var iterator: Iterator<*>? = null

    @JvmField
    var count = 0

    @JvmField
    var startIndex = 0

    @JvmField
    var endIndex = 0

    @JvmField
    var label = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as LaunchScope
        // The scope argument is not passed on to create, which copies only the constructor values.
        return (create(p2 as Continuation<*>, scope) as TrackUpdateContinuation).invokeSuspend(Unit)
    }

    override fun create(completion: Continuation<*>, value: Any?): Continuation<*> {
        return TrackUpdateContinuation(repository, snap, i, dp, scaledPadding, completion)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val label = this.label
        var viewModel = repository
        val suspended = COROUTINE_SUSPENDED
        val stations: Iterator<*>
        val count: Int
        val startIndex: Int
        val endIndex: Int
        // Label 2 takes the iterator and values from the fields instead of fetching again, so the
        // loop moves on to the next station.
        if (label == 2) {
            // Resumed after saving a station
            endIndex = this.endIndex
            startIndex = this.startIndex
            count = this.count
            stations = iterator!!
            viewModel = repositoryRef!!
            ResultChecks.throwOnFailure(result)
        } else {
            val fetched: Any?
            if (label == 1) {
                ResultChecks.throwOnFailure(result)
                fetched = result
            } else if (label == 0) {
                ResultChecks.throwOnFailure(result)
                val stationStore = viewModel.stationRepository
                this.label = 1
                fetched = stationStore.fetchStations(this)
                if (fetched === suspended) return suspended
            } else {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            val iterable = fetched as Iterable<*>
            val sequence = IterableSequence(0, iterable)
            val matchesSnap = KeyedLambda(snap, 21)
            // The true flag is passed to FilterSequence together with the snap predicate; the
            // filter runs lazily as the iterator advances.
            val filtered = FilterSequence(sequence, true, matchesSnap)
            stations = FilterSequenceIterator(filtered)
            count = i
            startIndex = dp
            endIndex = scaledPadding
        }
        while (true) {
            if (!stations.hasNext()) return Unit
            val station = stations.next() as Station
            val updated = station.copy(count = count, startIndex = startIndex, endIndex = endIndex)
            // A station that already holds all three values is skipped without a write, e.g. count
            // 3, startIndex 8 and endIndex 16 when i, dp and scaledPadding are 3, 8 and 16.
            if (station.count == updated.count && station.startIndex == updated.startIndex &&
                station.endIndex == updated.endIndex) {
                continue
            }
            val stationStore = viewModel.stationRepository
            // Fields are saved before the call because this object is the continuation that
            // saveStation resumes.
            repositoryRef = viewModel
            this.iterator = stations
            this.count = count
            this.startIndex = startIndex
            this.endIndex = endIndex
            this.label = 2
            if (stationStore.saveStation(updated, this) === suspended) return suspended
        }
    }
}
